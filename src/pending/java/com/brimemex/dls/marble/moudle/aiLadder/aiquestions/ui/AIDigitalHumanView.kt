/*
 * Renders a digital-human generation form inside a column: a voice row, two text inputs for what
 * the figure says and for the action, and a generate button paired with a next arrow. Everything
 * reads one snapshot of the view model's state, and every edit goes back through viewModel.select
 * with a copied snapshot, so the screen redraws from the new state. The numeric state decides what
 * is allowed: 0 and 3 permit choosing a voice and generating from the inputs, 1 locks the inputs
 * while work runs, and 2 shows the finished result with regenerate, next and an energy cost tag.
 * Two effects play event 1 on the shared event player, one when a result arrives and one for
 * auto-start.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.speech.SpeechController
import com.brimemex.dls.marble.compose.HorizontalSpace
import com.brimemex.dls.marble.compose.VerticalSpace
import com.brimemex.dls.marble.compose.WeightSpace
import com.brimemex.dls.marble.compose.support.ActionButton
import com.brimemex.dls.marble.compose.support.TextSizes
import com.brimemex.dls.marble.compose.support.VoicePlayerView
import com.brimemex.dls.marble.compose.support.clickable
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.AIDigitalHumanViewModel
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog.AIWriteDialog
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog.VoiceChooseDialogData
import com.brimemex.dls.marble.moudle.dorbeLor.vm.ExampleVideoPlayer
import com.brimemex.dls.marble.compose.support.screenScale
import kotlinx.coroutines.delay
import model.ContentType
import widget.CountedInputField
import widget.RoundButton

@Composable
fun ColumnScope.AIDigitalHumanView() {
val viewModel: AIDigitalHumanViewModel = viewModel()
// Nothing is drawn, not even the voice dialog, until the view model has produced a state.
val value = viewModel.state.value ?: return
val base = LocalActivity.current is BaseActivity
// Dialog visibility lives only in this composition, so it resets to hidden when the view leaves
// the screen.
val showVoiceChooseDialog = remember { mutableStateOf(false) }

// The page name depends on isPractice, and the state and type go along as string key/value pairs.
viewModel.TrackPageView(
    if (!value.isPractice) "digitalHumanGeneration" else "aiPractice",
    "state", value.state.toString(), "type", value.type.toString()
)

// Keyed on the whole state object, so any new state restarts the effect. A new state arriving
// during the 500 ms wait cancels it, so a result that is replaced at once never triggers the
// event.
LaunchedEffect(viewModel.state.value) {
    if (viewModel.state.value?.state == 2) {
        // video-like results get a short pause before the next event
        if (viewModel.state.value?.type in listOf(
                ContentType.DIGITAL_HUMAN_VIDEO,
                ContentType.IMAGE_VIDEO,
                ContentType.VIDEO,
                ContentType.MUSIC
            )
        ) {
            delay(500)
        }
        viewModel.eventPlayer.playEvent(1)
    }
}

// Reruns only when autoStart or isPlaying changes. playedCount is not a key, and it caps automatic
// plays: once two events have played, later playback stops no longer start another.
LaunchedEffect(viewModel.autoStart.value, viewModel.isPlaying.value) {
    if (viewModel.autoStart.value && viewModel.eventPlayer.playedCount < 2 && !viewModel.isPlaying.value) {
        viewModel.eventPlayer.playEvent(1)
    }
}

// The last argument is only given in state 0, as category and subType joined by a comma, for
// example "a,b"; in every other state it is null.
AIChoiceQuestion(
    Modifier.fillMaxWidth(),
    value.category,
    viewModel.eventPlayer,
    if (value.state == 0) value.category + "," + value.subType else null
)
// weight(1f) gives this box all the column height left below the question.
Box(
    modifier = Modifier
        .padding(vertical = (14 * screenScale()).dp)
        .weight(1f)
        .fillMaxWidth()
) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (content, generateButton, nextButton) = createRefs()
        // The scrolling content fills the whole box and the buttons are drawn on top of its bottom
        // edge. The trailing 69-unit spacer lets the last input scroll clear of them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .constrainAs(content) {
                    top.linkTo(parent.top)
                }
        ) {
            AIWriteHeader(value)
            VerticalSpace(14)
            AIWriteSectionTitle("选择音色")
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((41 * screenScale()).dp)
                    .background(Color.White, RoundedCornerShape((21 * screenScale()).dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                HorizontalSpace(5)
                // getOrNull returns null when the index is -1 or past the end of the list, so the
                // row falls back to the placeholder name and a voice player with empty parameters.
                val item = value.examples?.getOrNull(value.index)

                // A voice with a non-empty example URL is previewed as a video, using the same URL
                // as the cover. Otherwise a voice player speaks exampleText with the voice type
                // pair as its parameters.
                if (item != null && item.lastExampleUrl.isNotEmpty()) {
                    val activity = LocalActivity.current as BaseActivity
                    ExampleVideoPlayer(item.lastExampleUrl, activity, false, coverUrl = item.lastExampleUrl) {
                    }
                } else {
                    val lastVoiceType = item?.lastVoiceType
                    VoicePlayerView(
                        modifier = Modifier.size((32 * screenScale()).dp),
                        appearance = (item?.exampleText ?: ""),
                        resIdOnPlaying = R.drawable.ic_agent_voice_play,
                        resIdOnStop = R.drawable.ic_agent_voice_pause,
                        poolName = "WS_LADDER_SOUND_POOL_NAME",
                        params = SpeechController.SpeechParams(
                            lastVoiceType?.first ?: "",
                            1.0f, lastVoiceType?.second ?: ""
                        ),
                        onPlayStateChanged = {}
                    )
                }
                HorizontalSpace(7)
                SingleLineText(
                    item?.name ?: "音色",
                    fontSize = TextSizes.sp(15),
                    modifier = Modifier.weight(1f),
                    color = Color.Black
                )
                WeightSpace()
                // The choose button is hidden in state 2. In state 1 it is still shown, but
                // disabled.
                val chooseEnabled = value.state == 0 || value.state == 3
                if (value.state != 2) {
                    RoundButton(
                        if (item == null) "选择" else "重新选择",
                        Modifier
                            .width((82 * screenScale()).dp)
                            .height((30 * screenScale()).dp),
                        chooseEnabled
                    ) {
                        // The click checks chooseEnabled again, so a disabled button cannot open
                        // the dialog.
                        if (chooseEnabled) {
                            showVoiceChooseDialog.value = true
                        }
                    }
                }
                Spacer(Modifier.width((6 * screenScale()).dp))
            }
            VerticalSpace(9)
            AIWriteSectionTitle("数字人说")
            VerticalSpace(9)
            // inputs are locked while generating and after generation
            val locked = value.state == 2 || value.state == 1
            CountedInputField(
                !locked,
                value.subtitle ?: "",
                "输入你希望数字人说出的话",
                50,
                "digitalHumanSubtitleInput"
            ) {
                // Each edit replaces the whole state with a copy that differs only in subtitle.
                viewModel.select(value.copy(subtitle = it))
            }
            VerticalSpace(14)
            AIWriteSectionTitle("动作描述")
            VerticalSpace(9)
            CountedInputField(
                !locked,
                value.subType,
                "添加动作和镜头语言，如镜头推进对着镜头说",
                50,
                "actionDescriptionInput"
            ) {
                // The action text is stored in subType, which is also part of the tag passed to
                // the question above while in state 0.
                viewModel.select(value.copy(subType = it))
            }
            VerticalSpace(69)
        }

        // before generation all inputs and a voice are required; afterwards regenerating is allowed
        val canGenerate = if (value.state == 0 || value.state == 3) {
            // In states 0 and 3 all three are needed. For example, subtitle "hi", an image URL and
            // index 0 give true, while index -1 (no voice chosen) gives false. imageUrl is not
            // edited on this screen, so it must already be set in the state.
            !value.subtitle.isNullOrEmpty() && !value.imageUrl.isNullOrEmpty() && value.index > -1
        } else {
            // State 2 allows regenerating, and state 1 or any other state does not.
            value.state == 2
        }
        // The packed chain keeps the generate button and the next arrow side by side, centred
        // together across the width.
        createHorizontalChain(generateButton, nextButton, chainStyle = ChainStyle.Packed)
        ActionButton(
            modifier = Modifier
                .constrainAs(generateButton) {
                    bottom.linkTo(parent.bottom)
                    end.linkTo(nextButton.start)
                }
                .width((105 * screenScale()).dp)
                .height((36 * screenScale()).dp)
                .clickable {
                    if (canGenerate) {
                        viewModel.generate(value)
                    }
                },
            background = Color(0xFF000000).copy(alpha = 0.16f),
            brush = if (canGenerate && !viewModel.isLoading.value) {
                Brush.horizontalGradient(
                    if (value.state == 2) {
                        listOf(Color(0xFFECFFF0), Color(0xFFC0F2CC))
                    } else {
                        listOf(Color(0xFF61EAB8), Color(0xFF38D95F))
                    }
                )
            } else {
                null
            },
            text = when {
                // The label follows the state: regenerate after a result, a progress text while
                // generating, and generate now otherwise.
                value.state == 2 -> "重新生成"
                value.state == 1 -> "生成中..."
                else -> "立即生成"
            },
            textColor = if (value.state == 2) Color(0xFF34C759) else Color.White,
            textSize = TextSizes.sp(15),
            fontWeight = FontWeight.Medium
        )
        HorizontalSpace(14)
        // Next is allowed after a result, or during generation only if the state sets
        // canNextWhileGenerating.
        val canNext = value.state == 2 || (value.state == 1 && value.canNextWhileGenerating)
        Image(
            painter = painterResource(
                if (!canNext) R.drawable.ic_question_next_gray else R.drawable.ic_question_next
            ),
            contentDescription = "",
            modifier = Modifier
                .padding(start = (14 * screenScale()).dp)
                .constrainAs(nextButton) {
                    // Linking both top and bottom to the generate button centres the arrow
                    // vertically on it.
                    top.linkTo(generateButton.top)
                    bottom.linkTo(generateButton.bottom)
                }
                .size((40 * screenScale()).dp)
                .clickable {
                    if (canNext) {
                        viewModel.next(value)
                    }
                }
        )
        // The cost tag appears only for a finished result with a positive cost. It is anchored
        // above the generate button and aligned to its right edge.
        if (value.state == 2 && value.energyCost > 0) {
            val energyTag = createRef()
            Row(
                modifier = Modifier
                    .background(Color(0xFFD2ECFF), RoundedCornerShape((9 * screenScale()).dp))
                    .padding(horizontal = (9 * screenScale()).dp, vertical = (2 * screenScale()).dp)
                    .constrainAs(energyTag) {
                        bottom.linkTo(generateButton.top)
                        end.linkTo(generateButton.end)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_yellow_coin),
                    contentDescription = "",
                    modifier = Modifier
                        .width((13 * screenScale()).dp)
                        .height((14 * screenScale()).dp)
                )
                HorizontalSpace(3)
                Text(
                    text = "能量钻-${value.energyCost}",
                    color = Color.Black.copy(alpha = 0.7f),
                    fontSize = TextSizes.sp(9)
                )
            }
        }
    }
}
// The dialog gets the voice list, or an empty list when there is none, along with the current
// index. A chosen index is written back through onVoiceIndexSelected.
AIWriteDialog(
    showVoiceChooseDialog,
    VoiceChooseDialogData(
        voices = value.examples ?: ArrayList(),
        selectedIndex = value.index,
        scene = viewModel.voiceScene
    )
) { index ->
    onVoiceIndexSelected(viewModel, value, index)
}

}

/**
 * Writes the chosen index into a copy of the current state and sends it to the view model. That
 * recomposes the voice row and can change canGenerate, and the index is also printed to standard
 * output.
 */
private fun onVoiceIndexSelected(viewModel: AIDigitalHumanViewModel, value: AIWriteData, index: Int) {
    println("选中音色索引: $index")
    viewModel.select(value.copy(index = index))
}
