/*
 * Pairs a UserActionState with mutable visibility and enabled flags, which start hidden and
 * enabled.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui

import app.learning.UserActionState

/**
 * 学习阶段的状态
 */
class LearnStageState(
    val learnStage: UserActionState
) {

    var isVisible: Boolean = false

    var isEnabled: Boolean = true

}
