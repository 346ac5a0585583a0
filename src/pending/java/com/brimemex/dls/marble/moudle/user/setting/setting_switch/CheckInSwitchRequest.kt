package com.brimemex.dls.marble.moudle.user.setting.setting_switch

import androidx.annotation.Keep
import app.annotations2.SerializedName2

@Keep
class CheckInSwitchRequest {
    @field:SerializedName2(name = "isOpen")
    var isOpen: Boolean = true
    var code: Int = 1

    var password: String = ""
}
