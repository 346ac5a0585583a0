/*
 * Adds Map extensions that forward getOrDefault and remove(key, value) to the java.util.Map
 * methods through casts. The file-level suppression allows the internal InlineOnly annotation to
 * be used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util.maps

import kotlin.internal.InlineOnly

@SinceKotlin("1.2")
@InlineOnly
public inline fun <K, V> Map<out K, V>.getOrDefault(key: K, defaultValue: V): V =
        (this as java.util.Map<K, V>).getOrDefault(key, defaultValue)

@SinceKotlin("1.2")
@InlineOnly
public inline fun <K, V> MutableMap<out K, out V>.removeEntry(key: K, value: V): Boolean =
        @Suppress("UNCHECKED_CAST")
        (this as MutableMap<K, V>).remove(key, value)
