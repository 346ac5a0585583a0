/*
 * Top-level content of the ladder page. It logs a page-show event, creates the TTS manager state,
 * and fills the screen with a ConstraintLayout whose content is delegated to
 * QLadderConstraintContent. The guide point state supplied through the constructor is passed
 * through unchanged, and tapping the layout calls the view model's dismissNewPicWriting.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.compose.support.PageShow
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import app.question2.LearningPoint

class QLadderMainPageContent(
    private val activity: QLadderHomePageActivity,
    private val viewModel: QLadderViewModel,
    private val guideInfoState: MutableState<LearningPoint?>,
) {
    @Composable
    fun invoke(visibilityScope: AnimatedVisibilityScope) {
        DisposableEffect(null) {
            onDispose { }
        }
        // Event parameters are a flat key, value, key, value array spread into varargs; the point
        // ID and process name values are null when no guide point is set.
        AnalysisApi.PageShow(
            "processStartPage",
            *arrayOf(
                "ladderID", viewModel.ladderId.toString(),
                "knowledgePointID", guideInfoState.value?.pointId?.toString(),
                "processName", guideInfoState.value?.step?.toString(),
            )
        )
        // Remembered so the TTS manager holder survives recomposition; it starts null and is
        // shared with the TTS button and the activity's speaking call.
        val ttsManagerState = remember {
            mutableStateOf<DorbeLorViewModel.TtsManager?>(null)
        }
        // Fills the screen and makes the whole area clickable, so any tap that reaches it runs
        // dismissNewPicWriting.
        val modifier = Modifier
            .fillMaxSize()
            .clickWithSound {

                viewModel.dismissNewPicWriting()
            }
        // The layout's own scope is passed as this, which QLadderConstraintContent needs for
        // createRefs and constrainAs.
        ConstraintLayout(modifier = modifier) {
            QLadderConstraintContent(
                scope = this,
                ttsManagerState = ttsManagerState,
                activity = activity,
                qLadderGuideInfoState = guideInfoState
            ).invoke()
        }
    }
}
