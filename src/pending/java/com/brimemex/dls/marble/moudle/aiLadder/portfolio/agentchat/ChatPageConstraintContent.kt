/*
 * Builds the content lambda of a ConstraintLayout by hand, which is why the file suppresses
 * visibility checks to reach internal types such as CompositionSource, RawConstraintSet and the
 * scope's containerObject. Each composition marks the content as run, resets the scope and creates
 * fresh references. It then places the background, header, avatar, chat area, buttons, image
 * preview and stop control, and finally snapshots the resulting constraints in a SideEffect. The
 * caller owns the shared state that links these steps: the first snapshot seeds both start and
 * end, and every later snapshot goes through the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import ai.model.AiAgentConversationInfo
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.compose.support.PageShow
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.intToDp
import kotlinx.coroutines.channels.Channel

/**
 * Every constructor value except activity, conversationInfo and viewModel is layout state owned by
 * the caller, and this class only reads and writes it.
 */
class ChatPageConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val activity: AIAgentChatActivity,
    private val conversationInfo: AiAgentConversationInfo,
    private val viewModel: AIAgentChatViewModel
) {
    /**
     * The order matters: the tracker and source are set first, the scope is reset before
     * createRefs, and the constraint snapshot is taken last in a SideEffect, once every child has
     * been constrained.
     */
    @Composable
    operator fun invoke() {
        // Record that the content lambda has run
        contentTracker.value = Unit

        // change the source to indicate that this is content lambda
        if (compositionSource.value == CompositionSource.Unknown) {
            // The source changes only from Unknown, so a source already set by another path is
            // left as it is.
            compositionSource.value = CompositionSource.Content
        }

        // Clears the references and constraints left by the previous composition, so createRefs
        // below starts again from a clean scope.
        scope.reset()

        with(scope) {
            // Destructures ten references in one call, and each child below attaches to one of
            // them through constrainAs.
            val (backIcon, pageTitle, teacherAvatar, chatArea, dialogueButtons, inputImagePreviewBg,
                genImageCategories, imageCreateDialogue, stopGenerationBtn, topGradeBg) = scope.createRefs()

            // The spread operator expands the array returned by buildTrackingArgs into separate
            // varargs.
            AnalysisApi.PageShow(
                activity.dialogueFlow,
                *activity.buildTrackingArgs(conversationInfo),
            )

            // The background has no constraint and fills the whole layout; it comes first, so
            // later children draw on top of it.
            AsyncImage(
                model = conversationInfo.background,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )

            // Sizes scale with the screen: a scale of 1.5 gives 32 × 1.5 = 48 dp. A zIndex of 1
            // keeps the back icon above children that are drawn later, such as the gradient.
            Image(
                painter = painterResource(R.drawable.icon_back_white_dark),
                contentDescription = null,
                modifier = Modifier
                    .size((getScreenScale() * 32).dp)
                    .constrainAs(backIcon, ConstrainEndIcon())
                    .clickWithSound(com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat.BackPressAction()).zIndex(1f)
            )

            // A null title shows as empty text, so the Text is still placed and can still be
            // constrained.
            Text(
                text = conversationInfo.title ?: "",
                modifier = Modifier
                    .constrainAs(pageTitle, ConstrainToBarrier(backIcon)),
                color = Color.White,
                fontSize = 18.intToDp,
                fontWeight = FontWeight.SemiBold
            )

            // The avatar size comes from the activity and is passed unchanged to the avatar's size
            // modifier.
            var (teacherWidth, teacherHeight) = activity.getTeacherWidthAndHeight()
            var imageUrl: String? = conversationInfo.teacherAvatar
            var imageWidthValue = teacherWidth
            var imageHeightValue = teacherHeight

            AsyncImage(
                model = imageUrl, contentDescription = null,
                modifier = Modifier
                    .displayCutoutPadding()
                    .size(width = imageWidthValue, height = imageHeightValue)
                    .constrainAs(teacherAvatar, ConstrainStartIcon()),
                contentScale = ContentScale.FillHeight
            )
            // The activity places the chat area, using the teacher avatar reference created above
            // as an anchor.
            activity.chatView(scope, conversationInfo, chatArea, teacherAvatar)
            // A transparent painter that only carries the gradient background. Over 91 × scale dp
            // it fades from transparent to black with 0xCC alpha (204/255, about 80%).
            Image(
                painter = ColorPainter(Color.Transparent),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height((91 * getScreenScale()).dp)
                    .background(
                        Brush.verticalGradient(
                            0.0f to Color.Transparent,
                            1.0f to Color(0xCC000000),
                        )
                    )
                    .constrainAs(topGradeBg, ConstrainTopIcon())
            )

            // collectAsState makes this composition recompose whenever shareState emits a new
            // value.
            val shareState = viewModel.shareState.collectAsState().value
            // A null state, or one whose isShowShareButton is false, falls through to the normal
            // bottom buttons.
            if (shareState != null && shareState.isShowShareButton()) {
                // Keyed on Unit, so the share effect runs once when this branch enters composition
                // and is disposed when the else branch replaces it.
                DisposableEffect(Unit, effect = ShareOperationEffect(activity, conversationInfo))
                activity.shareButtons(scope, dialogueButtons, chatArea, shareState,viewModel, conversationInfo)
            }else{
                activity.bottomButtons(scope,dialogueButtons,chatArea,conversationInfo, viewModel)
            }

            activity.completeAction(scope, viewModel)

            // inputText must hold a String. A non-empty value both turns on the preview and is
            // used as the preview image's model.
            val hasInputImage = (viewModel.inputText.value as String).isNotEmpty()
            // 输入图片预览
            if (hasInputImage) {
                // A box of 57 × scale dp is constrained against the dialogue buttons, and clip
                // rounds its corners to 9 × scale dp.
                Box(
                    modifier = Modifier
                        .size((57 * getScreenScale()).dp)
                        .constrainAs(inputImagePreviewBg, ConstrainEndBarrier(dialogueButtons))
                        .clip(RoundedCornerShape((9 * getScreenScale()).dp)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Tapping the preview image runs PicturePickAction with the view model.
                    AsyncImage(
                        model = viewModel.inputText.value as String,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clickWithSound(com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat.PicturePickAction(viewModel)),
                        placeholder = painterResource(R.drawable.icon_default_placeholder),
                        contentScale = ContentScale.Crop
                    )
                    // A close badge of 15 × scale dp sits in the top-end corner. Only its
                    // bottom-start corner is rounded, so it fits into the corner of the preview,
                    // and tapping it runs PictureDeleteAction.
                    Image(
                        painter = painterResource(R.drawable.icon_ladder_ask_close),
                        contentDescription = null,
                        modifier = Modifier
                            .size((15 * getScreenScale()).dp)
                            .background(
                                Color(0x99000000),
                                RoundedCornerShape(bottomStart = (7 * getScreenScale()).dp)
                            )
                            .align(Alignment.TopEnd)
                            .clickWithSound(PictureDeleteAction(viewModel)),
                    )
                }
            }
            // 新对话
            Image(
                painter = painterResource(R.drawable.icon_ai_teacher_create_new_conversation),
                contentDescription = null,
                modifier = Modifier
                    .size((getScreenScale() * 32).dp)
                    .constrainAs(
                        imageCreateDialogue,
                        ConstrainBetweenBarriers(backIcon, genImageCategories),
                    )
                    .clickWithSound(com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat.NewDialogueAction(conversationInfo)),
            )
            // The activity places the stop-generation control relative to the category and
            // back-icon references.
            activity.stopAIAnswer(scope, genImageCategories, backIcon, viewModel, conversationInfo, stopGenerationBtn)
        }
        // Calculate and save the current constraint set in each composition
        SideEffect {
            // The container is cloned so that the next composition's reset of the scope cannot
            // change a snapshot that was already saved or sent.
            val parameters = RawConstraintSet(scope.containerObject.clone())
            // On the first composition both values are null, so they are seeded. After that, each
            // composition sends its snapshot. trySend never suspends inside the SideEffect, and
            // whether it succeeds depends on the channel's capacity.
            if (start.value != null && end.value != null) {
                channel.trySend(parameters)
            } else {
                start.value = parameters
                // end is given the same object as start, so both begin with the first snapshot.
                end.value = start.value
            }
        }
    }
}
