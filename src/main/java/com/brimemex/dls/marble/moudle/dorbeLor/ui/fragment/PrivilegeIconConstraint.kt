/*
 * Places an icon against a reference: its top sits 40 scaled dp below the reference top and its
 * end 23 scaled dp inside the reference end. An instance can be passed wherever a ConstrainScope
 * lambda is expected.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.Dp

/**
 * UI处理器：用于应用权益图标区域的约束布局。
 * 负责将图标的顶部边缘连接到指定引用的顶部边缘，
 * 并将图标的结尾边缘连接到指定引用的结尾边缘，应用预设的间距值。
 *
 * @property ref 约束布局引用，作为图标定位的基准锚点。
 */
class PrivilegeIconConstraint(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        applyIconConstraints(scope)
    }

    /**
     * 应用图标约束布局，设置图标的位置。
     *
     * @param scope 约束作用域，用于设置布局约束。
     */
    fun applyIconConstraints(scope: ConstrainScope) {
        // Margins scale with screenScale, so a scale of 1.5 gives 60 dp here and 34.5 dp on the
        // next line.
        scope.top.linkTo(ref.top, margin = Dp(40 * screenScale))
        scope.end.linkTo(ref.end, margin = Dp(23 * screenScale))
    }
}
