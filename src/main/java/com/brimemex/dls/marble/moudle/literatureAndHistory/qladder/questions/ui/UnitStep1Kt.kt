/*
 * Builds the first step screen of a question-ladder unit: a full-screen background, a back icon, a
 * centred white card with a header line and the section's point titles, a next arrow, and two
 * looping cloud animations. Each row has its own Int read state inside a QuestionAudios object.
 * The page remembers that object, keyed on the section's read key and titles, and shares it
 * through an ObjectRef with ReaderCollector and ReaderCheckAction. One effect starts auto-reading
 * for the section. Another re-checks the play state each time it changes and stores and reports
 * completion through onClick.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import app.learning.LadderSectionInfo
import app.util.PrefsUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.LottieLoopForever
import com.brimemex.dls.marble.compose.support.AutoPlayTtsButton
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.onWsLadderSoundClick
import com.brimemex.dls.marble.compose.support.topTitle
import kotlin.jvm.internal.Ref

/**
 * Preferences file name for the per-section read flags; ReaderCheckAction writes with it and
 * UnitStep1Content reads with it, so both must use this same value.
 */
val questionFileKey = "question_file"

/**
 * Public entry point that wraps the private content in a full-size Box and passes info and onClick
 * through unchanged.
 */
@Composable
fun UnitStep1Page(info: LadderSectionInfo, onClick: (Int) -> Unit) {
    val scope = rememberCoroutineScope()
    Box(modifier = Modifier.fillMaxSize()) {
        UnitStep1Content(info, onClick)
    }
}

/**
 * The unit's first step: "what we learnt" with the point titles, read aloud in turn (each title has
 * its own read state, the header first). Once all are read the section is stored as read and
 * reported (2); a section read before shows the next arrow at once. 0 is back.
 */
@Composable
private fun UnitStep1Content(info: LadderSectionInfo, onClick: (Int) -> Unit) {
    // Scale factor applied to every size and margin below; for example, 32 at scale 1.5 gives a 48
    // dp back icon.
    val scale = getScreenScale()
    // A plain preference read, not Compose state: it runs again on each recomposition but never
    // triggers one, so right after completion the arrow appears through playState instead.
    val complete = PrefsUtils.getBoolean(questionFileKey, info.readKey, false)
    // Kept across recompositions until the read key or the title list changes, then rebuilt with
    // every read state back at 0.
    val reader = remember(info.readKey, info.pointTitles) {
        Ref.ObjectRef<MutableState<QuestionAudios>>().apply {
            // One state for the header plus one per point title, in display order; three titles
            // give four states, with states[0] for the header.
            element = mutableStateOf(QuestionAudios().also { q ->
                q.addStates(mutableStateOf(0))
                // Null titles give only the header state, which matches the null-safe loop that
                // draws the rows.
                info.pointTitles?.forEach { _ -> q.addStates(mutableStateOf(0)) }
            })
        }
    }
    // Reading .value here subscribes this composable to the holder's MutableState.
    val audios = reader.element.value
    audios.LifecycleListener(info.readKey)
    // Keyed on the read key and the holder, so auto-reading starts once per section and starts
    // again when the remembered holder is rebuilt.
    LaunchedEffect(info.readKey, reader) {
        ReaderCollector(reader)(this)
    }
    // Restarted on each play state change; ReaderCheckAction acts only when the new value is 2.
    LaunchedEffect(audios.playState.value) {
        ReaderCheckAction(reader, info, onClick)(this)
    }
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // The card is 350 scaled dp tall but never more than the box height minus 30 scaled dp; at
        // scale 1 in a 360 dp box it is 330 dp.
        val cardHeight = min((350 * scale).dp, maxHeight - (30 * scale).dp)
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // Drawn first so it sits beneath the other children; Crop fills the screen and trims
            // whatever does not fit its aspect ratio.
            Image(
                painter = painterResource(R.drawable.img_qladder_notelist_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // Each createRef() call makes a fresh anonymous reference, which works because no
            // other child links to these elements.
            Image(
                painter = painterResource(R.drawable.icon_back_white_dark),
                contentDescription = null,
                modifier = Modifier
                    .size((32 * scale).dp)
                    .constrainAs(createRef()) {
                        top.linkTo(parent.top, (7 * scale).dp)
                        start.linkTo(parent.start, (12 * scale).dp)
                    }
                    .onWsLadderSoundClick { onClick(0) }
            )
            // Background comes before padding in the chain, so the white rounded area also covers
            // the 40 and 20 scaled dp padding around the rows.
            Column(
                modifier = Modifier
                    .height(cardHeight)
                    .constrainAs(createRef()) { centerTo(parent) }
                    .background(Color.White, RoundedCornerShape((18 * scale).dp))
                    .padding(horizontal = (40 * scale).dp, vertical = (20 * scale).dp),
                verticalArrangement = Arrangement.spacedBy((12 * scale).dp)
            ) {
                TitleRow("我们在本单元学习了", audios.states[0])
                // Title i uses states[i + 1], one place after the header, which only holds while
                // reader is rebuilt with pointTitles; its remember key ensures that.
                info.pointTitles?.forEachIndexed { index, title ->
                    TitleRow(title, audios.states[index + 1])
                }
            }
            // For example, play state 2 shows the arrow, while 0 or 1 shows it only if a stored
            // flag says the section was read earlier.
            if (complete || audios.playState.value > 1) {
                // zIndex 1 keeps the arrow drawn above the cloud animations composed after it.
                Image(
                    painter = painterResource(R.drawable.ic_question_next),
                    contentDescription = null,
                    modifier = Modifier
                        .width((40 * scale).dp)
                        .constrainAs(createRef()) {
                            centerVerticallyTo(parent)
                            end.linkTo(parent.end)
                        }
                        .clickWithSound { onClick(2) }
                        .zIndex(1f)
                )
            }
            // The left cloud is full width and 120 scaled dp tall, with a fixed, unscaled 100 dp
            // start margin, unlike the scaled margins elsewhere.
            LottieLoopForever(
                "qladder_home_page_cloud_left.json",
                Modifier
                    .fillMaxWidth()
                    .height((120 * scale).dp)
                    .constrainAs(createRef()) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start, 100.dp)
                    }
            )
            // Composed after the card, like the left cloud, so both clouds draw over it where they
            // overlap.
            LottieLoopForever(
                "qladder_home_page_cloud_right.json",
                Modifier
                    .fillMaxWidth()
                    .height((120 * scale).dp)
                    .constrainAs(createRef()) {
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
            )
        }
    }
}

/** A title with its hidden reader: the zero-width button speaks it while its state is 1. */
@Composable
private fun TitleRow(text: String, readState: MutableState<Int>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The hidden button and the visible title get the same readState, so both react to one
        // shared value for this row.
        AutoPlayTtsButton(modifier = Modifier.width(0.dp), text = text, autoPlayState = readState)
        topTitle(Modifier, text, readState)
    }
}

/**
 * Landscape Pixel 5 preview with sample section data: four titles mixing Chinese and long Latin
 * strings, and a no-op onClick.
 */
@Composable
@Preview(device = "spec:parent=pixel_5,orientation=landscape")
fun UnitStep1Pre() {
    val info = LadderSectionInfo().apply {
        stageNo = 1
        sectionNo = 1
        ladderId = 2
        pointTitles = listOf(
            "房间里数据分类",
            "垃圾分类就是雷锋精神",
            "fsjlffsljflsjf",
            "flsjlfjslfahehyaaaaaa"
        )
    }
    // Remembered so the no-op lambda keeps one identity across preview recompositions.
    UnitStep1Page(info, remember {
        {
            // ignore
        }
    })
}
