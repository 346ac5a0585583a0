/*
 * Composes one text question of the assessment inside a shared ConstraintLayoutScope: a yellow
 * speech bubble holding a TTS button and the item text, plus the teacher avatar pinned to the
 * bubble's top-end corner. Each invocation marks the content as changed for the measure policy,
 * rebuilds the scope's references, and after composition hands the scope, the start and end states
 * and the channel to a side effect. While the item has not recorded a finished auto-play, a
 * coroutine speaks the text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.brimemex.dls.marble.compose.support.WsTtsButton
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.bean.AiTestItem
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.channels.Channel

/**
 * Receives the layout state of the enclosing ConstraintLayout; an instance is invoked as the
 * composable content of that layout.
 */
class TextItemConstraintLayout1(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any?>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val item: AiTestItem,
    private val activity: AiTestActivity,
    private val viewModel: AiTestViewModel
) {
    @Composable
    operator fun invoke() {
        // The measure policy reads this state first, so writing it here makes every recomposition
        // of this content invalidate measurement as well.
        contentTracker.value = Unit
        // Records that the constraints come from composed content, but only when the source is
        // still unknown; a known source is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the refs from the previous pass so the createRef calls below hand out the same
        // references in the same order on every composition.
        scope.reset()
        with(scope) {
            val bubbleRef = createRef()
            // text bubble: speaker button followed by the text
            Row(
                modifier = Modifier
                    .constrainAs(bubbleRef) {
                        // A bias of 0 puts the bubble at the top of the vertical space instead of
                        // centering it.
                        centerVerticallyTo(parent, 0.0f)
                        // The negative margin moves the bubble past the parent's start edge by
                        // 46dp times the screen scale, so at scale 1.5 that is 69dp.
                        start.linkTo(parent.start, margin = (-46).dp * getScreenScale())
                    }
                    .background(Color(0xFFFFFEC1), RoundedCornerShape(Dp(17 * getScreenScale())))
                    .padding(
                        Dp(12 * getScreenScale()),
                        Dp(getScreenScale() * 16),
                        Dp(getScreenScale() * 16),
                        Dp(16 * getScreenScale())
                    )
            ) {
                // Remembered inside the Row so the same holder survives recomposition and is
                // shared by the button and the auto-play coroutine below.
                val ttsState = remember {
                    mutableStateOf<DorbeLorViewModel.TtsManager?>(null)
                }
                WsTtsButton(
                    modifier = Modifier.size(Dp(20 * getScreenScale())),
                    text = item.text.orEmpty(),
                    voice = DorbeLorViewModel.voiceZhimiaoEmo,
                    ttsManagerState = ttsState
                )
                Text(
                    text = item.text.orEmpty(),
                    modifier = Modifier
                        .padding(start = Dp(6 * getScreenScale()))
                        .fillMaxWidth(),
                    color = Color(0xFF1F1E17),
                    fontSize = scaledSp(12),
                    fontWeight = FontWeight.Medium,
                    lineHeight = scaledSp(15)
                )
                // auto-play the text as long as it has not finished once
                if (!item.hasAutoPlayFinished) {
                    // Taken from the nearest ViewModelStoreOwner, so repeated compositions reuse
                    // one instance, and the voice is set again on every pass to match the button.
                    val ttsViewModel: DorbeLorViewModel = androidx.lifecycle.viewmodel.compose.viewModel()
                    ttsViewModel.voice = DorbeLorViewModel.voiceZhimiaoEmo
                    val itemId = item.itemId
                    // Keyed on itemId, so recomposition keeps the running coroutine and only a
                    // different item cancels it and starts a new one.
                    LaunchedEffect(itemId) {
                        TtsSpeakCoroutine(ttsState, ttsViewModel, item, activity, viewModel)
                    }
                }
            }
            val avatarRef = createRef()
            AsyncImage(
                model = item.teacherAvatar,
                contentDescription = null,
                modifier = Modifier
                    .size(Dp(40 * getScreenScale()))
                    .constrainAs(avatarRef) {
                        // The negative margins make the avatar overlap the bubble: its bottom sits
                        // 7dp scaled below the bubble's top, and its end sits 16dp scaled beyond
                        // the bubble's end.
                        bottom.linkTo(bubbleRef.top, margin = (-7).dp * getScreenScale())
                        end.linkTo(bubbleRef.end, margin = (-16).dp * getScreenScale())
                    }
                    .border(
                        Dp((getScreenScale() * 1.5).toFloat()),
                        Color.Transparent,
                        RoundedCornerShape(50)
                    ),
                contentScale = ContentScale.Crop
            )
        }
        // Runs after each successful composition and passes the scope, the start and end states
        // and the channel to AiTestActivityTextItemConstraintLayout11.
        SideEffect(AiTestActivityTextItemConstraintLayout11(scope, start, end, channel))
    }
}
