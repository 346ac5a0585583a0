/*
 * Builds the right-hand pane of the portfolio detail screen for one AiStepDetail. The pane stacks
 * a TTS title button, an optional step chip with its caption, an image row for the video types, a
 * scrollable prompt card, and action buttons that depend on the aiType. promptText supplies the
 * same string to the TTS text, the card and the clipboard. The chip and its caption are kept
 * aligned by shared state: InlineContentMapper measures the chip, and the caption then reserves an
 * inline placeholder of that width. The action buttons call the top-level helpers, which log an
 * analytics event before they act.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.ui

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.common.TTSButtonTitle
import com.brimemex.dls.marble.compose.imagePreviewClick
import com.brimemex.dls.marble.compose.support.ScreensKt
import com.brimemex.dls.marble.moudle.aiLadder.bean.AiTypeEnum
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.AIPortfolioDetailActivity
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.AIPortfolioDetailViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import ai.model.AiStepDetail
import app.util.ClipboardUtils

@Composable
fun DetailPointStepTitleAndName(stepTitle: String, stepName: String) {
    // Serves as both the card background and the chip's text color, so the chip text on its white
    // pill matches the card.
    val bgColor = 0xFF45BDF8
    // A null name means no chip and no ConstraintLayout is composed.
    val name = if (stepTitle.isNotEmpty()) stepTitle else null
    // Sets the caption's first-line indent before the chip has been measured; for example, a
    // screen scale of 1.5 gives 84.
    val initLeftSize = (56 * ScreensKt.getScreenScale()).toInt()
    // Both states are keyed on stepTitle, so a new chip text starts again from the initial width.
    var leftSize  = remember(stepTitle) { mutableIntStateOf(initLeftSize) }
    // Starts with one entry keyed by the same number as leftSize, so the first frame finds a
    // matching placeholder (for example key "84", 84.sp wide and 3.sp tall).
    val inlineContentMap = remember(stepTitle) {
        mutableStateOf(
            mapOf(
                initLeftSize.toString() to InlineTextContent(
                    Placeholder(
                        initLeftSize.sp,
                        3.sp,
                        PlaceholderVerticalAlign.TextCenter
                    )
                ) {
                }
            )
        )
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 9.dp * ScreensKt.getScreenScale())
            .background(
                Color(bgColor),
                shape = RoundedCornerShape((9 * ScreensKt.getScreenScale()).dp)
            )
            .padding(
                horizontal = (9 * ScreensKt.getScreenScale()).dp,
                vertical = (8 * ScreensKt.getScreenScale()).dp
            ),
    ) {
        // The Box draws the chip layer and the caption from the same top-left corner, so the chip
        // sits over the blank space that the inline placeholder reserves on the caption's first
        // line.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            if (name != null) {
                ConstraintLayout {
                    // The invisible glyph gives the chip a line of height 19 to center against,
                    // which matches the caption's line height.
                    val (title, nameRef) = createRefs()
                    // 透明占位字，撑起首行高度
                    Text(
                        modifier = Modifier.constrainAs(title, TitleConstraintBlock),
                        text = "魔",
                        lineHeight = ScreensKt.intToDpSp(19),
                        color = Color.Transparent
                    )
                    // Measured width feeds back into the caption: each size change rewrites the
                    // placeholder map and leftSize.
                    Text(
                        modifier = Modifier
                            .constrainAs(nameRef, remember(title) { NameConstraintBlock(title) }) //name to title and parent
                            .onSizeChanged(remember(inlineContentMap, leftSize) {
                                // Remembered against the two states so the same callback instance
                                // is reused across recompositions.
                                InlineContentMapper(inlineContentMap, leftSize)
                            })
                            .padding(end = (6 * ScreensKt.getScreenScale()).dp)
                            .background(
                                Color.White,
                                shape = RoundedCornerShape((3 * ScreensKt.getScreenScale()).dp)
                            )
                            .padding(horizontal = (5 * ScreensKt.getScreenScale()).dp),

                        text = name,
                        fontSize = ScreensKt.intToDpSp(10),
                        color = Color(bgColor),
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        lineHeight = ScreensKt.intToDpSp(14),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

            }
            // Layered over the chip, the caption starts with an inline placeholder of the chip's
            // width, so stepName appears to continue after the chip and wraps to at most two
            // lines.
            Text(
                text = buildAnnotatedString {
                    // The key read here always matches the map's single key, because
                    // InlineContentMapper writes both the key and leftSize from one measured
                    // width.
                    appendInlineContent(leftSize.intValue.toString())
                    append(stepName)
                },
                color = Color.White,
                fontSize = ScreensKt.intToDpSp(14),
                lineHeight = ScreensKt.intToDpSp(19),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                inlineContent = inlineContentMap.value
            )
        }
    }
}

@Composable
fun AIPortfolioDetailActivity.DetailRightContent(
    param: AIPortfolioDetailActivity.IntentParam,
    questionResult: AiStepDetail,
    detailUI: AIPortfolioDetailViewModel.DetailUI,
    onStartPlayTts: () -> Unit,
) {
    // Starts as null and is handed to TTSButtonTitle, which receives the state object itself.
    val ttsManger = remember {
        mutableStateOf<DorbeLorViewModel.TtsManager?>(null)
    }
    // Keyed on the manager, so onStartPlayTts runs each time the state changes to a non-null
    // manager and does not run when it is reset to null.
    LaunchedEffect(ttsManger.value){
        if(ttsManger.value!=null){
            onStartPlayTts()
        }
    }

    // 标题
    val title = detailUI.titleText
    // listOfNotNull drops only null parts and keeps empty strings; for example, a null stepName,
    // stepTitle "A" and prompt "p" give "A,提示词,p".
    val ttsText = listOfNotNull(
        questionResult.stepName,
        questionResult.stepTitle,
        "提示词",
        promptText(detail = questionResult)
    ).joinToString(",")
    // Fills the pane. The prompt card below takes all the height left after the fixed-height
    // sections.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = (14 * ScreensKt.getScreenScale()).dp)
    ) {
        // TTS播放按钮
        run {
            TTSButtonTitle(
                title,
                ttsText,
                ttsManger,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top=(5 * ScreensKt.getScreenScale()).dp
                    )
                    .padding(
                        horizontal=(9 * ScreensKt.getScreenScale()).dp
                    ),
                maxLines = 2,
                voice = DorbeLorViewModel.defaultVoice()
            )
        }

        // 步骤标题和名称

        run {
            // Renders the chip section only when at least one of the two fields has text. A
            // missing field is passed on as "".
            if (questionResult.stepName.isNullOrEmpty() && questionResult.stepTitle.isNullOrEmpty()) {
            } else {
                // The first argument goes to the chip parameter, so stepName is drawn as the chip
                // and stepTitle as the caption.
                DetailPointStepTitleAndName(questionResult.stepName ?: "", questionResult.stepTitle ?: "")
            }
        }

        // 图生视频
        ImageToVideoContent(questionResult)

        // 提示词
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(
                    top = (9 * ScreensKt.getScreenScale()).dp,
                    bottom = (14 * ScreensKt.getScreenScale()).dp
                )
                .background(
                    Color.White,
                    shape = RoundedCornerShape((14 * ScreensKt.getScreenScale()).dp)
                )
                .padding(
                    horizontal = (14 * ScreensKt.getScreenScale()).dp,
                    vertical = (9 * ScreensKt.getScreenScale()).dp
                )
        ) {
            // Section header: a thin rounded accent bar followed by the label.
            Row(
                modifier = Modifier.padding(bottom = (9 * ScreensKt.getScreenScale()).dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .padding(end = (5 * ScreensKt.getScreenScale()).dp)
                        .width((2 * ScreensKt.getScreenScale()).dp)
                        .height((11 * ScreensKt.getScreenScale()).dp)
                        .background(
                            Color(0xFF45BDF8),
                            shape = RoundedCornerShape((20 * ScreensKt.getScreenScale()).dp)
                        )
                )
                Text(
                    text = "提示词",
                    color = Color(0xFF45BDF8),
                    fontSize = ScreensKt.intToDpSp(14),
                    fontWeight = FontWeight.SemiBold
                )
            }
            // Takes the card's remaining height, so long prompts scroll inside the card rather
            // than pushing the buttons off screen.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // Shows the trimmed prompt. The extra bottom padding lets the last line scroll
                // clear of the 14-high fade overlay drawn over the Box's bottom edge.
                Text(
                    text = promptText(questionResult).trim(),
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(bottom = (20 * ScreensKt.getScreenScale()).dp),
                    fontSize = ScreensKt.intToDpSp(17),
                    color = Color.Black.copy(alpha = 0.88f)
                )
                // 底部渐隐遮罩
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((14 * ScreensKt.getScreenScale()).dp)
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    Color.White.copy(alpha = 0.1f),
                                    Color.White,
                                    Color.White
                                )
                            )
                        )
                        .align(Alignment.BottomCenter)
                )
            }
            // 底部按钮
            run {
                // These agent types get a dialogue button instead of the copy and share buttons.
                val bottomBtnList = listOf(
                    AiTypeEnum.AGENT_IMAGE,
                    AiTypeEnum.AGENT_CHAT,
                )
                // SpaceBetween puts one button at each edge when there are two.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // fromInt maps the stored integer aiType onto the enum before the membership
                    // check.
                    if (bottomBtnList.contains(AiTypeEnum.fromInt(detailUI.questionResultRecord.aiType))) {
                        ActionBottomButton("与智能体对话") {
                            openAgentDialogue(detailUI)
                        }

                    } else {
                        ActionBottomButton(
                            "复制提示词",
                            listOf(
                                Color(0xFF61EAB8),
                                Color(0xFF38D95F),
                            ),
                            Color.White
                        ) {
                            copyPrompt(detailUI, questionResult)
                        }
                        ActionBottomButton(
                            "分享作品",
                        ) {
                            // this@DetailRightContent is the receiver Activity, which share uses
                            // to open its dialog.
                            share(detailUI, param, this@DetailRightContent)
                        }

                    }
                }
            }
        }


    }

}

/**
 * Draws a tappable row with a thumbnail and a label, only for IMAGE_TO_VIDEO and
 * DIGITAL_HUMAN_VIDEO steps. Tapping anywhere on the row previews videoRefImage, and a null image
 * is passed as "". For any other type the function emits nothing.
 */
@Composable
fun ImageToVideoContent(bean: AiStepDetail) {
    // 图片
    run {
        val bottomBtnList = remember {
            setOf(
                AiTypeEnum.IMAGE_TO_VIDEO,
                AiTypeEnum.DIGITAL_HUMAN_VIDEO
            )
        }
        if (bottomBtnList.contains(AiTypeEnum.fromInt(bean.aiType))) {
            // LocalContext is read only inside this branch; the context goes to imagePreviewClick.
            val context = LocalContext.current
            val videoRefImage = bean.videoRefImage
            Row(
                modifier = Modifier
                    .padding(top = (9 * ScreensKt.getScreenScale()).dp)
                    .fillMaxWidth()
                    .background(
                        Color.White,
                        shape = RoundedCornerShape(
                            (9 * ScreensKt.getScreenScale()).dp
                        )
                    )
                    .padding(
                        (5 * ScreensKt.getScreenScale()).dp
                    )
                    .imagePreviewClick(context, videoRefImage ?: ""),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AsyncImage(
                    modifier = Modifier
                        .padding(
                            end = (14 * ScreensKt.getScreenScale()).dp
                        )
                        .size(
                            (32 * ScreensKt.getScreenScale()).dp
                        )
                        .clip(
                            RoundedCornerShape((5 * ScreensKt.getScreenScale()).dp)
                        ),
                    model = videoRefImage ?: "",
                    contentDescription = "",
                    contentScale = ContentScale.Crop,
                )
                // The same aiType check chooses the label text for a digital-human step versus an
                // image step.
                val text =
                    if (AiTypeEnum.fromInt(bean.aiType) == AiTypeEnum.DIGITAL_HUMAN_VIDEO) "我的数字人" else "我的图片"
                Text(
                    text = text,
                    modifier = Modifier.weight(1f),
                    fontSize = ScreensKt.intToDpSp(15),
                    color = Color(0xFF1C1D1E),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * The preview uses a long caption to show the chip indent, the two-line limit and the ellipsis
 * together.
 */
@Preview(device = Devices.NEXUS_6P)
@Composable
fun TextTitle() {
    DetailPointStepTitleAndName(
        stepTitle = "测试",
        stepName = "发发发克服克服快快快方法开发开发开发看卡发发发克服克服快快快方法开发开发开发看卡发发发克服克服快快快方法开发开发开发看卡"
    )
}

/**
 * The event is logged before the link check, so it is recorded even when agentLinkUrl is null and
 * nothing opens. The record id is sent under the "teacherName" key.
 */
fun openAgentDialogue(ui: AIPortfolioDetailViewModel.DetailUI) {
    AnalysisApi.trackItem(
        "",
        "dialogue",
        "ladderID", ui.questionResultRecord.ladderId.toString(),
        "teacherName", ui.questionResultRecord.id.toString()
    )
    val linkUrl = ui.agentLinkUrl ?: return
    linkUrl.handleLink2()
}

/**
 * Copies promptText without trim(), so the clipboard can hold surrounding whitespace that the card
 * hides. The toast follows the copy call unconditionally.
 */
fun copyPrompt(ui: AIPortfolioDetailViewModel.DetailUI, bean: AiStepDetail) {
    AnalysisApi.trackItem(
        "",
        "copyPrompt",
        "ladderID", ui.questionResultRecord.ladderId.toString()
    )

    // 处理复制
    ClipboardUtils.setClipboardText(
        promptText(bean)
    )
    AHToastUtils.showPlainToast("复制成功")
}

/**
 * Logs the share event with worksType as its source, then delegates to the activity's
 * showShareDialog with its worksTabName.
 */
fun share(ui: AIPortfolioDetailViewModel.DetailUI, intent: AIPortfolioDetailActivity.IntentParam, activity: AIPortfolioDetailActivity) {
    AnalysisApi.trackItem(
        "",
        "share",
        "ladderID", ui.questionResultRecord.ladderId.toString(),
        "source", "${intent.worksType}"
    )

    activity.showShareDialog(ui, activity.worksTabName)
}

/**
 * For agent types that carry an aiAgentImageForm, this builds "label:value" lines from the form's
 * choices. Any other type falls back to detail.prompt, or to "" when that is null.
 */
private fun promptText(detail: AiStepDetail) = if (listOf(
        AiTypeEnum.AGENT_IMAGE,
        AiTypeEnum.AGENT_CHAT
    ).contains(AiTypeEnum.fromInt(detail.aiType)) && detail.aiAgentImageForm != null
) {
    // The non-null check in the condition above is what the !! relies on.
    val aiAgentImageForm = detail.aiAgentImageForm!!
    val selectList = mutableListOf<Pair<String, String>>().apply {
        // Gender 0 maps to the first label, and any other value to the second.
        add(Pair("性别", if (aiAgentImageForm.gender == 0) "女生" else "男生"))
        add(Pair("性格", aiAgentImageForm.character ?: ""))
        add(
            Pair(
                "声音",
                aiAgentImageForm.voices?.getOrNull(aiAgentImageForm.voiceSelectedIndex)?.name ?: ""
            )
        )
        aiAgentImageForm.selects?.let {
            // Selects named with the gender label are dropped because gender was already added
            // from the gender field.
            val item = it.filter {
                it.name != "性别"
            }.map {
                Pair(
                    it.name.toString(),
                    it.options?.getOrNull(it.selectedIndex) ?: ""
                )
            }
            addAll(item)
        }
    }
    // Pairs with empty values are removed and the rest are joined by newlines; for example, gender
    // 1, a null character, an out-of-range voice index and one select X with options [a, b] at
    // index 1 give two lines, the gender line and "X:b".
    selectList.filter { it.second.isNotEmpty() }.takeIf { it.isNotEmpty() }?.joinToString("\n") {
        "${it.first}:${it.second}"
    } ?: detail.prompt ?: ""
} else {
    detail.prompt ?: ""
}
