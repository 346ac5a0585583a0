/*
 * Builds property delegates that keep each value in PrefsUtils storage: the owner's title picks
 * the store, and the explicit key or, through orDefault, the property name picks the entry. Every
 * read and write goes straight to PrefsUtils, so the delegate caches nothing, and two properties
 * with the same title and key share one stored value. The primitive delegates hand their
 * defaultValue to PrefsUtils for entries that are absent.
 */
package com.brimemex.dls.marble.moudle.psychology.vm

import app.util.PrefsUtils
import com.brimemex.dls.marble.ahcommon.orDefault
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T : Serializable> serializablePref(key: String? = null): ReadWriteProperty<PsychologyVmCallback, T> = object : ReadWriteProperty<PsychologyVmCallback, T> {
    // Reads the hex-encoded object and casts it to T without a check, so a stored value of another
    // type fails only where the caller uses it.
    override fun getValue(thisRef: PsychologyVmCallback, property: KProperty<*>): T {
        @Suppress("UNCHECKED_CAST")
        return PrefsUtils.getObjectFromHex(thisRef.title, key.orDefault(property.name)) as T
    }

    // Writes through putObjectAsHex under the same title and key that the getter reads.
    override fun setValue(thisRef: PsychologyVmCallback, property: KProperty<*>, value: T) {
        PrefsUtils.putObjectAsHex(thisRef.title, key.orDefault(property.name), value)
    }

}

fun stringPref(key: String? = null): ReadWriteProperty<PsychologyVmCallback, String?> = object : ReadWriteProperty<PsychologyVmCallback, String?> {
    // Passes null as the default, so an absent entry reads as null.
    override fun getValue(thisRef: PsychologyVmCallback, property: KProperty<*>): String? {
        return PrefsUtils.getString(thisRef.title, key.orDefault(property.name), null)
    }

    override fun setValue(thisRef: PsychologyVmCallback, property: KProperty<*>, value: String?) {
        PrefsUtils.putString(thisRef.title, key.orDefault(property.name), value)
    }

}

fun booleanPref(defaultValue: Boolean, key: String? = null): ReadWriteProperty<PsychologyVmCallback, Boolean> = object : ReadWriteProperty<PsychologyVmCallback, Boolean> {
    // For example, booleanPref(false) on a property that was never written reads false.
    override fun getValue(thisRef: PsychologyVmCallback, property: KProperty<*>): Boolean {
        return PrefsUtils.getBoolean(thisRef.title, key.orDefault(property.name), defaultValue)
    }

    override fun setValue(thisRef: PsychologyVmCallback, property: KProperty<*>, value: Boolean) {
        PrefsUtils.putBoolean(thisRef.title, key.orDefault(property.name), value)
    }

}

fun intPref(defaultValue: Int, key: String? = null): ReadWriteProperty<PsychologyVmCallback, Int> = object : ReadWriteProperty<PsychologyVmCallback, Int> {
    override fun getValue(thisRef: PsychologyVmCallback, property: KProperty<*>): Int {
        return PrefsUtils.getInt(thisRef.title, key.orDefault(property.name), defaultValue)
    }

    override fun setValue(thisRef: PsychologyVmCallback, property: KProperty<*>, value: Int) {
        PrefsUtils.putInt(thisRef.title, key.orDefault(property.name), value)
    }

}

fun longPref(defaultValue: Long, key: String? = null): ReadWriteProperty<PsychologyVmCallback, Long> = object : ReadWriteProperty<PsychologyVmCallback, Long> {
    override fun getValue(thisRef: PsychologyVmCallback, property: KProperty<*>): Long {
        return PrefsUtils.getLong(thisRef.title, key.orDefault(property.name), defaultValue)
    }

    override fun setValue(thisRef: PsychologyVmCallback, property: KProperty<*>, value: Long) {
        PrefsUtils.putLong(thisRef.title, key.orDefault(property.name), value)
    }

}
