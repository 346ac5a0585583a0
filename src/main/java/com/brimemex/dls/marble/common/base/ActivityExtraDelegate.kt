/*
 * Supplies an activity property from its launch intent's extras, looked up under the given key or
 * else the property name, and falls back to the default when the intent or the extra is missing.
 * The first read caches the result and later reads return that cache. Assigning only replaces the
 * cache and leaves the intent unchanged.
 */
package com.brimemex.dls.marble.common.base

import android.app.Activity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A delegate to property on an activity instance.
 * It read ths property from activity extras.
 */
class ActivityExtraDelegate<T>(
    private val key: String? = null,
    private val defaultValue: T
) : ReadWriteProperty<Activity, T> {
    private var cachedValue: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(
        thisRef: Activity,
        property: KProperty<*>
    ): T {
        var cached = cachedValue
        // A null cache means no value has been read yet, so with a null default the lookup runs
        // again on every read.
        if (cached == null) {
            cached = if (thisRef.intent != null) {
                val result = getIntentExtra<Any>(
                    thisRef.intent,
                    key ?: property.name
                ) as T
                if (result != null) {
                    cachedValue = result
                    result
                } else {
                    cachedValue = defaultValue
                    defaultValue
                }
            } else {
                cachedValue = defaultValue
                defaultValue
            }
        }
        return cached as T
    }

    override fun setValue(
        thisRef: Activity,
        property: KProperty<*>,
        value: T
    ) {
        cachedValue = value
    }
}
