/*
 * Builds the Compose right-hand panel of an AI writing question, driven by
 * `aiWriteData.completeState` (0, 1, 2 or 3) plus a few flags on `aiWriteData` and the view model.
 * A `ConstraintLayout` stacks an optional back row at the top, a tappable text area in the middle
 * and a bottom row of controls. The bottom controls form one packed horizontal chain; a control is
 * hidden by giving it zero width or size rather than by leaving it out, so the chain links always
 * resolve. Taps are handed to `backAction`, `inputAction`, `startAction`, `actionAction`,
 * `endAction` and `shareAction`, passing along the data, view model or activity they need.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.compose.WidthSpacer
import com.brimemex.dls.marble.compose.support.BrushText
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.sp
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel
import com.brimemex.dls.marble.moudle.aiLadder.base.BaseLadderComposeActivity
import com.brimemex.dls.marble.moudle.aiLadder.bean.QuestionType
import screen.ScreenScale as ScreenRatio

/**
 * ai写作
 */
@Composable
private fun AIWritingRightView(
    aiWriteData: AIWriteViewData,
    viewModel: QLadderAITestViewModel,
    activity: BaseActivity
) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // One reference per constrained child; `chipRef` is created separately further down
        // because it exists only while the cost chip is shown.
        val (textArea, bottomRef, voiceRef, actionRef, endRef, topRef, shareRef, loadingRef) = createRefs()
        // Bottom anchor that the button row is aligned to
        Spacer(
            modifier = Modifier
                .height((ScreenRatio.heightRatio() * 36).dp)
                .constrainAs(bottomRef) {
                    // The spacer is exactly as tall as the bottom buttons, which link their top
                    // and bottom to it, so they sit on the parent bottom; the text area stops at
                    // the spacer's top.
                    bottom.linkTo(parent.bottom)
                }
        )
        Row(
            modifier = Modifier
                .constrainAs(topRef) {
                    top.linkTo(parent.top, margin = 13.dp)
                    start.linkTo(parent.start, margin = 15.dp)
                }
                .clickWithSound { backAction(aiWriteData, viewModel) },
            verticalAlignment = Alignment.CenterVertically
        ){
            // The back row only gets content in states 0 and 3 and only for the fill-blank
            // question type; otherwise it is an empty row, but it is still placed at the top and
            // the text area still hangs below it.
            if (aiWriteData.completeState == 0||aiWriteData.completeState==3) {
                if(aiWriteData.questionType==QuestionType.AI_FILL_BLANK_QUESTION.value){
                    Image(
                        painter = painterResource(id = R.drawable.ic_back_question),
                        contentDescription = "返回上一步",
                        modifier = Modifier.size((20 * ScreenRatio.widthRatio()).dp)
                    )
                    WidthSpacer(5)
                    Text(text = "返回上一步", color = Color(0xFF45BDF8), fontSize = sp(17))
                }
            }
        }


        Box(
            modifier = Modifier
                .constrainAs(textArea) {
                    top.linkTo(topRef.bottom)
                    start.linkTo(parent.start, margin = 14.dp)
                    end.linkTo(parent.end, margin = 14.dp)
                    bottom.linkTo(bottomRef.top)
                    // `fillToConstraints` stretches the box over the whole gap between the back
                    // row and the bottom spacer, so long input scrolls inside it instead of
                    // pushing the buttons down.
                    height = Dimension.fillToConstraints

                }
                .fillMaxWidth()
                .clickWithSound { inputAction(aiWriteData, viewModel, activity) }

        ) {
            // Empty input shows a faded hint instead, so the box stays tappable and visible.
            if (aiWriteData.inputText.isNotEmpty()) {
                Text(
                    text = aiWriteData.inputText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(vertical = (14 * ScreenRatio.widthRatio()).dp),
                    color = Color.Black.copy(alpha = 0.88f),
                    fontSize = sp(17)
                )
            } else {
                Text(
                    text = "点击下方按钮, 输入你的提示词吧",
                    modifier = Modifier
                        .padding(vertical = (14 * ScreenRatio.widthRatio()).dp),
                    color = Color.Black.copy(alpha = 0.4f),
                    fontSize = sp(17)
                )
            }
        }
        // Packed style keeps the visible controls grouped together in the centre; zero-width
        // hidden controls take no room, so the group closes up as the state changes.
        createHorizontalChain(voiceRef, actionRef, loadingRef, endRef, shareRef, chainStyle = ChainStyle.Packed)

        // `viewModel.inputText.value` is a Boolean flag here, not text; it also shows the voice
        // button in states 1 and 2 while it is true.
        val showVoice = aiWriteData.completeState == 0 || aiWriteData.completeState == 3 || viewModel.inputText.value
        Image(
            painter = painterResource(R.drawable.icon_pic_writing_speak_button_green),
            contentDescription = "点击说话",
            modifier = Modifier
                .padding(
                    end = (if (showVoice) 14 * ScreenRatio.heightRatio() else 0 * ScreenRatio.widthRatio()).dp
                )
                .width((if (showVoice) 132 * ScreenRatio.heightRatio() else 0 * ScreenRatio.widthRatio()).dp)
                .height((ScreenRatio.heightRatio() * 36).dp)
                .constrainAs(voiceRef) {
                    end.linkTo(actionRef.start)
                    top.linkTo(bottomRef.top)
                    bottom.linkTo(bottomRef.bottom)
                }
                .clickWithSound {
                    startAction(viewModel, activity, aiWriteData)
                },
        )
        // The generate button appears in every state except 1, where the loading label takes its
        // place.
        val showAction = aiWriteData.completeState == 0 || aiWriteData.completeState == 2 || aiWriteData.completeState == 3
        // Generation needs at least 10 characters: 9 characters gives false, and that flag is
        // handed to `actionAction` on tap.
        val canGenerate = aiWriteData.inputText.length >= 10
        BrushText(
            modifier = Modifier
                .constrainAs(actionRef) {
                    top.linkTo(bottomRef.top)
                    bottom.linkTo(bottomRef.bottom)
                    end.linkTo(loadingRef.start)
                    start.linkTo(voiceRef.end)
                }
                .width(if (showAction) (105 * ScreenRatio.heightRatio()).dp else (0 * ScreenRatio.widthRatio()).dp)
                .height((ScreenRatio.heightRatio() * 36).dp)
                .clickWithSound {
                    actionAction(
                        canGenerate,
                        viewModel,
                        aiWriteData
                    )
                },
            backgroundColor = Color(0xFF000000).copy(alpha = 0.16f),
            brush = if (canGenerate && !viewModel.inputText.value) {
                Brush.horizontalGradient(
                    if (aiWriteData.completeState == 2) {
                        listOf(Color(0xFFECFFF0), Color(0xFFC0F2CC))
                    } else {
                        listOf(Color(0xFF61EAB8), Color(0xFF38D95F))
                    }
                )
            } else null,
            text = if (aiWriteData.completeState == 2)"重新生成" else "立即生成",
            color = if (aiWriteData.completeState == 2) Color(0xFF34C759) else Color.White,
            fontSize = sp(15),
            fontWeight = FontWeight.Bold
        )

        // The loading label is visible only in state 1; it has no click handler.
        val showLoading = aiWriteData.completeState == 1
        BrushText(
            modifier = Modifier
                .constrainAs(loadingRef) {
                    top.linkTo(bottomRef.top)
                    bottom.linkTo(bottomRef.bottom)
                    end.linkTo(endRef.start)
                    start.linkTo(actionRef.end)
                }
                .width(if (showLoading) (105 * ScreenRatio.heightRatio()).dp else (0 * ScreenRatio.heightRatio()).dp)
                .height((36 * ScreenRatio.heightRatio()).dp),
            backgroundColor = Color(0xFF000000).copy(alpha = 0.16f),
            text = "生成中...",
            color = Color.White,
            fontSize = sp(15),
            fontWeight = FontWeight.Bold
        )
        // Next appears in states 1 and 2, and never in practice mode.
        val showNext = (aiWriteData.completeState == 1 || aiWriteData.completeState == 2) && !aiWriteData.isPractice
        // Next counts as enabled once state is 2, or earlier if `canSkip` is set; the gray icon
        // marks the disabled case, and `canNext` is passed on so `endAction` receives it.
        val canNext = aiWriteData.completeState == 2 || aiWriteData.canSkip
        Image(
            painter = painterResource(
                id = if (canNext) {
                    R.drawable.ic_question_next
                } else R.drawable.ic_question_next_gray
            ),
            contentDescription = "",
            modifier = Modifier
                .padding(start = (if (showNext) ScreenRatio.widthRatio() * 14 else 0 * ScreenRatio.widthRatio()).dp)
                .constrainAs(endRef) {
                    end.linkTo(shareRef.start)
                    start.linkTo(loadingRef.end)
                    top.linkTo(bottomRef.top)
                    bottom.linkTo(bottomRef.bottom)
                }
                .size(((if (showNext) 40f else 0f) * ScreenRatio.widthRatio()).dp)
                .clickWithSound { endAction(canNext, viewModel,aiWriteData) }
        )
        // A safe cast, so this is null for any activity that is not a `BaseLadderComposeActivity`;
        // `shareAction` receives that null.
        val shareActivity = activity as? BaseLadderComposeActivity
        // Sharing is offered only after completion (state 2) and only if `viewModel.canShare()`
        // agrees.
        val showShare = aiWriteData.completeState == 2 && viewModel.canShare()
        BrushText(
             modifier = Modifier
                .constrainAs(shareRef) {
                    top.linkTo(bottomRef.top)
                    bottom.linkTo(bottomRef.bottom)
                    // As the last link in the chain, this button only needs its start pinned to
                    // the next button.
                    start.linkTo(endRef.end)
                }
                .width(if (showShare) (105 * ScreenRatio.heightRatio()).dp else (0 * ScreenRatio.widthRatio()).dp)
                .height((ScreenRatio.heightRatio() * 36).dp)
                .clickWithSound { shareAction(viewModel, shareActivity) },
            brush = Brush.horizontalGradient(listOf(Color(0xFF61EAB8), Color(0xFF38D95F))),
            text = "分享作品",
            color = Color.White,
            fontSize = sp(15),
            fontWeight = FontWeight.Bold
        )
        // Outside practice the cost chip shows after completion when `ladderId` is above 0. In
        // practice it shows while the generate button is visible but not in state 2, which means
        // states 0 and 3.
        val showCost = if (!aiWriteData.isPractice) {
            aiWriteData.completeState == 2 && aiWriteData.ladderId > 0
        } else {
            showAction && aiWriteData.completeState != 2
        }
        if (showCost) {
            // The reference is created inside the branch, so it exists only while the chip is
            // shown.
            val chipRef = createRef()
            Row(
                modifier = Modifier
                    .background(Color(0xFFD2ECFF), RoundedCornerShape((ScreenRatio.widthRatio() * 9).dp))
                    .padding(horizontal = (9 * ScreenRatio.widthRatio()).dp, vertical = (2 * ScreenRatio.widthRatio()).dp)
                    .constrainAs(chipRef) {
                        // The chip's bottom-right corner is pinned to the generate button's
                        // top-right corner, so it floats above that button.
                        bottom.linkTo(actionRef.top)
                        end.linkTo(actionRef.end)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_yellow_coin),
                    contentDescription = "",
                    modifier = Modifier
                        .width((13 * ScreenRatio.widthRatio()).dp)
                        .height((14 * ScreenRatio.widthRatio()).dp)
                )
                WidthSpacer(3)
                // The label shows `ladderId` after the prefix, for example `能量钻-5` when `ladderId`
                // is 5.
                Text(text = "能量钻-${aiWriteData.ladderId}", color = Color.Black.copy(alpha = 0.7f), fontSize = sp(9))
            }
        }
    }

}
