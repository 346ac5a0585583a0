/*
 * Turns the view model's step flow into one running step session at a time on the activity. An
 * emission whose description key matches the previous key is dropped, and null steps are ignored.
 * Each remaining step first releases the activity's current session, then launches runWritingStep
 * and stores the new Job in activity.job.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

// -----------------------------------------------------------------------
// Step flow collection logic
// -----------------------------------------------------------------------
class StepStateCollector(
    private val viewModel: QLadderPicWritingDetailViewModel,
    private val activity: QLadderPicWritingDetailActivity
) {
    suspend fun CoroutineScope.collectSteps() {
        viewModel.uiStyleState.let { stateFlow ->
            stateFlow.distinctUntilChangedBy {
                describeState(it)
            }.collectLatest { state ->
                state ?: return@collectLatest
                activity.releaseSession()
                // Here launch resolves to the CoroutineScope receiver of collectSteps, so the new
                // job is not a child of the collectLatest block.
                activity.job = launch {
                    runWritingStep(step = state, activity = activity, scope = this@collectSteps)
                }
            }
        }
    }

    companion object {
        // Key used to skip repeated emissions of the same step
        @Suppress("SpellCheckingInspection")
        private fun describeState(state: WritingStep?) = "${state?.javaClass}-" + when (state) {
            null -> null
            is WritingStep.ChoiceStep -> "preschoolWrieFirstStep"
            is WritingStep.ResultStep -> when (state.grade) {
                0 -> "preschoolWrieResult"
                1 -> "firstGradeWrieResult"
                2 -> "secondGradeWrieResult"
                else -> ""
            }

            is WritingStep.WriteStep -> when (state.grade) {
                0 -> "preschoolWrieSecondStep"
                1 -> if (state.next != null) "firstGradeWrieFirstStep" else "firstGradeWrieSecondStep"
                else -> "secondGradeWrieFirstStep"
            }

            else -> ""
        }
    }
}
