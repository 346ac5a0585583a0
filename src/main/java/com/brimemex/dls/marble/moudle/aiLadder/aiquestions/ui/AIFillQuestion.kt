/*
 * Renders a fill-in-the-blank question screen: a title sentence in which each "（）" becomes a
 * coloured, underlined and tappable blank, a list of options for the selected blank, and a next
 * button. A tap on the title is turned into a character offset, matched to a blank's string
 * annotation, and passed to AIFillData.selectOption. A tap on an option stores the answer on that
 * blank, sets its state to 2 and selects the next unanswered blank. The blank text and its
 * underline take their colour from the same rule, based on each choice's mState and a shared blink
 * transition. The read-aloud button toggles TTS through AIFillData and stops it when the lifecycle
 * pauses, while AIFillQuestionPage picks the tip view or the question screen from view model
 * state.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.HeightSpacer
import com.brimemex.dls.marble.compose.WidthSpacer
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.soundClickable
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import screen.ScreenDensity
import sound.SoundManager

/**
 * Draws the question title as one Text: the TTS button inline at the start, then the title with
 * the blank for choice i placed after the i-th text piece. bling holds the index of the blinking
 * blank, or -1 for none.
 */
@Composable
fun AIChoiceTitle(
    modifier: Modifier,
    resultUI: AIFillData?,
) {
    if (resultUI == null) {
        return
    }
    val viewModel: QLadderAITestViewModel = viewModel()
    //动画执行的标识
    val bling = remember {
        mutableStateOf(-1)
    }
    //播放动画的时机
    LaunchedEffect(resultUI.playing.value) {

        // This runs only when playing changes, so a new selection during playback does not restart
        // it. Example: when playback starts with selectedIndex 1, blank 1 blinks. When playback
        // stops, bling goes back to -1.
        val targetIndex = if (resultUI.playing.value && resultUI.promptVisible && resultUI.selectedIndex.value > -1) {
            resultUI.selectedIndex.value
        } else {
            -1
        }
        bling.value = targetIndex
    }
    val transition = updateTransition(targetState = bling.value, label = "sharing")
    val startColor = Color(0xFF3C8DFA)
    val endColor = Color(0xFF9FC8FF)
    // Moving towards a blank index, the colour runs two start-end-start cycles in 500 ms steps,
    // 2000 ms in total. Moving back to -1, a zero-length tween snaps it at once. The target value
    // is always startColor, so endColor appears only inside the keyframes.
    val animatedColor = transition.animateColor(
        transitionSpec = {
            if (bling.value > -1) {
                keyframes<Color> {
                    durationMillis = 2000
                    startColor at 0
                    endColor at 500
                    startColor at 1000
                    endColor at 1500
                    startColor at 2000
                }
            } else {
                tween<Color>(durationMillis = 0)
            }
        },
        label = "shakeOffset"
    ) {
        startColor
    }

    val bSize = 2100L
    // The 2100 ms wait is longer than the 2000 ms keyframes, so the last cycle finishes before
    // bling is reset to -1. A new bling value cancels the pending reset and starts a fresh wait.
    LaunchedEffect(key1 = bling.value) {
        if (bling.value > -1) {
            delay(bSize)
            bling.value = -1
        }
    }
    rememberCoroutineScope()

    Row(modifier = modifier) {
        //题目开头的朗读按钮
        val inlineContent = hashMapOf(
            "tag" to InlineTextContent(
                Placeholder(scaledSp(30), scaledSp(24), PlaceholderVerticalAlign.TextCenter)
            ) {
                AIChoiceTtsBtn(Modifier.size((24 * ScreenDensity.contentScale()).dp), resultUI)
            }
        )
        val globalAnnotatedString = buildAnnotatedString {
            appendInlineContent("tag")
            val blankStr = resultUI.title
            // Text pieces and blanks alternate, and a blank follows piece i only while i <
            // choices.size. For "A（）B（）C" with 2 choices, blanks 0 and 1 follow A and B and
            // nothing follows C. With 3 choices, a third blank would follow C.
            blankStr.split("（）").forEachIndexed { index, tex ->
                append(tex)
                if (index < resultUI.choices.size) {
                    // The tag carries the choice index so onBlankClick can map a character offset
                    // back to its blank. The pop() after the blank text closes this annotation.
                    pushStringAnnotation("fill$index", index.toString())
                    val item = resultUI.choices[index]
                    // This is the same colour rule the underline uses in drawWithContent, and the
                    // two must change together. The blinking blank takes the animated colour.
                    // Otherwise state -1 is grey, 1 is blue, 2 is green, and any other state falls
                    // back to the animated colour.
                    val blankColor = if (bling.value == index) {
                        animatedColor.value
                    } else {
                        when (item.mState.value) {
                            -1 -> Color(0xFFA1B5CF)
                            1 -> Color(0xFF3C8DFA)
                            2 -> Color(0xFF34C759)
                            else -> animatedColor.value
                        }
                    }
                    // An answered blank (state 2) shows the chosen option's text, or nothing if
                    // userChoiceIndex is out of range. Every other blank shows its prompt.
                    val text = if (item.mState.value == 2) {
                        item.options.getOrNull(item.userChoiceIndex.value)
                            ?.content
                    } else {
                        item.prompt
                    }
                    withStyle(style = SpanStyle(blankColor))
                    {
                        // An empty blank is still given width, two ideographic spaces between
                        // zero-width spaces, so it has characters that can be tapped and
                        // underlined.
                        append(
                            if (text.isNullOrEmpty()) {
                                "\u200B　　\u200B"
                            } else {
                                text
                            }
                        )
                    }
                    pop()
                }
            }
        }
        //Text的对齐方式，
        val textAlign = remember {
            mutableStateOf(TextAlign.Start)
        }
        //用来给getOffsetForPosition传参
        val layoutResult = remember {
            // Set by onTextLayout and null until the first layout, so both tap handling and
            // underline drawing do nothing before then.
            mutableStateOf<TextLayoutResult?>(null)
        }

        // Takes a character offset and picks the first choice whose fill annotation matches it. A
        // tap on plain title text leaves userIdx at -1 and nothing happens. A match selects the
        // blank only while the view model is running and no end dialog is shown, then plays a
        // sound and reports a "blank" click.
        val onBlankClick: (Int) -> Unit = { index ->
            var userIdx = -1
            resultUI.choices.forEachIndexed { idx, _ ->
                if (userIdx < 0
                    && globalAnnotatedString.getStringAnnotations("fill$idx", index, index)
                        .firstOrNull() != null
                ) {
                    userIdx = idx
                }
            }

            if (userIdx > -1 && viewModel.isRunning && !viewModel.showEndDialogState.value) {
                resultUI.selectOption(userIdx)
                SoundManager.playDorbeLorSound()
                viewModel.trackClick(
                    "blank",
                    true,
                    "type",
                    viewModel.aiType.toString()
                )
            }
        }

        //监听tap手势，判断点方是否属于填写区域来点击
        val tapModifier = Modifier.pointerInput(onBlankClick) {
            // Each tap reads the latest layoutResult at tap time, so the offset reflects the
            // current line breaks.
            detectTapGestures {
                //获取手势输入，计算出点击位置offset内对应字符的序号。
                //layoutResult的类型为TextLayoutResult，可以是remember的变量，注意它是可空类型
                layoutResult.value?.let { slt ->
                    val offset = slt.getOffsetIndex(it)
                    onBlankClick(offset)
                }
            }
        }
        // The underline thickness is 2 dp times the screen scale, converted to pixels for
        // drawLine.
        val strokeWidth = with(LocalDensity.current) { (2 * ScreenDensity.screenScale()).dp.toPx() }
        val color = Color.Black.copy(alpha = 0.88f)
        Text(
            text = globalAnnotatedString,
            modifier = Modifier
                .fillMaxWidth()
                .then(tapModifier)
                //在文本下方绘制填空的下划线
                .drawWithContent {
                    drawContent()
                    val textLayout = layoutResult.value ?: return@drawWithContent
                    // Starting at offset 1 skips the inline TTS button, which occupies offset 0
                    // with its own annotation. The remaining annotations then line up with
                    // resultUI.choices by list index.
                    globalAnnotatedString.getStringAnnotations(1, globalAnnotatedString.length)
                        .forEachIndexed { index, range ->
                            if (index < resultUI.choices.size) {
                                // Uses the same colour rule as the blank text, so the text and its
                                // underline always match.
                                val lineColor = if (bling.value == index) {
                                    animatedColor.value
                                } else {
                                    when (resultUI.choices[index].mState.value) {
                                        -1 -> Color(0xFFA1B5CF)
                                        1 -> Color(0xFF3C8DFA)
                                        2 -> Color(0xFF34C759)
                                        else -> animatedColor.value
                                    }
                                }
                                //同一行的字符合并为一段下划线
                                val lines = ArrayList<Pair<Offset, Offset>>()
                                // A blank's characters are merged into one segment per text line.
                                // Each box bottom is set to its line's baseline plus 5 scaled dp,
                                // so all characters on one line share a y value, and a change in y
                                // closes the segment and starts a new one. For example, a blank
                                // that wraps over two lines draws two segments.
                                var lineStart: Offset? = null
                                var lineEnd: Offset? = null
                                for (i in range.start until range.end) {
                                    val bottom = textLayout.getLineBaseline(textLayout.getLineForOffset(i)) +
                                            (5 * ScreenDensity.screenScale()).dp.toPx()
                                    val box = textLayout.getBoundingBox(i).copy(bottom = bottom)
                                    if (lineStart == null) {
                                        lineStart = box.bottomLeft
                                        lineEnd = box.bottomRight
                                    } else if (box.bottomLeft.y == lineStart.y) {
                                        lineEnd = box.bottomRight
                                    } else {
                                        if (lineEnd != null) {
                                            lines.add(Pair(lineStart, lineEnd))
                                        }
                                        lineStart = box.bottomLeft
                                        lineEnd = box.bottomRight
                                    }
                                }
                                // The loop only adds a segment when the line changes, so the last
                                // open segment is added here.
                                if (lineStart != null && lineEnd != null) {
                                    lines.add(Pair(lineStart, lineEnd))
                                }
                                lines.forEach {
                                    drawLine(lineColor, it.first, it.second, strokeWidth)
                                }
                            }
                        }
                },
            fontSize = scaledSp(17),
            fontWeight = FontWeight.ExtraBold,
            textAlign = textAlign.value,
            color = color,
            inlineContent = inlineContent,
            onTextLayout = {
                //给全局内的layoutResult赋值
                layoutResult.value = it
            },
        )
    }
}

/** Stops the reading while it plays (it resumes on the next resume), else reads the prompt. */
private fun AIFillData.toggleTts() {
    if (playing.value) advance(false) else refreshAndPlay()
}

/**
 * Maps a tap position to the character under it. getOffsetForPosition returns the nearest caret
 * offset, which for a tap on the right half of character 5 is 6. Box 6 does not contain the tap,
 * so 5 is returned. A tap past the end of the text gets offset length, which becomes length - 1.
 */
fun TextLayoutResult.getOffsetIndex(offset: Offset): Int {
    val index = getOffsetForPosition(offset)
    return if (index < layoutInput.text.length && getBoundingBox(index).contains(offset)) {
        index
    } else {
        index - 1
    }
}

/**
 * This is the read-aloud button placed inline in the title. It shows a looping animation while
 * reading plays and a static icon with a pressed variant otherwise. It observes the lifecycle for
 * as long as it stays in composition.
 */
@Composable
fun AIChoiceTtsBtn(
    modifier: Modifier,
    resultUI: AIFillData
) {
    Box(modifier = modifier) {
        // While playing, a looping Lottie animation is shown. Tapping it stops the reading
        // (advance(false)) instead of toggling.
        if (resultUI.playing.value) {
            //正在播放
            val composition by rememberLottieComposition(
                LottieCompositionSpec.Asset(
                    "ws_ladder_tts_play.json"
                )
            )
            val progress by animateLottieCompositionAsState(
                composition,
                iterations = LottieConstants.IterateForever
            )
            LottieAnimation(
                composition = composition, progress = { progress },
                modifier = modifier.clickable(
                    interactionSource = null,
                    indication = null
                ) { resultUI.advance(false) }
            )
        } else {
            // The same interaction source is handed to clickable, so the pressed state swaps the
            // icon while the finger is down.
            val interactionSource = remember { MutableInteractionSource() }
            val pressed = interactionSource.collectIsPressedAsState()
            Image(
                painter = painterResource(
                    id = if (pressed.value)
                        R.drawable.icon_ws_ladder_tts_1
                    else
                        R.drawable.icon_ws_ladder_tts
                ),
                contentDescription = null,
                modifier = modifier.clickable(indication = null,
                    interactionSource = interactionSource,
                    onClick = {
                        resultUI.toggleTts()
                    }
                )
            )
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner: when the owner changes, onDispose removes the old observer
    // before one is added to the new lifecycle, so observers do not pile up.
    DisposableEffect(key1 = lifecycleOwner) {
        val observer = object : LifecycleObserver {
            // Every pause stops the reading if it is playing.
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                // Reading is only stopped while playing.value is true, so a pause while idle
                // changes nothing.
                if (resultUI.playing.value) resultUI.advance(false)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
            }
        }
        val lifecycle = lifecycleOwner.lifecycle.also {
            it.addObserver(observer)
        }
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

/**
 * This is the screen for the current question. It returns without drawing anything while
 * questionState is null.
 */
@Composable
fun AIFillQuestion() {
    val viewModel = viewModel<QLadderAITestViewModel>()
    val resultUI = viewModel.questionState.value ?: return

    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    // Reruns whenever the end dialog or loading flag changes. When the question is ready, the view
    // model is running and no blank is selected yet, it toggles reading, which starts it. If
    // reading is already playing, toggleTts stops it instead.
    LaunchedEffect(viewModel.showEndDialogState.value, viewModel.loadingState.value) {
        if (viewModel.isRunning && !viewModel.showEndDialogState.value && !viewModel.loadingState.value && resultUI.selectedIndex.value < 0) {
            resultUI.toggleTts()
        }
    }
    // Each newly selected blank shows its option list from the top.
    LaunchedEffect(resultUI.selectedIndex.value) {
        listState.scrollToItem(0, 0)
    }
    // Composable call: PageShow registers its observer once, so recomposition does not report again.
    viewModel.trackPageShow("aiBlankQuestion", "type", viewModel.aiType.toString())
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = (23 * ScreenDensity.screenScale()).dp)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            AIChoiceTitle(modifier = Modifier.fillMaxWidth(), resultUI = resultUI)
            HeightSpacer(18)
            // The option list follows the selected blank, clamped to a valid index. Example:
            // selectedIndex -1 shows blank 0's options, and selectedIndex 5 with 3 choices shows
            // blank 2's.
            val item = resultUI.choices[
                resultUI.selectedIndex.value.coerceAtLeast(0).coerceAtMost(resultUI.choices.size - 1)
            ]
            LazyColumn(
                modifier = Modifier.padding(top = (10 * ScreenDensity.screenScale()).dp),
                state = listState
            ) {
                // The list is rebuilt from the options of whichever blank is selected. An option
                // is marked selected when it matches that blank's stored answer.
                items(item.options.size) { index ->
                    AIFillChoiceItem(
                        selected = item.userChoiceIndex.value == index,
                        option = item.options.getOrNull(index = index)?.content ?: ""
                    ) {
                        // The answer is recorded and the next unanswered blank selected on the IO
                        // dispatcher, off the main thread.
                        scope.launch(Dispatchers.IO) {
                            // State 2 marks the blank as answered. The title then shows this
                            // option in green, and the blank counts towards enabling the next
                            // button.
                            item.userChoiceIndex.value = index
                            item.mState.value = 2
                            resultUI.selectFirstUnanswered()
                        }
                    }
                }
            }
        }
        // The next button uses the active icon only when every blank is in state 2, and the same
        // check enables its click. A click reports "nextStep" and then calls onNextClick.
        Image(
            painter = painterResource(
                id = if (resultUI.choices.all { it.mState.value == 2 })
                    R.drawable.ic_question_next
                else
                    R.drawable.ic_question_next_gray
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = (20 * ScreenDensity.screenScale()).dp)
                .size((40 * ScreenDensity.screenScale()).dp)
                .align(Alignment.BottomCenter)
                .soundClickable(
                    enabled = resultUI.choices.all { it.mState.value == 2 },
                    onClick = {
                        viewModel.trackClick(
                            "nextStep",
                            true,
                            "type",
                            viewModel.aiType.toString()
                        )
                        viewModel.onNextClick()
                    }
                )
        )
    }
}

/**
 * Picks the page body from view model state. A pending tip shows AIWritingRightView, otherwise a
 * loaded question shows AIFillQuestion, and with neither nothing is drawn.
 */
@Composable
fun AIFillQuestionPage() {
    val viewModel: QLadderAITestViewModel = viewModel()
    if (viewModel.tipState.value != null)
    {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = (14 * ScreenDensity.screenScale()).dp)
        ) {
            AIWritingRightView()
        }
    } else if (viewModel.questionState.value != null) {
        AIFillQuestion()
    } else {
        //人机互动结束
    }

}


/**
 * Draws one option row and reports taps through click. The selected flag changes only the fill and
 * border.
 */
@Composable
fun AIFillChoiceItem(
    selected: Boolean,
    option: String,
    click: () -> Unit
) {
    //选项内容的高度，用来决定圆角大小
    val textHeight = remember {
        // Holds the row height in pixels from the last layout. It is 0 before the first layout, so
        // the first frame uses the larger radius.
        mutableStateOf(0)
    }

    val density = LocalDensity.current
    // Rows shorter than 50 scaled dp get a 23 dp radius and taller ones 14 dp. The 41 dp minimum
    // keeps a one-line row in the first case, while wrapped text can push the row past 50 dp.
    val radius = ((if (textHeight.value < density.run {
            (50 * ScreenDensity.contentScale()).dp.toPx()
        }) {
        23f
    } else {
        14f
    }) * ScreenDensity.contentScale()).dp
    // The height is read before the background, border and padding are applied, so it covers the
    // whole row including its vertical padding.
    Row (
        modifier = Modifier
            .heightIn(min = (41 * ScreenDensity.contentScale()).dp)
            .onGloballyPositioned { coordinates ->
                textHeight.value = coordinates.size.height
            }
            .background(
                color = if (selected) {
                    // A selected row gets a light blue fill and a 2 dp blue border. Other rows
                    // stay white with a 1 dp faint border.
                    Color(0xFFECFBFF)
                } else {
                    Color.White
                },
                shape = RoundedCornerShape(radius)
            )
            .border(
                width = ((if (selected) 2 else 1) * ScreenDensity.contentScale()).dp,
                color = if (selected) {
                    Color(0xFF79D7FB)
                } else {
                    Color.Black.copy(alpha = 0.08f)
                },
                shape = RoundedCornerShape(radius)
            )
            .padding(vertical = (7 * ScreenDensity.contentScale()).dp)
            .soundClickable(null, null) {
                click()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Equal spacers on both sides keep the weighted, centred text in the middle of the row.
        WidthSpacer(18)
        Text(
            text = option,
            modifier = Modifier.weight(1f),
            color = Color.Black,
            fontSize = scaledSp(16),
            textAlign = TextAlign.Center,
        )
        WidthSpacer(18)
    }
}
