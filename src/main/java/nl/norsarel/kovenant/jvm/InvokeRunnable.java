/*
 * Adapts a Kotlin Function0 to Runnable: run invokes the stored block and drops whatever it
 * returns.
 */
package nl.norsarel.kovenant.jvm;

import kotlin.jvm.functions.Function0;

public final class InvokeRunnable implements Runnable {
    public final Function0 block;

    public InvokeRunnable( Function0 block) {
        this.block = block;
    }


    @Override
    public final void run() {
        this.block.invoke();
    }
}
