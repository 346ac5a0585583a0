/*
 * Counts the entries in the given LadderPointMembers' pointMemList, returning 0 when the list is
 * null. The list is read again on every call, so later changes to it are counted.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import app.learning.LadderPointMembers

class PointMemCount constructor(val examinationInfo: LadderPointMembers) : Function0<Int> {
    override operator fun invoke(): Int {
        val pointMemList = examinationInfo.pointMemList;
        val size: Int;
        if (pointMemList != null) {
            size = pointMemList.size;
        } else {
            size = 0;
        }
        return size;
    }
}
