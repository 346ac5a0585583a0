/*
 * Describes one check-in day: a bonusCoin of -1 marks it invalid, and a positive bonusCoin marks a
 * gift, split into the last day (index == total - 1) and earlier days.
 */
package com.brimemex.dls.marble.moudle.homepage.mine.checkin.model

import androidx.annotation.Keep

@Keep
class CheckInItem(
    val isCheckedIn: Boolean,
    val isToady: Boolean,
    val index: Int,
    val bonusCoin: Int,
    val creditCount: Int,
    val dayIndexText: String,
    val total: Int,
    val consecutiveDays: Int = 0
) {
    val invalid: Boolean
        get() = bonusCoin == -1

    fun isGift() = bonusCoin > 0

    fun isGift1() = bonusCoin > 0 && index < total - 1

    fun isGift2() = bonusCoin > 0 && index == total - 1
}
