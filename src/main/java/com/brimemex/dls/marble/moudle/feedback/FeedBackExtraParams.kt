/*
 * Holds the client version, the fixed OS name and the SDK level, which are sent alongside
 * CustomParams in the feedback form.
 */
package com.brimemex.dls.marble.moudle.feedback

import android.os.Build
import androidx.annotation.Keep
import app.util.DeviceInfo

@Keep
class FeedBackExtraParams(
    val customParams: CustomParams, val clientVersion: String = DeviceInfo.getVersionName(), val os: String = "Android", val osVersion: String = Build.VERSION.SDK_INT.toString()
)
