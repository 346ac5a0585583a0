/*
 * Exposes a long preference as LiveData; the base class calls getValueFromPreferences, which reads
 * the value with getLong and uses the given default when the key is unset.
 */
package app.prefs.config

import android.content.SharedPreferences

class LongPreferenceLiveData(
    sharedPrefs: SharedPreferences,
    key: String,
    defValue: Long,
) : PreferenceLiveData<Long>(sharedPrefs, key, defValue) {

    private fun loadLong(key: String, defValue: Long): Long =
        sharedPrefs.getLong(key, defValue)

    override fun getValueFromPreferences(key: String, defValue: Long): Long =
        loadLong(key, defValue)
}
