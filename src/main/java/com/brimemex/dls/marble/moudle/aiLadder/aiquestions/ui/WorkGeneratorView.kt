/*
 * Draws the AI generator work panel in Compose: a rounded card whose framed content area switches
 * between a tip, a loading animation, a caller-supplied result and a failure message, based on
 * writeViewState.progress. WorkGeneratorView reads AIWriteViewState fields (currentIndex, offset,
 * title, questionType, loading, progress, inputText, scrollState) and hands the centre area to the
 * BoxScope helpers, which centre themselves with align inside the sized content Box. When
 * multiImageModifier is given, a stack of option cards is drawn above the main card and the whole
 * column scrolls on the state's scrollState. rememberWorkGeneratorViewState creates that state and
 * ties it to the scroll state.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.ScreenSizeUtils
import com.brimemex.dls.marble.compose.HSpace
import com.brimemex.dls.marble.compose.HWeight
import com.brimemex.dls.marble.compose.LottieLoopForever
import com.brimemex.dls.marble.compose.VSpace
import com.brimemex.dls.marble.compose.support.WsTtsButton
import com.brimemex.dls.marble.compose.support.placeholderInt
import com.brimemex.dls.marble.moudle.aiLadder.bean.QuestionType
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel

import ai.model.AiGeneratorType

import screen.ScreenDensity

/**
 * Failure content, drawn when progress is 3. It is a BoxScope extension, so
 * Modifier.align(Alignment.Center) centres it inside the content Box of WorkGeneratorView.
 */
@androidx.compose.runtime.Composable
fun BoxScope.WorkGeneratorFailView() {

    // Every size in this file is a plain number multiplied by ScreenDensity.dpFactor before
    // converting to dp, so the layout scales together with that factor.
    Column(modifier = Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painterResource(id = R.drawable.ic_ai_generator_fail), null, Modifier
                .width((74 * ScreenDensity.dpFactor).dp)
        )
        VSpace(5)
        Text("生成失败，请再试试吧", color = Color(0xFF45BDF8), fontSize = 13.placeholderInt())
    }

}

/**
 * Loading content, drawn when progress is 1: a looping animation, a label, then the prompt from
 * state.inputText in smaller, faded, centred text, so the user sees what is being generated.
 */
@androidx.compose.runtime.Composable
internal fun BoxScope.WorkGeneratorLoadingView(state: AIWriteViewState) {

    Column(
        modifier = Modifier
            .align(Alignment.Center)
            .padding(horizontal = (20 * ScreenDensity.dpFactor).dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LottieLoopForever(
            assetFileName = "lottie_ai_work_loading.json",
            modifier = Modifier
                .size((74 * ScreenDensity.dpFactor).dp)
        )
        VSpace(5)
        Text("生成中", color = Color.Black, fontSize = 13.placeholderInt())
        VSpace(2)
        Text(
            state.inputText.value,
            color = Color.Black.copy(alpha = 0.6f),
            fontSize = 10.placeholderInt(),
            textAlign = TextAlign.Center
        )

    }
}

/**
 * Idle content, drawn when progress is 0. type only selects the icon through
 * AiGeneratorType.getResIcon, while questionType and isLoading only select the hint text.
 */
@androidx.compose.runtime.Composable
fun BoxScope.WorkGeneratorTipView(type: Int, questionType: Int, isLoading: Boolean? = false) {
    // Agent image questions and select questions share one hint, so both are folded into a single
    // flag.
    val isAgentQuestion =
        (questionType == QuestionType.AI_AGENT_IMAGE_QUESTION.value || questionType == QuestionType.AI_SELECT_QUESTION.value)
    Column(
        modifier = Modifier
            .align(Alignment.Center)
            .padding(horizontal = (20 * ScreenDensity.dpFactor).dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painterResource(id = AiGeneratorType.INSTANCE.getResIcon(type)),
            null,
            Modifier.width((74 * ScreenDensity.dpFactor).dp)
        )
        VSpace(5)
        // The checks run in order and isLoading == true wins over the question type. For example,
        // a fill-blank question with isLoading false shows the fill-blank hint, but with isLoading
        // true it shows the generic input hint. isLoading is nullable, and null behaves like
        // false. The final else repeats the loading text.
        Text(
            if (isLoading == true) "在右侧输入提示词，生成你的创作吧！"
            else if (isAgentQuestion) "选择右侧选项，生成你的创意吧！"
            else if (questionType == QuestionType.AI_FILL_BLANK_QUESTION.value) "完成右侧填空，补充你的提示词，生成你的创意吧！" else "在右侧输入提示词，生成你的创作吧！",
            color = Color(0xFF213747),
            fontSize = 13.placeholderInt(),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Lays out the whole panel. resultContent is invoked only when progress is 2. multiImageModifier
 * switches the layout mode and is called once per option card with that card's index. offsetTop is
 * the gap above the panel, placed differently in each mode.
 */
@androidx.compose.runtime.Composable
internal fun WorkGeneratorView(
    modifier: Modifier,
    writeViewState: AIWriteViewState = rememberWorkGeneratorViewState(rememberScrollState()),
    offsetTop: Int = 0,
    resultContent: @androidx.compose.runtime.Composable () -> Unit,
    multiImageModifier: (@androidx.compose.runtime.Composable (Int) -> Unit)? = null,
) {
    // Without multiImageModifier the column does not scroll, is centred vertically, and takes
    // offsetTop as scaled top padding. With it, the padding is zero, the content is top-aligned
    // and scrolls on writeViewState.scrollState, and the gap moves inside the content instead.
    Column(
        modifier = modifier
            .padding(
                top = ((if (multiImageModifier == null) offsetTop else 0) * ScreenDensity.dpFactor).dp
            )
            .let { if (multiImageModifier != null) it.verticalScroll(writeViewState.scrollState) else it },
        verticalArrangement = if (multiImageModifier == null) Arrangement.Center else Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        if (multiImageModifier != null) {
            // The gap goes inside the scrolling content here, so it scrolls away with the cards
            // instead of staying fixed as padding.
            VSpace(offsetTop)
            Box(modifier = Modifier.fillMaxWidth()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = (24 * ScreenDensity.dpFactor).dp)
                        .background(Color(0xFFEEF5FC), shape = RoundedCornerShape((23 * ScreenDensity.dpFactor).dp))
                        .padding((11 * ScreenDensity.dpFactor).dp)
                ) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // The heading comes from getTipText(currentIndex), and an empty string
                        // omits the heading entirely.
                        val tip = AiGeneratorType.INSTANCE.getTipText(writeViewState.currentIndex)
                        if (tip.isNotEmpty()) {
                            Text(
                                tip,
                                modifier = Modifier.padding(start = (9 * ScreenDensity.dpFactor).dp), color = Color.Black.copy(alpha = .88f),
                                fontSize = 17.placeholderInt(),
                                fontWeight = FontWeight.Bold
                            )
                        }
                        VSpace(8)
                        // Draws writeViewState.offset cards with indices 0 to offset - 1, putting
                        // a decoration image before every card except the first. For example,
                        // offset 3 gives card, decoration, card, decoration, card. With offset 0
                        // no card is drawn, but the surrounding box and the decorations below
                        // still appear.
                        for (offset: Int in 0 until writeViewState.offset) {
                            if (offset > 0) {
                                Image(
                                    painterResource(id = R.drawable.ic_ai_generator_decoration), null, Modifier
                                        .height((14 * ScreenDensity.dpFactor).dp)
                                        .width((103 * ScreenDensity.dpFactor).dp)
                                        .align(Alignment.CenterHorizontally),
                                )
                            }
                            // Card 0 gets the blue gradient and the others plain white. The 87
                            // minimum height applies only when there is exactly one card; with
                            // several cards each one wraps its content.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = if (writeViewState.offset == 1) (87 * ScreenDensity.dpFactor).dp else (0 * ScreenDensity.dpFactor).dp)
                                    .clip(RoundedCornerShape((14 * ScreenDensity.dpFactor).dp))
                                    .background(
                                        brush = Brush.linearGradient(
                                            if (offset == 0) listOf(
                                                Color(0xFF2599FA),
                                                Color(0xFF45BDF8)
                                            ) else listOf(Color.White, Color.White)
                                        )
                                    )
                                    .border(
                                        (1 * ScreenDensity.dpFactor).dp, Color(0xFFB4E6FF),
                                        RoundedCornerShape((14 * ScreenDensity.dpFactor).dp)
                                    )
                                    .padding((9 * ScreenDensity.dpFactor).dp)
                            ) {

                                // The caller fills each card, using the index to know which card
                                // it is drawing.
                                multiImageModifier(offset)
                            }
                        }
                    }


                }
                // Connector image pinned to the start edge, pushed down 41 and drawn over the left
                // side of the card box.
                Image(
                    painterResource(id = R.drawable.ic_ai_line2), null, Modifier
                        .padding(top = (41 * ScreenDensity.dpFactor).dp)
                        .width((35 * ScreenDensity.dpFactor).dp)
                        .align(Alignment.CenterStart)
                )
            }
            // Decoration between the option cards and the main card below.
            Image(
                painterResource(id = R.drawable.ic_ai_generator_decoration), null, Modifier
                    .height((14 * ScreenDensity.dpFactor).dp)
                    .width((103 * ScreenDensity.dpFactor).dp)
                    .align(Alignment.CenterHorizontally)
            )

        }

        // Main card, drawn in both modes. It has a header row and a dark framed area that holds
        // the progress-dependent content.
        Box(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = (24 * ScreenDensity.dpFactor).dp)
                    .background(Color(0xFFEEF5FC), shape = RoundedCornerShape((23 * ScreenDensity.dpFactor).dp))
            ) {
                // Fixed-height header: an icon at the start, and the optional speech button and
                // title image at the end.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((33 * ScreenDensity.dpFactor).dp)
                        .padding(horizontal = (24 * ScreenDensity.dpFactor).dp),
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painterResource(id = R.drawable.ic_ai_point3), null, Modifier.fillMaxHeight())
                    HWeight()
                    // The speech button appears only when the title is non-empty, and reads the
                    // title aloud with DorbeLorViewModel.defaultVoice().
                    if (writeViewState.title.value.isNotEmpty()) {
                        WsTtsButton(
                            Modifier.size((24 * ScreenDensity.dpFactor).dp),
                            text = writeViewState.title.value,
                            voice = DorbeLorViewModel.defaultVoice()
                        )
                    }
                    HSpace(3)
                    // The title artwork is chosen by currentIndex, the same index that selects the
                    // tip, icon and content height.
                    Image(
                        painterResource(id = AiGeneratorType.INSTANCE.getWorkAiTitle(writeViewState.currentIndex)), null, Modifier.fillMaxHeight()
                    )

                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = (1 * ScreenDensity.dpFactor).dp,
                            start = (11 * ScreenDensity.dpFactor).dp,
                            end = (11 * ScreenDensity.dpFactor).dp,
                            bottom = (11 * ScreenDensity.dpFactor).dp
                        )
                        .clip(RoundedCornerShape((18 * ScreenDensity.dpFactor).dp))
                        .background(
                            brush = Brush.verticalGradient(
                                listOf(
                                    Color(0xFF104C77), Color(0xFF233643)
                                )
                            )
                        )
                        .border(
                            (2 * ScreenDensity.dpFactor).dp, Color(0xFF49BEF8),
                            RoundedCornerShape((18 * ScreenDensity.dpFactor).dp)
                        )
                ) {
                    // Badge image at the top of the dark frame, shifted 20 along x. The light
                    // content box below is inset 17 on all sides, so the badge sits in that
                    // margin.
                    Image(
                        painterResource(id = R.drawable.icon_ai_tip), null, Modifier
                            .height((17 * ScreenDensity.dpFactor).dp)
                            .width((69 * ScreenDensity.dpFactor).dp)
                            .offset(x = (20 * ScreenDensity.dpFactor).dp)
                    )
                    // BoxWithConstraints exposes maxWidth, which the inner Box uses to compute its
                    // own height.
                    BoxWithConstraints(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding((17 * ScreenDensity.dpFactor).dp)
                            .clip(RoundedCornerShape((9 * ScreenDensity.dpFactor).dp))
                            .background(
                                brush = Brush.verticalGradient(
                                    listOf(
                                        Color(0xFFFFFFFF), Color(0xFFD0F0FF)
                                    )
                                )
                            )
                    ) {
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .height(
                                    // 视频类型高度取宽度的 9/16，其余为正方形
                                    maxWidth * when (writeViewState.currentIndex) {
                                        // 9 / 16f is float division, giving 0.5625. For example, a
                                        // maxWidth of 320dp with VIDEO gives 180dp of height,
                                        // while any other type gives 320dp.
                                        AiGeneratorType.VIDEO, AiGeneratorType.IMAGE_VIDEO -> 9 / 16f
                                        else -> 1f
                                    }
                                )
                        ) {
                            // The progress codes are 0 for tip, 1 for loading, 2 for result and 3
                            // for failure. Any other value leaves the content box empty, but the
                            // box keeps its height.
                            when (writeViewState.progress.value) {
                                0 -> {
                                    // writeViewState.loading is passed as isLoading, so it can
                                    // override the per-question hint.
                                    WorkGeneratorTipView(writeViewState.currentIndex, writeViewState.questionType, writeViewState.loading)
                                }
                                1 -> {
                                    WorkGeneratorLoadingView(writeViewState)
                                }
                                2 -> {
                                    resultContent.invoke()
                                }
                                3 -> {
                                    WorkGeneratorFailView()
                                }
                            }
                        }
                    }

                }
            }

            // Connector image at the bottom centre of the main card's outer Box, drawn over the
            // card's lower edge.
            Image(
                painterResource(id = R.drawable.ic_ai_line), null, Modifier
                    .width((35 * ScreenDensity.dpFactor).dp)
                    .align(Alignment.BottomCenter)
            )
        }

        // The bottom spacer depends only on offset and not on multiImageModifier. It is 24 on
        // ordinary screens and 68 when ScreenSizeUtils reports a large screen.
        if (writeViewState.offset > 0) {
            VSpace(if (!ScreenSizeUtils.instance.isLargeScreen()) {
                24
            } else 68)
        }

    }

}


/**
 * Preview with offset 5 and currentIndex 2. Since no multiImageModifier is passed, no option cards
 * are drawn, and offset only adds the bottom spacer. resultContent is empty, so progress 2 would
 * show nothing.
 */
@androidx.compose.ui.tooling.preview.Preview
@androidx.compose.runtime.Composable
fun creatorePreview() {
    val writeViewState = rememberWorkGeneratorViewState(rememberScrollState())
    writeViewState.offset = 5
    writeViewState.currentIndex = 2
    Column(
        modifier = Modifier
            .width((350 * ScreenDensity.dpFactor).dp)
            .height((400 * ScreenDensity.dpFactor).dp),
        verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start
    ) {
        WorkGeneratorView(modifier = Modifier.fillMaxWidth(), writeViewState = writeViewState, offsetTop = 46, resultContent = {})
    }
}

/**
 * Because remember is keyed on scrollState, passing a different ScrollState instance creates a
 * fresh AIWriteViewState, and every field set on the old one is lost.
 */
@Composable
internal fun rememberWorkGeneratorViewState(scrollState: ScrollState = rememberScrollState()): AIWriteViewState {
    // The AIWriteViewState is remembered across recompositions. The scroll state comes from the
    // caller, so the column can scroll on it.
    return remember(scrollState) {
        AIWriteViewState().apply {
            // Storing the caller's ScrollState in the state means the verticalScroll in
            // WorkGeneratorView and anyone holding this state drive the same scroll position.
            this.scrollState = scrollState
        }
    }
}
