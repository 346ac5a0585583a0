/*
 * Composable ConstraintLayout content that draws one back icon, scaled by the screen scale,
 * centered by CenterConstraint, and clickable through ClickFirstAction. Each composition writes
 * contentTracker, resets the scope and recreates its reference. It then compares the scope's
 * helpersHashCode from before and after this rebuild. A change schedules onHelpersChanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale

class ToolbarBackContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val onClick: (Int) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // Captured before reset so the check at the end can tell whether rebuilding the reference
        // changed the scope's helpers.
        val previousHelpersHashCode = scope.helpersHashCode
        with(scope) {
            // reset drops the references made in the previous pass, so createRef below starts
            // afresh on every composition.
            reset()
            Image(
                painter = painterResource(R.drawable.icon_back_white_dark),
                contentDescription = null,
                modifier = Modifier.size(Dp(32f * getScreenScale()))
                    .constrainAs(createRef(), CenterConstraint)
                    .clickWithSound(
                        onClick = remember(onClick) { ClickFirstAction(onClick) }
                    )
            )
            // Only a changed hash schedules the callback, and SideEffect runs it after this
            // composition is applied, not while composing.
            if (previousHelpersHashCode != scope.helpersHashCode) {
                SideEffect(onHelpersChanged)
            }
        }
    }
}
