/*
 * Draws the icon_back_white_dark image inside a ConstraintLayout scope, anchored by
 * ParentStartConstraint, and forwards its sound-click to onClick through a remembered
 * ZeroIndexCallback.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import c3.c
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.onSoundClick
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size

class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val onClick: (Int) -> Unit
) {

    @Composable
    fun Content() {
        contentTracker.value = Unit
        // Taken before the image is declared and compared after it; a difference schedules
        // onHelpersChanged to run after composition via SideEffect.
        val helpersHash = scope.X()
        scope.b0()
        val painter = c(R.drawable.icon_back_white_dark)
        // With getScreenScale() returning 1.5, the image is 48 dp square.
        val modifier = scope.k0(
            Modifier.size(Dp(32 * getScreenScale())),
            scope.l0(),
            ParentStartConstraint
        )
        // Keyed on onClick, so the wrapper is rebuilt only when onClick changes and otherwise
        // reused across recompositions.
        val callback = remember(onClick) {
            ZeroIndexCallback(onClick)
        }
        Image(painter = painter, contentDescription = null, modifier = modifier.onSoundClick(clickListener = callback))
        // Helpers changed while composing, so the layout has to be remeasured.
        if (scope.X() != helpersHash) {
            SideEffect(onHelpersChanged)
        }
    }

}
