package app.orientation

import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.other.screenOrientation.SettingConfig

/**
 * Applies the stored orientation before observing, so the activity starts in it without waiting
 * for an update.
 */
fun BaseActivity.bindOrientation() {
    requestedOrientation = ScreenOrientationManager.getConfig().screenOrientation
    ScreenOrientationManager.configLiveData.observe(this) { config ->
        applyOrientation(config)
    }
}

private fun BaseActivity.applyOrientation(config: SettingConfig) {
    val target = config.screenOrientation
    // Assigns only on change, so repeated identical configs leave the activity untouched.
    if (requestedOrientation != target) {
        requestedOrientation = target
    }
}
