/*
 * Result of a check-in switch call, holding a status code, message and success flag, all with
 * defaults.
 */
package com.brimemex.dls.marble.moudle.user.setting.setting_switch

import androidx.annotation.Keep
import app.annotations2.ExecutableMarker

@Keep
class CheckInSwitchResponse @ExecutableMarker constructor(
    var code: Int = 0,
    var message: String = "",
    var success: Boolean = false
)
