package app.functions;

import org.jetbrains.annotations.Nullable;

/**
 * A functional interface (callback) that returns a boolean value for the provided
 * value.
 * @param <T> the first value type
 */
public interface ThrowingPredicate<T> {

    /**
     * Test the value and return a boolean.
     *
     * @param t1 the first value
     * @return the boolean result
     * @throws Exception when the implementation wants to.
     */
    boolean test(@Nullable T t1) throws Exception;
}
