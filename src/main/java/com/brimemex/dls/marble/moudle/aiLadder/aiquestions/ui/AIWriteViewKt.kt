/*
 * Draws the right-hand panel of an AI prompt-writing question in Compose and wires its buttons to
 * QLadderAITestViewModel. AIWritingRightView reads tipState on each composition and draws nothing
 * while it is null. Otherwise completeState picks the visible controls: 0 and 3 are editable, 1 is
 * generating and 2 is generated. User actions go back through updateTip, onContinueClick,
 * onNextClick, completeAction or onBackNavigation. Two LaunchedEffects decide when the title is
 * read aloud, sharing autoPlayState and autoPlayCount. Prompt text comes from
 * startSpeechRecognition, which requests permissions, shows SpeechRecognitionDialog and hands the
 * recognised text to a callback.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.permission.requestPermissions
import com.brimemex.dls.marble.compose.HorizontalSpacer
import com.brimemex.dls.marble.compose.VerticalSpacer
import com.brimemex.dls.marble.compose.support.GradientButton
import com.brimemex.dls.marble.compose.support.adaptSp
import com.brimemex.dls.marble.compose.support.soundClick
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel
import com.brimemex.dls.marble.moudle.aiLadder.base.BaseLadderComposeActivity
import com.brimemex.dls.marble.moudle.aiLadder.bean.QuestionType
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.SpeechRecognitionParam
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.SpeechRecognitionDialog
import ai.model.AiGeneratorType
import app.browseimage.BrowseImageBuilder
import kotlinx.coroutines.delay
import screen.heightScale
import screen.widthScale

/**
 * Declared on ColumnScope because the card below uses weight(1f), so the panel must be placed
 * inside a Column, where it takes the height left over after the title and the optional picture
 * row.
 */
@Composable
fun ColumnScope.AIWritingRightView() {

    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so this panel
    // reads and writes the same state as any other composable under that owner that asks for
    // QLadderAITestViewModel.
    val viewModel: QLadderAITestViewModel = viewModel()
    val aiWriteData = viewModel.tipState.value ?: return
    // Null when the host is not a BaseActivity; both prompt-input taps go through activity?.let
    // and then do nothing.
    val activity = LocalActivity.current as? BaseActivity
    // The title is read aloud when this is set to 1; autoPlayCount counts those requests.
    val autoPlayState = remember { mutableIntStateOf(0) }
    val autoPlayCount = remember { mutableIntStateOf(0) }
    // Each call raises the counter and sets the state to 1. The counter is never lowered here, so
    // the coin effect below can add a read only while fewer than two have been requested in this
    // composition.
    val autoPlay = {
        autoPlayCount.intValue++
        autoPlayState.intValue = 1
    }

    // Outside practice, a fill-blank question reports editPromptPage, a digital-human video
    // question reports imageGenerateVideo and any other type reports an empty name; practice
    // always reports aiPractice. The call sits in the composable body, so it runs on every
    // recomposition, with completeState and aiType attached as key/value pairs.
    viewModel.trackPageShow(
        if (aiWriteData.isPractice.not()) {
            when {
                aiWriteData.questionType == QuestionType.AI_FILL_BLANK_QUESTION.value -> "editPromptPage"
                aiWriteData.questionType == QuestionType.AI_DIGITAL_HUMAN_VIDEO_QUESTION.value -> "imageGenerateVideo"
                else -> ""
            }
        } else {
            "aiPractice"
        },
        "state", aiWriteData.completeState.toString(), "type", aiWriteData.aiType.toString()
    )

    // Once generation is complete, media results wait briefly before the popup is shown
    LaunchedEffect(viewModel.tipState.value) {
        // Keyed on the tip itself, so a new tip value cancels this coroutine, including a pending
        // delay, and starts it again; only a tip in state 2 requests a read.
        val data = viewModel.tipState.value
        if (data != null && data.completeState == 2) {
            // For example, a finished IMAGE_VIDEO or MUSIC tip waits 500 ms before autoPlay, while
            // a finished tip of any other type reads at once.
            val needDelay = viewModel.tipState.value?.aiType in listOf(
                AiGeneratorType.DIGITAL_HUMAN_VIDEO,
                AiGeneratorType.IMAGE_VIDEO,
                AiGeneratorType.VIDEO,
                AiGeneratorType.MUSIC
            )
            if (needDelay) {
                delay(500)
            }
            autoPlay()
        }
    }
    // Restarts whenever coin data or the sensitive-word flag changes. It requests a read only when
    // coin data exists, no sensitive word is flagged and the count is below two. For example, if a
    // completed tip has already made the count 1, the first coin update makes it 2 and later coin
    // updates are ignored.
    LaunchedEffect(viewModel.coinState.value, viewModel.sensitiveWordState.value) {
        if (viewModel.coinState.value != null) {
            if (autoPlayCount.intValue < 2 && viewModel.sensitiveWordState.value.not()) {
                autoPlay()
            }
        }
    }

    // The fourth argument is the title and the prompt joined by a comma, and it is passed only in
    // state 0; in every other state it is null.
    AIQuestionTitle(
        Modifier.fillMaxWidth(),
        aiWriteData.title, autoPlayState,
        if (aiWriteData.completeState == 0) aiWriteData.title + "," + aiWriteData.inputText else null
    )

    // The picture row appears only for digital-human and image-to-video types; tapping it previews
    // picUrl through showImagePreview.
    if (aiWriteData.aiType == AiGeneratorType.DIGITAL_HUMAN_VIDEO
        || aiWriteData.aiType == AiGeneratorType.IMAGE_VIDEO
    ) {
        val tipText = when (aiWriteData.aiType) {
            AiGeneratorType.DIGITAL_HUMAN_VIDEO -> ""
            AiGeneratorType.IMAGE_VIDEO -> ""
            else -> ""
        }
        // Read here during composition because the soundClick lambda runs later, outside
        // composition, where a CompositionLocal cannot be read.
        val context = LocalContext.current
        VerticalSpacer(14)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape((9 * widthScale()).dp))
                .soundClick {
                    showImagePreview(context, aiWriteData)
                }
                .padding((5 * widthScale()).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Coil draws the small placeholder drawable until picUrl has loaded.
            AsyncImage(
                model = aiWriteData.picUrl,
                contentDescription = null,
                modifier = Modifier
                    .size((32 * widthScale()).dp)
                    .clip(RoundedCornerShape((5 * widthScale()).dp)),
                placeholder = painterResource(R.drawable.icon_default_placeholder_small)
            )
            HorizontalSpacer(14)
            Text(
                text = tipText,
                color = Color(0xFF1C1D1E),
                fontSize = adaptSp(15)
            )
        }
    }

    // weight(1f) makes this white card fill the height left in the parent column, with 14-unit
    // vertical gaps above and below it.
    Box(
        modifier = Modifier
            .padding(vertical = (14 * widthScale()).dp)
            .weight(1f)
            .fillMaxWidth()
            .clip(RoundedCornerShape((14 * widthScale()).dp))
            .background(Color.White)
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = (14 * widthScale()).dp, end = (14 * widthScale()).dp)
        ) {
            // Eight references. The five buttons share one packed chain, backRow and promptBox
            // stack from the top, and bottomSpacer marks the strip the buttons centre on.
            val (promptBox, bottomSpacer, speakButton, generateButton, nextButton, backRow, actionButton, statusButton) =
                createRefs()

            // An invisible strip pinned to the bottom edge. Every button links its top and bottom
            // to this strip, so all of them centre in the same 36×heightScale band, and promptBox
            // ends at its top.
            Spacer(
                modifier = Modifier
                    .height((36 * heightScale()).dp)
                    .constrainAs(bottomSpacer) {
                        bottom.linkTo(parent.bottom)
                    }
            )

            // Always placed so that promptBox has a top anchor. The icon and label inside it
            // appear only in state 0 or 3 of a fill-blank question; otherwise the row is empty and
            // promptBox starts at the card's top.
            Row(
                modifier = Modifier
                    .constrainAs(backRow) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .soundClick {
                        // Back to the blanks (its records reset) only outside practice, in states 0 and 3.
                        if (!aiWriteData.isPractice
                            && (aiWriteData.completeState == 0 || aiWriteData.completeState == 3)
                        ) {
                            viewModel.trackClick("backBlank")
                            viewModel.resetQuestionRecords()
                        }
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if ((aiWriteData.completeState == 0 || aiWriteData.completeState == 3)
                    && aiWriteData.questionType == QuestionType.AI_FILL_BLANK_QUESTION.value
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_back_question),
                        contentDescription = "",
                        modifier = Modifier.size((20 * widthScale()).dp)
                    )
                    HorizontalSpacer(5)
                    Text(
                        text = "",
                        color = Color(0xFF45BDF8),
                        fontSize = adaptSp(17)
                    )
                }
            }

            // Fills the space between the back row and the button strip. In editable states, a tap
            // opens the recognition dialog in IME mode, seeded with the current prompt, and the
            // returned text replaces inputText in a copy of the tip.
            Box(
                modifier = Modifier
                    .constrainAs(promptBox) {
                        top.linkTo(backRow.bottom)
                        bottom.linkTo(bottomSpacer.top)
                    }
                    .fillMaxSize()
                    .soundClick {
                        // The prompt is edited as text while not generating or generated.
                        if (aiWriteData.completeState != 1 && aiWriteData.completeState != 2) {
                            AnalysisApi.trackItem("", "inputArea")
                            activity?.let {
                                startSpeechRecognition(
                                    it, viewModel,
                                    SpeechRecognitionParam(aiWriteData.inputText, SpeechRecognitionParam.InputType.IME, 300)
                                ) { text ->
                                    viewModel.updateTip(aiWriteData.copy(inputText = text))
                                }
                            }
                        }
                    }
            ) {
                // Long prompts scroll inside the box, because verticalScroll is applied to the
                // text that fills it; an empty prompt shows a grey hint instead.
                if (aiWriteData.inputText.isNotEmpty()) {
                    Text(
                        text = aiWriteData.inputText,
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(vertical = (14 * widthScale()).dp),
                        color = Color.Black.copy(alpha = 0.88f),
                        fontSize = adaptSp(17)
                    )
                } else {
                    Text(
                        text = "点击下方按钮, 输入你的提示词吧",
                        modifier = Modifier.padding(vertical = (14 * widthScale()).dp),
                        color = Color.Black.copy(alpha = 0.4f),
                        fontSize = adaptSp(17)
                    )
                }
            }

            // With the Packed style, the chain keeps the buttons together and centres the group
            // horizontally. Hidden buttons stay in the chain but are sized to zero width, so the
            // visible ones close up around them.
            createHorizontalChain(
                speakButton, generateButton, statusButton, nextButton, actionButton,
                chainStyle = ChainStyle.Packed
            )

            // Speaking is offered in states 0 and 3, and also whenever a sensitive word is
            // flagged, whatever the state; for example, state 1 with the flag set still shows this
            // button.
            val showSpeakButton = aiWriteData.completeState == 0 || aiWriteData.completeState == 3
                    || viewModel.sensitiveWordState.value
            Image(
                painter = painterResource(R.drawable.icon_pic_writing_speak_button_green),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = if (showSpeakButton) (14 * heightScale()).dp else (0 * widthScale()).dp)
                    .width(if (showSpeakButton) (132 * heightScale()).dp else (0 * widthScale()).dp)
                    .height((36 * heightScale()).dp)
                    .constrainAs(speakButton) {
                        top.linkTo(bottomSpacer.top)
                        bottom.linkTo(bottomSpacer.bottom)
                        end.linkTo(generateButton.start)
                    }
                    .soundClick {
                        activity?.let {
                            // SPEECH mode. The recognised text replaces inputText in the copy of
                            // the tip that this composition captured, so the update starts from
                            // the tip as it was when the panel was last drawn.
                            startSpeechRecognition(
                                it, viewModel,
                                SpeechRecognitionParam(aiWriteData.inputText, SpeechRecognitionParam.InputType.SPEECH, 300)
                            ) { text ->
                                viewModel.updateTip(aiWriteData.copy(inputText = text))
                            }
                        }
                    }
            )

            // Hidden only in state 1, when the status button takes its place in the chain.
            val showGenerateButton = aiWriteData.completeState == 0 || aiWriteData.completeState == 2
                    || aiWriteData.completeState == 3
            // For example, a 9-character prompt leaves the button grey with taps ignored, while a
            // 10-character prompt enables it unless a sensitive word is flagged.
            val canGenerate = aiWriteData.inputText.length >= 10
            GradientButton(
                modifier = Modifier
                    .constrainAs(generateButton) {
                        top.linkTo(bottomSpacer.top)
                        bottom.linkTo(bottomSpacer.bottom)
                        start.linkTo(speakButton.end)
                        end.linkTo(statusButton.start)
                    }
                    .width(if (showGenerateButton) (105 * heightScale()).dp else (0 * widthScale()).dp)
                    .height((36 * heightScale()).dp)
                    .soundClick {
                        if (canGenerate && !viewModel.sensitiveWordState.value) {
                            // States 0 and 3 generate (marked as generating first); 2 regenerates.
                            if (aiWriteData.completeState == 0 || aiWriteData.completeState == 3) {
                                viewModel.trackClick("generate", true, "type", "${aiWriteData.aiType}")
                                viewModel.updateTip(aiWriteData.copy(completeState = 1))
                                // The tip is published as state 1 before onContinueClick is
                                // called, so the view model sees a tip already marked as
                                // generating when it continues.
                                viewModel.onContinueClick()
                            } else {
                                viewModel.trackClick("regenerate", true, "type", "${aiWriteData.aiType}")
                                viewModel.onNextClick()
                            }
                        }
                    },
                backgroundColor = Color(0xFF000000).copy(alpha = 0.16f),
                brush = if (canGenerate && !viewModel.sensitiveWordState.value) {
                    Brush.horizontalGradient(
                        if (aiWriteData.completeState == 2) {
                            listOf(Color(0xFFECFFF0), Color(0xFFC0F2CC))
                        } else {
                            listOf(Color(0xFF61EAB8), Color(0xFF38D95F))
                        }
                    )
                } else {
                    null
                },
                text = if (aiWriteData.completeState == 2) "" else "",
                color = if (aiWriteData.completeState == 2) Color(0xFF34C759) else Color.White,
                fontSize = adaptSp(15),
                fontWeight = FontWeight.SemiBold
            )

            // Shown only in state 1 and has no click handler; it just fills the generate button's
            // slot while the result is pending.
            val showStatusButton = aiWriteData.completeState == 1
            GradientButton(
                modifier = Modifier
                    .constrainAs(statusButton) {
                        top.linkTo(bottomSpacer.top)
                        bottom.linkTo(bottomSpacer.bottom)
                        start.linkTo(generateButton.end)
                        end.linkTo(nextButton.start)
                    }
                    .width(if (showStatusButton) (105 * heightScale()).dp else (0 * heightScale()).dp)
                    .height((36 * heightScale()).dp),
                backgroundColor = Color(0xFF000000).copy(alpha = 0.16f),
                text = "",
                color = Color.White,
                fontSize = adaptSp(15),
                fontWeight = FontWeight.SemiBold
            )

            // Next appears in states 1 and 2 outside practice. It is enabled once the result is
            // generated, or earlier when canSkip is set; for example, a skippable question in
            // state 1 shows the coloured icon and its tap calls completeAction.
            val showNextButton = (aiWriteData.completeState == 1 || aiWriteData.completeState == 2)
                    && !aiWriteData.isPractice
            val nextEnabled = aiWriteData.completeState == 2 || aiWriteData.canSkip
            Image(
                painter = painterResource(
                    if (!nextEnabled) R.drawable.ic_question_next_gray else R.drawable.ic_question_next
                ),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = (14 * widthScale()).dp)
                    .constrainAs(nextButton) {
                        top.linkTo(bottomSpacer.top)
                        bottom.linkTo(bottomSpacer.bottom)
                        start.linkTo(statusButton.end)
                        end.linkTo(actionButton.start)
                    }
                    .size(((if (showNextButton) 40f else 0f) * widthScale()).dp)
                    .soundClick {
                        if (nextEnabled) {
                            viewModel.trackClick(
                                "nextStep", true,
                                "state", "${aiWriteData.completeState}",
                                "type", "${aiWriteData.aiType}"
                            )
                            // Reached only when nextEnabled is true, so a gray icon never advances
                            // the question.
                            viewModel.completeAction()
                        }
                    }
            )

            // Null when the host is not a ladder activity, and passed on as it is to
            // ShareResultCallback.
            val ladderActivity = activity as? BaseLadderComposeActivity<*>
            // Reads practice mode from the view model rather than from the tip; the button appears
            // only for a finished result in practice.
            val showActionButton = aiWriteData.completeState == 2 && viewModel.isPractice
            GradientButton(
                modifier = Modifier
                    .constrainAs(actionButton) {
                        top.linkTo(bottomSpacer.top)
                        bottom.linkTo(bottomSpacer.bottom)
                        start.linkTo(nextButton.end)
                    }
                    .width(if (showActionButton) (105 * heightScale()).dp else (0 * widthScale()).dp)
                    .height((36 * heightScale()).dp)
                    .soundClick {
                        // Shares the finished practice work (onBackNavigation hands over its detail).
                        viewModel.onBackNavigation(ShareResultCallback(viewModel, ladderActivity))
                    },
                brush = Brush.horizontalGradient(listOf(Color(0xFF61EAB8), Color(0xFF38D95F))),
                text = "",
                color = Color.White,
                fontSize = adaptSp(15),
                fontWeight = FontWeight.SemiBold
            )

            // Outside practice, the price tag shows after generation when aiCoinPriceText is above
            // zero. In practice, it shows before generation, whenever the generate button is
            // visible. For example, practice in state 3 shows it and practice in state 2 does not.
            val showCoinTag = if (!aiWriteData.isPractice) {
                aiWriteData.completeState == 2 && aiWriteData.aiCoinPriceText > 0
            } else {
                showGenerateButton && aiWriteData.completeState != 2
            }
            if (showCoinTag) {
                // The reference is created only when the tag is shown. It is anchored to the
                // generate button's top-end corner, so the tag sits just above that button's right
                // edge.
                val coinTag = createRef()
                Row(
                    modifier = Modifier
                        .background(Color(0xFFD2ECFF), RoundedCornerShape((9 * widthScale()).dp))
                        .padding(horizontal = (9 * widthScale()).dp, vertical = (2 * widthScale()).dp)
                        .constrainAs(coinTag) {
                            bottom.linkTo(generateButton.top)
                            end.linkTo(generateButton.end)
                        },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_yellow_coin),
                        contentDescription = "",
                        modifier = Modifier
                            .width((13 * widthScale()).dp)
                            .height((14 * widthScale()).dp)
                    )
                    HorizontalSpacer(3)
                    Text(
                        text = "" + aiWriteData.aiCoinPriceText,
                        color = Color.Black.copy(alpha = 0.7f),
                        fontSize = adaptSp(9)
                    )
                }
            }
        }
    }
}

/**
 * Overload that previews the tip's picUrl, used by the picture row's tap.
 */
fun showImagePreview(
    context: Context,
    writeLeftViewData: AIWriteViewData
) = showImagePreview(context, writeLeftViewData.picUrl)

/** Opens [imageUrl] in the image browser; only from an activity. */
fun showImagePreview(
    context: Context,
    imageUrl: String?
) {
    if (context is ComponentActivity) {
        AnalysisApi.trackItem("", "image")
        // Opens the browser with the single URL given, and turns off both the opening and the
        // closing transform animations.
        BrowseImageBuilder.fromActivity(
            context,
        )
            .setUrls(imageUrl)
            .setNeedTransformIn(false)
            .setNeedTransformOut(false)
            .show()
    }
}

/**
 * Shared entry point for the keyboard and speech inputs. It only forwards to the permission step,
 * so the dialog appears only from that step's callback, never directly.
 */
fun startSpeechRecognition(
    context: BaseActivity,
    viewModel: QLadderAITestViewModel,
    param: SpeechRecognitionParam,
    function: (String) -> Unit,
) {
    requestSpeechPermission(context, viewModel, param, function)
}

private fun requestSpeechPermission(
    context: BaseActivity,
    viewModel: QLadderAITestViewModel,
    param: SpeechRecognitionParam,
    function: (String) -> Unit,
) {
    // The dialog is shown from the requestPermissions callback, so when and whether it runs is
    // decided by requestPermissions.
    context.requestPermissions(arrayOf<String>()) {
        showSpeechRecognitionFragment(context, param, viewModel, function)
    }
}

private fun showSpeechRecognitionFragment(
    context: BaseActivity,
    param: SpeechRecognitionParam,
    viewModel: QLadderAITestViewModel,
    function: (String) -> Unit,
) {
    // Each call creates a new dialog. Its ResultListener passes every recognised text straight to
    // function, which both callers use to copy the text into the tip.
    val dialog = SpeechRecognitionDialog()
    dialog.show(context.supportFragmentManager, param, object : SpeechRecognitionDialog.ResultListener {
        override fun onResult(text: String) = function(text)
    })
}
