/*
 * Renders an AI choice question with Compose: a title that can be read aloud, a paged list of up
 * to three text options, a generate or regenerate button, a next arrow and an optional coin price
 * badge. All parts read one popup state object from QLadderAITestViewModel. Each change is written
 * back by calling updatePopup with a modified copy, and the new state then recomposes the screen.
 * completeState drives the flow: options can be picked and generation started only in states 0 and
 * 3, state 1 locks the screen, and state 2 allows regenerating or moving on. The auto-play counter
 * is shared with AIQuestionTitle and is set to 1 when the test runs or a result arrives.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.HeightSpacer
import com.brimemex.dls.marble.compose.WidthSpacer
import com.brimemex.dls.marble.compose.support.AutoPlayTtsIcon
import com.brimemex.dls.marble.compose.support.BrushText
import com.brimemex.dls.marble.compose.support.TtsIcon
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.soundClick
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.AiQuestionPresenterImpl
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.rotate360
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import ai.model.AiGeneratorType
import kotlinx.coroutines.delay
import screen.ScreenDensity

// uiState.completeState: 1 while generating, 2 once a result has been generated
@Composable
fun AIChooseQuestion() {
    val vm: QLadderAITestViewModel = viewModel()
    // Nothing is drawn while popupState is null, and the return comes before any remember or
    // effect call, so those start only once a state exists.
    val uiState = vm.popupState.value ?: return

    val dorbeLorVm: DorbeLorViewModel = viewModel()
    // This assignment runs on every recomposition, so the voice is reset to the default each time
    // the screen redraws.
    dorbeLorVm.voice = DorbeLorViewModel.defaultVoice()
    // Set to 1 to have the title read aloud.
    val autoPlayState = remember { mutableIntStateOf(0) }

    // The effect restarts whenever isRunning or the end dialog flag changes. It only asks for
    // auto-play while the test runs with no end dialog, and it never resets the counter to 0.
    LaunchedEffect(vm.isRunning, vm.showEndDialogState.value) {
        if (vm.isRunning && !vm.showEndDialogState.value) {
            autoPlayState.intValue = 1
        }
    }
    // This effect is keyed on the whole state object, so every updatePopup call restarts it,
    // including option taps. It acts only in state 2. If the state changes during the 500 ms
    // delay, the coroutine is cancelled and that run never sets the counter.
    LaunchedEffect(vm.popupState.value) {
        val st = vm.popupState.value
        if (st != null && st.completeState == 2) {
            // media results need a moment before auto play starts
            if (listOf(
                    AiGeneratorType.DIGITAL_HUMAN_VIDEO,
                    AiGeneratorType.IMAGE_VIDEO,
                    AiGeneratorType.VIDEO,
                    AiGeneratorType.MUSIC
                ).contains(vm.popupState.value?.aiType)
            ) {
                delay(500L)
            }
            autoPlayState.intValue = 1
        }
    }

    // Called directly in the composable body, so a page-show event is sent on every recomposition,
    // tagged with the current state and type.
    vm.trackPageShow(
        "aiOptionsQuestion",
        "state", "${uiState.completeState}",
        "type", "${uiState.aiType}"
    )
    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        // Both refs form a packed horizontal chain, so the button and the arrow are centred
        // together as a pair along the bottom edge.
        val (buttonRef, nextRef) = createRefs()
        // The column fills the whole layout, and the bottom button row is drawn over its lower
        // part rather than below it.
        Column(modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
            .padding(
                horizontal = ((23 * ScreenDensity.dpFactor).dp)
            )
        ) {
            HeightSpacer(7)
            AIQuestionTitle(
                modifier = Modifier.fillMaxWidth(),
                title = uiState.title,
                autoPlayState = autoPlayState
            )
            HeightSpacer(18)
            // This Boolean is passed to rotate360 to spin the refresh icon. Each tap sets it to
            // true, and nothing in this function clears it.
            val selectOptionIdx = remember {
                mutableStateOf(false)
            }
            // The refresh control is hidden once a result exists, which keeps the options page
            // fixed in state 2.
            if (uiState.completeState != 2) {
                Row(verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .soundClick {
                            selectOptionIdx.value = true
                            // The next page of (at most) three options, back to the first after the last.
                            val next = uiState.startIndex + 3
                            // Example with 7 options: startIndex goes 0, then 3, then 6. The next
                            // value, 9, is not below 7, so it wraps to 0. With 3 or fewer options
                            // it always stays 0.
                            vm.updatePopup(uiState.copy(startIndex = if (next < uiState.options.size) next else 0))
                        }) {
                    Text(
                        text = "换一换",
                        color = Color(0xFF45BDF8),
                        fontSize = scaledSp(14)
                    )
                    WidthSpacer(4)
                    Image(
                        painter = painterResource(id = R.drawable.ic_ai_choice_change),
                        contentDescription = "",
                        modifier = Modifier
                            .size((16 * ScreenDensity.dpFactor).dp)
                            .rotate360(selectOptionIdx)
                    )
                }
            }
            // Keyed on startIndex alone, so only paging cross-fades; selection changes redraw
            // without the fade.
            AnimatedContent(
                targetState = uiState.startIndex,
                transitionSpec = { fadeIn() togetherWith fadeOut() }
            ) { group ->
                Column {
                    // withIndex comes before drop, so each option keeps its position in the full
                    // list. With startIndex 3, the rows carry indices 3, 4 and 5, and
                    // userChoiceIndex is compared against those.
                    uiState.options.withIndex().drop(group).take(3).forEach { (idx, option) ->
                        AITextChoiceItem(
                            selected = uiState.userChoiceIndex == idx,
                            option = option
                        ) {
                            // Tapping the selected option again clears the choice to -1, and
                            // tapping another one replaces it. In states 1 and 2 taps are ignored.
                            if (uiState.completeState == 0 || uiState.completeState == 3) {
                                if (uiState.userChoiceIndex == idx)
                                    vm.updatePopup(uiState.copy(userChoiceIndex = -1))
                                else
                                    vm.updatePopup(uiState.copy(userChoiceIndex = idx))
                            }
                        }
                    }
                }
            }
        }
        // The button is active in state 2 to regenerate, or in states 0 and 3 once an option is
        // chosen. In state 1 it is inactive.
        var selectOptionActive = if (uiState.completeState != 0 && uiState.completeState != 3) {
            uiState.completeState == 2
        } else uiState.userChoiceIndex >= 0
        createHorizontalChain(buttonRef, nextRef, chainStyle = ChainStyle.Packed)
        // Label by state: 2 shows the regenerate text, 1 the generating text, and every other
        // value the generate-now text.
        val horizontalSpace = when (uiState.completeState) {
            2 -> "重新生成"
            1 -> "生成中..."
            else -> "立即生成"
        }
        // Green text is paired only with the light green gradient used in state 2. Every other
        // state uses white text on the darker green or the translucent background.
        val tintColor = if (uiState.completeState == 2) {
            Color(0xFF34C759)
        } else {
            Color.White
        }
        BrushText(
            Modifier
                .constrainAs(buttonRef) {
                    start.linkTo(parent.start)
                    end.linkTo(nextRef.start)
                    bottom.linkTo(parent.bottom)
                }
                .width((105 * ScreenDensity.sizeFactor).dp)
                .height((36 * ScreenDensity.sizeFactor).dp)
                .soundClick {
                    // selectOptionActive is captured from this composition, so the click uses the
                    // state as it was when the screen last recomposed.
                    if (selectOptionActive) {
                        // States 0 and 3 generate for the first time; state 2 regenerates.
                        if (uiState.completeState == 0 || uiState.completeState == 3) {
                            vm.trackClick("generate", true, "type", "${uiState.aiType}")
                            // The state moves to 1 before onContinueClick, so the label switches
                            // to generating and the options lock right away.
                            vm.updatePopup(uiState.copy(completeState = 1))
                            vm.onContinueClick()
                        } else {
                            vm.trackClick("regenerate", true, "type", "${uiState.aiType}")
                            // In state 2 the regenerate path calls onNextClick without changing
                            // completeState here.
                            vm.onNextClick()
                        }
                    }
                },
            backgroundColor = Color(0xFF000000).copy(alpha = 0.16f),
            brush = if (selectOptionActive && !vm.loadingState.value) {
                Brush.verticalGradient(
                    if (uiState.completeState == 2) listOf(Color(0xFFECFFF0), Color(0xFFC0F2CC))
                    else listOf(Color(0xFF61EAB8), Color(0xFF38D95F))
                )
            } else null,
            text = horizontalSpace,
            color = tintColor,
            fontSize = scaledSp(15),
            fontWeight = FontWeight.SemiBold
        )

        WidthSpacer(14)
        // The arrow is enabled in state 2, or in state 1 when canSkip allows leaving before
        // generation finishes. In states 0 and 3 it is always disabled.
        var loadingActive = if (uiState.completeState == 2)
            true
        else uiState.completeState == 1 && uiState.canSkip
        // The gray icon marks the disabled arrow, and clicks on it do nothing.
        Image(
            painter = painterResource(
                id = if (!loadingActive) R.drawable.ic_question_next_gray else R.drawable.ic_question_next
            ),
            contentDescription = "",
            modifier = Modifier
                .padding(start = (14 * ScreenDensity.dpFactor).dp)
                .constrainAs(nextRef) {
                    top.linkTo(buttonRef.top)
                    bottom.linkTo(buttonRef.bottom)
                    start.linkTo(buttonRef.end)
                    end.linkTo(parent.end)
                }
                .size((40 * ScreenDensity.dpFactor).dp)
                .soundClick {
                    if (loadingActive) {
                        vm.trackClick(
                            "nextStep", true,
                            "state", "${uiState.completeState}",
                            "type", "${uiState.aiType}"
                        )
                        // completeAction is reached only when the arrow is enabled, after a
                        // nextStep event is tracked with the current state and type.
                        vm.completeAction()
                    }
                }
        )
        // The price badge shows only after a result exists and the price is above 0. It is pinned
        // just above the button's right edge through a ref created inline.
        if (uiState.completeState == 2 && uiState.aiCoinPriceText > 0) Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .background(Color(0xFFD2ECFF), RoundedCornerShape((9 * ScreenDensity.dpFactor).dp))
                .padding(
                    horizontal = (9 * ScreenDensity.dpFactor).dp,
                    vertical = (2 * ScreenDensity.dpFactor).dp
                )
                .constrainAs(createRef()) {
                    bottom.linkTo(buttonRef.top)
                    end.linkTo(buttonRef.end)
                }
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_yellow_coin),
                contentDescription = "",
                modifier = Modifier
                    .width((13 * ScreenDensity.dpFactor).dp)
                    .height((14 * ScreenDensity.dpFactor).dp)
            )
            WidthSpacer(3)
            Text(
                text = "能量钻-${uiState.aiCoinPriceText}",
                color = Color.Black.copy(alpha = 0.7f),
                fontSize = scaledSp(9)
            )
        }
    }
}

/**
 * Draws the title with a speaker icon in an inline slot before the text. The icon speaks
 * titleText, which falls back to title, so callers can have different text spoken than shown.
 * autoPlayState is passed on to AutoPlayTtsIcon, which plays the title when the counter is set.
 */
@Composable
fun AIQuestionTitle(
    modifier: Modifier,
    title: String,
    autoPlayState: MutableState<Int>,
    titleText: String? = null
) {
    var titleText = titleText ?: title
    // the speaker icon sits in an inline slot in front of the title text
    val inlineContent = hashMapOf(
        "tag" to InlineTextContent(
            Placeholder(scaledSp(29), scaledSp(24), PlaceholderVerticalAlign.TextCenter)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                AutoPlayTtsIcon(
                    Modifier.size((24 * ScreenDensity.sizeFactor).dp),
                    titleText,
                    autoPlayState,
                    DorbeLorViewModel.defaultVoice()
                )
                WidthSpacer(5)
            }
        }
    )
    val text = buildAnnotatedString {
        // The "tag" key must match the key in inlineContent, or the icon slot stays empty.
        appendInlineContent("tag")
        append(title)
    }
    // The remembered alignment is never changed here, so the title is always start aligned.
    val textAlign by remember {
        mutableStateOf(TextAlign.Start)
    }
    Text(
        text = text,
        modifier = modifier,
        color = Color(0xFF18191A),
        fontSize = scaledSp(17),
        fontWeight = FontWeight.SemiBold,
        textAlign = textAlign,
        inlineContent = inlineContent
    )
}

/**
 * Draws one option row. It shows option, speaks optionText (which falls back to option) through a
 * speaker icon, and calls click on a tap. selected only changes the fill, border colour and border
 * width.
 */
@Composable
fun AITextChoiceItem(
    selected: Boolean,
    option: String,
    optionText: String? = null,
    click: () -> Unit
) {
    var optionText = optionText ?: option

    // Height in pixels, updated after each layout. The first frame sees 0 and therefore uses the
    // rounder corner.
    var itemHeight by remember {
        mutableStateOf(0)
    }
    // Example with sizeFactor 1: a row under 50 dp tall gets a 23 dp corner, and a taller
    // multi-line row gets 14 dp. The corner updates on the recomposition that follows a height
    // change.
    val density = LocalDensity.current
    // short items get a rounder corner than multi-line ones
    val corner = ((if (itemHeight < with(density) { (50 * ScreenDensity.sizeFactor).dp.roundToPx() }) 23f else 14f)
            * ScreenDensity.sizeFactor).dp
    // The minimum height of 41 keeps single-line rows uniform. Background and border come before
    // padding, so the 7-unit vertical padding lies inside the outline.
    Row(modifier = Modifier
        .heightIn(min = (41 * ScreenDensity.sizeFactor).dp)
        .onGloballyPositioned { coordinates ->
            itemHeight = coordinates.size.height
        }
        .background(
            if (selected) Color(0xFFECFBFF) else Color.White,
            RoundedCornerShape(corner)
        )
        .border(
            ((if (selected) 2f else 1f) * ScreenDensity.sizeFactor).dp,
            if (selected) Color(0xFF79D7FB) else Color.Black.copy(alpha = 0.08f),
            RoundedCornerShape(corner)
        )
        .padding(vertical = (7 * ScreenDensity.sizeFactor).dp)
        .soundClick(null, null) {
            click()
        },verticalAlignment = Alignment.CenterVertically) {
        WidthSpacer(18)

        Text(
            text = option,
            modifier = Modifier.weight(1f),
            color = Color.Black,
            fontSize = scaledSp(16)
        )
        WidthSpacer(11)
        // Each row has its own speaker icon for its own text, separate from the title's auto-play.
        TtsIcon(
            Modifier.size((24 * ScreenDensity.sizeFactor).dp),
            optionText,
            DorbeLorViewModel.defaultVoice()
        )

        WidthSpacer(7)
    }
}

/**
 * Builds a presenter over the view model with true, calls next during composition, and then shows
 * the screen on a gray background. If popupState stays null, the screen draws nothing.
 */
@Preview
@Composable
fun AIChoiceQuestionPreview() {
    val vm: QLadderAITestViewModel = viewModel()
    val presenter = AiQuestionPresenterImpl(vm, true)
    presenter.next()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Gray)
    ) {
        AIChooseQuestion()
    }
}
