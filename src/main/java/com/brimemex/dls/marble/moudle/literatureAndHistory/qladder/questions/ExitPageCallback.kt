/*
 * Zero-argument callback that, like ExitPageAction, only calls the activity's shareResult.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

class ExitPageCallback(private val activity: QLadderStepResultActivity) : () -> Unit {
  override fun invoke() {
    activity.shareResult()
  }
}
