/*
 * Composable content block for a ConstraintLayout that draws a back button and a
 * picture-description title. Clicking either one triggers a back press. Each run writes the
 * tracker state, then lays out both images with this package's constraint blocks. It compares the
 * value of scope.X() before and after composing them, and on a change it schedules
 * onHelpersChanged as a side effect.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.i
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.ui.res.painterResource
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.clickableAction
import com.brimemex.dls.marble.compose.support.getScreenScale
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding

/**
 * ConstraintLayoutContent - 内容块
 * 帮助类，用于ConstraintLayout(...)
 */
internal class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val activity: QLadderPicWritingActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // 写入 contentTracker，让读取它的地方随内容一起重组
        contentTracker.value = Unit
        // This value is taken before the children are composed, and the end of this method
        // compares it with a fresh call to detect a change.
        val helpers = scope.X()
        scope.b0()

        val refs = scope.m0()
        val refBack = refs.a()
        val refDesc = refs.i()
        // 返回按钮
        Image(
            painter = painterResource(R.drawable.icon_back_white_dark),
            contentDescription = null,
            modifier = with(scope) {
                // Size and constraints come before clickableAction. The action is remembered per
                // activity, so the same handler instance is reused across recompositions until the
                // activity changes.
                Modifier.size(Dp(32 * getScreenScale())).constrainAs(refBack, IconBackClickHandler)
            }.clickableAction(
                action = remember(activity) { BackClickAction(activity) }
            )
        )
        // 图片描述
        Image(
            painter = painterResource(R.drawable.icon_pic_desc_title),
            contentDescription = null,
            modifier = with(scope) {
                // Padding precedes width and height, so the element is laid out 27 + 12 scaled dp
                // tall. At scale 2 that is 298 dp wide and 78 dp tall.
                Modifier.padding(top = Dp(12 * getScreenScale())).width(Dp(149 * getScreenScale())).height(Dp(27 * getScreenScale())).constrainAs(refDesc, IconDescClickHandler)
            }.clickableAction(
                action = remember(activity) { PicDescClickAction(activity) }
            )
        )
        // 辅助约束有变化时通知重新测量
        if (helpers != scope.X()) {
            // Wrapping the call in SideEffect means onHelpersChanged runs only after this
            // composition is applied, not while it is still in progress.
            SideEffect(onHelpersChanged)
        }
    }
}
