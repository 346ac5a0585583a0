/*
 * Carries a check-in result in which each -1 field and each -1 list entry means no value, though
 * isInvalid tests only bonusDays.
 */
package com.brimemex.dls.marble.moudle.homepage.mine.checkin.model

import androidx.annotation.Keep

import app.annotations2.ExecutableMarker

@Keep
class CheckInResponse @ExecutableMarker constructor(
    var bonusDays: Int = -1,
    // 签到礼包
    var bonusList: List<Int> = defaultBonusList(),
    var pointList: List<Int> = defaultPointList(),
    var cardNum: Int = -1,
    // 连续签到天数
    var continuousDays: Int = -1,
    var reissueDays: Int = -1,
    var tips: String = "",
    var totalDays: Int = -1
) {
    val isInvalid: Boolean
        get() = bonusDays == -1
}

/**
 * Seven -1 entries, so an unfilled response still has a full-length list in which every value
 * reads as absent.
 */
private fun defaultBonusList()= listOf(-1, -1, -1, -1, -1, -1, -1)

private fun defaultPointList() = listOf(-1, -1, -1, -1, -1, -1, -1)
