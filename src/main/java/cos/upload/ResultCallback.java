/*
 * Two-outcome callback: onSuccess carries a typed result, onFailure only a message.
 */
package cos.upload;

public interface ResultCallback<T> {
    void onSuccess(T t);

    void onFailure(String msg);

}
