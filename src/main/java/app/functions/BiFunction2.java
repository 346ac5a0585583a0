package app.functions;

import org.jetbrains.annotations.Nullable;

/**
 * A functional interface (callback) that computes a value based on two input values.
 * @param <T1> the first value type
 * @param <T2> the second value type
 * @param <R> the result value type
 */
public interface BiFunction2<T1, T2, R> {

    /**
     * Process the two values and return a value.
     *
     * @param t1 the first value
     * @param t2 the second value
     * @return the result value
     * @throws Exception when the implementation wants to.
     */
    @Nullable
    R apply(@Nullable T1 t1, @Nullable T2 t2) throws Exception;
}
