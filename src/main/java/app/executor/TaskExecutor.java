/*
 * Extends java.util.concurrent.Executor and declares only execute again.
 */
package app.executor;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
    @Override
    void execute(Runnable runnable);
}
