/*
 * Exposes a string preference as LiveData, replacing a null from getString with defValue so
 * observers never receive null.
 */
package app.prefs.config

import android.content.SharedPreferences

class StringPreferenceLiveData(
    sharedPrefs: SharedPreferences,
    key: String,
    defValue: String,
) : PreferenceLiveData<String>(sharedPrefs, key, defValue) {

    override fun getValueFromPreferences(key: String, defValue: String): String {
        return sharedPrefs.getString(key, defValue) ?: defValue
    }
}
