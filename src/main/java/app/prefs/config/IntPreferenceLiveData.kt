/*
 * Exposes an int preference as LiveData; the base class calls getValueFromPreferences, which reads
 * the value with getInt and uses the given default when the key is unset.
 */
package app.prefs.config

import android.content.SharedPreferences

class IntPreferenceLiveData(
    sharedPrefs: SharedPreferences,
    key: String, defValue: Int,
) : PreferenceLiveData<Int>(sharedPrefs, key, defValue) {

    private fun loadInt(key: String, defValue: Int): Int =
        sharedPrefs.getInt(key, defValue)

    override fun getValueFromPreferences(key: String, defValue: Int): Int =
        loadInt(key, defValue)
}
