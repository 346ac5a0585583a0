/*
 * Mirrors one preference key as LiveData. The value is read at construction and again whenever an
 * observer becomes active. While active, a change listener re-reads the value each time that key
 * changes. The listener is removed when no observers remain, so changes made while inactive are
 * picked up only on the next activation. Subclasses supply the typed read through
 * getValueFromPreferences, which runs during this class's init.
 */
package app.prefs.config

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

abstract class PreferenceLiveData<T>(
    val sharedPrefs: SharedPreferences,
    val key: String,
    val defValue: T,
) : LiveData<T>() {

    private val preferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { preferences, s ->
            onPreferenceChanged(
                preferences,
                s
            )
        }

    init {
        value = getValueFromPreferences(key, defValue)
    }

    private fun onPreferenceChanged(
        preferences: SharedPreferences?,
        s: String?,
    ) {
        if (s == key) {
            value = getValueFromPreferences(key, defValue)
        }
    }

    override fun onActive() {
        super.onActive()
        value = getValueFromPreferences(key, defValue)
        sharedPrefs.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    override fun onInactive() {
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
        super.onInactive()
    }

    abstract fun getValueFromPreferences(key: String, defValue: T): T
}
