/*
 * This holds the values the content of an error tip page's constraint layout needs, and draws that
 * content. The content is a column centred on its parent with a scaled card, an 18-unit gap and a
 * next button that calls next. The card's layout uses a measurer, scope, flag and constraint logic
 * remembered here, which are shared with separate measure, semantics and content objects. After
 * each composition a side effect runs an action that seeds the start and end constraint states or
 * sends a fresh set down the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.VSpace
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import kotlinx.coroutines.channels.Channel
import screen.ScreenDensity

/**
 * Values captured by the content of the error tip page's constraint layout.
 */
class ErrorTipPageConstraintLayout1(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val channel: Channel<RawConstraintSet>,
    val start: MutableState<RawConstraintSet?>,
    val end: MutableState<RawConstraintSet?>,
    val next: () -> Unit,
    val question: QuestionDetail,
)

@Composable
fun ErrorTipPageConstraintLayout1.Content() {
    contentTracker.value = Unit
    /**
     * Only an Unknown source is promoted to Content, and any value that is already set stays as it
     * is.
     */
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }

    scope.b0()
    val ref = scope.l0()
    Column(
        modifier = with(scope) { Modifier.k0(ref) { centerTo(parent) } },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Inner constraint layout holding the tip card.
        val density = LocalDensity.current
        // The measurer uses no remember key, so it keeps the density from the first composition
        // even if the density later changes.
        val measurer = remember {
            Measurer(density)
        }
        // This local scope shadows the receiver's scope inside the column. The Column modifier and
        // the side effect still use the outer one.
        val scope = remember {
            ConstraintLayoutScope()
        }
        // needsRemeasure and logicState are the same instances handed to both the measure block
        // and endBlock.
        val needsRemeasure = remember {
            mutableStateOf(false)
        }
        val logicState = remember {
            ConstraintSetForInlineDsl(scope)
        }
        // neverEqualPolicy makes each write of Unit count as a change, even though the value never
        // differs.
        val trackRecompositions = remember {
            mutableStateOf(Unit, neverEqualPolicy())
        }
        // measurer is itself remembered and the key 257 is constant, so after the first
        // composition this measure policy is reused.
        val measureBlock = remember(measurer, 257) {
            ErrorTipPageLambda62Lambda61ConstraintLayout2(
                trackRecompositions,
                measurer,
                logicState,
                257,
                needsRemeasure,
            )
        }
        val endBlock = remember {
            ErrorTipPageLambda62Lambda61ConstraintLayout3(
                needsRemeasure,
                logicState,
            )
        }
        val finalSemantics = remember(measurer) {
            ErrorTipPageLambda62Lambda61ConstraintLayout4(measurer)
        }
        // Size and corner radius scale with ScreenDensity.scale(). At a scale of 1.5, for example,
        // the card is 588 by 409.5 dp with a 27 dp radius.
        MultiMeasureLayout(
            modifier = Modifier
                .width(392.dp * ScreenDensity.scale())
                .height(273.dp * ScreenDensity.scale())
                .background(Color(0xFF34C759), RoundedCornerShape(18.dp * ScreenDensity.scale()))
                .semantics(mergeDescendants = false, properties = finalSemantics),
            content = {
                ErrorTipPageLambda62Lambda61ConstraintLayout5(
                    trackRecompositions,
                    scope,
                    endBlock,
                    question,
                ).Content()
            },
            measurePolicy = measureBlock,
        )

        VSpace(18)

        Image(
            painter = painterResource(R.drawable.ic_question_next),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp * ScreenDensity.scale())
                .clickWithSound { next() }
        )
    }

    /**
     * The action is remembered by scope and channel only, so start and end are captured from the
     * composition that first created it.
     */
    SideEffect(
        remember(scope, channel) {
            ErrorTipPageConstraintLayout1Action(
                scope,
                start,
                end,
                channel,
            )
        }
    )
}
