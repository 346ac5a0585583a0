/*
 * Renders the result step of a picture-writing exercise as a scrollable column of white cards,
 * with one card per group in resultUI.sections. Each item in a group gets a green title row,
 * followed by either numbered learned sentences or markdown content. Two controls sit at the
 * bottom over the cards. The restart pill puts a confirmation dialog into viewModel.dialogInfo,
 * and only the dialog's positive action calls restartPicWriting in this composable's coroutine
 * scope. The finish button closes the activity.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.openMod
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.PageShow
import com.brimemex.dls.marble.compose.support.SettingsButtonBackground
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.QLadderPicWritingDetailActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.QLadderPicWritingDetailViewModel
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.WritingStep
import dev.jeziellago.compose.markdowntext.MarkdownText
import kotlinx.coroutines.launch

/**
 * Uses a two-pass layout. On the first composition both measured sizes are 0, so the number keeps
 * its natural width and the sentence gets no padding. The onTextLayout callbacks then store the
 * measured heights, which triggers a recomposition. Example: a 26dp number height and a 24dp
 * first-line height give a 26dp-wide circle and (26-24)/2 = 1dp of top padding on the sentence.
 */
@Composable
fun LearnedLayoutItem(modifier:Modifier, index:Int, text:String, style:TextStyle){
    // Used to convert the pixel sizes from TextLayoutResult into dp.
    val densityLink = LocalDensity.current
    // Measured height of the number text; also used as its width so the background becomes a circle
    var textWidth by remember{mutableStateOf(0.dp * getScreenScale())}
    // Height of the first line of the sentence text
    var learnedItemTextStartMargin   by remember{mutableStateOf(0.dp * getScreenScale())}
    Row(modifier = modifier, verticalAlignment = Alignment.Top){
        // index is zero-based, so sentence 0 shows "1". The width is applied only after the height
        // has been measured, so the first pass measures the natural size.
        Text(text = "${index+1}",
            modifier = Modifier.padding(end = 9.dp * getScreenScale())
                .let { if (textWidth > 0.dp) it.width(textWidth) else it }
                .clip(CircleShape).background(Color(0xFFE8FAEC)),
            color = Color(0xFF34C759), fontSize = scaledSp(17), textAlign = TextAlign.Center, lineHeight = scaledSp(26),
            onTextLayout = {
                textWidth = with(densityLink) { it.size.height.toDp() }
            }
        )
        // Vertically centers the first line of the sentence with the number
        Text(text = text,
            modifier = if (textWidth > 0.dp && learnedItemTextStartMargin > 0.dp)
                Modifier.padding(top = (textWidth - learnedItemTextStartMargin)/2) else Modifier,
            style = style,
            onTextLayout = {
               if (it.lineCount>0){
                   learnedItemTextStartMargin = with(densityLink) { (it.getLineBottom(0)-it.getLineTop(0)).toDp() }
               }
            }
        )
    }
}

@Composable
fun UserAnswerResultView(activity:QLadderPicWritingDetailActivity, viewModel:QLadderPicWritingDetailViewModel, resultUI:WritingStep.ResultStep){

    // Chooses the page-show event name from the grade. Any grade other than 0, 1 or 2 yields an
    // empty event name.
    val event = when(resultUI.grade){
        0 -> "preschoolWrieResult"
        1 -> "firstGradeWrieResult"
        2 -> "secondGradeWrieResult"
        else -> ""
    }
    // Reports the page show with the event chosen above, including the empty name.
    AnalysisApi.PageShow(event)

    // This scope belongs to this composable, so work launched from the confirm action is cancelled
    // if the view leaves composition.
    val coroutine = rememberCoroutineScope()
    // The Box lets the bottom controls overlay the scrolling column. Each control sets its own
    // alignment.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter){
        // The two paddings add up, giving 41dp (scaled) above the content and 14dp below it.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(vertical = 14.dp * getScreenScale())
            .padding(top = 27.dp * getScreenScale())){
            // Order matters here. The outer top padding spaces the cards apart, clip followed by
            // background paints the rounded white area, and the last padding insets the content
            // inside the card.
            val cardModifier = Modifier.fillMaxWidth().padding(top = 9.dp * getScreenScale())
                .clip(RoundedCornerShape(14.dp * getScreenScale())).background(Color.White)
                .padding(14.dp * getScreenScale())
            val titleTextStyle = TextStyle(color = Color.Black.copy(alpha = 0.88f), fontSize = scaledSp(17),
                lineHeight = scaledSp(24), fontWeight = FontWeight.Bold)
            val contentTextStyle = TextStyle(color = Color.Black.copy(alpha = 0.88f), fontSize = scaledSp(17),
                lineHeight = scaledSp(24))
            // Adds 17dp (scaled) below every markdown block and every learned sentence.
            val itemModifier = Modifier.padding(bottom = 17.dp * getScreenScale())
            // Each group in sections becomes one card. index is the card's position and is used
            // for the badge rule below.
            resultUI.sections.forEachIndexed { index, group ->
                Column(modifier = cardModifier){
                    group.forEach { item->
                        ResultGreenTitleLayout(item.title, item.speakableText, item.autoTtsManager)
                        // Learned items show their sentences list as numbered rows and ignore
                        // content. Other items render content as markdown.
                        if(item.isLearned) item.sentences.forEachIndexed { sentenceIndex, sentenceText ->
                            LearnedLayoutItem(modifier = itemModifier, index = sentenceIndex, text = sentenceText, style = contentTextStyle)
                        }else {
                            MarkdownText(markdown = item.content, modifier = itemModifier, style = when{
                                // Title items get the bold style. Everything else uses the regular
                                // content style.
                                item.isTitle -> titleTextStyle
                                else -> contentTextStyle
                            })
                        }
                    }
                    // The first card never shows the AI-generated badge. Later cards show it only
                    // when their group has at least one item.
                    if (index != 0 && group.isNotEmpty()){
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically){ Image(
                            painter = painterResource(R.drawable.icon_pic_writing_ai_generate), contentDescription = "该内容由AI生成",
                            modifier = Modifier.width(92.dp * getScreenScale()).height(18.dp * getScreenScale()))
                        }
                    }
                }
            }
        }
        // The restart pill, anchored at the bottom-left of the Box.
        Row(modifier = Modifier.padding(top = 9.dp * getScreenScale()).align(Alignment.BottomStart)
            .background(Color.Black.copy(alpha = 0.56f), RoundedCornerShape(16.dp * getScreenScale()))
            .clickWithSound(onClick = remember(viewModel,coroutine) {
                {
                    // Tapping the pill only logs the tap and opens the confirmation popup. Nothing
                    // is cleared at this point.
                    AnalysisApi.trackItem("", "exerciseAgain")
                    AnalysisApi.openMod("exerciseAgainPopup")
                    // Assigning dialogInfo hands the dialog contents to whatever displays it. The
                    // lambda is remembered per viewModel and coroutine, so the same click handler
                    // is reused across recompositions.
                    viewModel.dialogInfo.value = DoubleConfirmationDialogUIInfo(
                        title = "重练将清空现在的答题结果\n确认要重练吗?",
                        negativeText = "取消",
                        positiveText = "确定",
                        negativeAction = {
                            AnalysisApi.trackItem("exerciseAgainPopup", "cancel")
                        },
                        positiveAction = {
                            AnalysisApi.trackItem("exerciseAgainPopup", "confirm")
                            coroutine.launch {
                                // Launched in the remembered scope, so the restart runs only after
                                // the user confirms and stops if this view is disposed.
                                viewModel.restartPicWriting()
                            }
                        }
                    )
                }
            }).padding(horizontal = 14.dp * getScreenScale(), vertical = 7.dp * getScreenScale()),
            verticalAlignment = Alignment.CenterVertically,
        ){ Image(painter = painterResource(R.drawable.icon_pic_writing_restart), contentDescription = "",
                modifier = Modifier.padding(end = 2.dp * getScreenScale()).size(18.dp * getScreenScale()))
            // The pill's label is white 14sp text on the translucent black background.
            Text("重练", color = Color.White, fontSize = scaledSp(14))
        }
        // The finish button, anchored at the bottom-right with a horizontal green gradient.
        SettingsButtonBackground(
            modifier = Modifier.padding(end = 9.dp * getScreenScale(), bottom = 23.dp * getScreenScale()).align(Alignment.BottomEnd)
                .width(85.dp * getScreenScale()).height(36.dp * getScreenScale())
                .clickWithSound(onClick = remember(activity){{
                    AnalysisApi.trackItem("", "complete")
                    // Closes the activity right away, with no confirmation, after logging the tap.
                    activity.finish()
                }}),
            brush = Brush.horizontalGradient(listOf(Color(0xFF8FE6A4), Color(0xFF34C759))),
            text = "完成",
            textColor = Color.White,
            fontSize = scaledSp(15),
            fontWeight = FontWeight.Bold,
        )
    }
}
