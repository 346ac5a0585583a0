/*
 * Composes the back icon and the top tip text inside a ConstraintLayout scope, and reports when
 * helpers change. The back icon is 32 scaled units square, is placed by ConstrainLabelEnd, and
 * sends click index 0.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.ui.res.painterResource
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.onWsLadderSoundClick
import app.learning.PointNote
import kotlin.jvm.internal.Ref
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size

class ConstraintLayoutContent constructor(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val onClick: (Int) -> Unit,
    private val data: PointNote,
    private val topTipState: Ref.ObjectRef<*>
) {
    @Composable
    fun Content() {
        // This write pairs with the read in the measure policy, so each composition of this
        // content can trigger a new measure pass, as far as the state's policy counts a Unit write
        // as a change.
        contentTracker.value = Unit
        // Read before any child is declared, so it can be compared with the same call at the end.
        val tmpHelpersHash = scope.X()
        scope.b0()
        val res = painterResource(R.drawable.icon_back_white_dark)
        // At scale 1.5 the icon is 48 by 48 dp.
        val sizeModifier = Modifier.size(Dp(32 * getScreenScale()))
        val backIconId = scope.l0()
        val clipModifier = scope.k0(
            sizeModifier,
            backIconId,
            ConstrainLabelEnd
        )
        // Keyed on onClick, so the same ClickFirstAction instance is kept until onClick changes.
        val click = remember(onClick) {
            ClickFirstAction(onClick)
        }
        Image(
            res, null, clipModifier.onWsLadderSoundClick(onClick = click)
        )
        //顶部提示
        val text = if (data.noteIsCompleted == true) {
            "读一读，记一记"
        } else "刮一刮，读一读，记一记"
        // The shorter tip is used only when noteIsCompleted is true; false and null both give the
        // longer tip. The cast fails at runtime if topTipState.element is null or not a
        // MutableState.
        TopAudioText(scope, text, topTipState.element as MutableState<*>)
        // onHelpersChanged runs after this composition is applied, and only when scope.X() returns
        // a value different from the one read at the start.
        if (tmpHelpersHash != scope.X()) {
            SideEffect(onHelpersChanged)
        }
    }
}
