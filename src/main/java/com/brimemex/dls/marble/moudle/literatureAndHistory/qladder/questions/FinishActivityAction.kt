/*
 * Closes the given QLadderStepResultActivity when invoked as a no-argument callback.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

class FinishActivityAction(private val activity: QLadderStepResultActivity) : () -> Unit {
    override fun invoke() {
        finishActivity()
    }

    fun finishActivity() {
        activity.finish()
    }
}
