/*
 * Composes a scene pop-up inside a constraint layout scope: a background frame, a flying tiger
 * image, a title, the scene text and a close button, each tied to its own reference. Each pass
 * touches the tracker state, clears the scope, declares the children and their links, and then,
 * after composition succeeds, hands the scope to ConstraintLayoutSceneLambda. That lambda stores
 * the first constraint snapshot as both the start and end states and sends each later snapshot to
 * the channel. The title and text both show the first question's scene text. A keyed effect resets
 * the scene coroutine whenever the view model's action trigger changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.compose.support.soundClickable
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.AIQuestionTitle
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import kotlinx.coroutines.channels.Channel
import screen.ScreenDensity

/**
 * 剧情弹窗约束布局块
 */
internal class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val activity: QLadderAITestActivity,
    private val viewModel: QLadderAITestViewModel,
    private val questions: List<QuestionDetail>?
) {
    @Composable
    operator fun invoke() {
        // Writes the shared tracker state on every run of this content block, so anything
        // observing it can see that the content was composed.
        contentTracker.value = Unit
        // The source is switched only from Unknown. Any value it already holds from an earlier
        // pass is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the references and constraints from the previous pass so that createRefs and
        // constrainAs below rebuild them. Without this reset, old constraints would remain in the
        // scope.
        scope.reset()

        with(scope) {
            // Keyed on null, so this runs once when the block enters composition and is not
            // restarted on recomposition.
            DisposableEffect(null, ScenePopupEffect(activity, viewModel))

            // Create references for the composables we want to position
            val (dialogue, flyingTiger, sceneStart, scene, close) = createRefs()

            // The coroutine restarts whenever the trigger's value changes, so resetSceneCoroutine
            // runs once on entry and again on every new trigger value.
            LaunchedEffect(viewModel.actionTrigger.value) {
                viewModel.resetSceneCoroutine()
            }

            // The background spans the full width at 130dp times dpFactor, cropped and anchored to
            // its bottom. Its reference, dialogue, is the frame the scene text's end and the close
            // button's corner attach to.
            Image(
                painter = painterResource(id = R.drawable.bg_ai_scene_guide),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                alignment = Alignment.BottomCenter,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(130.dp * ScreenDensity.dpFactor)
                        .constrainAs(dialogue) {
                            // Inside constrainAs, the lambda's receiver wins over the class, so
                            // start and end here are anchors of the constrained item, not this
                            // class's start and end states.
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                        }
            )
            // Pinned to the parent's top-left corner. requiredWidth keeps 162dp times dpFactor
            // even if the incoming constraints are narrower.
            Image(
                painter = painterResource(id = R.drawable.ic_ai_fly_tiger),
                contentDescription = null,
                modifier =
                    Modifier
                        .requiredWidth((162).dp * ScreenDensity.dpFactor)
                        .height((132).dp * ScreenDensity.dpFactor)
                        .constrainAs(flyingTiger) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                        }
            )
            // Sits to the right of the tiger, aligned with the tiger's top. When questions is null
            // or empty, the title text becomes an empty string.
            AIQuestionTitle(
                modifier = Modifier
                    .requiredHeight((24).dp * ScreenDensity.dpFactor)
                    .constrainAs(sceneStart) {
                        start.linkTo(flyingTiger.end)
                        top.linkTo(flyingTiger.top)
                    },
                title = "",
                autoPlayState = viewModel.actionTrigger,
                titleText = questions?.firstOrNull()?.sceneText ?: ""
            )
            // Repeats the first question's scene text below the title, starting where the title
            // starts and stopping at the background's end.
            Text(
                text = questions?.firstOrNull()?.sceneText ?: "",
                color = Color.White,
                fontSize = 15.intToDpPacked(),
                modifier = Modifier
                    .constrainAs(scene)
                    {
                        start.linkTo(sceneStart.start)
                        top.linkTo(sceneStart.bottom)
                        end.linkTo(dialogue.end)
                    }
            )
            // Placed in the background's top-right corner. Taps go through soundClickable to
            // ClosePopupAction.
            Image(
                painter = painterResource(id = R.drawable.ic_ai_scene_close),
                contentDescription = null,
                modifier = Modifier
                    .requiredWidth((27).dp * ScreenDensity.dpFactor)
                    .height((28).dp * ScreenDensity.dpFactor)
                    .constrainAs(close) {
                        top.linkTo(dialogue.top)
                        end.linkTo(dialogue.end)
                    }
                    .soundClickable(onClick = ClosePopupAction(viewModel))
            )
        }

        // Runs after each successful composition. remember keeps a single lambda until the scope
        // or the channel changes; the start and end states are not keys, so a new state object
        // alone does not rebuild it.
        SideEffect(remember(scope, channel) { ConstraintLayoutSceneLambda(scope, start, end, channel) })
    }
}
