/*
 * Composes the step-result card in a ConstraintLayout scope. The card has a background, the point
 * title with the voice text beneath it, a row holding one cover card per coverList entry, and a
 * read-aloud button pinned to the top-right. Each composition writes contentTracker, resets the
 * scope and declares fresh refs and constraints. The scope's helper hash is taken before the reset
 * and compared at the end, and onHelpersChanged runs after the composition is applied only when
 * the two differ. A null result shows empty texts and no cover cards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.t2_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.VerticalSpacer
import com.brimemex.dls.marble.compose.support.TtsReadButton
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import app.certificate.StepProgress

/**
 * dpRate turns the plain numbers used below into Dp, so every size inside the cover cards scales
 * through it.
 */
class StepResultCardContent(
    val contentTracker: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val activity: QLadderStepResultActivity,
    val result: StepProgress?,
    val autoReadState: t2_2,
    val dpRate: (Int) -> Dp
) {
    @Composable
    operator fun invoke() {
        // Only the write matters: the value is always Unit, so it acts as a signal to readers of
        // contentTracker.
        contentTracker.value = Unit
        // Taken before the reset so that the check at the end can tell whether this pass produced
        // a different helper set.
        val startHelpersHash = scope.helpersHashCode
        scope.reset()
        with(scope) {
            val (titleRef, voiceTextRef) = createRefs()

            // In light mode the cropped card drawable covers the whole area; otherwise a flat
            // colored Box fills it.
            if (!activity.viewModel.isDarkMode()) {
                Image(
                    painter = painterResource(R.drawable.bg_step_result_card),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                // TODO: 暗调的背景颜色待定
                Box(
                    modifier = Modifier.fillMaxSize().background(Color(0xFFECFBFF))
                )
            }

            Text(
                text = result?.point?.title ?: "",
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
                color = Color.Black.copy(alpha = 0.88f),
                fontSize = scaledSp(14),
                fontWeight = FontWeight.Medium
            )

            Text(
                text = result?.voiceText ?: "",
                modifier = Modifier.constrainAs(voiceTextRef) {
                    // Places the voice text directly under the title, aligned to the title's start
                    // edge.
                    top.linkTo(titleRef.bottom)
                    start.linkTo(titleRef.start)
                },
                color = Color(0xFF34C759),
                fontSize = scaledSp(17),
                fontWeight = FontWeight.Medium
            )

            // IntrinsicSize.Min makes the row as tall as its tallest card's minimum intrinsic
            // height, and fillMaxHeight in each card then stretches to that height, so all cards
            // share one height.
            Row(
                modifier = Modifier.constrainAs(createRef()) {
                    top.linkTo(voiceTextRef.bottom)
                    start.linkTo(parent.start)
                }.height(IntrinsicSize.Min),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null result or a null coverList leaves the row empty.
                result?.coverList?.forEach {
                    // Slot geometry in dpRate units: the 146-wide slot holds a 132-wide frame
                    // pushed down by 14. The 28 badge at TopEnd spans 118 to 146 across and 0 to
                    // 28 down, so its centre (132, 14) falls on the frame's top-right corner.
                    Box(Modifier.width(dpRate(146)).fillMaxHeight()) {
                        Box(
                            Modifier.width(dpRate(132)).fillMaxHeight()
                                .padding(top = dpRate(14))
                                .background(Color.White, RoundedCornerShape((9 * screenScale()).dp))
                                .border(
                                    (2 * screenScale()).dp,
                                    Color(0xFF8FE6A4),
                                    RoundedCornerShape((9 * screenScale()).dp)
                                )
                        )
                        // Padding of 14 on the top and end leaves a 132-wide content area that
                        // lines up with the frame behind it.
                        Column(
                            modifier = Modifier.width(dpRate(146))
                                .padding(top = dpRate(14), end = dpRate(14)),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            VerticalSpacer(5)
                            // The 120-wide cover is centred in that 132-wide area, leaving 6 on
                            // each side.
                            AsyncImage(
                                model = it.cover,
                                contentDescription = null,
                                modifier = Modifier.height(dpRate(68)).width(dpRate(120))
                                    .clip(RoundedCornerShape(dpRate(7))),
                                contentScale = ContentScale.Crop
                            )
                            Text(
                                text = it.videoTitle ?: "",
                                modifier = Modifier.fillMaxWidth().padding(dpRate(8), dpRate(6)),
                                color = Color.Black.copy(alpha = 0.88f),
                                fontSize = scaledSp(10),
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center,
                                maxLines = 2
                            )
                        }
                        // Declared last in the Box, so the badge draws above both the frame and
                        // the column.
                        Image(
                            painter = painterResource(R.drawable.ic_question_right),
                            contentDescription = null,
                            modifier = Modifier.size(dpRate(28)).align(Alignment.TopEnd)
                        )
                    }
                }
            }

            // Reads aloud the same voice text shown under the title; its style follows the dark
            // mode reported by getStepViewModel.
            TtsReadButton(
                Modifier.size((24 * screenScale()).dp).constrainAs(createRef()) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
                result?.voiceText ?: "",
                autoReadState,
                if (activity.getStepViewModel().isDarkMode()) DorbeLorViewModel.darkTtsStyle() else DorbeLorViewModel.lightTtsStyle()
            )
        }

        // Lets the layout know the helper set changed during this composition.
        if (scope.helpersHashCode != startHelpersHash) {
            // SideEffect runs the callback only after this composition is applied, not while it is
            // still running.
            SideEffect(onHelpersChanged)
        }
    }
}
