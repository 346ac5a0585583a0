/*
 * Callback reporting whether work has finished, plus its current progress value.
 */
package app.callback;

public interface ProgressCallback {
    void onResult(boolean isFinished, int progress);
}
