package com.brimemex.dls.marble.common.base

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * A fragment property read from its arguments under key (the property name when null), or
 * defaultValue when absent. Setting it also writes the arguments.
 */
fun <T> typedPropertyKeyWithValue(key: String? = null, defaultValue: T): FragmentArgumentDelegate<T> =
    FragmentArgumentDelegate(key, defaultValue)

/**
 * An activity property read from its intent extras under name (the property name when null), or
 * defaultValue when absent.
 */
fun <T> typedKeyWithValue(name: String? = null, defaultValue: T): ActivityExtraDelegate<T> =
    ActivityExtraDelegate(name, defaultValue)

/** The intent's extra under key, or null. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> getIntentExtra(intent: Intent, key: String): T? = intent.extras?.get(key) as T?

/** The bundle's value under key, or null. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> getBundleExtra(bundle: Bundle?, key: String): T? = bundle?.get(key) as T?

/** Puts each value under its key with the put method of its type; null removes the key. */
fun Bundle.putBundleExtras(vararg pairs: Pair<String, Any?>) {
    for ((key, value) in pairs) {
        when (value) {
            null -> remove(key)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            is Double -> putDouble(key, value)
            is String -> putString(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Bundle -> putBundle(key, value)
            is Parcelable -> putParcelable(key, value)
            is Serializable -> putSerializable(key, value)
            else -> throw IllegalArgumentException("Type of \"$key\" cannot be put in a Bundle: ${value.javaClass.name}")
        }
    }
}
