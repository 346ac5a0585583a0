package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

/**
 * The step result page's view model: the ladder and point of the finished step on top of
 * [QLadderStepResultViewModel], which loads the step result.
 */
class StepResultViewModel : QLadderStepResultViewModel() {
    var ladderId: Long = 0L

    var pointStep: Int
        get() = step
        set(value) {
            step = value
        }

    var isAi: Boolean
        get() = isAiStep
        set(value) {
            isAiStep = value
        }

    /**
     * The challenge is done once the loaded result has no next step to go on to.
     */
    val isChallengeDone: Boolean
        get() = progressState.value?.let { it.nextStepLinkUrl.isNullOrEmpty() } ?: false

    fun loadData() {
        getStepResultInfo()
    }
}
