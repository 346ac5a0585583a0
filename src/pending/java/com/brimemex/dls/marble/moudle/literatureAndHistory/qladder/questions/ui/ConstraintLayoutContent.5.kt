/*
 * Draws a ladder unit's result card inside a ConstraintLayout scope: a full-width background, a
 * unit title image, a text-to-speech icon and a scrolling column of point titles. The icon becomes
 * a looping Lottie animation while the reader's playState is 1. Each point title fades in through
 * AnimatedVisibility once its read state is above zero or hasRead is set. Every composition writes
 * contentTracker and resets the scope before drawing, then registers a ConstraintEffectBlock built
 * from the scope, the start and end flags and the channel.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.VSpace
import com.brimemex.dls.marble.compose.support.getScreenScale

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.Channel

import app.learning.LadderSectionInfo

/**
 * Reading reader.element.value during composition subscribes this content to that state, so
 * assigning it a new LadderReader recomposes the card; replacing the ObjectRef's element itself is
 * not observed.
 */
class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: androidx.compose.ui.node.Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Boolean>,
    private val end: MutableState<Boolean>,
    private val reader: Ref.ObjectRef<MutableState<LadderReader>>,
    private val info: LadderSectionInfo,
    private val hasRead: Boolean,
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        contentTracker.value = Unit
        // Only the first composition moves compositionSource from Unknown to Content; later passes
        // keep whatever value it already holds.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clearing the references from the previous pass lets each createRef below yield a fresh
        // reference, in the same order every time.
        scope.reset()
        with(scope) {
            // This background has no constrainAs modifier, so it gets no reference and is not tied
            // to any constraints.
            Image(
                painter = painterResource(id = R.drawable.bg_step_result_card),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Fit
            )

            // Sizes scale with getScreenScale; at a scale of 1.5 the title is 304.5 by 31.5 dp.
            Image(
                painter = painterResource(id = R.drawable.img_text_unit),
                contentDescription = null,
                modifier = Modifier.width(Dp(203f * getScreenScale())).height(Dp(21f * getScreenScale()))
                    .constrainAs(createRef(), UnitTitleConstraints),
                contentScale = ContentScale.Fit
            )

            // The fixed box holds both the icon and the animation, each at full width, so
            // switching between them does not change the size.
            Box(
                Modifier.constrainAs(createRef(), TtsIconConstraints)
                    .size(Dp(20f * getScreenScale())),
                contentAlignment = Alignment.Center
            ) {
                // A playState of 1 selects the animation; any other value shows the static icon.
                if (reader.element.value.playState.value == 1) {
                    val composition by
                        rememberLottieComposition(LottieCompositionSpec.Asset("ws_ladder_tts_play.json"))
                    // With Int.MAX_VALUE iterations the animation keeps looping while playState
                    // stays 1; leaving this branch removes it from composition.
                    val progress by animateLottieCompositionAsState(
                        composition = composition,
                        iterations = Int.MAX_VALUE
                    )

                    LottieAnimation(
                        composition = composition,
                        progress = { progress },
                        modifier = Modifier.fillMaxWidth()
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.icon_ws_ladder_tts),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth()
                    )
                }

            }

            // The titles scroll vertically within the area that PointListConstraints gives the
            // column.
            Column(
                Modifier
                    .constrainAs(createRef(), PointListConstraints)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null pointTitles shows no titles, only the bottom spacer. Read states are
                // looked up at index + 1, so title 0 uses pointReadStates[1], and a missing entry
                // counts as 0.
                info.pointTitles?.forEachIndexed { index, _ ->
                    // a point shows once it has been read aloud, or when the whole unit was already read
                    AnimatedVisibility(
                        visible = (reader.element.value.pointReadStates.getOrNull(index + 1)?.value ?: 0) > 0 ||
                            hasRead
                    ) {
                        PointTitleItem(info, index, hasRead, reader)
                    }
                    // This spacer sits outside AnimatedVisibility, so hidden titles still leave
                    // their gaps.
                    VSpace(10)
                }
                // Adds extra scrollable room after the last title.
                VSpace(100)
            }
            // Keyed only on scope and channel, one ConstraintEffectBlock is reused until either
            // changes; new start or end state objects are not passed to an existing block.
            SideEffect(remember(scope, channel) { ConstraintEffectBlock(scope, start, end, channel) })
        }
    }
}
