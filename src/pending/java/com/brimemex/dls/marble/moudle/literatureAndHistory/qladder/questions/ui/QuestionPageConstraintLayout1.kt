/*
 * Draws the question-ladder test page as the content of a ConstraintLayout, packaged as a class
 * whose invoke() is called inside the layout's scope. The file-level suppressions allow the
 * internal Compose and ConstraintLayout types used here, such as CompositionSource and the node
 * Ref. All inputs arrive through the constructor; the page reads the shared MutableState holders
 * during composition, so changes to them recompose it. One pass runs in this order: it marks the
 * tracker, sets the composition source, resets the scope, and emits the background, top bar,
 * counter, answer area, error tip, tap blocker, navigation buttons and reading overlay. After a
 * successful composition it pushes the scope and the start and end values into the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.customClickable
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QuestionViewModel2
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import screen.ScreenScale as ScreenAdapter

// 真正的约束布局
class QuestionPageConstraintLayout1(
    private  val contentTracker: MutableState<Unit>,
    private  val compositionSource: androidx.compose.ui.node.Ref<CompositionSource>,
    private  val scope: ConstraintLayoutScope,
    private  val channel: Channel<Any?>,
    private  val start: MutableState<Any?> ,
    private  val end: MutableState<Any?> ,
    private  val questions: List<QuestionDetail>,
    private  val currentQuestionIndex: MutableState<Int>,
    private  val question: QuestionDetail,
    private  val showError: Ref.ObjectRef<MutableState<Boolean>>,
    private  val autoReader: MutableState<AutoReader>,
    private  val vm: QuestionViewModel2,
    private  val nextQuestion: () -> Unit,
    private  val isFromUnit: Boolean,
    private  val onClick: (Int) -> Unit,
    private  val ttsText: String,
    private  val topAudioFinish: Ref.ObjectRef<MutableState<Boolean>>,
    private  val coroutineScope: CoroutineScope,
    private  val preQuestion: () -> Unit,
    private  val needReadState: MutableState<Boolean>

){
    @Composable
    operator fun invoke() {
        // The shared tracker state is assigned at the start of every composition of this content,
        // before the scope is reset.
        contentTracker.value = Unit
        // Only the first pass changes the source, while it is still Unknown. Any value already set
        // stays as it is.
        if (compositionSource.value == CompositionSource.Unknown) compositionSource.value = CompositionSource.Content

        // Clears the refs handed out on the previous pass, so the createRefs and createRef calls
        // below start over on each recomposition.
        scope.reset()
        with(scope) {
            // 设置background背景
            Image(
                painter = painterResource(id = R.drawable.img_qladder_test_bg),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // 顶部栏
            val (topBar) = createRefs()
            // The top bar is a nested layout with zIndex 1. This draws it above siblings emitted
            // later, including the full-screen reading overlay.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(topBar) {
                        // Only the top edge is constrained, so the bar sits at the top of the
                        // parent.
                        top.linkTo(parent.top)
                    }
                    .zIndex(1f)
                    .height((46 * ScreenAdapter.scale()).dp)
            ) {
                QuestionTopBar(onClick = onClick, ttsText = ttsText, topAudioFinish = topAudioFinish)
            }
            // 当前题目索引文本
            if (questions.size>1) {
                // Pads each side with one leading zero when it is below 10. For example, index 2
                // of 12 gives "03/12" and index 0 of 8 gives "01/08". Counts of 100 or more get no
                // padding.
                val text = "${if (currentQuestionIndex.value+1 < 10) "0" else ""}${currentQuestionIndex.value+1}/${if (questions.size < 10) "0" else ""}${questions.size}"
                Text(
                    text =text,
                    modifier = Modifier.constrainAs(createRef()) {
                        top.linkTo(topBar.bottom)
                        centerHorizontallyTo(parent)
                    },
                    color = Color(0xFF1B1F26).copy(alpha = 0.48F),
                    fontSize = 14.scaledSp
                )
            }

            // Counts the options whose uiSelected state is true. Reading that state here means a
            // change in selection recomposes the page. Any count above zero switches the next and
            // submit buttons to their active look.
            val showRightAnswer= question.options.count { it.uiSelected.value }

            // 作答区域
            Box(
                modifier = Modifier.constrainAs(createRef()) {
                    top.linkTo(topBar.bottom)
                    centerHorizontallyTo(parent)
                },
                contentAlignment = Alignment.TopCenter,
            ) {
                // Types 1 and 2 share the choice layout, 5 is fill-in and 7 is line matching. Any
                // other type leaves the answer box empty.
                when(question.questionType){
                    1,
                    2->{
                        ChooseQuestion(question,isFromUnit){nextQuestion()}
                    }
                    5->{
                        FillQuestion(question){nextQuestion()}
                    }
                    7->{
                        val showLine= remember { mutableStateOf(true)}
                        if (showLine.value) LineQuestion(question,{nextQuestion()})
                    }
                }
            }
            // This block runs during composition. While the error flag stays true, the reader is
            // reset again on every recomposition, not just once.
            if (showError.element.value){
                // 答错时重置自动朗读
                autoReader.value.reset()

                LaunchedEffect(key1 = showError.element.value) {
                    delay(100)
                }
                // 答错时显示错误提示
                ErrorTipPage(question){
                    nextQuestion()
                }
            }
            // 填空题音频未就绪时拦截点击
            if (autoReader.value.playState.value < 2 && question.questionType == 5){
                // A full-size box with an empty click handler swallows taps on the answer area and
                // the error tip emitted before it. Its conditions are a fill question whose reader
                // play state is below 2. The top bar (zIndex 1) and the buttons emitted after it
                // stay above it and remain clickable.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .constrainAs(createRef()) {
                            top.linkTo(parent.top)
                        }
                        .clickable(interactionSource = null, indication = null){ }
                )
            }

            // 有下一题按钮时的切换题目按钮
            if (isFromUnit){
                // On the last question a "submit" box replaces the next arrow. With 5 questions,
                // index 4 shows submit and indexes 0 to 3 show the arrow. Both call nextQuestion
                // whether or not anything is selected; the gray look is only visual.
                if (currentQuestionIndex.value==questions.size-1) Box(
                    modifier=Modifier
                        .width((85 * ScreenAdapter.scale()).dp)
                        .height((36 * ScreenAdapter.scale()).dp)
                        .constrainAs(createRef()) {
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                        }
                        .background(
                            if (showRightAnswer > 0) Brush.horizontalGradient(
                                listOf(Color(0xFF8FE6A4), Color(0xFF34C759))
                            ) else Brush.horizontalGradient(
                                listOf(Color.Black.copy(alpha = 0.16F), Color.Black.copy(alpha = 0.16F))
                            ),
                            RoundedCornerShape((31 * ScreenAdapter.scale()).dp)
                        )
                        .customClickable { nextQuestion() },
                    contentAlignment = Alignment.Center
                ) {
                    // The text is dimmed to 80% white while no option is selected.
                    Text(
                        text = "提交",
                        color = if (showRightAnswer > 0) Color.White else Color.White.copy(alpha = 0.8F),
                        fontSize = 15.scaledSp
                    )
                }else Image(
                    painter = painterResource(id = if (showRightAnswer > 0) R.drawable.ic_question_next else R.drawable.ic_question_next_gray),
                    contentDescription = null,
                    modifier= Modifier
                        .size((40 * ScreenAdapter.scale()).dp)
                        .constrainAs(createRef()) {
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                        }
                        .customClickable { nextQuestion() }

                )
                // The previous button appears only from the second question on, pinned to the
                // bottom-start corner.
                if (currentQuestionIndex.value>0)
                    Image(
                        painter = painterResource(id = R.drawable.ic_question_pre),
                        contentDescription = null,
                        modifier= Modifier
                            .size((40 * ScreenAdapter.scale()).dp)
                            .constrainAs(createRef()) {
                                bottom.linkTo(parent.bottom)
                                start.linkTo(parent.start)
                            }
                            .customClickable { preQuestion() }

                    )
            }

            // 需要朗读时的遮罩层
            if (needReadState.value){
                // The 60% black full-screen overlay is emitted last, so it covers the answer area
                // and the buttons. Tapping anywhere on it sets needReadState to false, which drops
                // the overlay on the next recomposition.
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.6F))
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(interactionSource = null, indication = null) {
                                needReadState.value = false
                            }
                    )
                }
            }
        }
        // SideEffect runs after each successful composition and sends the scope, then start, then
        // end, in that order. trySend does not suspend; a value the channel cannot accept at that
        // moment is dropped rather than waited on.
        SideEffect {
            channel.trySend(scope)
            channel.trySend(start.value)
            channel.trySend(end.value)
        }
    }
}
