/*
 * Exposes a Boolean flag stored under "open_recommend" in the private "app_init" preferences,
 * defaulting to true, through the PreferenceLiveData base.
 */
package app.prefs.config

import android.content.Context
import android.content.SharedPreferences
import app.core2.AppHolder

class OpenRecommendPref(
    sharedPrefs: SharedPreferences = AppHolder.context.getSharedPreferences(
        "app_init",
        Context.MODE_PRIVATE
    ),
    key: String = "open_recommend",
    defaultValue: Boolean = true
) : PreferenceLiveData<Boolean>(sharedPrefs, key, defaultValue) {

    /**
     * Reads the stored Boolean, returning defValue when the key is absent.
     */
    override fun getValueFromPreferences(key: String, defValue: Boolean): Boolean {
        return sharedPrefs.getBoolean(key, defValue)
    }
}
