/*
 * Composes the two action buttons of the voice-select screen inside a ConstraintLayoutScope owned
 * by the caller: a gradient create-voice button with an optional coin badge, and a confirm button.
 * The UI state, activity, selected-id state and scroll state are handed on to
 * CreateVoiceClickAction and ConfirmSelectionAction. Each call writes contentTracker, resets the
 * scope and builds new references. It then calls onHelpersChanged through SideEffect when the
 * scope's helper hash has changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.clonevoice.select

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.moudle.aiLadder.bean.UserVoiceResponse
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.ui.GradientButton
import com.brimemex.dls.marble.moudle.aiLadder.ui.CoinBadge
import uistate.CloneVoiceUiState
import units.toDp

/**
 * “创建音色”与“确定”两个按钮的约束布局内容
 * */
internal class ContentConstraintLambda(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged:()->Unit,
    private val response: CloneVoiceUiState,
    private val activity: AiLadderCloneUserVoiceSelectActivity,
    private val scrollState: ScrollState,
    private val currentVoiceIdState: MutableState<String?>,
    private val selectVoiceListener: (UserVoiceResponse?) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Access a Compose State value, so that any changes to these values will
        // cause this lambda to be recomposed
        contentTracker.value = Unit
        // The helper hash is captured before reset, so the check at the end can tell whether this
        // pass changed the scope's helpers.
        val contentRef = scope.helpersHashCode
        // Clears the references left by the previous pass before createRefs hands out new ones.
        scope.reset()
        val (createVoice, confirm) = scope.createRefs()
        // ConstrainAsBlock is passed directly as the constraint block. The coroutine scope is
        // remembered inside this Box, so the click action keeps the same scope across
        // recompositions.
        Box(modifier = with(scope) { Modifier.constrainAs(createVoice, ConstrainAsBlock) }) {
            val coroutineScope = rememberCoroutineScope()
            val gradientColors = listOf(Color(0xFF61EAB8), Color(0xFF38D95F))
            GradientButton(
                text = "创建音色",
                gradientColors = gradientColors,
                textColor = Color.White,
                onClick = CreateVoiceClickAction(
                    response = response,
                    activity = activity,
                    scope = coroutineScope,
                    currentVoiceIdState = currentVoiceIdState,
                    scrollState = scrollState
                )
            )
        }
        // The badge shows the cost only when the free count is used up and the price is positive.
        // For example, a createCoinNum of 0 shows no badge even after the free creations run out.
        // The badge is anchored to createVoice.
        if (response.freeCountUsedUp && response.createCoinNum > 0) {
            scope.CoinBadge(
                createVoice,
                "${response.createCoinNum}"
            )
        }
        Box(modifier = with(scope) {
            Modifier.constrainAs(confirm) {
                // Each linkTo passes 24.toDp() as both the margin and the gone margin, so the
                // confirm box keeps this offset from the parent edges.
                top.linkTo(
                    parent.top,
                    24.toDp(),
                    24.toDp()
                )
                start.linkTo(
                    parent.start,
                    24.toDp(),
                    24.toDp()
                )
                end.linkTo(
                    parent.end,
                    24.toDp(),
                    24.toDp()
                )
            }
        }) {
            // Receives the same currentVoiceIdState that the create flow writes through
            // VoiceResponseHandler, so a newly recorded voice is already selected here.
            GradientButton(text = "确定", onClick = ConfirmSelectionAction(
                uiState = response,
                onSelected = selectVoiceListener,
                activity = activity,
                selectedVoiceId = currentVoiceIdState
            ))
        }
        // SideEffect runs onHelpersChanged after this composition is applied, and only when the
        // helpers differ from those captured at the start.
        if(scope.helpersHashCode != contentRef) {
           SideEffect(onHelpersChanged)
        }
    }
}
