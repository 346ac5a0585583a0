package listener;

/**
 * Told whether saving an image succeeded.
 */
public interface SaveCallback {

    void onSuccess();

    void onFailure();
}
