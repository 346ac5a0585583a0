package app.functions;

import org.jetbrains.annotations.Nullable;

/**
 * A functional interface (callback) that returns a boolean value for the two provided
 * values.
 * @param <T1> the first value type
 * @param <T2> the second value type
 */
public interface BiPredicate<T1, T2> {

    /**
     * Test the two values and return a boolean.
     *
     * @param t1 the first value
     * @param t2 the second value
     * @return the boolean result
     * @throws Exception when the implementation wants to.
     */
    boolean test(@Nullable T1 t1, @Nullable T2 t2) throws Exception;
}
