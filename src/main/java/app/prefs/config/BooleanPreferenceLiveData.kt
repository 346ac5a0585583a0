/*
 * Exposes a boolean preference as LiveData, reading it with getBoolean and falling back to
 * defValue when the key is unset.
 */
package app.prefs.config

import android.content.SharedPreferences

class BooleanPreferenceLiveData(
    sharedPrefs: SharedPreferences,
    key: String,
    defValue: Boolean,
) : PreferenceLiveData<Boolean>(sharedPrefs, key, defValue) {

    override fun getValueFromPreferences(key: String, defValue: Boolean): Boolean {
        return sharedPrefs.getBoolean(key, defValue)
    }
}
