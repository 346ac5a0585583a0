/*
 * Maps a goal check type code to 0 for NUM, 1 for MINUTE, and 2 otherwise.
 */
package com.brimemex.dls.marble.moudle.studyplan.adjust

import com.brimemex.dls.marble.moudle.studyplan.model.GoalCheckType

private fun getAnisType(checkType: Int) = when (checkType) {
    GoalCheckType.NONE.type -> 2
    GoalCheckType.NUM.type -> 0
    GoalCheckType.MINUTE.type -> 1
    else -> 2
}
