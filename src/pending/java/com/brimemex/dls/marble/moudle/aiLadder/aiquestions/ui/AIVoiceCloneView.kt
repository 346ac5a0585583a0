/*
 * Builds the voice-cloning part of an AI question page from the current question data in the
 * shared AIDigitalHumanViewModel, and draws nothing when that data is null. With no recorded
 * timbre it shows the notice text and a record button; with a timbre it shows a playback row, an
 * optional edit button and a clone-style grid. A start or regenerate button and a next-question
 * arrow sit in a bottom chain over the scrolling content, with an energy-cost badge above them.
 * Three LaunchedEffects react to view-model state: two may call digitalHuman.trigger(1), and one
 * rewrites the data when refreshRecording is set.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.compose.MarbleComposeUtils
import com.brimemex.dls.marble.compose.support.ActionButton
import com.brimemex.dls.marble.compose.support.clickable
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.AIDigitalHumanViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.rememberExampleVideoPlayer
import kotlinx.coroutines.delay
import screen.ScreenScale

@Composable
fun ColumnScope.AIVoiceCloneView() {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so this view
    // shares state with other composables under that owner.
    val viewModel: AIDigitalHumanViewModel = viewModel()
    val aiWriteData = viewModel.aiWriteData.value ?: return
    // The safe cast yields null when the host is not a BaseActivity; the record and edit calls
    // accept that nullable value, but the timbre branch asserts non-null when creating the player.
    val activity = LocalActivity.current as? BaseActivity

    // The report arguments alternate key and value; "orTimbre" is "1" when a timbre exists and "0"
    // otherwise. The call runs from the composable body, so it is reached on every recomposition
    // of this function.
    viewModel.ReportPageShow(
        "voiceCloningPage",
        arrayOf(
            "state", "${aiWriteData.state}",
            "type", "${aiWriteData.type}",
            "orTimbre", if (aiWriteData.timbre == null) "0" else "1"
        )
    )
    //监听是否有虚拟人数据，如果有需要开始轮训查询任务
    LaunchedEffect(viewModel.digitalHumanState.value) {
        val humanData = viewModel.digitalHumanState.value
        if (humanData != null && humanData.status == 2) {
            delay(500)
            viewModel.digitalHuman.trigger(1)
        }
    }
    // Re-runs whenever either flag changes. For example, with enableLoopPoll true and
    // digitalHuman.status 1, isLoopPolling turning false starts another trigger(1), so a new poll
    // round begins after the previous one ends.
    LaunchedEffect(viewModel.enableLoopPoll.value, viewModel.isLoopPolling.value) {
        if (viewModel.enableLoopPoll.value && viewModel.digitalHuman.status < 2 && !viewModel.isLoopPolling.value) {
            viewModel.digitalHuman.trigger(1)
        }
    }
    // When refreshRecording becomes true, the data is replaced by a copy whose first constructor
    // property is set to 1.
    LaunchedEffect(viewModel.refreshRecording.value) {
        if (viewModel.refreshRecording.value) {
            //需要重新录制
            viewModel.updateAIWriteData(aiWriteData.copy(1))
        }
    }
    // Shows a fixed hint asking the user to record first while no timbre exists; after that the
    // server-provided tips are shown.
    AIQuestionTips(
        Modifier.fillMaxWidth(),
        if (aiWriteData.timbre == null)
            "点击蓝色按钮，先录入你的声音，再进行声音克隆吧！" else aiWriteData.tips,
        viewModel.digitalHuman
    )
    // weight(1f) works only inside a ColumnScope, which is why this function extends it; the box
    // takes all remaining height of the parent column.
    Box(
        modifier = Modifier
            .padding(vertical = Dp(14 * ScreenScale.scale()))
            .weight(1f)
            .fillMaxWidth()
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (contentRef, startRef, nextRef) = createRefs()
            // The content column fills the whole box and scrolls. The bottom buttons are declared
            // after it, so they are drawn on top of it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .constrainAs(contentRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            ) {
                if (aiWriteData.timbre == null) {
                    AITitleText("注意事项", Dp(0 * ScreenScale.scale()))
                    MarbleComposeUtils.VSpacer(9)
                    Text(
                        text = aiWriteData.notice,
                        color = Color.Black.copy(alpha = 0.88f),
                        fontSize = ScreenScale.sp(17)
                    )
                    MarbleComposeUtils.VSpacer(14)
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(Dp(46 * ScreenScale.scale()))
                            .clip(RoundedCornerShape(Dp(23 * ScreenScale.scale())))
                            .clickable {
                                // Receives the possibly-null activity from the safe cast above.
                                viewModel.startRecordVoice(activity, aiWriteData)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // 按钮背景图
                        Image(
                            painter = ColorPainter(Color.Transparent),
                            contentDescription = "",
                            modifier = MarbleComposeUtils.drawableBackground(
                                Modifier.fillMaxSize(),
                                LocalContext.current,
                                R.drawable.bg_voice_clone
                            )
                        )
                        Row {
                            Image(
                                painter = painterResource(R.drawable.icon_voice_clone_btn_record),
                                contentDescription = "",
                                modifier = Modifier.size(Dp(25 * ScreenScale.scale()))
                            )
                            MarbleComposeUtils.HSpacer(2)
                            Text(
                                text = "点击录音",
                                color = Color.White,
                                fontSize = ScreenScale.sp(15),
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                } else {
                    AITitleText("我的音色")
                    MarbleComposeUtils.VSpacer(9)
                    // A missing audio URL becomes an empty string before it reaches the player.
                    val url = aiWriteData.timbre.originalAudioUrl ?: ""
                    // The player's isPlaying flag switches the animated and static state icons and
                    // the play/pause icon, and the player is passed to onPlayVoiceClick on tap.
                    val exampleVideoPlayer = rememberExampleVideoPlayer(url, activity!!, false, 1)
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(Dp(46 * ScreenScale.scale()))
                            .clip(RoundedCornerShape(Dp(23 * ScreenScale.scale()))),
                        contentAlignment = Alignment.Center
                    ) {
                        // 按钮背景图
                        Image(
                            painter = ColorPainter(Color.Transparent),
                            contentDescription = "",
                            modifier = MarbleComposeUtils.drawableBackground(
                                Modifier.fillMaxSize(),
                                LocalContext.current,
                                R.drawable.bg_voice_clone
                            )
                        )
                        Row(
                            modifier = Modifier.fillMaxSize(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            MarbleComposeUtils.HSpacer(18)
                            // A Lottie animation replaces the static icon only while audio is
                            // playing.
                            if (exampleVideoPlayer.isPlaying) {
                                MarbleComposeUtils.LottieView(
                                    "lottin_voice_clone_play_state.json",
                                    Modifier.size(Dp(32 * ScreenScale.scale()))
                                )
                            } else {
                                Image(
                                    painter = painterResource(R.drawable.icon_voice_clone_state),
                                    contentDescription = "",
                                    modifier = Modifier.size(Dp(32 * ScreenScale.scale()))
                                )
                            }
                            MarbleComposeUtils.HSpacer(5)
                            // weight(1f) lets the voice name take the leftover width, which pushes
                            // the play and edit controls to the right end.
                            Text(
                                text = aiWriteData.timbre.voiceName ?: "",
                                modifier = Modifier.weight(1f),
                                color = Color.White,
                                fontSize = ScreenScale.sp(16),
                                fontWeight = FontWeight.Medium
                            )
                            MarbleComposeUtils.HSpacer(5)
                            Image(
                                painter = painterResource(
                                    if (exampleVideoPlayer.isPlaying) R.drawable.ic_ai_voice_pause_dark
                                    else R.drawable.ic_ai_voice_play_dark
                                ),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(Dp(ScreenScale.scale() * 32))
                                    .clickable {
                                        viewModel.onPlayVoiceClick(exampleVideoPlayer)
                                    }
                            )
                            MarbleComposeUtils.HSpacer(7)
                            // The edit button is not shown when state is 2. It is shown for other
                            // states but disabled during refresh or when state is 1. For example,
                            // state 0 with no refresh is enabled; state 1 shows the button at half
                            // opacity and ignores taps.
                            if (aiWriteData.state != 2) {
                                // 录制中或生成中不可编辑
                                val editEnabled = !viewModel.refreshRecording.value && aiWriteData.state != 1
                                ActionButton(
                                    modifier = Modifier
                                        .width(Dp(55 * ScreenScale.scale()))
                                        .height(Dp(32 * ScreenScale.scale()))
                                        .clickable {
                                            if (editEnabled) {
                                                viewModel.editVoice(activity, aiWriteData)
                                            }
                                        },
                                    backgroundColor = Color.Black.copy(alpha = 0.6f),
                                    text = "编辑",
                                    textColor = Color.White.copy(alpha = if (editEnabled) 1f else 0.5f),
                                    fontSize = ScreenScale.sp(14),
                                    fontWeight = FontWeight.Medium
                                )
                                MarbleComposeUtils.HSpacer(7)
                            }
                        }
                    }
                    MarbleComposeUtils.VSpacer(11)
                    AITitleText("克隆为")
                    // Lays out clone styles in three columns with scaled spacing; picking an item
                    // passes it to selectCloneStyle with the current data.
                    VoiceStyleGrid(
                        3,
                        Modifier.fillMaxWidth(),
                        Dp(ScreenScale.scale() * 11),
                        Dp(11 * ScreenScale.scale())
                    ) { item ->
                        viewModel.selectCloneStyle(aiWriteData, item)
                    }
                    // The trailing 67-unit gap adds scroll room at the bottom of the content,
                    // beneath the overlaid bottom buttons.
                    MarbleComposeUtils.VSpacer(67)
                }
            }
            // 开始克隆按钮是否可点击
            val startEnabled = if (aiWriteData.state != 0 && aiWriteData.state != 3) {
                aiWriteData.state == 2
            } else if (aiWriteData.timbre != null) {
                !aiWriteData.cloneStyle.isNullOrEmpty()
            } else {
                false
            }
            // The packed chain places the start button and the next arrow side by side as a group
            // centred horizontally in the parent.
            createHorizontalChain(startRef, nextRef, chainStyle = ChainStyle.Packed)
            ActionButton(
                modifier = Modifier
                    .constrainAs(startRef) {
                        bottom.linkTo(parent.bottom)
                        end.linkTo(nextRef.start)
                    }
                    .width(Dp(105 * ScreenScale.scale()))
                    .height(Dp(36 * ScreenScale.scale()))
                    .clickable {
                        // The click handler is always attached, so the enabled check is done
                        // inside it instead of by removing the handler.
                        if (startEnabled) {
                            viewModel.startVoiceClone(aiWriteData)
                        }
                    },
                backgroundColor = Color(0xFF000000).copy(alpha = 0.16f),
                backgroundBrush = if (startEnabled && !viewModel.refreshRecording.value) {
                    Brush.horizontalGradient(
                        if (aiWriteData.state == 2) listOf(Color(0xFFECFFF0), Color(0xFFC0F2CC))
                        else listOf(Color(0xFF61EAB8), Color(0xFF38D95F))
                    )
                } else null,
                text = if (aiWriteData.state == 2) "重新生成" else {
                    if (aiWriteData.state == 1) "生成中..." else "开始克隆"
                },
                textColor = if (aiWriteData.state == 2) Color(0xFF34C759) else Color.White,
                fontSize = ScreenScale.sp(15),
                fontWeight = FontWeight.Bold
            )
            MarbleComposeUtils.HSpacer(14)
            // 下一题按钮是否可点击
            val nextEnabled = aiWriteData.state == 2 || (aiWriteData.state == 1 && aiWriteData.canNext)
            Image(
                painter = painterResource(
                    if (!nextEnabled) R.drawable.ic_question_next_gray else R.drawable.ic_question_next
                ),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = Dp(ScreenScale.scale() * 14))
                    .constrainAs(nextRef) {
                        top.linkTo(startRef.top)
                        bottom.linkTo(startRef.bottom)
                    }
                    .size(Dp(40 * ScreenScale.scale()))
                    .clickable {
                        if (nextEnabled) {
                            viewModel.goNextQuestion(aiWriteData)
                        }
                    }
            )
            // The badge is composed only for state 2 with a positive cost, so its reference is
            // created only in that case. It sits directly above the start button, aligned to that
            // button's end edge.
            if (aiWriteData.state == 2 && aiWriteData.energyCost > 0) {
                val energyRef = createRef()
                Row(
                    modifier = Modifier
                        .background(Color(0xFFD2ECFF), RoundedCornerShape(Dp(ScreenScale.scale() * 9)))
                        .padding(
                            horizontal = Dp(9 * ScreenScale.scale()),
                            vertical = Dp(2 * ScreenScale.scale())
                        )
                        .constrainAs(energyRef) {
                            bottom.linkTo(startRef.top)
                            end.linkTo(startRef.end)
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_yellow_coin),
                        contentDescription = "",
                        modifier = Modifier
                            .width(Dp(13 * ScreenScale.scale()))
                            .height(Dp(14 * ScreenScale.scale()))
                    )
                    MarbleComposeUtils.HSpacer(3)
                    Text(
                        text = "能量钻-" + aiWriteData.energyCost,
                        color = Color.Black.copy(alpha = 0.7f),
                        fontSize = ScreenScale.sp(9)
                    )
                }
            }
        }
    }
}
