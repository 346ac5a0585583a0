package com.brimemex.dls.marble.common.base

/**
 * A value kept under a key for other screens to pick up: it is the value of the LiveEventBus
 * channel of that key, so observers of the channel get each value put.
 */
class PersistentValue<T> private constructor(private val key: String) {

    fun put(value: T?) {
        LiveEventBus.with<T>(key).setValueInternal(value)
    }

    fun get(): T? = LiveEventBus.with<T>(key).value

    companion object {
        @JvmStatic
        fun <T> of(key: String, type: Class<T>): PersistentValue<T> = PersistentValue(key)
    }
}
