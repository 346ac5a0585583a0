/*
 * Lays out the AI ladder scene guide inside a ConstraintLayout scope. The parts are a cropped
 * banner, a character image, a title, the first question's scene text and a close button, each
 * placed by a helper constraint call against refs created in this pass. Each pass writes the
 * content tracker, records the scope's helpers hash and resets the scope. If the hash differs once
 * the children are declared, onHelpersChanged is scheduled to run after composition. A null-keyed
 * disposable effect reports open and close once each time this content enters and leaves
 * composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.sp
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.AIQuestionTitle
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import screen.ScreenDensity.density

private class ConstraintLayoutLambda(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val activity: QLadderAITestActivity,
    private val viewModel: QLadderAITestViewModel,
    private val questions: List<QuestionDetail>?,
) {

    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Remembered so the helper callback can run when the helpers change during this pass
        val previousHelpersHashCode: Int = scope.helpersHashCode
        // Resetting before createRefs lets this pass hand out its refs anew instead of adding to
        // the previous pass's set.
        scope.reset()

        // The key never changes, so the popup is reported as opened only on entering composition
        // and as closed only on leaving it, not on each recomposition.
        DisposableEffect(null, ScenePopupEffect(activity, viewModel))
        // These names label the children below, not edges: start is the banner, end the character
        // image, top the title, bottom the scene text and center the close button.
        val (start, end, top, bottom, center) = scope.createRefs()

        // Keyed on the trigger's current value. A new value cancels the running reset and starts
        // it again, while recomposing with the same value leaves it running.
        LaunchedEffect(viewModel.resetTrigger.value) {
            viewModel.resetSceneCoroutine()
        }

        with(scope) {
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((130 * density).dp)
                    .constrainAs(start) {
                        ConstrainFillLambda.applyFillConstraints(this)
                    },
                painter = painterResource(id = R.drawable.bg_ai_scene_guide),
                contentDescription = null,
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop
            )

            Image(
                modifier = Modifier
                    .width((162 * density).dp)
                    .height((132 * density).dp)
                    .constrainAs(end) {
                        ConstrainOffsetLambda.applyOffsetConstraints(this)
                    },
                painter = painterResource(id = R.drawable.ic_ai_fly_tiger),
                contentDescription = null
            )

            AIQuestionTitle(
                modifier = Modifier
                    .size((24 * density).dp)
                    .constrainAs(top) {
                        // The title is placed relative to the character image.
                        ConstrainStartLambda.applyStartConstraints(this, end)
                    },
                title = "",
                state = viewModel.resetTrigger,
                text = "${questions?.firstOrNull()?.sceneText ?: ""}"
            )
            // Shows the same first-question scene text as the title. A null or empty question list
            // gives an empty string.
            Text(
                modifier = Modifier.constrainAs(bottom) {
                    // Placed relative to both the title and the banner.
                    ConstrainBetweenLambda.applyBetweenConstraints(this, top, start)
                },
                text = "${questions?.firstOrNull()?.sceneText ?: ""}",
                fontSize = 15.sp,
                color = Color.White
            )

            // Each tap builds a new ClosePopupAction for the view model and calls closePopup on
            // it.
            Image(
                modifier = Modifier
                    .width((27 * density).dp)
                    .height((28 * density).dp)
                    .constrainAs(center) {
                        ConstrainAfterLambda.applyAfterConstraints(this, start)
                    }
                    .clickWithSound { ClosePopupAction(viewModel).closePopup() },
                painter = painterResource(id = R.drawable.ic_ai_scene_close),
                contentDescription = null
            )
        }

        // The hash is compared only after every child has been declared. A change schedules the
        // callback once, after this composition is applied.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
