/*
 * Task that wraps a Runnable and runs it unchanged, keeping the submission time and blocking flag.
 */
package app.scheduler2;

import app.annotation2.NonNull;

import kotlin.jvm.JvmField;

import kotlinx.coroutines.DebugStringsKt;

public final class TaskImpl extends Task2 {
    @JvmField
    @NonNull
    public final Runnable block;

    public TaskImpl(@NonNull Runnable block, long submissionTime, boolean nonBlocking) {
        super(submissionTime, nonBlocking);
        this.block = block;
    }

    @Override
    public void run() {
        block.run();
    }

    @NonNull
    @Override
    public String toString() {
        // Shows the block's simple class name and hex identity, the submission time and the mode
        // name that TaskDefaults derives from nonBlocking.
        return "Task[" + DebugStringsKt.getClassSimpleName(block) + "@" + DebugStringsKt.getHexAddress(block) + ", " + submissionTime + ", " + TaskDefaults.modeName(nonBlocking) + "]";
    }
}
