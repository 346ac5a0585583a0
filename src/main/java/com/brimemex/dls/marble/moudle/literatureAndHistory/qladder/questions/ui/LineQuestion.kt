package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.dp
import app.ladder.util.LadderSoundHelper
import coil.compose.AsyncImage
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.moudle.question.entity.QuestionContent
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import kotlinx.coroutines.delay

/**
 * 连线题: the items of [question]'s lines on the left, their answers shuffled on the right. A tap on
 * an item, then on its answer, draws the line; a wrong answer sounds and marks the question as
 * answered with an error. When every line is drawn, [onOver] hears whether it went without error.
 */
@Composable
fun LineQuestion(question: QuestionDetail, onOver: (Boolean) -> Unit) {
    val lines = question.lines.orEmpty()
    val scale = getScreenScale()
    val answerOrder = remember(question.id) { lines.indices.shuffled() }
    val matched = remember(question.id) { mutableStateListOf<Int>() }
    var selectedItem by remember(question.id) { mutableIntStateOf(-1) }
    val itemAnchors = remember(question.id) { mutableStateMapOf<Int, Offset>() }
    val answerAnchors = remember(question.id) { mutableStateMapOf<Int, Offset>() }
    var origin by remember { mutableStateOf(Offset.Zero) }
    LaunchedEffect(question.id, matched.size) {
        if (lines.isNotEmpty() && matched.size == lines.size) {
            // Leaves the last line visible a moment before moving on.
            delay(500)
            onOver(!question.userError)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = (80 * scale).dp, vertical = (20 * scale).dp)
            .onGloballyPositioned { origin = it.positionInRoot() }
            .drawBehind {
                matched.forEach { index ->
                    val from = itemAnchors[index]
                    val to = answerAnchors[index]
                    if (from != null && to != null) {
                        drawLine(
                            color = Color(0xFF34C759),
                            start = from - origin,
                            end = to - origin,
                            strokeWidth = (3 * scale).dp.toPx(),
                            cap = StrokeCap.Round
                        )
                    }
                }
            }
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Column(verticalArrangement = Arrangement.spacedBy((16 * scale).dp)) {
                lines.forEachIndexed { index, line ->
                    LineCell(
                        content = line.item,
                        selected = selectedItem == index,
                        done = index in matched,
                        modifier = Modifier.onGloballyPositioned { itemAnchors[index] = it.boundsInRoot().centerRight }
                    ) {
                        if (index !in matched) selectedItem = index
                    }
                }
            }
            Column(verticalArrangement = Arrangement.spacedBy((16 * scale).dp)) {
                answerOrder.forEach { index ->
                    LineCell(
                        content = lines[index].answer,
                        selected = false,
                        done = index in matched,
                        modifier = Modifier.onGloballyPositioned { answerAnchors[index] = it.boundsInRoot().centerLeft }
                    ) {
                        if (selectedItem < 0 || index in matched) return@LineCell
                        if (selectedItem == index) {
                            LadderSoundHelper.playQuestionRight()
                            matched.add(index)
                        } else {
                            LadderSoundHelper.playQuestionWrong()
                            question.userError = true
                        }
                        selectedItem = -1
                    }
                }
            }
        }
    }
}

@Composable
private fun LineCell(
    content: QuestionContent?,
    selected: Boolean,
    done: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val scale = getScreenScale()
    Box(
        modifier = modifier
            .size((150 * scale).dp, (56 * scale).dp)
            .background(
                when {
                    done -> Color(0xFFE6F9EA)
                    selected -> Color(0xFFFFF3D6)
                    else -> Color.White
                },
                RoundedCornerShape((12 * scale).dp)
            )
            .border(
                (2 * scale).dp,
                if (done) Color(0xFF34C759) else if (selected) Color(0xFFFFAC42) else Color.Transparent,
                RoundedCornerShape((12 * scale).dp)
            )
            .clickWithSound(onClick),
        contentAlignment = Alignment.Center
    ) {
        val imageUrl = content?.imageUrl
        if (!imageUrl.isNullOrEmpty()) {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.padding((4 * scale).dp),
                contentScale = ContentScale.Fit
            )
        } else {
            Text(text = content?.title.orEmpty(), color = Color(0xE0000000), fontSize = scaledSp(16))
        }
    }
}
