package com.brimemex.dls.marble.common.base

import android.app.Activity
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * A property read from the activity's intent extras, or from the fragment's arguments, under key
 * (the property name when null), or defaultValue when absent. Setting it writes the value back.
 */
class ExtraKey<T>(private val key: String? = null, defaultValue: T? = null) {
    @Suppress("UNCHECKED_CAST")
    private val default = defaultValue as T
    private val activityExtra by lazy { ActivityExtraDelegate(key, default) }
    private val fragmentArgument by lazy { FragmentArgumentDelegate(key, default) }

    operator fun getValue(thisRef: Activity, property: KProperty<*>): T =
        activityExtra.getValue(thisRef, property)

    operator fun setValue(thisRef: Activity, property: KProperty<*>, value: T) =
        activityExtra.setValue(thisRef, property, value)

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        fragmentArgument.getValue(thisRef, property)

    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) =
        fragmentArgument.setValue(thisRef, property, value)
}

// The same delegate under the names the screens use for it.

fun <T> intentExtra(key: String? = null, defaultValue: T? = null) = ExtraKey(key, defaultValue)

fun <T> typedKey(key: String? = null, defaultValue: T? = null) = ExtraKey(key, defaultValue)

fun <T> extraDelegate(key: String? = null, defaultValue: T? = null) = ExtraKey(key, defaultValue)

// Nullable: an absent key reads null (its callers test for it); typedPropertyKeyWithValue has a default.
fun <T> typedPropertyKey(key: String? = null, defaultValue: T? = null) = ExtraKey<T?>(key, defaultValue)

fun <T> typedProperty(key: String? = null, defaultValue: T? = null) = ExtraKey(key, defaultValue)

fun <T> argument(key: String? = null, defaultValue: T? = null) = ExtraKey(key, defaultValue)

fun <T> fragmentArgument(key: String? = null, defaultValue: T? = null) = ExtraKey(key, defaultValue)

fun <T> bundleArgument(key: String? = null, defaultValue: T? = null) = ExtraKey(key, defaultValue)

fun <T> argumentProperty(key: String? = null, defaultValue: T? = null) = ExtraKey(key, defaultValue)

fun <T> argumentDelegate(key: String? = null, defaultValue: T? = null) = ExtraKey(key, defaultValue)

fun intArgument(key: String? = null, defaultValue: Int = 0) = ExtraKey(key, defaultValue)
