/*
 * Check-in switch request body, defaulting to enabled with code 1.
 */
package com.brimemex.dls.marble.moudle.user.setting.setting_switch

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
class CheckInSwitchRequest {
    /**
     * Keeps the JSON key as isOpen instead of the getter-derived open.
     */
    @field:JSONField(name = "isOpen")
    var isOpen: Boolean = true
    var code: Int = 1

    var password: String = ""
}
