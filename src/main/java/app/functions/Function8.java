package app.functions;

import org.jetbrains.annotations.Nullable;

/**
 * A functional interface that transforms eight values into a result.
 * @param <T1> the first value type
 * @param <T2> the second value type
 * @param <T3> the third value type
 * @param <T4> the fourth value type
 * @param <T5> the fifth value type
 * @param <T6> the sixth value type
 * @param <T7> the seventh value type
 * @param <T8> the eighth value type
 * @param <R> the result value type
 */
public interface Function8<T1, T2, T3, T4, T5, T6, T7, T8, R> {

    /**
     * Process eight values and return a result.
     *
     * @param t1 the first value
     * @param t2 the second value
     * @param t3 the third value
     * @param t4 the fourth value
     * @param t5 the fifth value
     * @param t6 the sixth value
     * @param t7 the seventh value
     * @param t8 the eighth value
     * @return the resulting value
     * @throws Exception when the implementation wants to.
     */
    @Nullable
    R apply(@Nullable T1 t1, @Nullable T2 t2, @Nullable T3 t3,
                     @Nullable T4 t4, @Nullable T5 t5, @Nullable T6 t6, @Nullable T7 t7, @Nullable T8 t8) throws Exception;
}
