package app.reactive;

/**
 * A Publisher is the source of the items that its Subscribers receive.
 */
public interface Publisher<T> {
    /**
     * A Subscriber of any supertype of T can subscribe.
     */
    void subscribe(Subscriber<? super T> subscriber);
}
