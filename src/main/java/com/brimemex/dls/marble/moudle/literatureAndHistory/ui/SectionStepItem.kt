package com.brimemex.dls.marble.moudle.literatureAndHistory.ui

import app.learning.UserActionState

/**
 * One step of the section review's step bar: its [learnStage], whether it is the step shown now
 * ([visible]), and [enabled], which stays true for steps that cannot be opened yet; completed
 * steps and the shown one are set to false and then react to a tap.
 */
class SectionStepItem(val learnStage: UserActionState) {
    var visible: Boolean = false
    var enabled: Boolean = true
}
