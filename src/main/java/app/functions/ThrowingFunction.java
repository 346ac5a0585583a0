package app.functions;

import org.jetbrains.annotations.Nullable;

/**
 * A functional interface that computes a value based on a given value.
 * @param <T> the first value type
 * @param <R> the result value type
 */
public interface ThrowingFunction<T, R> {

    /**
     * Process the first value and return a value.
     *
     * @param t1 the first value
     * @return the result value
     * @throws Exception when the implementation wants to.
     */
    R apply(@Nullable T t1) throws Exception;}
