package delegate;

import kotlin.SinceKotlin;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

/**
 * ValueProvider 值提供接口
 *
 * @param <T> 类型参数
 * @param <D> 值类型
 */
@SinceKotlin(version = "1.4")
public interface ValueProvider<T, D> {
    /**
     * Called with the owning object and the property to produce the value, once per property.
     */
    D provideValue(T thisRef, @NotNull KProperty<?> property);
}
