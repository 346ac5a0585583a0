/*
 * Adds a setter to the getter contract, so one object can back a read-write Kotlin property.
 */
package delegate;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public interface ValueAccessor<T, V> extends ValueGetter<T, V> {
    @Override
    V getValue(T thisRef, @NotNull KProperty<?> property);

    void setValue(T thisRef, @NotNull KProperty<?> property, V value);
}
