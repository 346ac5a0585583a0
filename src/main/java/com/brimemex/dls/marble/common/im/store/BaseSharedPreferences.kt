package com.brimemex.dls.marble.common.im.store

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A private SharedPreferences file named by [preferencesFileName], with property delegates that
 * read and write one key each.
 */
abstract class BaseSharedPreferences(context: Context) {

    private val appContext: Context = context.applicationContext ?: context

    abstract val preferencesFileName: String

    /** Opened on first use, since the subclass supplies the file name. */
    val preferences: SharedPreferences by lazy {
        appContext.getSharedPreferences(preferencesFileName, Context.MODE_PRIVATE)
    }

    class StringPrefDelegate(private val key: String, private val defaultValue: String?) :
        ReadWriteProperty<BaseSharedPreferences, String?> {
        override fun getValue(thisRef: BaseSharedPreferences, property: KProperty<*>): String? =
            thisRef.preferences.getString(key, defaultValue)

        override fun setValue(thisRef: BaseSharedPreferences, property: KProperty<*>, value: String?) {
            thisRef.preferences.edit().putString(key, value).apply()
        }
    }

    class BooleanPrefDelegate(private val key: String, private val defaultValue: Boolean) :
        ReadWriteProperty<BaseSharedPreferences, Boolean> {
        override fun getValue(thisRef: BaseSharedPreferences, property: KProperty<*>): Boolean =
            thisRef.preferences.getBoolean(key, defaultValue)

        override fun setValue(thisRef: BaseSharedPreferences, property: KProperty<*>, value: Boolean) {
            thisRef.preferences.edit().putBoolean(key, value).apply()
        }
    }

    /**
     * An object stored as JSON. A null value removes the key; a missing or unreadable value reads
     * as [defaultValue].
     */
    class GenericPrefDelegate<T>(
        private val type: Class<T>,
        private val key: String,
        private val defaultValue: T?
    ) : ReadWriteProperty<BaseSharedPreferences, T?> {
        override fun getValue(thisRef: BaseSharedPreferences, property: KProperty<*>): T? {
            val json = thisRef.preferences.getString(key, null) ?: return defaultValue
            return runCatching { gson.fromJson(json, type) }.getOrNull() ?: defaultValue
        }

        override fun setValue(thisRef: BaseSharedPreferences, property: KProperty<*>, value: T?) {
            val editor = thisRef.preferences.edit()
            if (value == null) editor.remove(key) else editor.putString(key, gson.toJson(value))
            editor.apply()
        }
    }

    private companion object {
        val gson = Gson()
    }
}
