/*
 * Sets a BaseActivity's requested orientation from the stored config right away, then observes
 * configLiveData with the activity as lifecycle owner to apply each later config.
 */
package app.orientation

import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.other.screenOrientation.SettingConfig

object ScreenOrientationBinder {

    fun bindOrientation(activity: BaseActivity) {
        activity.requestedOrientation = ScreenOrientationManager.getConfig().screenOrientation
        ScreenOrientationManager.configLiveData.observe(activity) { config ->
            applyOrientation(activity, config)
        }
    }

    fun bind(activity: BaseActivity) = bindOrientation(activity)

    /**
     * Writes requestedOrientation only when it differs, so a repeated value leaves the activity
     * untouched.
     */
    private fun applyOrientation(activity: BaseActivity, config: SettingConfig) {
        val target = config.screenOrientation
        if (activity.requestedOrientation != target) {
            activity.requestedOrientation = target
        }
    }
}
