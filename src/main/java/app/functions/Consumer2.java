package app.functions;

/**
 * A functional interface (callback) that accepts a single value.
 * @param <T> the first value type
 */
public interface Consumer2<T> {
    /**
     * Consume the given value.
     * @param t the value
     * @throws Exception on error
     */
    void accept(T t) throws Exception;
}
