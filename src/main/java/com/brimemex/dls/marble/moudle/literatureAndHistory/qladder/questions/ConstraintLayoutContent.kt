/*
 * Composes a confirm dialog and a teacher comment card on a ConstraintLayoutScope. The dialog
 * resets the scope and declares a white background, a title and two gradient buttons placed by the
 * helper constraint functions. After composition it snapshots the declared constraints: the first
 * snapshot seeds both start and end, and later ones go to the channel. The card reads report and
 * TTS states, and whether the manager state is null picks both its icon and its ripple.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import com.brimemex.dls.marble.compose.support.GradientText
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.scaledSp
import kotlinx.coroutines.channels.SendChannel
import app.question2.QuestionResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.AssetAnimation
import com.brimemex.dls.marble.compose.support.customClickable
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import app.question2.ExamReport

/**
 * contentTracker and compositionSource record that content ran, scope collects the declarations,
 * and start, end and channel receive the resulting constraint sets.
 */
@Composable
fun ConstraintLayoutContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: SendChannel<ConstraintSet>,
    start: MutableState<ConstraintSet?>,
    end: MutableState<ConstraintSet?>,
    result: QuestionResult,
    dialog: ComposeKernelDialog
) {
    // Track the recompositions.
    contentTracker.value = Unit
    // Only Unknown is replaced, so a source that was already recorded is kept.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }

    // Clears the previous pass's declarations so that createRefs and constrainAs start fresh on
    // each composition.
    scope.reset()

    with(scope) {
        // Roles by position: middlePoint is the background, message is the confirm button and
        // actionButton is the cancel button.
        val (middlePoint, title, message, actionButton) = createRefs()
        // Every other dialog element is placed against this white background. At scale 1 it is 336
        // by 108 dp with 14 dp corners, and clip follows constrainAs, so only the drawing is
        // rounded.
        Image(
            painter = ColorPainter(Color.White),
            contentDescription = null,
            modifier = Modifier
                .size(width = (336 * getScreenScale()).dp, height = (108 * getScreenScale()).dp)
                .constrainAs(middlePoint) { centerTo(parent) }
                .clip(RoundedCornerShape((14 * getScreenScale()).dp))
        )
        // Centred on the background, 18 scaled dp below its top.
        Text(
            text = "确定要重画吗？",
            modifier = Modifier
                .constrainAs(title) { titleConstraints(middlePoint) },
            color = Color(0xDE121212),
            fontSize = scaledSp(14),
            fontWeight = FontWeight.Medium
        )

        // Confirm button on the start side. At scale 1 the buttons and margins take 14 + 148 + 148
        // + 14 = 324 of the 336 dp width, which leaves a 12 dp gap between the buttons.
        GradientText(
            modifier = Modifier
                .size(width = (148 * getScreenScale()).dp, height = (34 * getScreenScale()).dp)
                .constrainAs(message) { messageConstraints(middlePoint) }
                .clickWithSound { onConfirmClick(result, dialog) },
            brush = Brush.verticalGradient(
                0.0f to Color(0xFFECFFF0),
                1.0f to Color(0xFFC0F2CC)
            ),
            text = "确定",
            color = Color(0xFF34C759),
            fontSize = scaledSp(14),
            fontWeight = FontWeight.SemiBold
        )

        // Its tap only dismisses, while confirm also follows a link first.
        GradientText(
            modifier = Modifier
                .size(width = (148 * getScreenScale()).dp, height = (34 * getScreenScale()).dp)
                .constrainAs(actionButton) { actionButtonConstraints(middlePoint) }
                .clickWithSound { onCancelClick(dialog) },
            brush = Brush.verticalGradient(
                0.0f to Color(0xFF8FE6A4),
                1.0f to Color(0xFF34C759)
            ),
            text = "取消",
            color = Color.White,
            fontSize = scaledSp(14),
            fontWeight = FontWeight.SemiBold
        )
    }

    // Publishes the constraints built during this composition.
    ConstraintLayoutScopeHelper(
        scope = scope,
        start = start,
        end = end,
        channel = channel
    )
}

@Composable
private fun ConstraintLayoutScopeHelper(
    scope: ConstraintLayoutScope,
    start: MutableState<ConstraintSet?>,
    end: MutableState<ConstraintSet?>,
    channel: SendChannel<ConstraintSet>
) {
    // Runs after each applied composition, so the snapshot holds every constrainAs declared above.
    // Capturing it during composition could publish a pass that is later discarded.
    SideEffect {
        // Snapshot of the constraints declared by the scope.
        val currentConstraintSet = RawConstraintSet(scope.containerObject.clone())

        // Either state being null counts as the first pass, and both states are then written
        // together.
        if (start.value == null || end.value == null) {
            // First pass: both states start from the same set.
            start.value = currentConstraintSet
            // end receives the very instance just stored in start.
            end.value = start.value
        } else {
            // Later passes hand the new set to the channel.
            channel.trySend(currentConstraintSet)
        }
    }
}


// Teacher comment card: avatar, title, name and the voice playback bar.
class ConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val ttsManagerState: MutableState<DorbeLorViewModel.TtsManager?>,
    private val ttsViewModel: DorbeLorViewModel,
    private val reportDelegate: MutableState<ExamReport?>,
) {
    /**
     * States read here, such as reportDelegate and ttsManagerState, make this content recompose
     * when they change.
     */
    @Composable
    fun Content() {
        with(scope) {
            // clickableContainer is the playback bar, and ripple shows either the static pulse or
            // the playing animation.
            val (container, comment, teacherHead, teacherTitle, teacherName, clickableContainer, play, ripple) =
                createRefs()

            // Full width, 91 scaled dp tall and anchored only to the parent top.
            Box(
                Modifier.fillMaxWidth()
                    .height((91 * getScreenScale()).dp)
                    .constrainAs(container) {
                        top.linkTo(parent.top)
                    }
                    .background(Color(4292868581), RoundedCornerShape((18 * getScreenScale()).dp))
            )

            val commentComposition: Painter = painterResource(R.drawable.icon_qladder_teacher_comment)
            Image(
                commentComposition,
                null,
                Modifier.size(
                    (24 * getScreenScale()).dp,
                    (23 * getScreenScale()).dp
                ).constrainAs(comment) {
                    // Shares the parent's top-start corner with the card background, so the icon
                    // overlaps the card.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
            )

            // The model is null until a report is present. The image is cropped to fill the square
            // and then clipped to a circle.
            AsyncImage(
                model = reportDelegate.value?.getTeacherAvatar(),
                contentDescription = null,
                modifier = Modifier.size((23 * getScreenScale()).dp)
                    .constrainAs(teacherHead) {
                        // Pinned to the card's own top-start corner without margins.
                        top.linkTo(container.top)
                        start.linkTo(container.start)
                    }
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )

            // Top-aligned just after the avatar; a missing report or title yields an empty string.
            Text(
                text = reportDelegate.value?.getTeacherTitle() ?: "",
                modifier = Modifier.constrainAs(teacherTitle) {
                    top.linkTo(teacherHead.top)
                    start.linkTo(teacherHead.end)
                },
                color = Color(3758096384),
                fontSize = scaledSp(9),
                fontWeight = FontWeight.SemiBold
            )

            // Placed under the title with the same start line, so both texts form one column
            // beside the avatar.
            Text(
                text = reportDelegate.value?.getTeacherName() ?: "",
                modifier = Modifier.constrainAs(teacherName) {
                    top.linkTo(teacherTitle.bottom)
                    start.linkTo(teacherHead.end)
                },
                color = Color(2734686208),
                fontSize = scaledSp(7),
                fontWeight = FontWeight.Medium
            )

            // RoundedCornerShape(50) is in percent: corners of half the 36 scaled dp height give
            // fully round ends.
            Box(
                Modifier.size(
                    (417 * getScreenScale()).dp,
                    (36 * getScreenScale()).dp
                ).constrainAs(clickableContainer) {
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                }.background(Color(4281648985), RoundedCornerShape(50))
            )

            // Coroutines from this scope are cancelled when Content leaves the composition.
            val coroutineScope = rememberCoroutineScope()
            // A null manager selects the play icon, and a non-null one selects the pause icon.
            val voicePlayComposition: Painter =
                painterResource(if (ttsManagerState.value == null) R.drawable.icon_qladder_voice_play else R.drawable.icon_qladder_voice_pause)
            Image(
                voicePlayComposition,
                null,
                Modifier.size((27 * getScreenScale()).dp)
                    .constrainAs(play) {
                        start.linkTo(clickableContainer.start)
                        centerVerticallyTo(clickableContainer)
                    }
                    .customClickable(
                        onClick = remember(coroutineScope, ttsViewModel, reportDelegate) {
                            // Cached across recompositions and rebuilt only when one of the three
                            // remember keys changes.
                            PlaybackClickAction(
                                ttsManagerState,
                                coroutineScope,
                                ttsViewModel,
                                reportDelegate
                            )
                        }
                    )
            )

            // Both branches give the ripple the same size and the same remembered
            // ConstrainToAnchor, which is reused until clickableContainer changes, so switching
            // branches keeps the ripple in place.
            if (ttsManagerState.value == null) {
                val ttsPulseComposition: Painter = painterResource(R.drawable.pic_voice_pulse)
                Image(
                    ttsPulseComposition,
                    null,
                    Modifier.size(
                        (164 * getScreenScale()).dp,
                        (17 * getScreenScale()).dp
                    ).constrainAs(
                        ripple,
                        remember(clickableContainer) { ConstrainToAnchor(clickableContainer) }
                    )
                )
            } else {
                // Replaces the static pulse while a manager exists.
                AssetAnimation(
                    fileName = "teen_ladder_audio_playing.json",
                    modifier = Modifier.size(
                        (164 * getScreenScale()).dp,
                        (17 * getScreenScale()).dp
                    ).constrainAs(
                        ripple,
                        remember(clickableContainer) { ConstrainToAnchor(clickableContainer) }
                    )
                )
            }
        }
    }

}
