/*
 * Holds the chosen screen orientation and publishes itself to
 * ScreenOrientationManager.configLiveData whenever that orientation changes. Equality and the hash
 * rest on the orientation alone.
 */
package com.brimemex.dls.marble.other.screenOrientation

import android.content.pm.ActivityInfo
import app.orientation.ScreenOrientationManager
import java.io.Serializable

class SettingConfig : Serializable {
    var screenOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        set(value) {
            // Setting the same value again posts nothing, so observers only hear about real
            // changes.
            if (field != value) {
                field = value
                ScreenOrientationManager.configLiveData.setValue(this)
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SettingConfig

        if (screenOrientation != other.screenOrientation) return false

        return true
    }

    override fun hashCode(): Int {
        return screenOrientation
    }
}
