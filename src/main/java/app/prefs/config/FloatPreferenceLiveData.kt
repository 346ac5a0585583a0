/*
 * Exposes a float preference as LiveData; the base class calls getValueFromPreferences, which
 * reads the value with getFloat and uses the given default when the key is unset.
 */
package app.prefs.config

import android.content.SharedPreferences

class FloatPreferenceLiveData(
    sharedPrefs: SharedPreferences,
    key: String, defValue: Float,
) : PreferenceLiveData<Float>(sharedPrefs, key, defValue) {

    private fun loadFloat(key: String, defValue: Float): Float =
        sharedPrefs.getFloat(key, defValue)

    override fun getValueFromPreferences(key: String, defValue: Float): Float =
        loadFloat(key, defValue)
}
