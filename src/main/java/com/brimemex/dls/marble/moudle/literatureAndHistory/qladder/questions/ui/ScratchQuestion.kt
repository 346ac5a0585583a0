/*
 * Shows a ladder-style question as a row of equal-width, scrollable note cards over a decorated
 * background. Each card can read its title and content aloud through a TTS button.
 * `ScratchQuestion` builds one playback state per note in a `QuestionAudios` object and stores it
 * in the shared `DorbeLorViewModel`. It then hands each state to the card at the same index.
 * `HomeContainer` draws the backdrop and clouds around the cards, and `NoteItem` renders one card.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.LottieLoopForever
import com.brimemex.dls.marble.compose.support.AutoPlayTtsButton
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import app.learning.NoteItem
import app.learning.PointNote

/**
 * Preview that always builds one long note and, on about half of the runs, a second short note, so
 * both one-column and two-column layouts can be seen.
 */
@Preview(device = "spec:parent=pixel_5,orientation=landscape")
@Composable
fun ScratchPre() {
    val pointNote = PointNote()
    val notes = ArrayList<NoteItem>()
    val note = NoteItem()
    note.title = "一、字符130"
    note.content = " 通过了解远古先民的生活状况，进而了解在尧的时代，先民们是如何根据天气状况来确定生产生活。同时对《二十四节气歌》有更深入地学习。通过了解远古先民的生活状况，进而了解在尧的时代，先民们是如何根据天气状况来确定生产生活。同时对《二十四节气歌》有更深入地学习。二十四节气歌》有更深入地学"
    notes.add(note)
    if (Math.random() > 0.5) {
        val note2 = NoteItem()
        note2.title = "二、背景"
        note2.content = "通过了解远古先民的生活状况，"
        notes.add(note2)
    }
    pointNote.notes = notes
    pointNote.cover = ""
    ScratchQuestion(
        pointNote = pointNote,
        1,
        {}
    )
}

/**
 * 刮画积分题
 */
@Composable
fun ScratchQuestion(
    pointNote : PointNote?,
    intervalTime : Long,
    onClick :(Int) -> Unit,
){
    // Nothing is drawn for a null point, so the view-model is not touched in that case.
    if (pointNote == null) return
    val viewModel: DorbeLorViewModel = viewModel()
    // Runs only on first composition. It adds one state per note, each starting at 0, so
    // `states[index]` lines up with `notes[index]` below. The same object is also published to the
    // view-model, so other code reading `viewModel.questionView` sees these states.
    var questionView = remember {
        val vm = QuestionAudios()
        pointNote.notes?.forEach { _ ->
            vm.addStates(mutableStateOf(0))
        }
        viewModel.questionView = vm
        mutableStateOf(vm)
    }
    // The reader follows the lifecycle of the page, keyed on the current point; the point id may
    // be null.
    questionView.value.LifecycleListener(pointNote.point?.pointId)
    var cardVisible = remember {
        mutableStateOf(false)
    }
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // scales a design size (475 high) to the available height
        val scaledDp = { value: Int -> maxHeight * (value / 475f) }
        HomeContainer( // 背景容器
            modifier = Modifier.fillMaxSize(),
        ){
            // Every card gets `weight(1f)`, so n notes split the padded width into n equal columns
            // separated by the scaled gap.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = scaledDp(40), vertical = scaledDp(30)),
                horizontalArrangement = Arrangement.spacedBy(scaledDp(16)),
            ) {
                // The tap handler passes the note's position, not the note itself, to `onClick`.
                pointNote.notes?.forEachIndexed { index, note ->
                    NoteItem(
                        readState = questionView.value.states[index],
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .clickable {
                                cardVisible.value = !cardVisible.value
                                onClick(index)
                            },
                        noteItem = note,
                    )
                }
            }
        }
    }
}

/**
 * Inline with a crossinline content lambda, so the caller's composables run directly inside the
 * `ConstraintLayout` scope and can use `constrainAs`.
 */
@Composable
inline fun HomeContainer(
    modifier : Modifier, // 修饰
    crossinline content : @Composable (ConstraintLayoutScope.() -> Unit),
){
    // The order of children sets their drawing order: the cropped image first, then the caller's
    // content, then the two clouds. The clouds are therefore drawn on top of the cards.
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .background(color = Color(0xFFF5F5F5)),
        content = {
            Image(
                painter = painterResource(id = R.drawable.img_qladder_notelist_bg),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            content()
            // 云朵 使用lottie示意
            LottieLoopForever("qladder_home_page_cloud_left.json",
                Modifier
                    .fillMaxWidth()
                    .height((120 * screenScale).dp)
                    .constrainAs(createRef()) {
                        // Each cloud calls `createRef()` inline, so each one gets its own fresh
                        // reference and no constraints are shared.
                        start.linkTo(parent.start, margin = 10.dp)
                    }
            )
            LottieLoopForever("qladder_home_page_cloud_right.json",
                Modifier
                    .fillMaxWidth()
                    .height((120 * screenScale).dp)
                    .constrainAs(createRef()) {
                        // Negative margins pull this cloud outside the parent's start and top
                        // edges.
                        start.linkTo(parent.start, margin = (-30).dp) // 靠中间一点
                        top.linkTo(parent.top, margin = (-10).dp)
                    }
            )
        }
    )
}

/**
 * Returns without drawing anything when the note is null, even though the caller has already
 * applied the weight and click modifiers.
 */
@Composable
fun NoteItem(
    readState: MutableState<Int>,
    modifier: Modifier,
    noteItem: NoteItem?,
){
    if (noteItem == null) return
    // `background` is applied before `verticalScroll`, so the rounded white card stays fixed while
    // the padded text scrolls inside it.
    val scrollState = rememberScrollState()

    var title:String = noteItem.title ?: ""
    // The `^` markers are removed from the text that is read aloud. For example, `a^b` is spoken
    // as `ab`.
    var content: String = noteItem.content?.replace("^", "") ?: ""
    Column(
        modifier = modifier
            .background(Color.White, RoundedCornerShape((12 * screenScale).dp))
            .verticalScroll(scrollState)
            .padding(
                horizontal = (14 * screenScale).dp,
                vertical = (12 * screenScale).dp
            )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ){
            // The spoken text is the title and the cleaned content joined by a space. `readState`
            // is the per-note state created in `ScratchQuestion`, so playback can be driven from
            // outside this card.
            AutoPlayTtsButton(
                modifier = Modifier
                    .width((24 * screenScale).dp),
                text = "$title $content",
                autoPlayState = readState,
            )
            Text(
                text = noteItem.title ?: "",
                color = Color.Black.copy(alpha = 0.88f),
                fontSize = scaledSp(16),
            )
        }
        // The displayed content comes from the raw note and turns each `^` into eight spaces. For
        // example, `a^b` is shown as `a        b`, while the spoken version has no gap.
        Text(
            text = (noteItem.content?.replace("^" ,"        ")) ?: "",
            color = Color.Black.copy(alpha = 0.88f),
            fontSize = scaledSp(16),
        )
    }
}
