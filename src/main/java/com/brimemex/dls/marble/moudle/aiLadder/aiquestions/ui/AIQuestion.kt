/*
 * Composables for an AI question screen: a page layout that holds a creation pane, a question pane
 * and a top bar that reads the question stem aloud. All three obtain QLadderAITestViewModel
 * through viewModel(), so inside one owner they share a single instance and react to the same
 * overviewState and userRecordState. QuestionContent picks the question widget from practice mode
 * and aiType, or else from the first question's type. WorkGeneratorViewOfQuestions fills a
 * creation state from the first question's saved record, from its question detail, or from
 * userRecordState. It repeats this whenever that data or the answered flag changes.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.viewmodel.compose.viewModel

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.HSpace
import com.brimemex.dls.marble.compose.VSpace
import com.brimemex.dls.marble.compose.support.WsTtsButton
import com.brimemex.dls.marble.compose.support.playTtsFromNetwork
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestActivity
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel
import com.brimemex.dls.marble.moudle.aiLadder.bean.QuestionType
import com.brimemex.dls.marble.moudle.question.entity.QuestionTag2
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel

import ai.model.AiGeneratorType
import ai.model.AiStepDetail

import screen.ScreenScale as ScaleUtils

import kotlinx.coroutines.delay

/**
 * AI生成题文字题干
 */
@Composable
fun AIQuestionPage(
    ttsText: String,
    ttsRead: String? = null,
    backClick: () -> Unit
) {
    val vm: QLadderAITestViewModel = viewModel()
    Box(modifier = Modifier.fillMaxSize()) {
        // The value 46 is also passed to WorkGeneratorViewOfQuestions and is the unscaled height
        // of the top bar below, so a change here needs the same change in both places; the
        // trailing lambda adds content inside the layout's ConstraintLayoutScope.
        AIPageLayout(
            Modifier.fillMaxSize(),
            46,
            { WorkGeneratorViewOfQuestions(46) },
            { QuestionContent() },
        ) {
            // Only one reference is destructured, the one for the top bar anchored to the parent's
            // top edge across its full width.
            val (topRef) = createRefs()

            //顶部语音题干 层级在上面
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(topRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .zIndex(1f)
                    .height((46 * ScaleUtils.sizeScale()).dp),
            ) {
                // backClick is handed over as voiceOver, so it runs when the spoken stem finishes
                // playing, not when the user taps anything.
                AITopAudioText(
                    ttsText,
                    ttsRead,
                    backClick
                )
            }
        }
    }
}

@Preview(heightDp = 475, widthDp = 680)
@Composable
fun AIQuestionPagePreview() {
    val vm: QLadderAITestViewModel = viewModel()

    vm.initData()

    // Only ttsText is given, so ttsRead stays null and the shown text is also the text read aloud;
    // the empty lambda means nothing happens when reading ends.
    AIQuestionPage(
        "动动手，动动脑",
    ) {

    }
}

@Composable
fun ConstraintLayoutScope.AITopAudioText(
    ttsText: String,
    ttsRead: String? = null,
    voiceOver: () -> Unit
) {
    // Holds the TtsManager returned by playTtsFromNetwork; non-null means playback is live and the
    // bar is shown. Keying on ttsText resets it to null for a new stem, hiding the bar until the
    // new playback starts.
    val ttsManagerState = remember(ttsText) { mutableStateOf<DorbeLorViewModel.TtsManager?>(null) }
    val ttsViewModel: DorbeLorViewModel = viewModel()

    // The default voice is assigned on every recomposition, not only once.
    ttsViewModel.voice = DorbeLorViewModel.defaultVoice()

    // With an empty ttsText no effect is launched, the state stays null, the bar never appears and
    // voiceOver is never called.
    if (ttsText.isNotEmpty()) {
        LaunchedEffect(ttsText) {
            // If ttsText changes during this 300 ms wait, the effect is cancelled and relaunched,
            // so only the latest stem starts playing.
            delay(300)
            // ttsRead lets the spoken text differ from the displayed one; when it is null the
            // displayed ttsText is read instead.
            val readText = ttsRead ?: ttsText
            ttsManagerState.value = playTtsFromNetwork(ttsViewModel, readText) {
                //监听结束
                ttsManagerState.value = null
                // The state is cleared first, so the bar starts its slide-up exit before the
                // caller's callback runs.
                voiceOver()
            }
        }
    }

    // With visibility bound to the manager state, the bar fades in when playback starts and, on
    // exit, slides up by its own full height (the offset is -height).
    AnimatedVisibility(
        visible = ttsManagerState.value != null,
        modifier = Modifier
            .height((36 * ScaleUtils.sizeScale()).dp)
            .wrapContentWidth()
            .constrainAs(createRef()) {
                // Centres the pill in the 46-unit-high top ConstraintLayout horizontally and
                // vertically.
                centerTo(parent)
            },
        enter = fadeIn(),
        // 向上滑出
        exit = slideOut { IntOffset(0, -it.height) },
    ) {
        Row(
            Modifier
                .wrapContentWidth()
                .background(Color(0xFF45BDF8), RoundedCornerShape((28 * ScaleUtils.sizeScale()).dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {

            HSpace(5)

            Image(
                painterResource(R.drawable.icon_question_top_tip_ai),
                null,
                Modifier.size((26 * ScaleUtils.sizeScale()).dp),
                contentScale = ContentScale.Crop
            )

            HSpace(13)

            Text(
                text = ttsText,
                color = Color.White,
                fontSize = 16.scaledSp,
                fontWeight = FontWeight.SemiBold
            )

            HSpace(15)

            // The button reads ttsText rather than ttsRead and gets the same state holder that
            // controls the bar's visibility.
            WsTtsButton(
                Modifier
                    .size((24 * ScaleUtils.iconScale()).dp),
                ttsText, DorbeLorViewModel.defaultVoice(), ttsManagerState
            )

            HSpace(7)
        }
    }
}


/**
 * 展示题目 选择填空
 */
@Composable
fun QuestionContent() {
    val vm: QLadderAITestViewModel = viewModel()

    // Starts at 0, which falls into the empty else branch, so outside practice mode nothing is
    // drawn until the effect below sets the real type.
    var qType by remember { mutableIntStateOf(0) }

    val questionState = vm.overviewState
    // Re-reads the type of the first question each time the overview value changes; a missing
    // question, detail or type gives 0.
    LaunchedEffect(questionState.value) {
        qType = vm.overviewState.value?.questions?.firstOrNull()?.question?.questionType ?: 0
    }

    // In practice mode qType is ignored and the widget comes from aiType: the four listed types
    // use the fill page, AGENT_IMAGE uses the agent creator, and any other type shows nothing.
    if (vm.isPractice) {
        if (listOf(
                AiGeneratorType.TEXT,
                AiGeneratorType.IMAGE,
                AiGeneratorType.MUSIC,
                AiGeneratorType.VIDEO
            ).contains(vm.aiType)
        ) {
            AIFillQuestionPage()
        } else if (vm.aiType == AiGeneratorType.AGENT_IMAGE) {
            AIAgentCreatorPage()
        }
    } else {
        when (qType) {
            // 选择题
            8 -> {
                AIChooseQuestion()
            }

            // The fill page serves both fill-blank and digital-human video questions; the choice
            // branch above matches the literal 8 rather than an enum value.
            QuestionType.AI_FILL_BLANK_QUESTION.value,
            QuestionType.AI_DIGITAL_HUMAN_VIDEO_QUESTION.value -> {
                AIFillQuestionPage()
            }

            QuestionType.AI_AGENT_IMAGE_QUESTION.value -> {
                AIAgentCreatorPage()
            }

            else -> {}
        }
    }
}

/*
自由创作题型
***/
@Composable
fun WorkGeneratorViewOfQuestions(topHeight: Int) {

    val vm: QLadderAITestViewModel = viewModel()
    val creatorState = rememberWorkGeneratorViewState(rememberScrollState())

    val questionTextTitle = remember {
        mutableStateOf(emptyList<QuestionTag2>())
    }
    var userRecord by remember {
        mutableStateOf<AiStepDetail?>(null)
    }

    // 根据题目或练习记录初始化创作状态
    val initCreateState: () -> Unit = remember(vm, creatorState) {
        {
            // Remembered per vm and creatorState, so one function instance is reused, but each
            // call reads the current values. The branches run in order: a question with a saved
            // record restores from that record, a question with a detail starts fresh, and no
            // question falls back to userRecordState.
            val question = vm.overviewState.value?.questions?.firstOrNull()
            if (question != null) {
                // A null or non-positive id counts as no saved record; for example, id 0 skips to
                // the question-detail branch.
                if ((question.aiQuestionUserRecord?.id ?: 0L) > 0L) {
                    userRecord = question.aiQuestionUserRecord
                    question.aiQuestionUserRecord?.let { record ->
                        creatorState.questionType = record.questionType
                        // Once the data provider reports the question answered, progress is forced
                        // to 1; otherwise the record's completeStatus is used.
                        creatorState.progress.value =
                            if (!vm.dataProvider.isAnswered()) record.completeStatus else 1
                        creatorState.currentIndex = record.aiType
                        creatorState.inputText.value = record.waitingText ?: ""
                    }
                    // Both question branches set offset to the tag count and show the tags as the
                    // title list; a missing tag list gives 0 and an empty list.
                    creatorState.offset = question.question?.tags?.size ?: 0
                    questionTextTitle.value = question.question?.tags ?: emptyList()
                } else if (question.question != null) {
                    question.question?.let { detail ->
                        creatorState.questionType = detail.questionType
                        creatorState.progress.value = if (vm.dataProvider.isAnswered()) 1 else 0
                        creatorState.currentIndex = detail.aiType
                        creatorState.offset = detail.tags?.size ?: 0
                        questionTextTitle.value = detail.tags ?: emptyList()
                    }
                }
            } else {
                // Without a question, offset is always 0 and the title list is left unchanged.
                vm.userRecordState.value?.let { info ->
                    if ((info.aiQuestionUserRecord?.id ?: 0L) > 0L) {
                        userRecord = info.aiQuestionUserRecord
                        info.aiQuestionUserRecord?.let { record ->
                            creatorState.questionType = record.questionType
                            creatorState.progress.value =
                                if (!vm.dataProvider.isAnswered()) record.completeStatus else 1
                            creatorState.currentIndex = record.aiType
                            creatorState.inputText.value = record.waitingText ?: ""
                        }
                        creatorState.offset = 0
                    } else {
                        creatorState.progress.value = if (vm.dataProvider.isAnswered()) 1 else 0
                        creatorState.currentIndex = info.aiType
                        // Loading is switched on only when userRecordState holds no saved record.
                        creatorState.loading = true
                        creatorState.offset = 0
                    }
                }
            }
        }
    }
    // Runs once on the first composition so the first frame already holds the right state; the
    // effect below repeats it when data or the answered flag changes.
    remember(initCreateState) { initCreateState() }

    // The watched state depends on isPractice: userRecordState in practice, overviewState
    // otherwise. A change of its value or of the answered flag reruns the initialisation.
    LaunchedEffect(
        (if (vm.isPractice) vm.userRecordState else vm.overviewState).value,
        vm.dataProvider.isAnswered()
    ) {
        initCreateState()
    }

    // Progress 0 keeps the view where it is; any positive progress animates the scroll to the
    // bottom to show the result.
    LaunchedEffect(creatorState.progress.value) {
        //问题展示 避免初始状态下会中间 将状态更改滚动到底部
        if (creatorState.progress.value > 0) {
            creatorState.scrollState.animateScrollTo(creatorState.scrollState.maxValue)
        }
    }

    WorkGeneratorView(
        Modifier.fillMaxSize(),
        creatorState,
        topHeight,
        {
            // The result slot is chosen by the creation state's questionType; unlisted types leave
            // it empty.
            when (creatorState.questionType) {
                AiGeneratorType.TEXT -> {
                    // The title gets the markdown-free text each time this branch composes, while
                    // the view shows the full resultText; a missing record gives empty strings.
                    creatorState.title.value = userRecord?.resultTextWithoutMarkdown ?: ""
                    AITextResultView(userRecord?.resultText ?: "")
                }

                AiGeneratorType.IMAGE,
                AiGeneratorType.AGENT_IMAGE -> {
                    // For agent images a fixed background is drawn first, and the result image is
                    // placed after it.
                    if (creatorState.questionType == AiGeneratorType.AGENT_IMAGE) {
                        Image(
                            painterResource(R.drawable.bg_ai_agent),
                            null,
                            Modifier.fillMaxSize()
                        )
                    }
                    AIImageResultView(userRecord?.resultImageUrl ?: "")
                }

                AiGeneratorType.MUSIC -> {
                    // The cast is nullable, so outside QLadderAITestActivity the audio view
                    // receives null instead of a controller; the video branch below handles it the
                    // same way.
                    val activity = LocalActivity.current as? QLadderAITestActivity
                    AIAudioResultView(activity?.musicControllerManager)
                }

                AiGeneratorType.VIDEO,
                AiGeneratorType.IMAGE_VIDEO,
                AiGeneratorType.DIGITAL_HUMAN_VIDEO -> {
                    val activity = LocalActivity.current as? QLadderAITestActivity
                    AIVideoResultView(userRecord?.resultVideo, activity?.videoControllerManager)
                }

                else -> {}
            }
        },
        if (questionTextTitle.value.isEmpty()) null else @Composable { index: Int ->
            val tag = questionTextTitle.value[index]
            // This renderer is passed only when there are tags, otherwise null. Item 0 gets white
            // label and text, while later items get a blue label and near-black text.
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The speaker button reads the tag label and its text joined with no
                    // separator.
                    WsTtsButton(
                        Modifier.size((24 * ScaleUtils.iconScale()).dp),
                        tag.tag + tag.text,
                        DorbeLorViewModel.defaultVoice()
                    )
                    Text(
                        text = tag.tag,
                        modifier = Modifier.padding(start = (ScaleUtils.sizeScale() * 6).dp),
                        color = if (index == 0) Color.White else Color(0xFF45BDF8),
                        fontSize = 15.scaledSp,
                        fontWeight = FontWeight.ExtraLight
                    )
                }
                VSpace(3)
                Text(
                    text = tag.text,
                    modifier = Modifier.padding(start = (6 * ScaleUtils.sizeScale()).dp),
                    color = if (index == 0) Color.White else Color.Black.copy(alpha = 0.88f),
                    fontSize = 15.scaledSp
                )
            }
        }
    )
}
