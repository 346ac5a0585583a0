/*
 * Composable content of a constraint-layout card that shows one step's result: a background, the
 * point's title, the voice text, a row of cover cards and a text-to-speech button. Each run
 * records the content and composition source, resets the scope, then creates refs and attaches a
 * constrain block to each constrained child. A closing SideEffect passes the scope, both states
 * and the channel to ConstraintSetChangeEffect. A null result leaves every text empty and the
 * cover row without cards.
 */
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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.t2_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.VerticalSpacer
import com.brimemex.dls.marble.compose.support.AutoPlayTtsButton
import com.brimemex.dls.marble.compose.support.dp
import com.brimemex.dls.marble.compose.support.sp
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import kotlinx.coroutines.channels.Channel
import app.certificate.StepProgress

/**
 * All inputs are captured as constructor fields, so an instance can be supplied as a composable
 * content lambda.
 */
class StepResultConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val activity: QLadderStepResultActivity,
    private val result: StepProgress?,
    private val autoReadState: t2_2,
    private val dpRate: (Int) -> Dp
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        contentTracker.value = Unit
        // Only an Unknown source becomes Content; a source already set to anything else is left
        // unchanged.
        if (compositionSource.value == CompositionSource.Unknown)
            compositionSource.value = CompositionSource.Content

        // Resetting before creating refs makes each recomposition start from fresh references
        // rather than adding to those of the previous pass.
        scope.reset()

        val createRefs = scope.createRefs()
        val title = createRefs.component1()
        val content = createRefs.component2()
        // Both backgrounds fill the layout unconstrained and are emitted first, so they sit behind
        // every later child; teen mode replaces the cropped card image with a flat fill.
        if (!activity.viewModel.isTeenMode()) {
            Image(
                painter = painterResource(
                    id = R.drawable.bg_step_result_card
                ),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                contentDescription = null
            )
        } else {
            val bgColor = Color(0xFFECFBFF)
            Box(modifier = Modifier.fillMaxSize().background(bgColor))
        }
        Text(
            modifier = with(scope) {
                Modifier.constrainAs(
                    ref = title,
                    constrainBlock = TitleConstrainBlock
                )
            },
            text = result?.point?.title ?: "",
            color = Color.Black.copy(alpha = 0.88f),
            fontSize = sp(14),
            fontWeight = FontWeight.Bold
        )
        // The title ref is passed as parentTop, which ties this text's position to the title.
        Text(
            text = result?.voiceText ?: "",
            modifier = with(scope) {
                Modifier.constrainAs(
                    ref = content,
                    constrainBlock = VoiceTextConstrainBlock(
                        parentTop = title
                    )
                )
            },
            color = Color(0xFF34C759),
            fontSize = sp(17),
            fontWeight = FontWeight.Bold
        )
        val coverRow = scope.createRef()
        // Min intrinsic height makes the row as tall as its tallest card, and each card's
        // fillMaxHeight then stretches every card to that height.
        Row(
            modifier = with(scope) {
                Modifier.constrainAs(
                    ref = coverRow,
                    constrainBlock = CoverRowConstrainBlock(content)
                )
            }.height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One card per cover; a null result or coverList produces no cards.
            result?.coverList?.forEach { item ->
                Box(
                    modifier = Modifier
                        .width(dpRate(146))
                        .fillMaxHeight()
                ) {
                    // The panel is 132 wide inside a 146 slot and starts 14 down, leaving 14 free
                    // at the top and the end; the 28-wide check icon aligned TopEnd spans 118–146,
                    // straddling the panel's top-end corner by 14 each way (dpRate units).
                    Box(
                        modifier = Modifier
                            .width(dpRate(132))
                            .fillMaxHeight()
                            .padding(top = dpRate(14))
                            .background(Color.White, RoundedCornerShape(dp(9)))
                            .border(dp(2), Color(0xFF8FE6A4), RoundedCornerShape(dp(9)))
                    )
                    // Padding the 146 width by 14 at the end gives 132, the same width as the
                    // panel, so the image and title stay inside it.
                    Column(
                        modifier = Modifier
                            .width(dpRate(146))
                            .padding(top = dpRate(14), end = dpRate(14))
                    ) {
                        VerticalSpacer(5)
                        AsyncImage(
                            model = item.cover,
                            contentDescription = null,
                            modifier = Modifier
                                .height(dpRate(68))
                                .width(dpRate(120))
                                .clip(RoundedCornerShape(dpRate(7))),
                            contentScale = ContentScale.Crop
                        )
                        // A null videoTitle shows as an empty, centred text of at most two lines.
                        Text(
                            text = item.videoTitle ?: "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = dpRate(8), vertical = dpRate(6)),
                            color = Color.Black.copy(alpha = 0.88f),
                            fontSize = sp(10),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            maxLines = 2
                        )
                    }
                    // Emitted last within the card, so it draws above the panel and the column.
                    Image(
                        painter = painterResource(
                            id = R.drawable.ic_question_right
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .size(dpRate(28))
                            .align(Alignment.TopEnd)
                    )
                }
            }
        }
        val ttsButton = scope.createRef()
        AutoPlayTtsButton(
            modifier = with(scope) {
                Modifier.size(dp(24)).constrainAs(
                    ref = ttsButton,
                    constrainBlock = TtsButtonConstrainBlock
                )
            },
            text = result?.voiceText ?: "",
            autoReadState = autoReadState,
            autoReadingKey = if (activity.stepViewModel().isTeenMode()) DorbeLorViewModel.BINGTANG_QUESTION_READING else DorbeLorViewModel.BINGTANG_DID_READING_KEY
        )
        // SideEffect runs after each successful composition, so the effect sees the refs and
        // constraints this pass just built.
        SideEffect(ConstraintSetChangeEffect(scope, start, end, channel))
    }

}
