/*
 * Lays out a two-pane screen: a full-size cropped background image, a thin vertical divider placed
 * at a computed horizontal offset, a left pane from the parent's start to the divider, and a right
 * pane from the divider to the parent's end. BoxWithConstraints supplies the available width and
 * height used to compute that offset. An optional callback runs last inside the ConstraintLayout
 * scope, so its content is drawn over both panes and can constrain itself to the parent or the
 * panes.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.ScreenSizeUtils
import com.brimemex.dls.marble.compose.drawBehindResource
import kotlin.math.min
import screen.ScreenDensity

/**
 * AI阶梯的界面
 */
@Composable
fun AIPageLayout(
    modifier: Modifier = Modifier,
    topbarHeight: Int = 46,
    leftContent: @Composable () -> Unit,
    rightContent: @Composable () -> Unit,
    otherOnOverContent: @Composable (ConstraintLayoutScope.() -> Unit)? = null,
) {
    // Side width is 10 on screens that are not large and 47 on large ones, and it is counted twice
    // in the offset below.
    val sideWidth = if (!ScreenSizeUtils.instance.isLargeScreen()) 10 else 47
    BoxWithConstraints(modifier) {
        // The divider offset is the smaller of the width minus a scaled fixed amount and about
        // 0.53 of the height; for example, with topbarHeight 46 and sideWidth 10 the amount is 41,
        // so at dpFactor 1 and an 800 by 400 area this gives min(759, 211.8), which is about
        // 211.8dp.
        val leftWidth = min(
            maxWidth.value - (topbarHeight + sideWidth * 2 + 23 - 48) * ScreenDensity.dpFactor,
            maxHeight.value * 0.5294118f
        ).dp
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (startRef, centerRef, endRef) = createRefs()
            // Emitted first so every later child draws on top of the background.
            Image(painterResource(R.drawable.bg_ai_question), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            //中间线条
            Image(
                ColorPainter(Color.Transparent),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .width((5 * ScreenDensity.dpFactor).dp)
                    .drawBehindResource(LocalContext.current, R.drawable.ai_pagelayout_centerline)
                    .constrainAs(centerRef) {
                        // Offsetting the divider's start by leftWidth is what makes the left pane
                        // exactly leftWidth wide.
                        start.linkTo(parent.start, margin = leftWidth)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                    },
                contentScale = ContentScale.FillBounds
            )
            // The left pane fills the space between the parent's start and the divider's start.
            Box(
                modifier = Modifier
                    .constrainAs(startRef) {
                        start.linkTo(parent.start)
                        end.linkTo(centerRef.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
            ) {
                leftContent.invoke()
            }
            // The right pane takes whatever width remains after the divider.
            Box(
                modifier = Modifier
                    .constrainAs(endRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(centerRef.end)
                        end.linkTo(parent.end)
                        height = Dimension.fillToConstraints
                        width = Dimension.fillToConstraints
                    }
                    .background(Color.White.copy(alpha = 0.9f))
                    .padding(top = (topbarHeight * ScreenDensity.dpFactor).dp)
            ) {
                rightContent.invoke()
            }
            // Called with this ConstraintLayout scope so the overlay can use constrainAs and the
            // created refs.
            otherOnOverContent?.invoke(this)
        }
    }
}
