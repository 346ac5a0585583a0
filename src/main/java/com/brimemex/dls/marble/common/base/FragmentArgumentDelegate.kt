/*
 * Backs a fragment property with its arguments bundle, read under the given key or the property
 * name and cached after the first read. The default is used when the arguments or the entry are
 * missing. Writes update the cache and also store the value in the arguments bundle when one
 * exists.
 */
package com.brimemex.dls.marble.common.base

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentArgumentDelegate<T>(
    private val key: String? = null,
    private val defaultValue: T
) : ReadWriteProperty<Fragment, T> {

    private var cachedValue: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): T {
        var cached = cachedValue
        if (cached == null) {
            cached = if (thisRef.arguments != null) {
                val result = getBundleExtra<Any>(
                    thisRef.arguments,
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
        thisRef: Fragment,
        property: KProperty<*>,
        value: T
    ) {
        cachedValue = value

        // With no arguments bundle, the written value lives only in this delegate's cache.
        thisRef.arguments?.putBundleExtras(
            Pair(key ?: property.name, value)
        )
    }
}
