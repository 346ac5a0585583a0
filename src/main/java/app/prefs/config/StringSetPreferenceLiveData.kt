/*
 * Exposes a string-set preference as LiveData, replacing a null from getStringSet with defValue so
 * the value is never null.
 */
package app.prefs.config

import android.content.SharedPreferences

class StringSetPreferenceLiveData(
    sharedPrefs: SharedPreferences,
    key: String, defValue: Set<String>,
) : PreferenceLiveData<Set<String>>(sharedPrefs, key, defValue) {

    override fun getValueFromPreferences(key: String, defValue: Set<String>): Set<String> =
        sharedPrefs.getStringSet(key, defValue) ?: defValue
}
