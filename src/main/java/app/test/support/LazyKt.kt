package app.test.support

import kotlin.properties.ReadWriteProperty

/**
 * Lazily initializes the value for the [ReadWriteProperty].
 * @param initializer block to provide a value
 */
public fun <T> lazy(initializer: () -> T): ReadWriteProperty<Any?, T> {
  // Each call makes its own LazyValue, so two delegated properties never share a cached value.
  return LazyValue(initializer)
}
