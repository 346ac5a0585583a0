/*
 * Builds a download popup's layout inside a ConstraintLayoutScope and reports when the scope's
 * helpers change during a pass. Each call writes contentTracker first, saves the helpers hash,
 * resets the scope and creates three refs. It then places a white top card, a banner and a button
 * in a vertical stack, and compares the hash again at the end. If the hash differs,
 * onHelpersChanged runs as a side effect after composition. The file-level suppressions let this
 * code use library declarations that Kotlin would otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.download

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.textButton

internal class ConstraintLayoutHelpersContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val popupShowLinkUrlDelegate: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        // Writing this state invalidates any measurement that reads contentTracker, so each
        // composition of the content is followed by a fresh measure.
        contentTracker.value = Unit
        // The hash is read before reset() and the constraint blocks below, because those steps can
        // change it; the value is kept for the check at the end of the pass.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        // All three refs are created together, so the banner's block can anchor to buttonRef
        // before the button itself is declared.
        val (contentRef, bannerRef, buttonRef) = scope.createRefs()
        with(scope) {
            // Transparent painter: only the white background with 8dp rounded top corners shows,
            // giving a 137dp-high card edge pinned to the parent's top.
            Image(
                painter = ColorPainter(Color.Transparent),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(137.dp)
                    .constrainAs(contentRef) {
                        centerHorizontallyTo(parent)
                        // fillToConstraints has the solver size this child from its anchors rather
                        // than from the size modifiers alone.
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                        top.linkTo(parent.top)
                    }
                    .background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
            )
            // The banner sits between the card and the button: its top is flush with the card's
            // bottom, and its bottom stays 8dp above the button.
            Image(
                painter = painterResource(id = R.drawable.pic_download_popup),
                contentDescription = null,
                modifier = Modifier
                    .size(327.dp, 160.6.dp)
                    .constrainAs(bannerRef) {
                        centerHorizontallyTo(parent)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                        top.linkTo(contentRef.bottom, margin = 0.dp)
                        bottom.linkTo(buttonRef.top, margin = 8.dp)
                    },
            )
            // The button is pinned to the parent's bottom, and its click is routed through a
            // remembered action holding popupShowLinkUrlDelegate, so recomposition reuses one
            // action instance.
            textButton(
                modifier = Modifier
                    .size(327.dp, 44.dp)
                    .constrainAs(buttonRef) {
                        centerHorizontallyTo(parent)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                        bottom.linkTo(parent.bottom)
                    }
                    .clickWithSound(remember { AddTeacherClickAction(popupShowLinkUrlDelegate) }),
                textColor = Color(0xFFF75252),
                text = "添加老师了解详情",
                backgroundColor = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium
            )
        }

        // Helpers changed during this pass, so a remeasure is requested.
        if (scope.helpersHashCode != helpersHashCode) {
            // SideEffect defers the callback until the composition has been applied, so
            // onHelpersChanged never runs in the middle of composing.
            SideEffect(onHelpersChanged)
        }
    }
}
