package app.functions;

/**
 * A functional interface (callback) that accepts two values.
 * @param <T1> the first value type
 * @param <T2> the second value type
 */
public interface BiConsumer<T1, T2> {

    /**
     * Process the two values.
     *
     * @param t1 the first value
     * @param t2 the second value
     * @throws Exception when the implementation wants to.
     */
    void accept(T1 t1, T2 t2) throws Exception;}
