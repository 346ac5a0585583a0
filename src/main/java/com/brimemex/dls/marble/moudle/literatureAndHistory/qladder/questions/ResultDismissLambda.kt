/*
 * Plays the level-complete sound when a step result is present; a null result does nothing.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import app.certificate.StepProgress
import app.ladder.util.LadderSoundHelper

fun dismissResult(result: StepProgress?) {
  if (result != null) {
    LadderSoundHelper.playLevelComplete()
  }
}
