/*
 * Takes a task and returns a Runnable to be run in its place.
 */
package app.executor;

public interface RunnableWrapper {
    Runnable wrap(Runnable runnable);
}
