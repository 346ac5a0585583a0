/*
 * Builds the right-hand answer panel for one picture-writing step. It reports a page-show event,
 * reads the prompt aloud, shows the answer or a hint, and offers skip, speak and next buttons.
 * Tapping the answer area or the speak button releases the activity's session, asks for
 * RECORD_AUDIO, and opens a speech-recognition dialog. A result that passes the view model's
 * sensitive-word check is written back as a copied WriteStep through updateUiStyle. Next opens a
 * confirmation through viewModel.dialogInfo, then either moves to writeStyle.next or submits, and
 * the panel redraws from whatever WriteStep the view model holds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.permission.requestPermissions
import com.brimemex.dls.marble.compose.common.TTSButtonTitle
import com.brimemex.dls.marble.compose.support.PageShow
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.compose.support.textButton
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.QLadderPicWritingDetailActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.QLadderPicWritingDetailViewModel
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.WritingStep
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.SpeechRecognitionDialog
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.SpeechRecognitionParam
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Declared on ColumnScope so the panel below can use weight(1f) to take the column's remaining
 * height after the spacer and title.
 */
@Composable
fun ColumnScope.WritingRightView(
    activity: QLadderPicWritingDetailActivity,
    viewModel: QLadderPicWritingDetailViewModel,
    writeStyle: WritingStep.WriteStep,
) {
    // The page name depends on grade and on whether a follow-up step exists. Grade 1 with next set
    // is the first of two steps, so grade 1 with next == null reports "firstGradeWrieSecondStep".
    // Every grade other than 0 and 1 maps to the second-grade name.
    AnalysisApi.PageShow(
        when (writeStyle.grade) {
            0 -> "preschoolWrieSecondStep"
            1 -> {
                if (writeStyle.next != null) "firstGradeWrieFirstStep" else "firstGradeWrieSecondStep"
            }
            else -> {
                "secondGradeWrieFirstStep"
            }
        }
    )
    // Top spacer of 50dp times screenScale, so a scale of 1.2 gives 60dp.
    Box(modifier = Modifier.height((50 * screenScale).dp))
    // lastInputText is appended to the title so a follow-up step built by submitWriting also
    // speaks the earlier answer. The extra play text falls back to the placeholder, then to an
    // empty string.
    TTSButtonTitle(
        text = writeStyle.title + (writeStyle.lastInputText),
        morePlayText = writeStyle.inputText.ifEmpty { writeStyle.placeHolder ?: "" },
        ttsManagerState = writeStyle.autoTtsManager,
    )

    // weight(1f) gives this panel all the height left in the column, and the clip rounds the
    // corners of the white background inside it.
    Box(
        modifier = Modifier
            .padding(vertical = (14 * screenScale).dp)
            .weight(1f)
            .fillMaxWidth()
            .clip(RoundedCornerShape((14 * screenScale).dp))
    ) {
        // The horizontal padding is applied after the background, so the white fills the whole
        // panel while the content is inset.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(
                    start = (14 * screenScale).dp,
                    end = (14 * screenScale).dp
                )
        ) {
            // The whole text area is tappable and opens keyboard input. weight(1f) leaves the
            // bottom row of buttons its natural height.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .clickWithSound { startTextInput(activity, viewModel, writeStyle) }
            ) {
                // A long answer scrolls inside the fixed-height area instead of growing it.
                if (writeStyle.inputText.isNotEmpty()) {
                    Text(
                        text = writeStyle.inputText,
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(vertical = (14 * screenScale).dp),
                        color = Color.Black.copy(alpha = 0.88f),
                        fontSize = 17.scaledSp()
                    )
                } else {
                    // Dimmed instruction shown in place of an answer while inputText is empty.
                    Text(
                        text = "点击下方说话按钮, 给出你的回答吧！",
                        modifier = Modifier.padding(vertical = (14 * screenScale).dp),
                        color = Color.Black.copy(alpha = 0.4f),
                        fontSize = 17.scaledSp()
                    )
                }
                // 上下边缘的渐隐遮罩
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopStart)
                        .height((14 * screenScale).dp)
                        .background(Brush.verticalGradient(listOf(Color.White, Color.White.copy(alpha = 0f))))
                )
                // Both fades are drawn after the text, so they sit on top of it in the Box. Their
                // height matches the text's 14dp vertical padding, so at rest they only cover
                // padding.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomStart)
                        .height((14 * screenScale).dp)
                        .background(Brush.verticalGradient(listOf(Color.White.copy(alpha = 0f), Color.White)))
                )
                // The hint appears only when there is no answer and a non-empty placeholder
                // exists, which is what makes the !! below safe to reach.
                if (writeStyle.inputText.isEmpty() &&
                    writeStyle.placeHolder?.isNotEmpty() == true
                ) {
                    // 未输入回答时显示提示文字
                    Text(
                        text = writeStyle.placeHolder!!,
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .padding(bottom = (15 * screenScale).dp),
                        color = Color(0xFF34C759),
                        fontSize = 14.scaledSp(),
                        textAlign = TextAlign.Center
                    )
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = (11 * screenScale).dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The skip button is offered only for grade 0.
                if (writeStyle.grade == 0) {
                    textButton(
                        modifier = Modifier
                            .width((84 * screenScale).dp)
                            .height((36 * screenScale).dp)
                            .background(
                                Brush.verticalGradient(listOf(Color(0xFFECFFF0), Color(0xFFC0F2CC))),
                                RoundedCornerShape((18 * screenScale).dp)
                            )
                            .clickWithSound { confirmSkip(activity, viewModel, writeStyle) },
                        text = "",
                        color = Color(0xFF34C759),
                        fontSize = 15.scaledSp(),
                        fontWeight = FontWeight.Medium
                    )
                }

                // Opens speech recognition in its default (voice) mode, seeded with the current
                // answer.
                Image(
                    painter = painterResource(id = R.drawable.icon_pic_writing_speak_button),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(horizontal = (14 * screenScale).dp)
                        .width((141 * screenScale).dp)
                        .height((36 * screenScale).dp)
                        .clickWithSound { startRecording(activity, viewModel, writeStyle) }
                )

                // The icon turns grey when there is no answer. confirmNextStep also ignores taps
                // in that state, so the grey icon does nothing.
                Image(
                    painter = painterResource(
                        id = if (writeStyle.inputText.isNotEmpty()) {
                            R.drawable.ic_question_next
                        } else {
                            R.drawable.ic_question_next_gray
                        }
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .size((40 * screenScale).dp)
                        .clickWithSound { confirmNextStep(writeStyle, viewModel) },
                )
            }

            // While the loading flag is set, a modal dialog stays up. Its dismiss handler is a
            // no-op, so the dialog goes away only when the view model clears the flag on the
            // WriteStep.
            if (writeStyle.isShowingSubmitLoading) {
                Dialog(onDismissRequest = ::dismissDialog) {
                    ChoiceRightViewComposables.lambda1()
                }
            }
        }
    }
}

/**
 * Only asks for confirmation; the actual advance or submit happens in submitWriting when the
 * positive action runs.
 */
fun confirmNextStep(
    writeStyle: WritingStep.WriteStep,
    viewModel: QLadderPicWritingDetailViewModel
) {
    // An empty answer makes this a no-op: no tracking and no dialog.
    if (writeStyle.inputText.isNotEmpty()) {
        AnalysisApi.trackItem("", "nextStep")
        viewModel.dialogInfo.value = DoubleConfirmationDialogUIInfo(
            title = "确定要提交你的回答吗？",
            positiveText = "",
            positiveAction = {
                submitWriting(writeStyle, viewModel)
            },
            negativeText = ""
        )
    }
}

/**
 * With a follow-up step, this switches the UI to it instead of submitting. Only when next is null
 * does the whole writing get submitted.
 */
fun submitWriting(
    writeStyle: WritingStep.WriteStep,
    viewModel: QLadderPicWritingDetailViewModel
) {
    writeStyle.next?.let {
        viewModel.updateUiStyle(
            if (writeStyle.grade == 1) {
                val inputText = writeStyle.inputText.run {
                    if (this.length > 50) {
                        "${this.take(50)}..."
                    } else this
                }
                it.copy(lastInputText = "记得使用你的造句“$inputText")
            } else {
                // Other grades move to the next step unchanged, with no carried-over text.
                it
            }
        )
    } ?: viewModel.submitPicWritingInfo(writeStyle)
}

/**
 * Releases the activity's session before asking, so any ongoing session stops while the dialog is
 * shown.
 */
fun confirmSkip(
    activity: QLadderPicWritingDetailActivity,
    viewModel: QLadderPicWritingDetailViewModel,
    writeStyle: WritingStep.WriteStep,
) {
    activity.releaseSession()
    AnalysisApi.trackItem("", "skip")
    // The roles are swapped here: the positive button cancels and the negative button performs the
    // skip.
    viewModel.dialogInfo.value = DoubleConfirmationDialogUIInfo(
        title = "确定要跳过“进阶挑战”吗？",
        positiveText = "",
        positiveAction = ::cancelSkip,
        negativeText = "",
        negativeAction = {
            skipChallenge(writeStyle, viewModel)
        }
    )
}

/**
 * Does nothing; as the skip dialog's positive action, choosing it leaves the step as it was.
 */
fun cancelSkip() {
}

/**
 * Submits the current step with the second argument set to true, which only this path passes.
 */
fun skipChallenge(
    writeStyle: WritingStep.WriteStep,
    viewModel: QLadderPicWritingDetailViewModel
) {
    viewModel.submitPicWritingInfo(writeStyle, true)
}

/**
 * Releases the activity's session before opening recognition, and passes the current answer so the
 * dialog starts from it.
 */
fun startRecording(
    activity: QLadderPicWritingDetailActivity,
    viewModel: QLadderPicWritingDetailViewModel,
    writeStyle: WritingStep.WriteStep
) {
    AnalysisApi.trackItem("", "recordingButton")
    activity.releaseSession()
    val param = SpeechRecognitionParam(writeStyle.inputText)
    startRecordText(activity, viewModel, writeStyle, param)
}

/**
 * Empty dismiss handler for the loading dialog, so outside taps and back presses do not change the
 * loading state.
 */
fun dismissDialog() {
}

/**
 * Same flow as startRecording, but asks the dialog for IME (keyboard) input.
 */
fun startTextInput(
    activity: QLadderPicWritingDetailActivity,
    viewModel: QLadderPicWritingDetailViewModel,
    writeStyle: WritingStep.WriteStep
) {
    AnalysisApi.trackItem("", "inputArea")
    activity.releaseSession()
    val param = SpeechRecognitionParam(writeStyle.inputText, SpeechRecognitionParam.InputType.IME)
    startRecordText(activity, viewModel, writeStyle, param)
}

/**
 * Both voice and keyboard paths request RECORD_AUDIO. The dialog is opened only from the
 * permission callback, never directly.
 */
fun startRecordText(
    activity: QLadderPicWritingDetailActivity,
    viewModel: QLadderPicWritingDetailViewModel,
    writeStyle: WritingStep.WriteStep,
    param: SpeechRecognitionParam
) {
    activity.requestPermissions(arrayOf(android.Manifest.permission.RECORD_AUDIO)) {
        showSpeechDialog(activity, param, viewModel, writeStyle)
    }
}

fun showSpeechDialog(
    activity: QLadderPicWritingDetailActivity,
    param: SpeechRecognitionParam,
    viewModel: QLadderPicWritingDetailViewModel,
    writeStyle: WritingStep.WriteStep,
) {
    // A new dialog instance is created for each request and shown on the activity's fragment
    // manager.
    val dialog = SpeechRecognitionDialog()
    dialog.show(
        activity.supportFragmentManager,
        param,
        object : SpeechRecognitionDialog.ResultListener {
            override fun onResult(text: String) {
                // Runs in the activity's lifecycleScope, so the check runs off the callback and is
                // cancelled if the activity is destroyed.
                activity.lifecycleScope.launch {
                    try {
                        // A result is stored only when the check returns true. The copy is made
                        // from the WriteStep captured when the dialog opened and replaces the
                        // whole UI state.
                        if (viewModel.checkSensitiveWord(text)) {
                            viewModel.updateUiStyle(writeStyle.copy(inputText = text))
                        }
                    } catch (e: Exception) {
                        // A failing check is printed and dropped, leaving the answer unchanged.
                        e.printStackTrace()
                    }
                }
            }
        }
    )
}
