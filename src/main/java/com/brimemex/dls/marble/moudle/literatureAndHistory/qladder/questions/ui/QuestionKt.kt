/*
 * Shows a list of quiz questions one at a time, with the current index held in remembered state
 * and moved forward or back by nextQuestion and preQuestion. TopAudioText speaks the header text
 * and sets a flag when it is done; that flag, together with a one-time guide overlay, gates when
 * the per-question QuestionAudios reader starts auto reading. The question type picks the choice,
 * fill or line UI, and a wrong answer opens ErrorTipPage, whose arrow moves on. The caller hears
 * back only through onClick: 1 for the header back icon, and 2 once nextQuestion runs past the
 * last question.
 */
@file:JvmName("QuestionKt")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.HeightSpacer
import com.brimemex.dls.marble.compose.WidthSpacer
import com.brimemex.dls.marble.compose.support.TtsButton
import com.brimemex.dls.marble.compose.support.clickableWithoutRipple
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.startTts
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.ChooseQuestion
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import screen.ScreenScale
import app.util.PrefsUtils as Prefs

/**
 * questions must not be empty, since index 0 is read on first composition; stopReader lets a
 * caller halt the reader from outside.
 */
@Composable
fun QuestionPage(
    ttsText: String,
    questions: List<QuestionDetail>,
    isFromUnit: Boolean = false,
    stopReader: MutableState<Boolean>? = null,
    onClick: (Int) -> Unit
) {
    // Not keyed, so the index survives recompositions; only nextQuestion and preQuestion change
    // it.
    val currentQuestionIndex = remember { mutableStateOf(0) }
    val question = questions[currentQuestionIndex.value]
    val scope = rememberCoroutineScope()
    // With empty ttsText, TopAudioText launches no speech and nothing would set this flag, so it
    // starts true; otherwise it stays false until the speech callback in TopAudioText sets it.
    val topAudioFinish = remember { mutableStateOf(ttsText.isEmpty()) }
    val ttsViewModel: DorbeLorViewModel = viewModel()
    // Keyed on question.id, so each new question builds a new reader of its audios and registers
    // it with the shared DorbeLorViewModel.
    val autoReader = remember(question.id) {
        val reader = QuestionAudios(question)
        ttsViewModel.questionView = reader
        mutableStateOf(reader)
    }
    autoReader.value.LifecycleListener(question.id)
    // Keyed on question.id, so moving to another question recreates this flag as false and hides
    // the error page.
    val showError = remember(question.id) { mutableStateOf(false) }
    // Moves to the next question, or reports completion after the last one
    val nextQuestion: () -> Unit = remember(questions, onClick) {
        {
            // With 3 questions, index 2 reports onClick(2) and stays at 2, while index 0 or 1 just
            // advances; the index is read through the state object, so the remembered lambda never
            // sees a stale value.
            if (currentQuestionIndex.value == questions.size - 1) {
                onClick(2)
            } else {
                currentQuestionIndex.value = currentQuestionIndex.value + 1
            }
        }
    }
    // Needs no keys because it only touches the index state; at index 0 it does nothing.
    val preQuestion: () -> Unit = remember {
        {
            if (currentQuestionIndex.value > 0) {
                currentQuestionIndex.value = currentQuestionIndex.value - 1
            }
        }
    }
    // Read from preferences on every recomposition with a default of true; nothing in this code
    // writes it back.
    val needGuide = Prefs.getBoolean(questionFileKey, "fill_guide3_21876", true)
    // The initial value is computed once, from the question shown on first composition, so the
    // overlay appears only when that first question is type 5; afterwards only the overlay tap
    // clears it.
    var needReadState by remember { mutableStateOf(needGuide && question.questionType == 5) }

    // The effect restarts whenever the flag changes, but only a change to true resets the reader;
    // going back to false does nothing.
    if (stopReader != null) {
        LaunchedEffect(stopReader.value) {
            if (stopReader.value) {
                autoReader.value.reset()
            }
        }
    }

    // The key joins id, finish flag and guide flag, so any change relaunches it. For example
    // "12_false_true" does nothing, speech ending gives "12_true_true", still nothing, and tapping
    // the overlay gives "12_true_false", which starts autoRead.
    LaunchedEffect("${question.id}_${topAudioFinish.value}_$needReadState") {
        if (topAudioFinish.value && !needReadState) {
            autoReader.value.autoRead()
        }
    }

    // onDispose runs when the key changes (a new question, or the top speech finishing) and when
    // the page leaves composition, so the reader stops at each of those points.
    DisposableEffect("${question.id}_${topAudioFinish.value}") {
        onDispose {
            autoReader.value.reset()
        }
    }

    // Children are drawn in declaration order, so the error page, touch blocker and guide overlay
    // declared later cover the question content.
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(R.drawable.img_qladder_test_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // The header ref is kept so the counter and the question box can be linked below it.
        val (header) = createRefs()
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(header) { top.linkTo(parent.top) }
                .zIndex(1f)
                .height((46 * ScreenScale.factor()).dp)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_question_pre),
                contentDescription = null,
                modifier = Modifier
                    .size((40 * ScreenScale.factor()).dp)
                    .constrainAs(createRef()) {
                        start.linkTo(parent.start)
                        centerVerticallyTo(parent)
                    }
                    .clickableWithoutRipple { onClick(1) }
            )
            // Being an extension on ConstraintLayoutScope lets TopAudioText place itself with
            // createRef inside the header; it receives topAudioFinish so it can set it.
            TopAudioText(ttsText, topAudioFinish)
        }

        if (questions.size > 1) {
            // Both sides are padded to two digits below 10: the fourth of 12 shows "04/12", the
            // first of 5 shows "01/05".
            Text(
                text = (if (currentQuestionIndex.value + 1 < 10) "0" else "") + (currentQuestionIndex.value + 1) + "/" +
                    (if (questions.size < 10) "0" else "") + questions.size,
                modifier = Modifier.constrainAs(createRef()) {
                    top.linkTo(header.bottom)
                    end.linkTo(parent.end)
                },
                color = Color(0xFF1B1F26).copy(alpha = 0.48f),
                fontSize = scaledSp(14)
            )
        }

        Box(
            modifier = Modifier.constrainAs(createRef()) {
                top.linkTo(header.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        ) {
            // Types other than 1, 2, 5 and 7 render nothing here.
            when (question.questionType) {
                // Types 1 and 2 share the choice UI, which reports once every right option is
                // picked. A wrong pick on the way (question.userError) opens the error page.
                1, 2 -> ChooseQuestion(question) {
                    scope.launch {
                        if (!question.userError) {
                            nextQuestion()
                        } else {
                            showError.value = true
                        }
                    }
                }

                // The fill question checks its own answers and only reports when it is over.
                5 -> FillQuestion(question) { nextQuestion() }

                7 -> {
                    // Remembered inside this branch, so it exists only while a type 7 question is
                    // shown.
                    var showLine by remember { mutableStateOf(true) }
                    if (showLine) {
                        LineQuestion(question) { right ->
                            scope.launch {
                                if (right) {
                                    // The three writes run in one coroutine with no suspension
                                    // between them, so the next recomposition sees showLine true
                                    // again along with the new question.
                                    showLine = false
                                    nextQuestion()
                                    showLine = true
                                } else {
                                    // A wrong match does not advance; the question changes only
                                    // through the error page arrow.
                                    showError.value = true
                                }
                            }
                        }
                    }
                }

                else -> {}
            }
        }

        // While the error page is up, reset() runs on every recomposition, so the reader cannot
        // resume underneath it.
        if (showError.value) {
            autoReader.value.reset()
            // The arrow calls nextQuestion, and the new question's id drops showError to false; on
            // the last question the index does not change, so the page stays up and onClick(2) is
            // reported.
            ErrorTipPage(question) {
                nextQuestion()
            }
        }

        // Blocks touches until the reader has finished introducing a fill question
        if (autoReader.value.playState.value < 2 && question.questionType == 5) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .constrainAs(createRef()) { centerTo(parent) }
                    .clickable(interactionSource = null, indication = null) {}
            )
        }

        // Bottom navigation appears only for unit use: a submit button on the last question, a
        // next arrow otherwise, and a back arrow after the first question.
        if (isFromUnit) {
            if (currentQuestionIndex.value == questions.size - 1) {
                Box(
                    modifier = Modifier
                        .width((85 * ScreenScale.factor()).dp)
                        .height((36 * ScreenScale.factor()).dp)
                        .constrainAs(createRef()) {
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        }
                        .background(
                            if (question.options.count { it.uiSelected.value } > 0) {
                                Brush.horizontalGradient(listOf(Color(0xFF8FE6A4), Color(0xFF34C759)))
                            } else {
                                Brush.horizontalGradient(
                                    listOf(Color.Black.copy(alpha = 0.16f), Color.Black.copy(alpha = 0.16f))
                                )
                            },
                            RoundedCornerShape((31 * ScreenScale.factor()).dp)
                        )
                        .clickableWithoutRipple {
                            // nextQuestion reports the last answer with onClick(2), which submits.
                            if (question.options.any { it.uiSelected.value }) {
                                nextQuestion()
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "\u63d0\u4ea4",
                        color = if (question.options.count { it.uiSelected.value } > 0) Color.White
                        else Color.White.copy(alpha = 0.8f),
                        fontSize = scaledSp(15)
                    )
                }
            } else {
                // The arrow is gray and inert until some option is selected, so the user cannot
                // skip an unanswered question this way.
                Image(
                    painter = painterResource(
                        if (question.options.count { it.uiSelected.value } > 0) R.drawable.ic_question_next
                        else R.drawable.ic_question_next_gray
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size((40 * ScreenScale.factor()).dp)
                        .constrainAs(createRef()) {
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        }
                        .clickableWithoutRipple {
                            if (question.options.any { it.uiSelected.value }) {
                                nextQuestion()
                            }
                        }
                )
            }
            // Hidden on the first question, which matches the guard inside preQuestion.
            if (currentQuestionIndex.value > 0) {
                Image(
                    painter = painterResource(R.drawable.ic_question_pre),
                    contentDescription = null,
                    modifier = Modifier
                        .size((40 * ScreenScale.factor()).dp)
                        .constrainAs(createRef()) {
                            start.linkTo(parent.start)
                            bottom.linkTo(parent.bottom)
                        }
                        .clickableWithoutRipple { preQuestion() }
                )
            }
        }

        // A dim overlay that takes the whole screen; tapping anywhere clears needReadState, which
        // lets the effect keyed on it start autoRead.
        if (needReadState) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.6f))
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(interactionSource = null, indication = null) { needReadState = false }
                )
            }
        }
    }
}

/**
 * Speaks ttsText after a short delay and shows a green pill while a TtsManager is held; the lambda
 * passed to startTts clears the manager, which hides the pill, and sets finish. The default finish
 * is a new, unremembered state that no one reads, so callers that need completion must pass their
 * own.
 */
@Composable
fun ConstraintLayoutScope.TopAudioText(ttsText: String, finish: MutableState<Boolean> = mutableStateOf(false)) {
    // Keyed on ttsText, so new text starts with no manager and the pill hidden.
    val ttsManagerState = remember(ttsText) { mutableStateOf<DorbeLorViewModel.TtsManager?>(null) }
    val ttsViewModel: DorbeLorViewModel = viewModel()
    // Selects the default voice on every recomposition, before the speech starts.
    ttsViewModel.voice = DorbeLorViewModel.defaultVoice()
    if (ttsText.isNotEmpty()) {
        // Keyed on ttsText as well; if the text changes during the 300 ms delay, the earlier
        // launch is cancelled before it speaks.
        LaunchedEffect(ttsText) {
            delay(300L)
            ttsManagerState.value = startTts(ttsViewModel, ttsText) {
                ttsManagerState.value = null
                finish.value = true
            }
        }
    }
    // Visibility follows whether a manager is held; on exit the pill slides up by its own measured
    // height.
    AnimatedVisibility(
        visible = ttsManagerState.value != null,
        modifier = Modifier
            .height((36 * ScreenScale.factor()).dp)
            .wrapContentWidth()
            .constrainAs(createRef()) { centerHorizontallyTo(parent) },
        enter = fadeIn(),
        exit = slideOut(targetOffset = { IntOffset(0, -it.height) })
    ) {
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .background(Color(0xFF34C759), RoundedCornerShape((28 * ScreenScale.factor()).dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            WidthSpacer(5)
            Image(
                painter = painterResource(R.drawable.icon_question_top_tip),
                contentDescription = null,
                modifier = Modifier.size((26 * ScreenScale.factor()).dp),
                contentScale = ContentScale.Crop
            )
            WidthSpacer(13)
            Text(
                text = ttsText,
                color = Color.White,
                fontSize = scaledSp(16),
                fontWeight = FontWeight.Medium
            )
            WidthSpacer(15)
            // Given the same state holder as the automatic start, so the button and the auto
            // speech work on one manager.
            TtsButton(
                modifier = Modifier.size((24 * ScreenScale.factor()).dp),
                text = ttsText,
                voice = DorbeLorViewModel.defaultVoice(),
                ttsManagerState = ttsManagerState
            )
            WidthSpacer(7)
        }
    }
}

/**
 * Dims the screen and shows question.resolution centred in a green card, with empty text when it
 * is null; the arrow below calls next, and showing or hiding the page is left to the caller.
 */
@Composable
fun ErrorTipPage(question: QuestionDetail, next: () -> Unit) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.72f))
    ) {
        Column(
            modifier = Modifier.constrainAs(createRef()) { centerTo(parent) },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .width((392 * ScreenScale.factor()).dp)
                    .height((273 * ScreenScale.factor()).dp)
                    .background(Color(0xFF34C759), RoundedCornerShape((18 * ScreenScale.factor()).dp))
            ) {
                Text(
                    text = question.resolution.orEmpty(),
                    modifier = Modifier.constrainAs(createRef()) { centerTo(parent) },
                    color = Color.White,
                    fontSize = scaledSp(16)
                )
            }
            HeightSpacer(18)
            Image(
                painter = painterResource(R.drawable.ic_question_next),
                contentDescription = null,
                modifier = Modifier
                    .size((40 * ScreenScale.factor()).dp)
                    .clickableWithoutRipple { next() }
            )
        }
    }
}
