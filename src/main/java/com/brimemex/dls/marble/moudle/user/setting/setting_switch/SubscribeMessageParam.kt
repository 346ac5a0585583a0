/*
 * Four-field data holder; @Keep stops code shrinking from removing or renaming it.
 */
package com.brimemex.dls.marble.moudle.user.setting.setting_switch

import androidx.annotation.Keep

@Keep
data class SubscribeMessageParam(
    val appId: String,
    val reserved: String,
    val scene: Int,
    val templateId: String,
)
