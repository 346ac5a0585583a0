/*
 * Renders one fill-in-the-blank choice step with Jetpack Compose. ChoiceRightView lays out the
 * title sentence at the top, the options for the current blank below it, and a next button.
 * ChoiceTitle draws the sentence with an inline speaker button and one inline slot per blank, and
 * ChoiceTtsBtn reads the step's prompt aloud. All of them share state held on the
 * WritingStep.ChoiceStep: indexState picks the current blank, speakingState drives speech and the
 * title flash, and each TalkChoice's mState records whether it was answered. The step advances
 * from the next button, or when speech ends with indexState equal to the number of choices; both
 * paths pass buildFilledText() and next to QLadderPicWritingDetailViewModel.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import sound.SoundManager
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.HSpace
import com.brimemex.dls.marble.compose.OneLottie
import com.brimemex.dls.marble.compose.VSpace
import com.brimemex.dls.marble.compose.support.PageShow
import com.brimemex.dls.marble.compose.support.noRippleClickable
import com.brimemex.dls.marble.compose.support.playTtsWithCallbacks
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.wobbleSpec
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.QLadderPicWritingDetailViewModel
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.WritingStep
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import screen.ScreenDensity
import app.ladder.util.LadderSoundHelper
import app.learning.TalkChoice

/**
 * Hosts a ChoiceStep screen below a top padding scaled by ScreenDensity. The title is pinned to
 * the top, the option column starts under it, and the next button sits in the bottom-right corner.
 * minOptionsHeight carries the measured free height from the spacer box to the option column.
 */
@Composable
fun ChoiceRightView(choiceUIStyle: WritingStep.ChoiceStep) {
    AnalysisApi.PageShow("preschoolWrieFirstStep")

    // Starts at 0, so on the first frame the option column has no minimum height. The spacer's
    // onSizeChanged then fills it in, and that write triggers a recomposition.
    val minOptionsHeight = remember { mutableIntStateOf(0) }

    val vm = viewModel<DorbeLorViewModel>()

    val viewModel = viewModel<QLadderPicWritingDetailViewModel>()


    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = (70 * ScreenDensity.scale()).dp)
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (
                titleRef, spaceRef, nextBtnRef
            ) = createRefs()

            ChoiceTitle(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(titleRef) {
                        top.linkTo(parent.top)
                    },
                resultUI = choiceUIStyle
            )

            // 用于测量选项区域可用的高度
            Box(
                modifier = Modifier
                    .width((10 * ScreenDensity.scale()).dp)
                    .constrainAs(spaceRef) {
                        top.linkTo(titleRef.bottom)
                        bottom.linkTo(parent.bottom)
                        // Stretched between the title's bottom and the parent's bottom with
                        // fillToConstraints, so its height equals the space left for the options.
                        // The box itself draws nothing.
                        height = Dimension.fillToConstraints
                    }
                    .onSizeChanged { minOptionsHeight.intValue = it.height }
            )

            // Uses the measured height only as a minimum, with Arrangement.Center, so the options
            // sit vertically centred in the free area. Taller content can still grow past it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(createRef()) {
                        top.linkTo(titleRef.bottom)
                    }
                    .heightIn(min = with(LocalDensity.current) { minOptionsHeight.intValue.toDp() }),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Clamps indexState into 0..choices.size-1, so the first blank shows before an
                // index is set and the last blank stays shown once indexState reaches
                // choices.size. With 3 choices, -1 shows choice 0 and 3 shows choice 2.
                ChoiceChoiceItem(
                    choiceUIStyle,
                    choiceUIStyle.choices[
                        choiceUIStyle.indexState.value
                            .coerceAtLeast(0)
                            .coerceAtMost(choiceUIStyle.choices.size - 1)
                    ]
                )
            }

            // Shows the active icon only when indexState equals choices.size, while clicks are
            // enabled for any value at or above it.
            Image(
                painter = painterResource(
                    id = if (choiceUIStyle.indexState.value == choiceUIStyle.choices.size) {
                        R.drawable.ic_question_next
                    } else {
                        R.drawable.ic_question_next_gray
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .size((40 * ScreenDensity.scale()).dp)
                    .constrainAs(nextBtnRef) {
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                    .clickable(enabled = choiceUIStyle.indexState.value >= choiceUIStyle.choices.size) {
                        // Stores the filled sentence before switching the step. A null next leaves
                        // the screen unchanged even though the button is enabled.
                        if (choiceUIStyle.next != null) {
                            viewModel.setAnswerPrepareText(choiceUIStyle.buildFilledText())
                            viewModel.updateUiStyle(choiceUIStyle.next)
                        }
                    }
            )
        }
    }
}

/**
 * Lists the options of one blank as tappable pills. A wrong tap shakes the tapped pill, and a
 * correct tap marks the choice answered and starts speech.
 */
@Composable
fun ChoiceChoiceItem(uiChoiceType: WritingStep.ChoiceStep, choice: TalkChoice) {

    // Holds the index of the pill being shaken, or -1 for none. It is keyed on choice, so moving
    // to another blank drops any running shake.
    val shakeAnim = remember(choice) { mutableStateOf(-1) }
    val shakeTransition = updateTransition(shakeAnim.value, label = "shake")
    val scope = rememberCoroutineScope()

    // The target is 0f in every state, so any visible rotation comes from wobbleSpec when a shake
    // starts. The reset to -1 uses tween(0), so resetting causes no movement of its own.
    val shake by shakeTransition.animateFloat(label = "shakeOffset", transitionSpec = {
        if (shakeAnim.value >= 0) {
            wobbleSpec
        } else {
            tween(0)
        }
    }, targetValueByState = { 0f })
    // Clears the shake after 300 ms so the same pill can shake again on a later wrong tap. Without
    // this reset, a second tap on the same index would leave the state unchanged and no animation
    // would run.
    LaunchedEffect(shakeAnim.value) {
        if (shakeAnim.value > -1) {
            delay(300L)
            //给-1 是重置状态
            shakeAnim.value = -1
        }
    }

    Column {
        choice.options.forEachIndexed { index, it ->
            val isOptionRight = choice.mState.value == 2 && choice.options[index].isCorrect == true
            val borderColor =
                if (isOptionRight) Color(0xFF34C759).copy(alpha = 0.5f) else Color.Unspecified
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .height((41 * ScreenDensity.scale()).dp)
                        .width((182 * ScreenDensity.widthScale()).dp)
                        .rotate(if (index == shakeAnim.value) shake else 0f)
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape((ScreenDensity.scale() * 44).dp)
                        )
                        .border(
                            (2 * ScreenDensity.scale()).dp,
                            borderColor,
                            RoundedCornerShape((44 * ScreenDensity.scale()).dp)
                        )
                        .noRippleClickable {
                            // Taps count only while indexState is not negative and the choice is
                            // not yet answered. After a correct answer, every pill of this choice
                            // ignores taps.
                            if (uiChoiceType.indexState.value >= 0 && choice.mState.value != 2) {
                                AnalysisApi.trackItem("", "optionsClick")
                                if (choice.options[index].isCorrect == true) {
                                    // 正确
                                    choice.mState.value = 2
                                    LadderSoundHelper.playPointComplete()

                                    // Speech starts from a coroutine in this composition's scope,
                                    // after the state and sound updates.
                                    scope.launch {
                                        uiChoiceType.playTts()
                                    }
                                } else {
                                    // 错误
                                    LadderSoundHelper.playQuestionWrong()
                                    // Setting the index starts the wobble on this pill only,
                                    // because rotation is applied only where index matches
                                    // shakeAnim.
                                    shakeAnim.value = index
                                }
                            }
                        }
                        .padding(horizontal = (9 * ScreenDensity.scale()).dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = it.content ?: "",
                        color = Color.Black,
                        fontSize = 16.scaledSp
                    )
                }
                HSpace(9)
                // The 32 dp slot is always laid out, so every row keeps the same width whether or
                // not the check animation is showing.
                Box(modifier = Modifier.size((32 * ScreenDensity.scale()).dp)) {
                    if (choice.mState.value == 2 && choice.options[index].isCorrect == true) {
                        OneLottie(
                            "lotite_qladder_right.json",
                            modifier = Modifier.fillMaxSize(),
                            stayDuration = -1
                        )
                    }
                }
            }
            VSpace(14)
        }
    }
}

/**
 * Draws the step's sentence as a single Text: an inline speaker button first, then the title
 * pieces, with an inline slot after each piece that has a matching choice. Each slot shows the
 * prompt, or the correct option's content once answered, underlined in a colour set by its state.
 * The current blank flashes while speech plays.
 */
@Composable
fun ChoiceTitle(modifier: Modifier, resultUI: WritingStep.ChoiceStep) {
    val textMeasurer = rememberTextMeasurer()
    var blingIndex by remember { mutableStateOf(-1) }
    // 当朗读状态变化时，更新 blingIndex
    LaunchedEffect(resultUI.speakingState.value) {
        // Flashes only the current blank, and only while speaking with indexState above -1. When
        // speaking stops, the index is set back to -1, which cuts a running flash short.
        val newBlingIndex =
            if (resultUI.speakingState.value && resultUI.indexState.value > -1) {
                resultUI.indexState.value
            } else {
                -1
            }
        blingIndex = newBlingIndex

    }

    val blingTransition = updateTransition(blingIndex, label = "sharing")
    val normal = Color(0xFF3C8DFA)
    //标题文字的颜色
    val blinging = Color(0xFF9FC8FF)
    // Runs a 2000 ms keyframe cycle that switches between normal and the lighter blue every 500
    // ms, giving two flashes. Going back to -1 snaps to normal with tween(0).
    val blingColor by blingTransition.animateColor(
        transitionSpec = {
            if (blingIndex > -1) {
                keyframes {
                    durationMillis = 2000
                    normal at 0
                    blinging at 500
                    normal at 1000
                    blinging at 1500
                    normal at 2000
                }
            } else {
                tween(0)
            }
        },
        label = "shakeOffset"
    ) { normal }


    // Ends the flash after 2100 ms, just past the 2000 ms keyframes, so a later speech start can
    // flash the same blank again.
    LaunchedEffect(blingIndex) {
        if (blingIndex > -1) {
            delay(2100L)
            blingIndex = -1
        }
    }
    Row(
        modifier = modifier,
    ) {
        // The map is rebuilt on each recomposition. The tag entry hosts the speaker button, and
        // one fill entry per choice is added below.
        val inlineContent = mutableMapOf(
            "tag" to InlineTextContent(
                Placeholder(30.scaledSp, 24.scaledSp, PlaceholderVerticalAlign.Center)
            ) {
                ChoiceTtsBtn(
                    modifier = Modifier.size((24 * ScreenDensity.scale()).dp),
                    resultUI = resultUI
                )
            }
        )

        // An answered choice (mState 2) shows the first option marked correct; any other choice
        // shows its prompt. Null values become empty text.
        resultUI.choices.forEachIndexed { index, choice ->

            val displayContent = if (choice.mState.value == 2) {
                choice.options.find { option -> option.isCorrect == true }?.content ?: ""
            } else {
                choice.prompt ?: ""
            }

            // Sizes the placeholder from the bold 17sp text. When the content is empty, a fixed
            // sample string is measured instead, so the blank keeps a visible width.
            val layoutResult = textMeasurer.measure(
                if (displayContent.isEmpty()) "\u4fe9\u5b57" else displayContent,
                TextStyle(fontSize = 17.scaledSp, fontWeight = FontWeight.Bold)
            )
            // Pixel sizes are converted to sp because Placeholder takes text units. The height is
            // multiplied by 1.2 to leave room for the underline box drawn under the text.
            val placeholderWidth = with(LocalDensity.current) { layoutResult.size.width.toSp() }
            val placeholderHeight = with(LocalDensity.current) { layoutResult.size.height.toSp() }

            inlineContent["fill$index"] = InlineTextContent(
                Placeholder(placeholderWidth, placeholderHeight * 1.2, PlaceholderVerticalAlign.TextCenter)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .noRippleClickable {
                            LadderSoundHelper.playClick()
                        }
                ) {
                    // The flashing blank uses blingColor. Otherwise mState picks grey-blue for -1,
                    // blue for 1 and green for 2. Any other state falls back to blingColor, which
                    // rests at the normal blue when no flash is running.
                    val color =
                        if (blingIndex == index) {
                            blingColor
                        } else {
                            when (choice.mState.value) {
                                -1 -> Color(0xFFA1B5CF)
                                1 -> Color(0xFF3C8DFA)
                                2 -> Color(0xFF34C759)
                                else -> blingColor
                            }
                        }

                    Text(
                        text = displayContent,
                        color = color,
                        fontSize = 17.scaledSp,
                        fontWeight = FontWeight.Bold
                    )
                    Box(
                        modifier = Modifier
                            .height((1 * ScreenDensity.scale()).dp)
                            .fillMaxWidth()
                            .background(color)
                    )
                }
            }
        }

        // Splits the title at each occurrence of the delimiter string. With two delimiters and two
        // choices, the text becomes tag, part0, fill0, part1, fill1, part2. A slot is appended
        // only for indexes below choices.size, so extra delimiters get no slot.
        val parts = resultUI.title.split("\uff08\uff09") ?: emptyList()
        val annotatedString = buildAnnotatedString {
            appendInlineContent("tag")
            parts.forEachIndexed { index, part ->
                append(part)
                if (index < resultUI.choices.size) {
                    appendInlineContent("fill$index")
                }
            }
        }

        val mTextAlign by remember { mutableStateOf(TextAlign.Left) }

        // Limited to 4 lines. Because the placeholders are laid out as part of the text, the
        // blanks wrap along with the words.
        Text(
            text = annotatedString,
            modifier = Modifier.fillMaxWidth(),
            color = Color.Black.copy(alpha = 0.88f),
            fontSize = 17.scaledSp,
            fontWeight = FontWeight.Bold,
            textAlign = mTextAlign,
            maxLines = 4,
            inlineContent = inlineContent
        )
    }
}

/**
 * Speaks the step's prompt when speakingState turns true and shows a looping animation while it
 * plays. Tapping the animation, or the lifecycle stopping, ends speech. When speech ends with
 * every blank filled, the step advances.
 */
@Composable
fun ChoiceTtsBtn(modifier: Modifier, resultUI: WritingStep.ChoiceStep) {
    val ttsViewModel = viewModel<DorbeLorViewModel>()
    val scope = rememberCoroutineScope()

    val viewModel = viewModel<QLadderPicWritingDetailViewModel>()

    // Holds the handle of the current speech so it can be released on a user stop, a lifecycle
    // stop or disposal. Both callbacks clear it to null.
    var ttsManager = remember { mutableStateOf<DorbeLorViewModel.TtsManager?>(null) }

    // Keyed on speakingState, so it runs on first composition and again on each change. True
    // starts speech of the prompt with the voiceAiyuan voice. False releases any handle and, if
    // indexState equals choices.size, waits 500 ms and advances the same way the next button does.
    // The false run on first composition can therefore also advance.
    LaunchedEffect(resultUI.speakingState.value) {
        if (resultUI.speakingState.value) {
            val voiceId = DorbeLorViewModel.voiceAiyuan
            ttsViewModel.voice = voiceId

            val textToSpeak = resultUI.prompt

            // 文本转语音
            ttsManager.value = playTtsWithCallbacks(
                viewModel = ttsViewModel,
                text = textToSpeak,
                finishCallback = {
                    ttsManager.value = null
                    scope.launch {
                        // Resetting speakingState re-keys the effect above, whose false branch
                        // releases the handle and may advance the step.
                        resultUI.speakingState.value = false
                    }
                },
                stopCallback = {
                    ttsManager.value = null
                    scope.launch {
                        resultUI.speakingState.value = false
                    }
                }
            )
        } else {
            ttsManager.value?.release()
            if (resultUI.indexState.value == resultUI.choices.size) {
                delay(500)

                if (resultUI.next != null) {
                    viewModel.setAnswerPrepareText(resultUI.buildFilledText())
                    viewModel.updateUiStyle(resultUI.next)
                }
            }
        }

    }

    Box(
        modifier = modifier,
    ) {

        // While speaking, the animation replaces the icon and loops Int.MAX_VALUE times, so in
        // practice it loops until speaking ends.
        if (resultUI.speakingState.value) {
            val composition by rememberLottieComposition(
                LottieCompositionSpec.Asset("ws_ladder_tts_play.json")
            )
            val progress by animateLottieCompositionAsState(
                composition,
                iterations = Int.MAX_VALUE
            )

            LottieAnimation(
                composition,
                { progress },
                modifier = modifier.clickable(interactionSource = null, indication = null) {
                    // Detaches both callbacks before clearing speakingState, so they no longer run
                    // for this speech. The effect's false branch then releases the handle.
                    ttsManager.value?.finishCallback = null
                    ttsManager.value?.stopCallback = null

                    scope.launch {
                        resultUI.speakingState.value = false
                    }
                }
            )
        } else {
            // Switches to the pressed icon while the finger is down, using its own interaction
            // source with no indication.
            val interactionSource = remember { MutableInteractionSource() }
            val isPressed by interactionSource.collectIsPressedAsState()
            Image(
                painter = painterResource(
                    id = if (isPressed) R.drawable.icon_ws_ladder_tts_1 else R.drawable.icon_ws_ladder_tts
                ),
                contentDescription = null,
                modifier = modifier.clickable(interactionSource = interactionSource, indication = null) {
                    // Requests speech through the step's playTts. The effect above reacts only if
                    // speakingState changes.
                    resultUI.playTts()
                }
            )
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Releases speech and clears speakingState when the lifecycle owner stops. On dispose, it
    // releases the handle again and removes the observer from the lifecycle.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                ttsManager.value?.release()
                scope.launch {
                    resultUI.speakingState.value = false
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            ttsManager.value?.release()
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
