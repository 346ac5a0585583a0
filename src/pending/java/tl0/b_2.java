/*
 * A single shared continuation that is already finished. Reading its context or resuming it throws
 * IllegalStateException, and toString returns the same message.
 */
package tl0;

import kotlin.coroutines.CoroutineContext;

public final class b_2 implements rl0.c_2<Object> {
    @lr0.k_2
    public static final b_2 b = new b_2();

    @Override
    @lr0.k_2
    public CoroutineContext getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public void resumeWith(@lr0.k_2 Object o) {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    @lr0.k_2
    public String toString() {
        return "This continuation is already complete";
    }
}
