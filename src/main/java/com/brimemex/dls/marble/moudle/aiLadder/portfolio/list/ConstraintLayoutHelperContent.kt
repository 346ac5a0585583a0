/*
 * Composes one timeline entry into a shared ConstraintLayoutScope and tells the caller when that
 * scope's helpers changed. Each invocation writes contentTracker, samples the helpers hash, resets
 * the scope and creates five references. It then adds the date label, the dot and the works
 * FlowRow, plus connector Boxes only toward neighbours that exist. The FlowRow's children come
 * from WorksFlowRowContent.renderWorks. After every child is added, the hash is compared again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.aiLadder.portfolio.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.ScreensScale
import ai.model.AiLadderWorkResultDateItem

/**
 * One date entry of the portfolio timeline: the date label, a dot beside it, the works of that
 * date two to a row, and the connector lines to the neighbouring entries. Runs onHelpersChanged
 * when the scope's helpers change during the pass.
 */
class ConstraintLayoutHelperContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val item: AiLadderWorkResultDateItem,
    private val index: Int,
    private val dataList: List<AiLadderWorkResultDateItem?>,
    private val activity: AILadderPortfolioListActivity,
    private val titleStyle: TextStyle,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Read before reset and before any child is added, so the comparison at the end covers
        // this entire pass.
        val previousHash = scope.helpersHashCode
        // Clears what the previous pass registered, so the refs created next and the hash checked
        // at the end describe only this pass. It must come after the hash read above.
        scope.reset()
        // All five refs are created on every pass, including upperLine and lowerLine for entries
        // whose connector Boxes are skipped below.
        val (date, works, dot, upperLine, lowerLine) = scope.createRefs()
        with(scope) {
            // Shared by the date label and the FlowRow: with ScreensScale 1, both start 40dp in
            // from the parent start, while the dot stays at the parent start inside that gutter.
            val startPadding = 40f
            Text(
                text = item.date ?: "",
                modifier = Modifier
                    .padding(start = Dp(ScreensScale * startPadding))
                    .constrainAs(date) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .padding(vertical = Dp(ScreensScale * 7))
                    .padding(start = Dp(7 * ScreensScale))
                    .background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(Dp(ScreensScale * 18)))
                    .padding(horizontal = Dp(18 * ScreensScale), vertical = Dp(5 * ScreensScale)),
                color = Color.White,
            )
            Box(
                Modifier
                    .size(Dp(13 * ScreensScale))
                    .background(Color.White, CircleShape)
                    .constrainAs(dot) {
                        start.linkTo(parent.start)
                        // The dot's vertical position follows the label's full height, including
                        // the vertical padding applied after constrainAs.
                        centerVerticallyTo(date)
                    }
            )
            // At most two works share a row; with five works the rows hold 2, 2 and 1.
            FlowRow(
                modifier = Modifier
                    .padding(start = Dp(startPadding * ScreensScale), end = Dp(14 * ScreensScale))
                    .constrainAs(works) {
                        top.linkTo(date.bottom)
                        start.linkTo(parent.start)
                    },
                maxItemsInEachRow = 2,
            ) {
                with(WorksFlowRowContent(item, activity, titleStyle)) { renderWorks() }
            }
            // The first entry gets no upper line. For later ones, the line runs from the parent
            // top down to the dot's top, centred on the dot.
            if (index > 0) {
                Box(
                    Modifier
                        .width(Dp(2 * ScreensScale))
                        .constrainAs(upperLine) {
                            top.linkTo(parent.top)
                            bottom.linkTo(dot.top)
                            centerHorizontallyTo(dot)
                            height = Dimension.fillToConstraints
                        }
                        .background(Color.White)
                )
            }
            // dataList.size counts null slots too. With three entries, index 2 gets only the upper
            // line, and a one-entry list gets neither line.
            if (index < dataList.size - 1) {
                Box(
                    Modifier
                        .width(Dp(2 * ScreensScale))
                        .constrainAs(lowerLine) {
                            top.linkTo(dot.bottom)
                            bottom.linkTo(parent.bottom)
                            centerHorizontallyTo(dot)
                            height = Dimension.fillToConstraints
                        }
                        .background(Color.White)
                )
            }
        }
        if (previousHash != scope.helpersHashCode) {
            // SideEffect runs onHelpersChanged once this composition is applied, rather than
            // during the pass.
            SideEffect(onHelpersChanged)
        }
    }
}
