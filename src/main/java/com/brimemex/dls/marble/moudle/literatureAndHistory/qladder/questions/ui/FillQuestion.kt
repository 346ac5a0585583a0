/*
 * Renders a fill-in-the-blank question: the title has inline blanks and a read-aloud button, and
 * the options below are chips the user drags onto the blanks. FillQuestionTitle writes each
 * blank's bounds in root coordinates into the shared listFillRect map, keyed by the blank's index
 * in answerNoList. When a chip is released, FillChoiceItem passes its own bounds to the callback
 * built in FillQuestion. That callback finds an overlapping blank, then either marks a matching
 * option selected or sets shakePosition for a mismatch, and tells the chip whether to slide back.
 * Once every option with an optionNo is selected, a success animation plays, and onOver follows
 * when rightAni turns false.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.compose.HSpace
import com.brimemex.dls.marble.compose.OneLottie
import com.brimemex.dls.marble.compose.VSpace
import com.brimemex.dls.marble.compose.support.PageShow
import com.brimemex.dls.marble.compose.support.TtsButton
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QuestionViewModel2
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import com.brimemex.dls.marble.moudle.question.entity.QuestionOption
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import logger.Logger
import screen.ScreenScale

/**
 * Draggable option chip: it moves by a drag offset, hands its current bounds to pointUpCallback on
 * release, and animates back to its start when that returns true. A selected option stays in the
 * layout at alpha 0, so the surrounding column keeps its spacing.
 */
@Composable
fun FillChoiceItem(
    index: Int,
    option: QuestionOption,
    pointUpCallback: (Rect, QuestionOption) -> Boolean
) {
    // Accumulated drag distance in pixels, reset at every drag start so each drag begins from the
    // chip's resting place.
    var offset by remember {
        mutableStateOf(Offset.Zero)
    }

    // Set after a rejected drop; it switches the offset modifier from the raw offset to the
    // animated backOffset.
    var dragBack by remember {
        mutableStateOf(false)
    }

    // Animates the item back to its start once a drop was rejected
    val backOffset by animateOffsetAsState(if (dragBack) Offset.Zero else offset)

    // Because onGloballyPositioned comes after offset in the modifier chain, these bounds include
    // the drag translation, so the callback sees where the chip was dropped rather than where it
    // rests.
    var currentRect by remember {
        mutableStateOf(Rect.Zero)
    }

    Row(
        modifier = Modifier
            .height((41 * ScreenScale.scale()).dp)
            .width((182 * ScreenScale.sizeScale()).dp)
            .alpha(if (option.uiSelected.value) 0f else 1f)
            .offset {
                // While dragging, the raw offset is used so the chip follows the finger without
                // lag; backOffset trails it meanwhile and animates to zero once dragBack is set.
                if (dragBack) {
                    IntOffset(backOffset.x.roundToInt(), backOffset.y.roundToInt())
                } else {
                    IntOffset(offset.x.roundToInt(), offset.y.roundToInt())
                }
            }
            .onGloballyPositioned { coordinates ->
                currentRect = coordinates.boundsInRoot()
            }
            .pointerInput(option.id) {
                // The detector is keyed on option.id, so it restarts if this chip is recomposed
                // with a different option.
                detectDragGestures(
                    onDragStart = {
                        offset = Offset.Zero
                        dragBack = false
                    },
                    onDragEnd = {
                        if (pointUpCallback(currentRect, option)) {
                            // An accepted drop returns false and leaves the chip where it was
                            // dropped; it disappears through uiSelected instead of moving back.
                            dragBack = true
                        }
                    },
                    onDrag = { _, dragAmount ->
                        offset += dragAmount
                    }
                )
            }
            .background(Color.White, RoundedCornerShape((44 * ScreenScale.scale()).dp))
            .padding(horizontal = (7 * ScreenScale.scale()).dp),
        verticalAlignment = Alignment.CenterVertically) {
        HSpace(15)
        Text(text = option.title ?: "",
            modifier = Modifier.weight(1f),
            color = Color.Black.copy(alpha = 0.88f),
            fontSize = scaledSp(16))
        HSpace(15)
        // index is zero-based, so index + 1 numbers the spoken options from 1.
        TtsButton(
            modifier = Modifier
                .size((24 * ScreenScale.sizeScale()).dp),
            text = "选项${index + 1} ${option.title}",
            autoPlayState = option.isPlayingSound
        )
    }
}

/**
 * Stacks one chip per option, each shown with the default enter animation only while its
 * isPlayingSound value is above zero; the 14-unit gap is drawn even while a chip is hidden, and a
 * null options list gives an empty column.
 */
@Composable
fun FillChoices(question: QuestionDetail, pointUpCallback: (Rect, QuestionOption) -> Boolean) {
   Column {
       question.options?.forEachIndexed { index, option ->
           androidx.compose.animation.AnimatedVisibility(visible = option.isPlayingSound.value > 0) {
               FillChoiceItem(index, option, pointUpCallback)
           }
           VSpace(14)
       }
   }
}

@Composable
fun FillQuestion(question: QuestionDetail, onOver: () -> Unit) {
    // State keyed on question.id is recreated for each new question, so blank bounds and
    // completion do not carry over; shakePosition is not keyed and is instead cleared by
    // FillQuestionTitle after each shake.
    val isOver = remember(question.id) { mutableStateOf(false) }
    val minOptionsHeight = remember(question.id) { mutableIntStateOf(0) }
    val listFillRect = remember(question.id) { mutableStateOf(HashMap<Int, Rect>()) }
    val shakePosition = remember { mutableStateOf("") }
    val rightAni = remember(question.id) { mutableStateOf(true) }

    // rightAni starts true and is handed to OneLottie below; onOver runs only when it changes to
    // false.
    LaunchedEffect(rightAni.value) {
        if (!rightAni.value) {
            onOver()
        }
    }
    val vm: QuestionViewModel2 = viewModel()
    // Reports the page view with the ladder, knowledge point and step ids held by the view model.
    AnalysisApi.PageShow(
        "fillInTheBlankQuestion",
        "ladderID", vm.ladderId.toString(),
        "knowledgePointID", vm.pointId.toString(),
        "processName", vm.stepId.toString()
    )

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
    ) {
        val (title, spacer) = createRefs()

        FillQuestionTitle(
            Modifier
                .fillMaxWidth()
                .height((121 * ScreenScale.scale()).dp)
                .constrainAs(title) {
                    top.linkTo(parent.top)
                }
                .padding(horizontal = (94 * ScreenScale.scale()).dp),
            question,
            listFillRect,
            shakePosition
        )

        // Measures the space left below the title for the options
        Spacer(
            Modifier
                .width((10 * ScreenScale.scale()).dp)
                .constrainAs(spacer) {
                    // Pinned between the title bottom and the parent bottom with
                    // fillToConstraints, so its measured height is exactly the space left for the
                    // options.
                    top.linkTo(title.bottom)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                }
                .onGloballyPositioned {
                    minOptionsHeight.intValue = it.size.height
                }
        )

        // Starts under the title with a minimum height equal to that remaining space, so
        // Arrangement.Center centers a short options list in it while a long list can still grow
        // past it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(createRef()) {
                    top.linkTo(title.bottom)
                }
                .heightIn(min = with(LocalDensity.current) { minOptionsHeight.intValue.toDp() }),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Returns true when the dragged option has to go back to its place
            FillChoices(question) { rect, option ->
                val target = listFillRect.value.entries.find { it.value.overlaps(rect) }
                if (target == null) {
                    true
                } else {
                    // Map keys are indices into answerNoList, so answerNo is the optionNo this
                    // blank expects.
                    val answerNo = question.answerNoList.getOrNull(target.key)
                    if (answerNo == option.optionNo) {
                        option.uiSelected.value = true
                        // Completion counts only options with a non-empty optionNo, the same set
                        // that gets blanks in the title; with optionNos A and B plus one option
                        // without an optionNo, selecting A and B ends the question.
                        if (question.options
                                .filter { !it.optionNo.isNullOrEmpty() }
                                .all { it.uiSelected.value }
                        ) {
                            isOver.value = true
                        }
                        false
                    } else {
                        // A wrong drop stores the optionNo the blank expects, which
                        // FillQuestionTitle compares against its blanks to pick the one to rotate;
                        // dropping B on the blank expecting A sets "A", and the chip returns.
                        shakePosition.value = answerNo ?: ""
                        true
                    }
                }
            }
        }

        // The success animation is centered on the title once every blank is filled.
        if (isOver.value) {
            OneLottie(
                "lotite_qladder_right.json",
                rightAni,
                Modifier
                    .size((32 * ScreenScale.scale()).dp)
                    .constrainAs(createRef()) {
                        centerTo(title)
                    },
                500
            )
        }
    }
}

/**
 * Builds the title as annotated text with the read-aloud button first and one inline blank per
 * answer position, publishing each blank's root bounds into listFillRect for the drop check.
 */
@Composable
private fun FillQuestionTitle(
    modifier: Modifier,
    detail: QuestionDetail,
    listFillRect: MutableState<HashMap<Int, Rect>>,
    shakeState: MutableState<String>
) {
    val fontSize = scaledSp(16)
    val fontWeight = FontWeight.Medium
    // Local copy of the shared shake request, which drives the transition from this composable's
    // own state.
    var shakePosition by remember { mutableStateOf("") }
    val shakeTransition = updateTransition(shakePosition, label = "shake")

    LaunchedEffect(shakeState.value) {
        shakePosition = shakeState.value
    }
    // After the 300 ms keyframe span both copies are cleared; resetting shakeState to an empty
    // string lets the same optionNo trigger the effect again on a later wrong drop.
    LaunchedEffect(shakePosition) {
        if (shakePosition.isNotEmpty()) {
            delay(300)
            shakePosition = ""
            shakeState.value = ""
        }
    }

    // Keyframes run the value to -10 at 100 ms, 10 at 200 ms and back to 0 at 300 ms; it is
    // applied as rotation in degrees only to the blank whose optionNo equals shakePosition.
    val shakeOffset by shakeTransition.animateFloat(
        transitionSpec = {
            keyframes {
                durationMillis = 300
                0f at 0
                -10f at 100
                10f at 200
                0f at 300
            }
        },
        label = "shakeOffset"
    ) { state ->
        Logger.d("qqq", "targetValueByState $state")
        if (state.isNotEmpty()) 0f else 0f
    }

    val textMeasurer = rememberTextMeasurer()

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The "tag" placeholder reserves 30 by 24 sp at the start of the title for the read-aloud
        // button, which speaks ttsTitle, or title when ttsTitle is null.
        val inlineContent = mutableMapOf(
            "tag" to InlineTextContent(
                Placeholder(scaledSp(30), scaledSp(24), PlaceholderVerticalAlign.TextCenter)
            ) {
                TtsButton(
                    modifier = Modifier
                        .size((24 * ScreenScale.sizeScale()).dp),
                    text = detail.ttsTitle ?: detail.title ?: "",
                    autoPlayState = detail.isPlayingSound
                )
            }
        )

        //获取需要占位的 Option
        detail.options.filter { !it.optionNo.isNullOrEmpty() }.forEach { option ->
            // An unfilled blank keeps the width of the placeholder text but draws it transparent
            val fillText = if (option.uiSelected.value) {
                "  ${option.title}  "
            } else {
                "  增加占位  "
            }
            // Measured with the same 17 sp size the blank's Text uses, so the placeholder fits the
            // shown text; pixels are converted to sp because Placeholder takes text units, and the
            // height is scaled by 1.2.
            val layoutResult = textMeasurer.measure(
                fillText,
                TextStyle(fontSize = scaledSp(17), fontWeight = FontWeight.Normal)
            )
            val width = with(LocalDensity.current) { layoutResult.size.width.toSp() }
            val height = with(LocalDensity.current) { layoutResult.size.height.toSp() }
            // Each blank's inline id is "fill" plus its optionNo, the same id the title builder
            // below appends.
            inlineContent["fill${option.optionNo}"] = InlineTextContent(
                Placeholder(width, height * 1.2, PlaceholderVerticalAlign.Center)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .rotate(if (option.optionNo == shakePosition) shakeOffset else 0f)
                        .onGloballyPositioned {
                            // Keyed by the blank's position in answerNoList so FillQuestion can
                            // look up the expected optionNo; an optionNo absent from that list is
                            // stored under -1.
                            listFillRect.value[detail.answerNoList.indexOf(option.optionNo)] = it.boundsInRoot()
                        }
                ) {
                    Text(
                        text = fillText,
                        color = if (option.uiSelected.value) Color(0xFF34C759) else Color.Transparent,
                        fontSize = scaledSp(17)
                    )
                    Spacer(
                        Modifier
                            .height((1 * ScreenScale.scale()).dp)
                            .fillMaxWidth()
                            .background(
                                if (option.uiSelected.value) {
                                    Color.Black.copy(alpha = 0.88f)
                                } else {
                                    Color(0xFF34C759)
                                }
                            )
                    )
                }
            }
        }

        // The title marks each blank with "#"
        val titleParts = detail.title?.split("#") ?: emptyList()
        val builder = AnnotatedString.Builder()
        builder.appendInlineContent("tag")
        // Each part is followed by the blank whose optionNo equals answerNoList at the same index,
        // so "a#b#c" with answerNoList [X, Y] gives a, blank X, b, blank Y, c. A part with no
        // matching option gets no blank, and a null title leaves only the button.
        titleParts.forEachIndexed { index, part ->
            builder.append(part)
            val fillOption = detail.options.find {
                !it.optionNo.isNullOrEmpty() && it.optionNo == detail.answerNoList.getOrNull(index)
            }
            if (fillOption != null) {
                builder.appendInlineContent("fill${fillOption.optionNo}")
            }
        }

        val textAlign by remember { mutableStateOf(TextAlign.Center) }
        Text(
            text = builder.toAnnotatedString(),
            modifier = Modifier.fillMaxWidth(),
            color = Color.Black.copy(alpha = 0.88f),
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = textAlign,
            maxLines = 4,
            inlineContent = inlineContent
        )
    }
}
