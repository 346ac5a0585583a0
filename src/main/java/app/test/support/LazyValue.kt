/*
 * Delegate that caches the initializer's first result; a null result throws IllegalStateException.
 */
package app.test.support

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LazyValue<T>(val initializer: () -> T) : ReadWriteProperty<Any?, T> {

  /**
   * Null means not yet set, so assigning null makes the next read run the initializer again.
   */
  private var value: Any? = null

  override fun getValue(thisRef: Any?, property: KProperty<*>): T {
    return (value ?: initializer().also {
      value = checkNotNull(it) { "Initializer block of property ${property.name} return null" }
    }) as T
  }

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    this.value = value
  }
}
