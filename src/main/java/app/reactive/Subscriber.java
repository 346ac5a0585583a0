package app.reactive;

/**
 * Receives the subscription, the items, and the completion or error of a Publisher.
 */
public interface Subscriber<T> {
    /**
     * Receives the Subscription used to request items or cancel.
     */
    void onSubscribe(Subscription subscription);
    void onNext(T item);
    void onError(Throwable t);
    void onComplete();
}
