package app.functions;

import org.jetbrains.annotations.Nullable;

/**
 * 根据 int 值计算结果。
 *
 * @param <T> 结果类型
 */
public interface IntFunction<T> {
    /**
     * Maps a primitive int to a result, which may be null.
     */
    @Nullable
    T apply(int value) throws Exception;
}
