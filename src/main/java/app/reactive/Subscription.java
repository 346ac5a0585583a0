package app.reactive;

/**
 * When a subscriber is subscribed to a stream, it receives a subscription.
 * With this subscription it can request items or cancel.
 */
public interface Subscription {
    /**
     * n is the number of further items being asked for.
     */
    void request(long n);
    void cancel();
}
