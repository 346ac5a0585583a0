/*
 * Renders a unit summary screen inside a ConstraintLayout: a background, a heading and one title
 * per learning point, a note list, a bottom bar, a conditional next button and two cloud
 * animations. invoke acts as the layout's content lambda, so the scope is reset before any
 * reference is created, and the SideEffect is registered last. One remembered QuestionAudios
 * holder is shared by the titles and the note list, and two LaunchedEffects drive it. Clicks reach
 * the caller through onClick with an integer argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.QuestionImage
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.soundClickable
import com.brimemex.dls.marble.compose.support.topTitle
import kotlinx.coroutines.channels.Channel
import app.learning.LadderSectionInfo
import app.util.PrefsUtils as PreferenceStore

/**
 * Carries the layout's tracker, composition source, scope, constraint-set channel and start/end
 * states, plus the section data and height limit, so invoke can run as a ConstraintLayout's
 * content.
 */
class HomeContainerLambda(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val info: LadderSectionInfo,
    private val maxHeight: Dp,
    private val onClick: (Int) -> Unit,
) {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    operator fun invoke() {
        // Assigned on each run of the content, before any layout, so observers of this state are
        // notified of recomposition whenever its policy treats equal writes as changes.
        contentTracker.value = Unit
        // Only the first run moves the source from Unknown to Content; any other value is left as
        // it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the references from the previous pass so the createRef and createRefs calls below
        // start fresh on each recomposition instead of piling up.
        scope.reset()
        with(scope) {

            Image(
                painter = painterResource(R.drawable.img_qladder_notelist_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // Read from preferences on each composition with a default of false; it is not
            // observable state, so a stored change shows only on the next recomposition.
            val complete = PreferenceStore.getBoolean(QuestionFileKey, info.readKey, false)
            // One holder survives recompositions: state 0 belongs to the heading, and state i+1 to
            // point title i. Three titles give four states, and null titles give one. The holder
            // has no key, so a later info with more titles does not resize it.
            val states = remember {
                mutableStateOf(QuestionAudios().also { q ->
                    q.addStates(mutableStateOf(0))
                    info.pointTitles?.forEach { _ ->
                        q.addStates(mutableStateOf(0))
                    }
                })
            }

            states.value.readIndex(info.readKey)
            // The collecting coroutine restarts only when readKey changes and is cancelled when
            // this content leaves composition.
            LaunchedEffect(info.readKey) {
                states.value.collect()
            }

            // Keyed on the play state's value, so checkAction runs at first composition and again
            // after each change of that value.
            LaunchedEffect(states.value.playState.value) {
                states.value.checkAction(info, onClick)
            }
            topTitle(
                Modifier
                    .width((getScreenScale() * 0f).dp)
                    .constrainAs(createRef(), CenterConstraints),
                "我们在本单元学习了",
                states.value.states[0]
            )
            // The index is offset by one because states[0] belongs to the heading.
            info.pointTitles?.forEachIndexed { i, s ->
                topTitle(
                    Modifier
                        .width((getScreenScale() * 0f).dp)
                        .constrainAs(createRef(), CenterConstraintsAlt),
                    s,
                    states.value.states[i + 1]
                )
            }

            val (l, i2) = createRefs()

            // cap the note list so it fits into the available height with a margin
            var bHeight = (350 * getScreenScale()).dp
            // With scale 1 and maxHeight 300dp, 350dp exceeds 270dp, so the list gets 270dp; both
            // the height and the margin are scaled.
            if (bHeight > maxHeight - (getScreenScale() * 30f).dp) {
                bHeight = maxHeight - (30f * getScreenScale()).dp
            }

            // The clip comes after constrainAs and rounds only the top two corners, each by 18
            // scaled dp.
            ConstraintLayout(
                Modifier
                    .height(bHeight)
                    .constrainAs(
                        i2,
                        TitleConstraints
                    )
                    .clip(
                        RoundedCornerShape(
                            topStart = (getScreenScale() * 18f).dp,
                            topEnd = (18f * getScreenScale()).dp
                        )
                    )
            ) {
                NoteListContent(states, info, complete)
            }

            ConstraintLayout(
                Modifier
                    .fillMaxWidth()
                    .constrainAs(l, TextConstraints)
                    .height((46 * getScreenScale()).dp)
            ) {
                UnitStepBottomBar(onClick)
            }

            // Shown when the unit is already complete or the play state is above 1; for example,
            // state 2 shows it, while 0 or 1 does not unless complete. zIndex 1 draws it above its
            // siblings.
            if (complete || states.value.playState.value > 1) {
                Image(
                    painterResource(R.drawable.ic_question_next),
                    null,
                    Modifier
                        .constrainAs(
                            createRef(),
                            TextConstraintsAlt2
                        ).width((40 * getScreenScale()).dp)
                        .soundClickable(
                            onClick = { onClick(1) }
                        )
                        .zIndex(1f)
                )
            }

            run {

                // Despite its name, this value sets the cloud's height: 120 scaled dp.
                val width = (getScreenScale() * 120f).dp

                QuestionImage(
                    "qladder_home_page_cloud_left.json",
                    Modifier
                        .fillMaxWidth()
                        .height(width)
                        .constrainAs(
                            createRef(),
                            ConstrainStartRelative
                        ),
                )
            }
            run {

                val width = (120f * getScreenScale()).dp

                // This cloud has the same height as the left one but uses different constraints.
                QuestionImage(
                    "qladder_home_page_cloud_right.json",
                    Modifier
                        .fillMaxWidth()
                        .height(width)
                        .constrainAs(
                            createRef(),
                            ConstrainStartInset
                        ),
                )
            }
        }

        // Remembered per scope and channel only; if new start or end state objects are passed
        // while those two stay the same, the old objects are kept.
        val onXx = remember(scope, channel) { SnapshotUpdateAction(scope, start, end, channel) }
        // Runs after each successful composition, once every reference above has been created.
        SideEffect(onXx)
    }


}
