/*
 * Declares the children of the AI teacher conversation screen inside an existing
 * ConstraintLayoutScope, then hands the constraints they recorded back to the caller. It first
 * marks the content tracker, records the composition source and resets the scope. It then creates
 * the references that every constrainAs block links against. View-model state decides which
 * children appear and what they show, and click handlers call into the activity. After a
 * successful composition, a SideEffect passes the scope, the start and end state holders and the
 * channel to publishConstraints, so publishing always sees the full set of constraints from this
 * pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiTeacher.conversation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.screenHeightDp
import com.brimemex.dls.marble.compose.support.screenWidthDp
import com.brimemex.dls.marble.compose.support.soundClickable
import com.brimemex.dls.marble.compose.support.uiScale
import kotlinx.coroutines.channels.Channel

@Composable
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
fun ConstraintLayoutContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<ConstraintSet>,
    start: MutableState<ConstraintSet?>,
    end: MutableState<ConstraintSet?>,
    viewModel: AITeacherConversationViewModel,
    activity: AITeacherConversationActivity,
) {
    // Same bookkeeping the ConstraintLayout content block does before the children are declared
    contentTracker.value = Unit
    // Only an Unknown source is switched to Content; a source that is already set is left
    // unchanged.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Clears what the previous pass recorded in the scope, so this pass starts from fresh state
    // rather than adding to stale constraints.
    scope.reset()
    with(scope) {
        // Ten references, one per constrained child, are destructured from createRefs; the
        // teacher-view and draft references are used only when those children are emitted.
        val (closeButton, titleConstraint, teacherConstraint, teacherViewConstraint, bottomBarConstraint,
            draftImageConstraint, historyConstraint, newDialogueConstraint, messagesRoot, gradientConstraint) =
            createRefs()
        // A delegated State read, so this content recomposes when the conversation info changes;
        // while it is null, the title falls back to an empty string and the image models are null.
        val conversationInfo by viewModel.getConversationInfoState()

        // This child has no constraints, so fillMaxSize makes it cover the whole layout as the
        // background image.
        AsyncImage(
            model = conversationInfo?.background,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // The back button finishes the activity when clicked, and zIndex 1 draws it above siblings
        // that have no z-index set.
        Image(
            painter = painterResource(id = R.drawable.icon_back_white_dark),
            contentDescription = null,
            modifier =
            Modifier
                .size((uiScale() * 32).dp)
                .constrainAs(closeButton) {
                    // The start anchor is qualified with this because the function parameter named
                    // start, a MutableState, would otherwise shadow the ConstrainScope anchor.
                    this.start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .soundClickable(
                    onClick = {
                        activity.finish()
                    },
                )
                .zIndex(1f),
        )
        Text(
            text = conversationInfo?.title ?: "",
            modifier =
            Modifier.constrainAs(titleConstraint) {
                // Linking both top and bottom to the close button centres the title vertically on
                // it, placed just after its end edge.
                this.start.linkTo(closeButton.end)
                top.linkTo(closeButton.top)
                bottom.linkTo(closeButton.bottom)
            },
            color = Color.White,
            fontSize = scaledSp(18),
            fontWeight = FontWeight.Bold,
        )
        // The height is a fixed fraction of screen height and the width a fixed ratio of that
        // height; for example, 760 dp gives a height of about 617.6 dp and a width of about 396.8
        // dp.
        val teacherHeight = (screenHeightDp() * 0.8126316f).dp
        val teacherWidth = (0.64248705f * teacherHeight.value).dp

        AsyncImage(
            model = conversationInfo?.teacherAvatar,
            contentDescription = null,
            modifier =
            Modifier
                .size(teacherWidth, teacherHeight)
                .constrainAs(teacherConstraint) {
                    this.start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                },
        )
        // The AndroidView is emitted only once the info is non-null, because createTeacherView
        // needs it; the factory runs only when the view is created, so later info changes do not
        // reach it.
        if (conversationInfo != null) {
            AndroidView(
                factory = { context ->
                    activity.createTeacherView(context, conversationInfo)
                },
                modifier =
                Modifier.constrainAs(teacherViewConstraint) {
                    // Centres the Android view on the avatar image in both axes.
                    centerTo(teacherConstraint)
                },
            )
        }
        // A transparent painter carries a gradient background that is 91 scaled dp tall and pinned
        // to the bottom edge, fading from clear to dark under the bottom bar.
        Image(
            painter = ColorPainter(Color.Transparent),
            contentDescription = null,
            modifier =
            Modifier
                .fillMaxWidth()
                .height((91 * uiScale()).dp)
                .background(
                    brush =
                    Brush.verticalGradient(
                        0f to Color.Transparent,
                        1f to Color(0xCC000000),
                    ),
                )
                .constrainAs(gradientConstraint) {
                    bottom.linkTo(parent.bottom)
                },
        )
        Row(
            modifier =
            Modifier.constrainAs(bottomBarConstraint) {
                // The bar begins at the end edge of the teacher view and sits on the bottom edge.
                this.start.linkTo(teacherViewConstraint.end)
                bottom.linkTo(parent.bottom)
            },
            horizontalArrangement = Arrangement.spacedBy((6 * uiScale()).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (conversationInfo?.isSupportImage == true) {
                // The camera button is usable only while the draft text is empty; once there is a
                // draft, it drops to 0.6 alpha and its clicks are disabled.
                val isSendEnabled = viewModel.getDraftText().value.isEmpty()
                Image(
                    painter = painterResource(id = R.drawable.icon_camera_green_ai),
                    contentDescription = null,
                    modifier =
                    Modifier
                        .alpha(if (isSendEnabled) 1f else 0.6f)
                        .size((46 * uiScale()).dp)
                        .soundClickable(
                            enabled = isSendEnabled,
                            onClick = {
                                activity.requestCameraPermission()
                            },
                        ),
                )
            }
            // The speak button is always shown and passes the view model to the activity, which
            // starts speech recognition.
            Image(
                painter = painterResource(id = R.drawable.icon_btn_speak_ai),
                contentDescription = null,
                modifier =
                Modifier
                    .size((170 * uiScale()).dp, (46 * uiScale()).dp)
                    .soundClickable(
                        onClick = {
                            activity.startSpeechRecognition(viewModel)
                        },
                    ),
            )
        }
        // The draft thumbnail appears only while the draft text is non-empty, sitting above the
        // start of the bottom bar; the draft string itself is used as the image model.
        if (viewModel.getDraftText().value.isNotEmpty()) {
            Box(
                modifier =
                Modifier
                    .size((57 * uiScale()).dp)
                    .constrainAs(draftImageConstraint) {
                        this.start.linkTo(bottomBarConstraint.start)
                        bottom.linkTo(bottomBarConstraint.top)
                    }
                    .clip(RoundedCornerShape((9 * uiScale()).dp)),
            ) {
                AsyncImage(
                    model = viewModel.getDraftText().value,
                    contentDescription = null,
                    modifier =
                    Modifier
                        .fillMaxSize()
                        .soundClickable(
                            onClick = {
                                activity.onDraftImageClick(viewModel)
                            },
                        ),
                    placeholder = painterResource(id = R.drawable.icon_default_placeholder),
                    contentScale = ContentScale.Crop,
                )
                // A close badge in the top-end corner clears the draft, which makes the condition
                // above false and removes the whole thumbnail on the next recomposition.
                Image(
                    painter = painterResource(id = R.drawable.icon_ladder_ask_close),
                    contentDescription = null,
                    modifier =
                    Modifier
                        .size((15 * uiScale()).dp)
                        .background(
                            color = Color(0x99000000),
                            shape = RoundedCornerShape(bottomStart = (7 * uiScale()).dp),
                        )
                        .align(Alignment.TopEnd)
                        .soundClickable(
                            onClick = {
                                viewModel.clearDraft()
                            },
                        ),
                )
            }
        }
        // The history button is top-aligned with the close button and pinned to the end edge of
        // the parent.
        Image(
            painter = painterResource(id = R.drawable.icon_ai_teacher_view_history),
            contentDescription = null,
            modifier =
            Modifier
                .size((uiScale() * 32).dp)
                .constrainAs(historyConstraint) {
                    top.linkTo(closeButton.top)
                    // The end anchor is qualified for the same reason as start: the end parameter
                    // would otherwise shadow it.
                    this.end.linkTo(parent.end)
                }
                .soundClickable(
                    onClick = {
                        activity.onHistoryRecordClick(viewModel)
                    },
                ),
        )
        // The new-dialogue button chains to the start of the history button, so the two sit side
        // by side at the top-right.
        Image(
            painter = painterResource(id = R.drawable.icon_ai_teacher_create_new_conversation),
            contentDescription = null,
            modifier =
            Modifier
                .size((uiScale() * 32).dp)
                .constrainAs(newDialogueConstraint) {
                    top.linkTo(closeButton.top)
                    this.end.linkTo(historyConstraint.start)
                }
                .soundClickable(
                    onClick = {
                        activity.onNewDialogueClick()
                    },
                ),
        )
        // Both AnimatedVisibility blocks follow the same loaded flag, so the 50% black scrim over
        // the whole layout and the message panel appear and disappear together.
        AnimatedVisibility(
            visible = viewModel.getLoaded().value,
            modifier = Modifier.fillMaxSize().zIndex(1f),
        ) {
            Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)))
        }
        // The message panel is a third of the screen width and pinned to the end edge; an offset
        // of the panel's full height makes it slide in from the bottom and slide back out the same
        // way.
        AnimatedVisibility(
            visible = viewModel.getLoaded().value,
            modifier =
            Modifier
                .width((screenWidthDp() / 3).dp)
                .fillMaxHeight()
                .constrainAs(messagesRoot) {
                    this.end.linkTo(parent.end)
                }
                .zIndex(1f),
            enter = slideInVertically(initialOffsetY = { it }),
            exit = slideOutVertically(targetOffsetY = { it }),
        ) {
            ContentAnswerListCompose(viewModel, activity)
        }
    }
    // Hands the constraints built in this pass over to the animated layout
    SideEffect {
        // Runs after the composition succeeds, so it sees every constraint recorded by the
        // constrainAs calls above.
        publishConstraints(scope, start, end, channel)
    }
}
