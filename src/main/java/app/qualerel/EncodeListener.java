/*
 * Callbacks reporting an encode's start, progress, stop, success or error.
 */
package app.qualerel;

public interface EncodeListener {

    void onError(Throwable error);

    void onProgress(int diff);

    void onStart();

    void onStop();

    void onSuccess(String result);
}
