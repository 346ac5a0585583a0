/*
 * Renders a quiz page that shows one question at a time from a list. Each question has a title
 * with a question-type tag and an optional picture, plus picture or text options, and the page
 * reads the content aloud with text-to-speech. The page keeps the current index and the question's
 * audio reader. ChooseQuestion checks each tapped option against the answer ids, records picks on
 * the shared QuestionDetail and QuestionOption objects, and tells the tapped item to shake when
 * the pick is wrong. When every answer id has been picked, control returns to the page after a
 * pause. The page then shows ErrorTipPage if any pick was wrong, or moves to the next question.
 * After the last question it reports 2 through onClick.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.HeightSpacer
import com.brimemex.dls.marble.compose.LottieView
import com.brimemex.dls.marble.compose.WidthSpacer
import com.brimemex.dls.marble.compose.support.AutoPlayTtsButton
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.showImagePreview
import com.brimemex.dls.marble.compose.support.throttleClickable
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.QuestionAudios
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import com.brimemex.dls.marble.moudle.question.entity.QuestionOption
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logger.Logger
import screen.ScreenScale
import app.ladder.util.LadderSoundHelper

/**
 * Square picture option card with a letter badge, an optional read-aloud button and caption, a
 * preview icon, and an animation shown while uiSelected is true. The click callback returns true
 * when the card should shake.
 */
@Composable
fun PicChoiceItem(option: QuestionOption, index: Int, click: () -> Boolean) {
    val context = LocalContext.current
    //记录是否正确的状态
    var shakePosition by remember {
        mutableStateOf(false)
    }

    //下面都是动画相关了
    val animateTransition = updateTransition(shakePosition, label = "shake")
    // The target lambda returns 0f for both states, so only the keyframes produce motion. Starting
    // at 0, the angle goes -10, 10, -10, 10, -5 degrees at 50 ms steps and returns to 0 at 300 ms.
    // The rotate modifier reads this value only while shakePosition is true.
    val shakeValue by animateTransition.animateFloat(
        transitionSpec = {
            keyframes {
                durationMillis = 300
                -10f at 50
                10f at 100
                -10f at 150
                10f at 200
                -5f at 250
            }
        },
        label = "shakeOffset"
    ) {
        Logger.d("qqq", "targetValueByState $it")
        0f
    }
    // The wait matches the 300 ms keyframe length. Setting shakePosition to true again while it is
    // already true changes no state, so a second wrong tap inside that window starts no new shake.
    LaunchedEffect(shakePosition) {
        if (shakePosition) {
            delay(300)
            shakePosition = false
        }
    }

    // The border is 2 units wide in the highlight colour when uiSelected is true and 1 unit with
    // faint black otherwise. Every size is multiplied by a ScreenScale factor.
    Column(
        Modifier
            .width((149 * ScreenScale.widthScale()).dp)
            .clip(RoundedCornerShape((14 * ScreenScale.sizeScale()).dp))
            .background(Color.White)
            .border(
                ((if (option.uiSelected.value) 2 else 1) * ScreenScale.sizeScale()).dp,
                if (option.uiSelected.value) Color(0xFF8FE6A4) else Color.Black.copy(alpha = 0.08f),
                RoundedCornerShape((14 * ScreenScale.sizeScale()).dp)
            )
            .rotate(if (shakePosition) shakeValue else 0f)
            .throttleClickable(null, null) {
                // Shakes only when the parent's option handler returns true, which it does for a
                // wrong pick.
                if (click()) shakePosition = true
            }
    ) {
        // The picture area is as wide as the card and square. The overlays are pinned to its
        // corners or its centre through constraint refs.
        ConstraintLayout(
            Modifier
                .size((149 * ScreenScale.widthScale()).dp)
                .clip(RoundedCornerShape((14 * ScreenScale.sizeScale()).dp))
        ) {
            AsyncImage(
                model = option.imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            val labelRef = createRef()
            Box(
                Modifier
                    .size((25 * ScreenScale.sizeScale()).dp)
                    .constrainAs(labelRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
                    .background(
                        if (option.uiSelected.value) Color(0xFF45BDF8) else Color(0xFFDFF9E5),
                        CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Indexes 0 to 3 map to A to D. A fifth option or any later one gets an empty
                // badge.
                Text(
                    text = when (index) {
                        0 -> "A"
                        1 -> "B"
                        2 -> "C"
                        3 -> "D"
                        else -> ""
                    },
                    color = if (option.uiSelected.value) Color.White else Color(0xFF45BDF8),
                    fontSize = scaledSp(14),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
            // The read-aloud button is added only for a non-empty title, pinned top-end, and it
            // receives option.isPlayingSound as its play state.
            if (!option.title.isNullOrEmpty()) {
                val ttsRef = createRef()
                AutoPlayTtsButton(
                    Modifier
                        .size((24 * ScreenScale.widthScale()).dp)
                        .constrainAs(ttsRef) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        },
                    option.title ?: "",
                    option.isPlayingSound,
                    DorbeLorViewModel.defaultVoice()
                )
            }
            val viewRef = createRef()
            // Bottom-end preview icon that opens the option's imageUrl with showImagePreview. It
            // has its own click handler, separate from the card's option click.
            Image(
                painter = painterResource(R.drawable.ic_question_view),
                contentDescription = null,
                modifier = Modifier
                    .size((25 * ScreenScale.widthScale()).dp)
                    .constrainAs(viewRef) {
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
                    .throttleClickable { showImagePreview(context, option.imageUrl) }
            )
            // The animation is centred on the picture and appears only while the option is marked
            // uiSelected.
            if (option.uiSelected.value) {
                val rightRef = createRef()
                LottieView(
                    "lotite_qladder_right.json",
                    modifier = Modifier
                        .size((32 * ScreenScale.sizeScale()).dp)
                        .constrainAs(rightRef) { centerTo(parent) },
                    repeatCount = -1L
                )
            }
        }
        // The caption and its two 9-unit spacers appear only for a non-empty title, so
        // picture-only cards end right at the image.
        if (!option.title.isNullOrEmpty()) {
            HeightSpacer(9)
            Text(
                text = option.title ?: "",
                modifier = Modifier.fillMaxWidth(),
                color = Color.Black.copy(alpha = 0.88f),
                fontSize = scaledSp(16),
                textAlign = TextAlign.Center
            )
            HeightSpacer(9)
        }
    }
}

/**
 * Lays the picture options out in one row. The 14-unit spacer goes only between items, so three
 * options give two gaps. Each item's lambda binds its option and index and passes the handler's
 * Boolean back so the item can decide whether to shake.
 */
@Composable
fun PicChoices(
    modifier: Modifier, question: QuestionDetail,
    optionClickEvent: (QuestionOption, index: Int) -> Boolean
) {
    Row(modifier) {
        question.options?.forEachIndexed { index, questionOption ->
            if (index > 0) {
                WidthSpacer(14)
            }
            PicChoiceItem(option = questionOption, index) {
                optionClickEvent.invoke(questionOption, index)
            }
        }
    }
}

//因为结构并列了所以合并到一起,这个是题目,但是因为题目还得显示图片,所以需要modifier来确定位置
@Composable
fun QuestionTitle(modifier: Modifier, question: QuestionDetail) {
    // The title and the optional image share one ConstraintLayout so the title's end constraint
    // can point at the image.
    ConstraintLayout(modifier) {
        val (titleRef, imageRef) = createRefs()
        val context = LocalContext.current
        // 标题前面的题型标签
        val inlineContent = hashMapOf(
            "tag" to InlineTextContent(
                Placeholder(
                    scaledSp(31 + if (question.questionType == 2) 37 else 0),
                    scaledSp(24),
                    PlaceholderVerticalAlign.Center
                )
            ) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(Color(0xFF45BDF8), RoundedCornerShape((6 * ScreenScale.sizeScale()).dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = if (question.questionType == 2) "多选题" else "单选题",
                        color = Color.White,
                        fontSize = scaledSp(12)
                    )
                }
            }
        )
        // The tag placeholder comes first, so the type label always sits before the first word of
        // question.title.
        val titleText = buildAnnotatedString {
            appendInlineContent("tag")
            append(question.title)
        }
        val textAlign by remember {
            mutableStateOf(TextAlign.Start)
        }
        // maxLines caps the title at 4 lines, about 96 sp at the 24 sp line height. Alignment
        // comes from remembered state that starts as Start.
        Text(
            text = titleText,
            modifier = Modifier.constrainAs(titleRef) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                // The title's right edge stops at the image (the parent's end when there is none),
                // so long titles wrap before reaching it.
                end.linkTo(if ((question.imageUrls?.size ?: 0) > 0) imageRef.start else parent.end)
                width = Dimension.fillToConstraints
            },
            color = Color.Black.copy(alpha = 0.9f),
            fontSize = scaledSp(17),
            fontWeight = FontWeight.Bold,
            textAlign = textAlign,
            lineHeight = scaledSp(24),
            maxLines = 4,
            inlineContent = inlineContent
        )
        // Only the first image URL is used. A null or empty imageUrls list composes no image, and
        // the title then runs to the parent's end.
        if ((question.imageUrls?.size ?: 0) > 0) {
            // The image is 109 units square, cropped, clipped to rounded corners and given a white
            // border. Tapping it previews imageUrls[0], the same URL that is shown.
            AsyncImage(
                model = question.imageUrls.getOrNull(0),
                contentDescription = null,
                modifier = Modifier
                    .size((109 * ScreenScale.sizeScale()).dp)
                    .constrainAs(imageRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                    .clip(RoundedCornerShape((14 * ScreenScale.sizeScale()).dp))
                    .border(
                        (1.5 * ScreenScale.sizeScale()).dp,
                        Color.White,
                        RoundedCornerShape((14 * ScreenScale.sizeScale()).dp)
                    )
                    .throttleClickable { showImagePreview(context, question.imageUrls[0]) },
                contentScale = ContentScale.Crop
            )
        }
    }
}

//文字的选项和图片形状不一样
@Composable
fun TextChoiceItem(option: QuestionOption, index: Int, click: () -> Boolean) {

    //记录是否正确的状态
    var shakePosition by remember {
        // Same role as in PicChoiceItem: true only during a wrong-pick shake.
        mutableStateOf(false)
    }

    //下面都是动画相关了
    val animateTransition = updateTransition(shakePosition, label = "shake")
    // Same 300 ms keyframe sequence as the picture card, with the target lambda returning 0f in
    // either state.
    val shakeValue by animateTransition.animateFloat(
        transitionSpec = {
            keyframes {
                durationMillis = 300
                -10f at 50
                10f at 100
                -10f at 150
                10f at 200
                -5f at 250
            }
        },
        label = "shakeOffset"
    ) {
        Logger.d("qqq", "targetValueByState $it")
        0f
    }
    // Clears the shake flag after the 300 ms the keyframes take.
    LaunchedEffect(shakePosition) {
        if (shakePosition) {
            delay(300)
            shakePosition = false
        }
    }

    // The pill takes the remaining width through weight(1f). The 32-unit box at the end stays in
    // place even when empty, so the pill keeps its width when the animation appears.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The click modifier comes before padding, so the padded area is tappable too. The pill is
        // at least 41 scaled units tall and grows for long titles.
        Row(
            modifier = Modifier
                .heightIn(min = (41 * ScreenScale.sizeScale()).dp)
                .weight(1f)
                .rotate(if (shakePosition) shakeValue else 0f)
                .background(
                    if (option.uiSelected.value) Color(0xFFECFBFF) else Color.White,
                    RoundedCornerShape((23 * ScreenScale.sizeScale()).dp)
                )
                .border(
                    ((if (option.uiSelected.value) 2 else 1) * ScreenScale.sizeScale()).dp,
                    if (option.uiSelected.value) Color(0xFF79D7FB) else Color.Black.copy(alpha = 0.08f),
                    RoundedCornerShape((23 * ScreenScale.sizeScale()).dp)
                )
                .throttleClickable(null, null) {
                    // Shakes only when the handler reports a wrong pick.
                    if (click()) shakePosition = true
                }
                .padding((7 * ScreenScale.sizeScale()).dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The badge circle is filled only when uiSelected is true; otherwise only the letter
            // shows.
            Box(
                Modifier
                    .size((25 * ScreenScale.sizeScale()).dp)
                    .background(
                        if (option.uiSelected.value) Color(0xFF45BDF8) else Color.Transparent,
                        CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Indexes 0 to 3 give A to D; later options get an empty badge.
                Text(
                    text = when (index) {
                        0 -> "A"
                        1 -> "B"
                        2 -> "C"
                        3 -> "D"
                        else -> ""
                    },
                    color = Color(if (option.uiSelected.value) 0xFFFFFFFF else 0xFF45BDF8),
                    fontSize = scaledSp(14),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
            WidthSpacer(9)
            // The title fills the space between the badge and the read-aloud button through
            // weight. A null title shows as empty text.
            Text(
                text = option.title ?: "",
                modifier = Modifier.weight(1f),
                color = Color.Black.copy(alpha = 0.88f),
                fontSize = scaledSp(16)
            )
            WidthSpacer(11)
            // Unlike the picture card, this button is always shown. A null title passes an empty
            // string.
            AutoPlayTtsButton(
                Modifier.size((24 * ScreenScale.widthScale()).dp), option.title ?: "",
                option.isPlayingSound, DorbeLorViewModel.defaultVoice()
            )
        }
        WidthSpacer(9)
        Box(Modifier.size((32 * ScreenScale.sizeScale()).dp)) {
            // The looping right-answer animation fills the reserved box only while the option is
            // uiSelected.
            if (option.uiSelected.value) {
                LottieView(
                    "lotite_qladder_right.json",
                    modifier = Modifier.fillMaxSize(),
                    repeatCount = -1L
                )
            }
        }
    }
}

/**
 * Stacks the text options vertically. A 14-unit spacer follows every item, the last included, so
 * the list ends with a gap.
 */
@Composable
fun TextChoices(
    modifier: Modifier, question: QuestionDetail,
    optionClickEvent: (QuestionOption, index: Int) -> Boolean
) {
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
        question.options?.forEachIndexed { index, questionOption ->
            TextChoiceItem(questionOption, index) { optionClickEvent.invoke(questionOption, index) }
            HeightSpacer(14)
        }
    }
}


/**
 * Question flow page. onClick receives 0 from the close area and 2 after the last question.
 * questions must not be empty, because questions[0] is read on first composition.
 */
@Composable
fun AIQuestionPageSPower(
    ttsText: String,
    questions: List<QuestionDetail>,
    stopReader: MutableState<Boolean>? = null,
    onClick: (Int) -> Unit
) {
    val viewModel = viewModel<QLadderAITestViewModel>()
    viewModel.trackPageShow("aiChoiceQuestion")

    // The index is not keyed to questions. Only goNextQuestion and goPreviousQuestion change it.
    val currentQuestionIndex = remember {
        mutableStateOf(0)
    }
    val question = questions[currentQuestionIndex.value]
    val scope = rememberCoroutineScope()

    // 没有顶部语音时直接视为已播完
    val topAudioFinish = remember {
        // With non-empty ttsText this starts false and turns true through the header button's
        // effect below. With empty ttsText there is no button to do that, so it must start true or
        // the question reader would never start.
        mutableStateOf(ttsText.isEmpty())
    }
    // 1 plays the header text once; the button sets 2 when it has finished.
    val headerTtsState = remember { mutableStateOf(1) }

    val dorbeLorViewModel = viewModel<DorbeLorViewModel>()
    // Every composition resets the shared view model's voice to the default.
    dorbeLorViewModel.voice = DorbeLorViewModel.defaultVoice()
    // A new QuestionAudios is built for each question id and also stored as
    // dorbeLorViewModel.questionView, so the view model always refers to the current question's
    // reader.
    val autoReader = remember(question.id) {
        val reader = QuestionAudios(question)
        dorbeLorViewModel.questionView = reader
        mutableStateOf(reader)
    }
    autoReader.value.LifecycleListener(question.id)

    // Keyed on question.id, so moving to another question starts it false again and removes the
    // error overlay.
    val showError = remember(question.id) {
        mutableStateOf(false)
    }
    // Keyed on questions and onClick so the lambda captures the current list and callback. The
    // previous-question lambda captures only the index state.
    val nextQuestion: () -> Unit = remember(questions, onClick) {
        { goNextQuestion(currentQuestionIndex, questions, onClick) }
    }
    val previousQuestion: () -> Unit = remember {
        { goPreviousQuestion(currentQuestionIndex) }
    }

    // Keyed on the flag's value, so each change to true resets the reader once. Staying true does
    // not repeat the reset.
    if (stopReader != null) {
        LaunchedEffect(stopReader.value) {
            if (stopReader.value) {
                autoReader.value.reset()
            }
        }
    }

    // The key joins the id and the finish flag: for question id 7 it changes from "7_false" to
    // "7_true" when the header audio ends, which restarts the effect and starts reading. A new
    // question gives a new key as well.
    LaunchedEffect("${question.id}_${topAudioFinish.value}") {
        if (topAudioFinish.value) {
            autoReader.value.autoRead()
        }
    }
    // Uses the same key, so the reader is reset whenever that key changes and when the page leaves
    // composition.
    DisposableEffect("${question.id}_${topAudioFinish.value}") {
        onDispose {
            autoReader.value.reset()
        }
    }

    ConstraintLayout(
        Modifier
            .fillMaxSize()
            .background(Color(0xFFEDFAFF))
    ) {
        val (topBarRef) = createRefs()
        // zIndex 1 keeps the top bar above the content box and the overlays that follow it in this
        // layout.
        ConstraintLayout(
            Modifier
                .fillMaxWidth()
                .constrainAs(topBarRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .zIndex(1f)
                .height((46 * ScreenScale.sizeScale()).dp)
        ) {
            val (closeRef, ttsRef) = createRefs()
            // Invisible 46-unit tap area at the start of the bar that sends 0 to onClick.
            Box(
                Modifier
                    .size((46 * ScreenScale.sizeScale()).dp)
                    .constrainAs(closeRef) {
                        start.linkTo(parent.start)
                        centerVerticallyTo(parent)
                    }
                    .throttleClickable { onClick(0) }
            )
            if (ttsText.isNotEmpty()) {
                AutoPlayTtsButton(
                    Modifier
                        .size((24 * ScreenScale.widthScale()).dp)
                        .constrainAs(ttsRef) {
                            end.linkTo(parent.end)
                            centerVerticallyTo(parent)
                        },
                    ttsText,
                    headerTtsState,
                    DorbeLorViewModel.defaultVoice()
                )
                // Marks the header audio as done once it has played (the button moves its state
                // from 1 to 2), which changes the effect key above and starts the question reader.
                LaunchedEffect(headerTtsState.value) {
                    // Also runs on first composition with state 1, where the check leaves the flag
                    // unchanged.
                    if (headerTtsState.value > 1) topAudioFinish.value = true
                }
            }
        }

        // Progress shows only for more than one question. Each part gets a leading zero below 10:
        // index 2 of 12 gives "03/12" and index 9 of 12 gives "10/12".
        if (questions.size > 1) {
            val progressRef = createRef()
            Text(
                text = (if (currentQuestionIndex.value + 1 < 10) "0" else "") + (currentQuestionIndex.value + 1) +
                        "/" + (if (questions.size < 10) "0" else "") + questions.size,
                modifier = Modifier.constrainAs(progressRef) {
                    top.linkTo(topBarRef.bottom)
                    end.linkTo(parent.end)
                },
                color = Color(0xFF1B1F26).copy(alpha = 0.48f),
                fontSize = scaledSp(14),
                fontWeight = FontWeight.Medium
            )
        }

        val contentRef = createRef()
        // The content fills the space from the bottom of the top bar to the bottom of the page.
        Box(
            Modifier.constrainAs(contentRef) {
                top.linkTo(topBarRef.bottom)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
        ) {
            // Only question types 1 and 2 render ChooseQuestion; for any other type the box stays
            // empty.
            if (question.questionType == 1 || question.questionType == 2) {
                // ChooseQuestion calls this after the last correct pick and its pause. A question
                // with any wrong pick (userError) shows the error overlay, and one without moves
                // on at once.
                ChooseQuestion(question) {
                    scope.launch {
                        if (question.userError) {
                            showError.value = true
                        } else {
                            nextQuestion()
                        }
                    }
                }
            }
        }

        // Declared after the content box, so it draws over it. The reader is reset on every
        // composition while the overlay shows, and the overlay's arrow advances through
        // nextQuestion.
        if (showError.value) {
            autoReader.value.reset()
            ErrorTipPage(question) {
                nextQuestion()
            }
        }

        // 拦截点击
        if (autoReader.value.playState.value < 2 && question.questionType == 5) {
            // A full-size box with an empty clickable and no indication, declared last so it sits
            // on top and takes the taps. It is present while the reader's playState is below 2 on
            // type 5 questions.
            val maskRef = createRef()
            Box(
                Modifier
                    .fillMaxSize()
                    .constrainAs(maskRef) { centerTo(parent) }
                    .clickable(interactionSource = null, indication = null) {}
            )
        }
    }
}


/**
 * At the last index it reports 2 and leaves the index unchanged. With 3 questions, index 1 moves
 * to 2, and index 2 calls changeQuestionType(2).
 */
private fun goNextQuestion(
    index: MutableState<Int>,
    questions: List<QuestionDetail>,
    changeQuestionType: (Int) -> Unit
) {
    if (index.value == questions.size - 1) {
        //告诉外面,流程结束
        changeQuestionType(2)
        return
    }
    //index往下挪动,并且刷新
    index.value++
}

/**
 * Stops at 0, so the index never goes negative.
 */
private fun goPreviousQuestion(index: MutableState<Int>) {
    if (index.value <= 0)
        return
    index.value--
}


//这是一个选择题的组件形式
//onOver用来说明由选择题,跳转到下一题
@Composable
fun ChooseQuestion(question: QuestionDetail, onOver: () -> Unit) {
    // Keyed on question.id. Once true, the handler below ignores further option taps for this
    // question.
    val isOver = remember(question.id) {
        mutableStateOf(false)
    }
    // Height in pixels from onSizeChanged. It is 0 until the first measure, so the options have no
    // minimum height on the first frame.
    val minOptionsHeight = remember(question.id) {
        mutableStateOf(0)
    }
    // After the final correct pick, waits 500 ms and then calls onOver once.
    LaunchedEffect(isOver.value) {
        if (isOver.value) {
            delay(500)
            onOver.invoke()
        }
    }
    val viewModel = viewModel<QLadderAITestViewModel>()
    // 返回true表示选错,选项需要抖动
    val optionClickEvent: (QuestionOption, Int) -> Boolean = { option, _ ->
        var shake = false
        if (!isOver.value) {
            // Counts every accepted tap, right or wrong. Taps after isOver are not counted.
            viewModel.trackClick("optionsClick", true)
            // A pick is right when its id is in question.answer. It then sets option.isSelected;
            // the card styling reads uiSelected.
            if (question.answer.contains(option.id)) {
                option.isSelected = true
                //选择正确,记录正确用户选项
                if (!question.userError)
                    // Entries are (position, option id) pairs, so the first recorded pick gets 0
                    // and the next gets 1. After any mistake, right picks are no longer recorded;
                    // wrong picks always are.
                    question.userAnswer.add(question.userAnswer.size to option.id)
                LadderSoundHelper.playQuestionRight()
                //只要答案选择完了,就完成了
                if (question.answer.size == question.options.count { it.isSelected })
                    // With two answer ids, the first right pick gives 1 of 2 selected and the
                    // second gives 2, which ends the question. Picking the same right option again
                    // does not raise the count.
                    isOver.value = true
            } else {
                LadderSoundHelper.playQuestionWrong()
                //选错,记录错误选项
                question.userAnswer.add(question.userAnswer.size to option.id)
                //记录错误状态
                question.userError = true
                // A wrong pick returns true, so the tapped item shakes.
                shake = true
            }
        }
        shake
    }
    // The question body scrolls vertically when the title and options are taller than the screen.
    ConstraintLayout(
        Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
    ) {
        val (titleRef, spaceRef) = createRefs()
        // The title has 94 scaled units of padding on each side and a fixed 121-unit height.
        QuestionTitle(
            Modifier
                .padding(horizontal = (94 * ScreenScale.sizeScale()).dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .height((121 * ScreenScale.sizeScale()).dp)
                .constrainAs(titleRef) {
                    top.linkTo(parent.top)
                },
            question
        )
        // 测量标题下方剩余的高度,作为选项区域的最小高度
        Box(
            Modifier
                .width((10 * ScreenScale.sizeScale()).dp)
                .constrainAs(spaceRef) {
                    top.linkTo(titleRef.bottom)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                }
                .onSizeChanged { minOptionsHeight.value = it.height }
        )
        // Options start right under the title. The minimum height comes from the measured spacer
        // box, converted from pixels to dp through the current density, and Arrangement.Center
        // centres the options inside that height.
        val optionsRef = createRef()
        Column(
            Modifier
                .fillMaxWidth()
                .constrainAs(optionsRef) {
                    top.linkTo(titleRef.bottom)
                }
                .heightIn(min = with(LocalDensity.current) { minOptionsHeight.value.toDp() }),
            verticalArrangement = Arrangement.Center
        ) {
            // The first option alone decides the layout for all options. A null option list, an
            // empty one, or a first option without an imageUrl uses the text layout.
            val imageUrl = question.options?.getOrNull(0)?.imageUrl
            if (imageUrl != null) {
                PicChoices(Modifier.align(Alignment.CenterHorizontally), question, optionClickEvent)
            } else {
                // The text options get an uneven inset: 103 scaled units at the start and 62 at
                // the end.
                TextChoices(
                    Modifier
                        .fillMaxSize()
                        .padding(
                            start = (103 * ScreenScale.sizeScale()).dp,
                            end = (62 * ScreenScale.sizeScale()).dp
                        ),
                    question, optionClickEvent
                )
            }
        }
    }
}


/**
 * Full-screen dimmed overlay with a 392 by 273 scaled card that holds the error tip, and a next
 * arrow underneath.
 */
@Composable
fun ErrorTipPage(question: QuestionDetail, next: () -> Unit) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.72f))
    ) {
        val contentRef = createRef()
        Column(
            modifier = Modifier.constrainAs(contentRef) { centerTo(parent) },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ConstraintLayout(
                Modifier
                    .width((392 * ScreenScale.sizeScale()).dp)
                    .height((273 * ScreenScale.sizeScale()).dp)
                    .background(Color(0xFF45BDF8), RoundedCornerShape((18 * ScreenScale.sizeScale()).dp))
            ) {
                // The card holds the error tip: icon, the read-aloud answer and the resolution panel.
                ErrorTipConstraintContent(remember { mutableStateOf(Unit) }, this, {}, question)()
            }
            HeightSpacer(18)
            // The 40-unit arrow is the only control on this overlay. It calls next, which on the
            // page moves to the next question or reports the end.
            Image(
                painter = painterResource(R.drawable.ic_question_next),
                contentDescription = null,
                modifier = Modifier
                    .size((40 * ScreenScale.sizeScale()).dp)
                    .throttleClickable { next() }
            )
        }
    }
}
