package app.reactive;

/**
 * A processing stage that is both a Subscriber of one item type and a Publisher of another.
 */
public interface StreamProcessor<T,R> extends Subscriber<T>, Publisher<R> {
}
