/*
 * Builds the content of a ConstraintLayout showing one question: a gradient board centred in the
 * parent holding the question title and an input chosen by question type, with an avatar view
 * pinned under the board. Each call first writes the shared tracker state and settles the
 * composition source. It then resets the scope and creates fresh references. After composition it
 * signals the channel when the start and end states differ.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.compose.support.bodyScale
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherUserInfo
import kotlinx.coroutines.channels.Channel

/**
 * Holds the layout scope, shared states and question data; called as a composable through invoke.
 */
internal class ConstraintLayoutContent1(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Int>,
    private val end: MutableState<Int>,
    private val boardMaxHeight: Dp,
    private val viewModel: AITeacherViewModel,
    private val questionBean: AiTeacherUserInfo.QuestionListBean,
    private val activity: AITeacherPersonalInfoActivity,
    private val nextEnableState: MutableState<Boolean>,
    private val pagerState: PagerState,
    private val pageIndex: Int,
) {
    @Composable
    operator fun invoke() {
        // Writes the shared tracker on every run of this content, so anything observing
        // contentTracker sees each composition.
        contentTracker.value = Unit
        // Changes the source only while it is still Unknown, so a source set earlier is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        with(scope) {
            // Clears references left by the previous pass before new ones are created, so every
            // composition starts from the same two refs.
            reset()
            val (board, closeButton) = createRefs()

            // Size follows bodyScale, e.g. bodyScale 1.5 gives a width of 880.5 dp; the height
            // never exceeds boardMaxHeight, whatever the question content needs.
            Column(
                modifier = Modifier
                    .width((587 * bodyScale).dp)
                    .heightIn(max = boardMaxHeight)
                    .constrainAs(board) {
                        centerTo(parent)
                    }
                    .background(
                        brush = Brush.verticalGradient(
                            0f to Color(0xFFCBEEFF),
                            1f to Color(0xFF99DEFF)
                        ),
                        shape = RoundedCornerShape((18 * bodyScale).dp)
                    )
                    .padding(
                        top = (52 * bodyScale).dp,
                        bottom = (28 * bodyScale).dp
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = questionBean.title ?: "",
                    color = Color(0xE0000000),
                    fontSize = scaledSp(18),
                    fontWeight = FontWeight.Bold
                )
                // Types 1, 2 and 3 choose the input; any other value leaves the board with only
                // the title.
                when (questionBean.questionType) {
                    1 -> activity.SingleSelect(questionBean, nextEnableState, pagerState, pageIndex)
                    2 -> activity.MultiSelect(questionBean, nextEnableState, pagerState, pageIndex)
                    3 -> activity.Edit(questionBean)
                }
            }
            // Square avatar view, 96 dp times bodyScale, whose top is linked to the board's bottom
            // edge.
            AndroidView(
                factory = AvatarViewFactory(viewModel),
                modifier = Modifier
                    .size((96 * bodyScale).dp)
                    .constrainAs(closeButton) {
                        top.linkTo(board.bottom)
                        centerHorizontallyTo(parent)
                    }
            )
        }
        // Runs after each successful composition; trySend does not suspend, and its result is
        // ignored, so a failed send is dropped.
        SideEffect {
            if (start.value != end.value) {
                channel.trySend(Unit)
            }
        }
    }
}
