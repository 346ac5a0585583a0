/*
 * Callback notified on load, on close, and on error with a message.
 */
package content.callback;

public interface StateCallback {
    public void onLoad();

    public void onClose();

    public void onError(String msg);

}
