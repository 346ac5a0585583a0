/*
 * Zero-argument callback that only calls shareResult on the given activity.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

class ExitPageAction(private val activity: QLadderStepResultActivity) : () -> Unit {
  override fun invoke() {
    activity.shareResult()
  }
}
