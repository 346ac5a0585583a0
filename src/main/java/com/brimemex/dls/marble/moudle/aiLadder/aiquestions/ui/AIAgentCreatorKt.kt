/*
 * A Compose screen for setting up an AI agent: the user picks a gender, a personality, a voice and
 * any extra option groups, then starts a generation request. It reads the current step from
 * QLadderAITestViewModel.aiStepState. Each tap passes a modified copy of that step to
 * updateAiStep, and the whole form is drawn again from whatever step the view model holds next.
 * completeState decides three things: whether options can be edited, what the generate button says
 * and does, and whether the next arrow works. AutoSizeText picks a font size by stepping it down
 * on overflow and back up while the text still fits.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.HSpace
import com.brimemex.dls.marble.compose.VSpace
import com.brimemex.dls.marble.compose.support.AutoSizeTextType
import com.brimemex.dls.marble.compose.support.TtsButtonNoLottie
import com.brimemex.dls.marble.compose.support.appClickable
import com.brimemex.dls.marble.compose.support.BrushText
import com.brimemex.dls.marble.compose.support.toDpSize
import com.brimemex.dls.marble.compose.support.toTextSize
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel
import ai.model.AiVoiceVO
import screen.xScale
import screen.yScale

@Composable
fun AIAgentCreatorPage() {
    // viewModel() with no key returns the instance held by the current ViewModelStoreOwner. So
    // when AIVoiceItem runs under the same owner, its own viewModel() call reaches this same view
    // model.
    val vm: QLadderAITestViewModel = viewModel()
    // Until the view model holds step data, the page returns early and draws nothing at all.
    val uiData = vm.aiStepState.value ?: return
    val ttsViewModel: TtsViewModel = viewModel()
    // This runs on every recomposition, so the TTS voice is set back to the default each time the
    // page recomposes.
    ttsViewModel.setVoice(TtsViewModel.defaultVoice())
    val showDialog = vm.showEndDialogState.value
    val retryDialog = vm.retryDialogState.value
    // Set to 1 to have the title read aloud.
    val autoPlayState = remember { mutableIntStateOf(0) }

    // 结束弹窗显示且不是重试弹窗时触发
    LaunchedEffect(showDialog, retryDialog) {
        if (vm.showEndDialogState.value && !vm.retryDialogState.value) {
            autoPlayState.intValue = 1
        }
    }

    // 进入重试状态时触发
    LaunchedEffect(vm.aiStepState.value) {
        if (vm.aiStepState.value?.completeState == 2) {
            autoPlayState.intValue = 1
        }
    }

    // Composable call: PageShow registers its observer once, so recomposition does not report again.
    vm.trackPageShow("agentImageGeneration", "state", uiData.completeState.toString())

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (button, next) = createRefs()
        val scrollState = rememberScrollState()
        // The constant key makes this run once when the layout enters the composition, so the
        // options list always opens scrolled to the top.
        LaunchedEffect("") {
            scrollState.scrollTo(0)
        }
        // 未开始或可重新编辑且未在提交时才允许修改选项
        val enable = uiData.completeState == 0 ||
                uiData.completeState == 3 && !vm.isSubmitting

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = (23 * xScale()).dp)
        )
        {
            VSpace(7)

            AIQuestionTitle(
                modifier = Modifier.fillMaxWidth(),
                title = uiData.title,
                autoPlayState = autoPlayState
            )

            VSpace(14)

            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .fillMaxSize()
            ) {
                // Gender is 1 or 0 here; a negative gender means none is chosen, and the voice
                // filter below then shows every voice.
                AIChoiceGroupTitle("性别")
                VSpace(9)
                Row(modifier = Modifier.fillMaxWidth()) {
                    Box(modifier = Modifier.weight(1f)) {
                        AITextChoiceItem(uiData.gender == 1, "男生", click = {
                            // Re-tapping the chosen gender changes nothing; a new one clears the voice.
                            if (enable && uiData.gender != 1) {
                                vm.trackClick("optionsClick", false, "type", "性别")
                                // voiceSelectedIndex is reset because the voice list is filtered
                                // by gender, so a voice chosen before might no longer be shown.
                                vm.updateAiStep(uiData.copy(gender = 1, voiceSelectedIndex = -1))
                            }
                        })
                    }
                    HSpace(11)
                    Box(modifier = Modifier.weight(1f)) {
                        AITextChoiceItem(uiData.gender == 0, "女生", click = {
                            // Re-tapping the chosen gender changes nothing; a new one clears the voice.
                            if (enable && uiData.gender != 0) {
                                vm.trackClick("optionsClick", false, "type", "性别")
                                vm.updateAiStep(uiData.copy(gender = 0, voiceSelectedIndex = -1))
                            }
                        })
                    }
                }

                // The personality group is only drawn when characters is non-null. The selection
                // is held as the index of the entry in that list.
                uiData.characters?.let { personalities ->
                    VSpace(11)
                    AIChoiceGroupTitle("性格")
                    VSpace(9)
                    personalities.forEachIndexed { index, personality ->
                        AITextChoiceItem(uiData.characterSelectedIndex == index, personality, click = {
                            if (enable) {
                                vm.trackClick("optionsClick", false, "type", "性格")
                                vm.updateAiStep(uiData.copy(characterSelectedIndex = index))
                            }
                        })
                        VSpace(9)
                    }
                }

                // 按性别筛选声音，未选性别时展示全部
                val voices = uiData.voices?.filter {
                    uiData.gender < 0 || it.gender == uiData.gender
                }
                if (!voices.isNullOrEmpty()) {
                    VSpace(2)
                    AIChoiceGroupTitle("声音")
                    VSpace(9)
                    // 每行两个
                    voices.chunked(2).forEachIndexed { _, row ->
                        Row(modifier = Modifier.fillMaxWidth()) {
                            Box(modifier = Modifier.weight(1f)) {
                                AIVoiceItem(
                                    selected = uiData.voices?.indexOf(row.first()) == uiData.voiceSelectedIndex,
                                    voice = row.first(),
                                    click = {
                                        if (enable) selectVoice(vm, uiData, row.first())
                                    }
                                )
                            }
                            HSpace(15)
                            Box(modifier = Modifier.weight(1f)) {
                                if (row.size > 1) {
                                    AIVoiceItem(
                                        selected = uiData.voices?.indexOf(row.last()) == uiData.voiceSelectedIndex,
                                        voice = row.last(),
                                        click = {
                                            if (enable) selectVoice(vm, uiData, row.last())
                                        }
                                    )
                                }
                            }
                        }
                        VSpace(9)
                    }
                }
                VSpace(2)

                // Each extra option group keeps its own selectedIndex, so choices in one group do
                // not touch the others.
                uiData.selects?.forEachIndexed { _, info ->
                    AIChoiceGroupTitle(info.name ?: "")
                    VSpace(9)
                    info.options?.forEachIndexed { optionIndex, option ->
                        AITextChoiceItem(info.selectedIndex == optionIndex, option ?: "", click = {
                            if (enable) {
                                vm.trackClick("optionsClick", false, "type", info.name ?: "")
                                // The identity check (===) changes only the group that was tapped,
                                // even if another group has equal contents; every other group is
                                // passed through unchanged.
                                vm.updateAiStep(uiData.copy(selects = uiData.selects?.map {
                                    if (it === info) it.copy(selectedIndex = optionIndex) else it
                                }))
                            }
                        })
                        VSpace(11)
                    }
                    VSpace(11)
                }

                VSpace(58)
            }
        }

        // In states 0 and 3 the step itself must be valid; state 2 can always regenerate; state 1
        // and any other value cannot generate.
        val canGenerate = if (uiData.completeState == 0 || uiData.completeState == 3) {
            uiData.isValid()
        } else if (uiData.completeState == 2) {
            true
        } else {
            false
        }

        // A packed chain centres the button and the next arrow together as one pair across the
        // parent.
        createHorizontalChain(button, next, chainStyle = ChainStyle.Packed)

        val btnText = when (uiData.completeState) {
            2 -> {
                "重新生成"
            }
            1 -> {
                "生成中..."
            }
            else -> {
                "立即生成"
            }
        }
        // The tap handler checks canGenerate and the sensitive-word flag but not isSubmitting.
        // isSubmitting only affects whether a gradient brush is passed.
        BrushText(
            Modifier
                .constrainAs(button) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(next.start)
                }
                .width((105 * yScale()).dp)
                .height((36 * yScale()).dp)
                .appClickable {
                    // In state 2 the request is sent as a retry; otherwise it is a first
                    // generation.
                    // A flagged sensitive word blocks both.
                    if (canGenerate && !vm.sensitiveWordState.value) {
                        if (uiData.completeState == 2) {
                            vm.onNextClick()
                            vm.trackClick("regenerate", true)
                        } else {
                            // The step is marked as state 1 before onContinueClick starts the
                            // request. Once the step reads state 1, canGenerate is false and
                            // further taps on this button do nothing.
                            vm.updateAiStep(uiData.copy(completeState = 1))
                            vm.onContinueClick()
                            vm.trackClick("generate", true)
                        }
                    }
                },
            backgroundColor = Color(0xFF000000).copy(alpha = 0.16f),
            brush = if (canGenerate && !vm.isSubmitting) {
                // State 2 uses the pale gradient together with green text; every other enabled
                // state uses the strong green gradient with white text.
                Brush.horizontalGradient(
                    if (uiData.completeState == 2) {
                        listOf(Color(0xFFECFFF0), Color(0xFFC0F2CC))
                    } else {
                        listOf(Color(0xFF61EAB8), Color(0xFF38D95F))
                    }
                )
            } else {
                null
            },
            text = btnText,
            color = if (uiData.completeState == 2) Color(0xFF34C759) else Color.White,
            fontSize = 15.toDpSize(),
            fontWeight = FontWeight.SemiBold
        )

        HSpace(14)

        // 重新生成或已有结果的生成中状态才可进入下一步
        val nextEnabled = uiData.completeState == 2 ||
                uiData.completeState == 1 && uiData.canSkip
        Image(
            painterResource(if (!nextEnabled) R.drawable.ic_question_next_gray else R.drawable.ic_question_next),
            "",
            Modifier
                .padding(start = (14 * xScale()).dp)
                .constrainAs(next) {
                    top.linkTo(button.top)
                    bottom.linkTo(button.bottom)
                    start.linkTo(button.end)
                    end.linkTo(parent.end)
                }
                .size((40 * xScale()).dp)
                .appClickable {
                    if (nextEnabled) {
                        vm.trackClick("nextStep", true)
                        vm.completeAction()
                    }
                }
        )

        // The price badge only appears in state 2 with a positive aiCoinPriceText. Its reference
        // is created only in that case, and it is anchored above the button's top edge, aligned to
        // the button's end.
        if (uiData.completeState == 2 && uiData.aiCoinPriceText > 0) {
            val badge = createRef()
            Row(
                modifier = Modifier
                    .background(Color(0xFFD2ECFF), RoundedCornerShape((9 * xScale()).dp))
                    .padding(horizontal = (9 * xScale()).dp, vertical = (2 * xScale()).dp)
                    .constrainAs(badge) {
                        bottom.linkTo(button.top)
                        end.linkTo(button.end)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(R.drawable.ic_yellow_coin),
                    "",
                    Modifier
                        .width((13 * xScale()).dp)
                        .height((14 * xScale()).dp)
                )
                HSpace(3)
                Text(
                    text = "能量钻-${uiData.aiCoinPriceText}",
                    color = Color.Black.copy(alpha = 0.7f),
                    fontSize = 9.toDpSize()
                )
            }
        }
    }
}

/** Picks a voice shown in the (gender-filtered) list; its index is kept in the full voices list. */
private fun selectVoice(vm: QLadderAITestViewModel, uiData: AIAgentCreatorData, voice: AiVoiceVO) {
    // Both voice cells in a row call this, so a voice tapped in the filtered grid is stored by its
    // position in the full list, or -1 when the list is null.
    vm.trackClick("optionsClick", false, "type", "声音")
    vm.updateAiStep(uiData.copy(voiceSelectedIndex = uiData.voices?.indexOf(voice) ?: -1))
}

@Composable
fun AIChoiceGroupTitle(text: String){
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier
            .width((3 * xScale()).dp)
            .height((13 * xScale()).dp)
            .background(color = Color(0xFF45BDF8), shape = RoundedCornerShape((9 * xScale()).dp))
        )
        HSpace(5)
        Text(
            text = text,
            color = Color(0xFF45BDF8),
            fontSize = 16.toDpSize(),
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * The row's background and border both follow selected. Tapping anywhere on the row calls click,
 * while the TTS button inside plays the voice's example text on its own.
 */
@Composable
fun AIVoiceItem(selected : Boolean, voice : AiVoiceVO, click: () -> Unit) {
    val corner = (23 * yScale()).dp
    val vm: QLadderAITestViewModel = viewModel()
    Row(
        modifier = Modifier
            .height((41 * yScale()).dp)
            .background(
                if (selected) Color(0xFFECFBFF) else Color.White,
                RoundedCornerShape(corner)
            )
            .border(
                ((if (selected) 2f else 1f) * yScale()).dp,
                if (selected) Color(0xFF79D7FB) else Color.Black.copy(alpha = 0.08f),
                RoundedCornerShape(corner)
            )
            .appClickable(null, null) { click() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        HSpace(5)
        val exampleText = voice.exampleText ?: ""
        // An empty string is passed when the voice has no example text. Every change in play state
        // is reported as a "timbre" click, with the new state as text.
        TtsButtonNoLottie(
            Modifier.size((32 * yScale()).dp),
            exampleText,
            R.drawable.ic_agent_voice_play,
            R.drawable.ic_agent_voice_pause,
            "WS_LADDER_SOUND_POOL_NAME",
            DorbeLorViewModel.TtsVoice(voice.voiceType, 1f),
            onPlayChanged = {
                vm.trackClick("timbre", false, "state", it.toString())
            }
        )
        HSpace(7)
        // The name gets the remaining width through weight(1f), starts at 16 and shrinks within
        // AutoSizeText's default limits until it fits.
        AutoSizeText(
            text = voice.name,
            autoSizeMaxTextSize = 16f,
            modifier = Modifier.weight(1f),
            color = Color.Black
        )
        HSpace(11)
    }
}

/**
 * The font size is searched one layout at a time: each measured layout either shrinks the size by
 * one step or grows it by one step. Both the size and the remembered overflow bound reset when the
 * text or the maximum size changes.
 */
@Composable
fun AutoSizeText(
    text: String,
    autoSizeTextType: AutoSizeTextType = AutoSizeTextType.UNIFORM,
    autoSizeMinTextSize: Float = 10f,      // 最小字体大小
    autoSizeMaxTextSize: Float = 24f,      // 最大字体大小
    autoSizeStepGranularity: Float = 1f,   // 字号步长
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    color: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
    textStyle: androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle(fontWeight = FontWeight.Normal),
    maxLines: Int = 1,
) {
    // 状态1：当前字号
    var currentFontSize by remember(text, autoSizeMaxTextSize) { mutableStateOf(autoSizeMaxTextSize) }
    // Smallest size seen to overflow; growing stays below it.
    var overflowSize by remember(text, autoSizeMaxTextSize) { mutableStateOf(Float.MAX_VALUE) }

    // 状态2：最近一次的测量结果
    var textLayoutResult by remember {
        // This is not keyed on text. A stale result stays only until the Text lays out again and
        // onTextLayout replaces it.
        mutableStateOf<androidx.compose.ui.text.TextLayoutResult?>(null)
    }

    // 应用字号并监听测量结果
    Box(modifier = modifier) {
        Text(
            text = text,
            color = color,
            maxLines = maxLines,
            onTextLayout = { result ->
                textLayoutResult = result
            },
            style = textStyle.copy(
                fontSize = currentFontSize.toTextSize()
            )
        )
    }

    // 自适应逻辑：溢出时缩小字号，未溢出时放大字号
    LaunchedEffect(textLayoutResult, currentFontSize, autoSizeTextType) {
        if (autoSizeTextType == AutoSizeTextType.UNIFORM) {
            // Nothing happens until the first layout has been measured.
            val currentResult = textLayoutResult ?: return@LaunchedEffect
            // With the default maxLines of 1, a name that is too long normally shows up as width
            // overflow; height overflow covers multi-line use.
            val isOverflow = currentResult.didOverflowHeight || currentResult.didOverflowWidth
            // Once the minimum is reached, overflowing text is left at that size and no longer
            // shrinks.
            if (isOverflow && currentFontSize > autoSizeMinTextSize) {
                // 文本溢出：缩小一个步长（不小于最小字号）
                overflowSize = minOf(overflowSize, currentFontSize)
                // coerceAtLeast keeps the step from going below the minimum; for example, min 10,
                // step 3 and size 11 give 10, not 8.
                currentFontSize =
                    (currentFontSize - autoSizeStepGranularity).coerceAtLeast(autoSizeMinTextSize)
            } else if (!isOverflow && currentFontSize < autoSizeMaxTextSize &&
                currentFontSize + autoSizeStepGranularity < overflowSize
            ) {
                // 无溢出且可放大：恢复一个步长（不超过最大字号）
                currentFontSize =
                    (currentFontSize + autoSizeStepGranularity).coerceAtMost(autoSizeMaxTextSize)
            }
        }
    }
}
