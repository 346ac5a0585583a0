package app.functions;

/**
 * A functional interface (callback) that accepts a single primitive long value.
 */
public interface LongConsumer {
    /**
     * Consume the given value.
     * @param t the value
     * @throws Exception on error
     */
    void accept(long t) throws Exception;
}
