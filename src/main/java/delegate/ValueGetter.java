package delegate;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

/**
 * ValueGetter get值封装
 *
 * @param <T> 类型参数
 * @param <V> 值类型
 */
public interface ValueGetter<T, V> {
    /**
     * Reads the current value of the given property on thisRef.
     */
    V getValue(T thisRef, @NotNull KProperty<?> property);
}
