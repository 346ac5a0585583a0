/*
 * Extensions that match a CheckInSwitchRequest code to a SettingSwitchType, or find one type in a
 * list and read its isOpen.
 */
package com.brimemex.dls.marble.moudle.user.setting.setting_switch

fun CheckInSwitchRequest.isCheckInRemind(): Boolean {
    return code == SettingSwitchType.CHECK_IN_REMIND.type
}

fun List<CheckInSwitchRequest>.isCheckInRemindOpen(): Boolean {
    // Only the first match counts; no match or an empty list gives false.
    return find {
        it.code == SettingSwitchType.CHECK_IN_REMIND.type
    }?.isOpen ?: false
}

// 判断开关是否为 HEAVEN_LADDER_PROGRESS_DAILY
fun CheckInSwitchRequest.isHeavenLadderProgressDaily(): Boolean {
    return code == SettingSwitchType.HEAVEN_LADDER_PROGRESS_DAILY.type
}

// 判断 HEAVEN_LADDER_PROGRESS_DAILY 开关是否开启
fun List<CheckInSwitchRequest>.isHeavenLadderProgressOpen(): Boolean {
    return find {
        it.code == SettingSwitchType.HEAVEN_LADDER_PROGRESS_DAILY.type
    }?.isOpen ?: false
}
