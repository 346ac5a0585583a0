/*
 * Keeps the screen orientation setting in a memory cache that is loaded once from preferences.
 * When nothing is stored, it creates and saves a default based on screen size. It also exposes a
 * LiveData for observers.
 */
package app.orientation

import android.content.pm.ActivityInfo
import app.livedata.DeferredLiveData
import app.util.PrefsUtils
import com.brimemex.dls.marble.ahcommon.util.ScreenSizeUtils
import com.brimemex.dls.marble.other.screenOrientation.SettingConfig

object ScreenOrientationManager {

    const val PREF_NAME = "screen_orientation_manager"
    const val CONFIG_KEY = "setting_config"

    /**
     * Kept as a Lazy, so the DeferredLiveData is only created on first access.
     */
    private val lazyConfigLiveData = lazy { DeferredLiveData<SettingConfig>() }
    val configLiveData: DeferredLiveData<SettingConfig> by lazyConfigLiveData

    private var cachedConfig: SettingConfig? = null

    /**
     * Example: on the first call with nothing stored on a large screen, a LANDSCAPE default is
     * written and cached; later calls return the cache without reading preferences.
     */
    fun getConfig(): SettingConfig {
        if (cachedConfig == null) {
            val cached = PrefsUtils.getObjectFromHex(PREF_NAME, CONFIG_KEY) as SettingConfig?
            cachedConfig = cached
        }
        if (cachedConfig == null) {
            val defaultConfig = SettingConfig().apply {
                screenOrientation = if (ScreenSizeUtils.instance.isLargeScreen) {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
            PrefsUtils.putObjectAsHex(PREF_NAME, CONFIG_KEY, defaultConfig)
            cachedConfig = defaultConfig
        }
        return cachedConfig!!
    }

    fun isPortrait(): Boolean {
        return getConfig().screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun isLandscape(): Boolean {
        return getConfig().screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * Writes the cached object back, so changes made to the instance returned by getConfig are
     * persisted; does nothing before the first getConfig call.
     */
    fun saveConfig() {
        cachedConfig?.let { config ->
            PrefsUtils.putObjectAsHex(PREF_NAME, CONFIG_KEY, config)
        }
    }
}
