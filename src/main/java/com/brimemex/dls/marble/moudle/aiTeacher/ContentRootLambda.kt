/*
 * Draws one pager page for the question at the page index, read from the view model's user info.
 * The page has a gradient board anchored to the bottom of the screen. The board shows the question
 * title and an input chosen by question type. An avatar view sits directly on top of the board.
 * nextEnableState and pagerState are only passed through to the single-select and multi-select
 * inputs.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import com.brimemex.dls.marble.compose.support.scaleFactor
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.screenHeight
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherUserInfo

class ContentRootLambda(
    private val viewModel: AITeacherViewModel,
    private val activity: AITeacherPersonalInfoActivity,
    private val nextEnableState: MutableState<Boolean>,
    private val pagerState: PagerState,
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, index: Int) {
        // If any link is missing, the method returns before drawing anything, so the page stays
        // empty. This happens when the user info is null, when the question list is null, or when
        // the index is past the end of the list, because getOrNull returns null instead of
        // throwing.
        val aiTeacherUserInfo: AiTeacherUserInfo = viewModel.aiTeacherUserInfoState.value ?: return
        val questionList = aiTeacherUserInfo.questionList ?: return
        val bean: AiTeacherUserInfo.QuestionListBean = questionList.getOrNull(index) ?: return
        // 屏幕高度减去上下留白和头像区域，作为题板的最大高度
        val boardMaxHeight = screenHeight() - (0 * scaleFactor()).dp - (0 * scaleFactor()).dp - (96 * scaleFactor()).dp
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (board, avatar) = createRefs()
            // The board's width is fixed at 587 scaled dp, and its height follows its content up
            // to boardMaxHeight. Its bottom is linked to the parent's bottom, so extra content
            // makes it grow upward.
            Column(
                modifier = Modifier
                    .width((587 * scaleFactor()).dp)
                    .heightIn(max = boardMaxHeight)
                    .constrainAs(board) {
                        centerHorizontallyTo(parent)
                        bottom.linkTo(parent.bottom)
                    }
                    .background(
                        brush = Brush.verticalGradient(0f to Color(0xFFCBEEFF), 1f to Color(0xFF99DEFF)),
                        shape = RoundedCornerShape((18 * scaleFactor()).dp),
                    )
                    .padding(top = (52 * scaleFactor()).dp, bottom = (28 * scaleFactor()).dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = bean.title ?: "",
                    color = Color(0xE0000000),
                    fontSize = scaledSp(18),
                    fontWeight = FontWeight.Bold,
                )
                // Only types 1, 2 and 3 add an input. Any other value leaves the board showing
                // just the title.
                when (bean.questionType) {
                    1 -> activity.SingleSelect(bean, nextEnableState, pagerState, index)
                    2 -> activity.MultiSelect(bean, nextEnableState, pagerState, index)
                    3 -> activity.Edit(bean)
                }
            }
            AndroidView(
                factory = AvatarViewFactory(viewModel),
                modifier = Modifier
                    .size((96 * scaleFactor()).dp)
                    .constrainAs(avatar) {
                        // Linking the avatar's bottom to the board's top places it directly above
                        // the board. boardMaxHeight subtracts the same 96 scaled dp as the
                        // avatar's size, so the board and avatar together fit within the screen
                        // height.
                        centerHorizontallyTo(board)
                        bottom.linkTo(board.top)
                    },
            )
        }
    }
}
