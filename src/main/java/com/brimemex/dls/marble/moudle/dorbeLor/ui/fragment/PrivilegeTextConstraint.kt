/*
 * Centres a text element horizontally on a reference and links its bottom to the reference bottom
 * with a margin of 14 scaled dp. An instance can be passed wherever a ConstrainScope lambda is
 * expected.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.Dp

/**
 * UI处理器：用于应用权益文本的约束布局配置。
 * 负责将文本控件相对指定引用水平居中，
 * 并将底部边缘设置在引用底部上方预设的边距位置。
 *
 * @property ref 约束布局引用，作为文本对齐的基准锚点。
 */
class PrivilegeTextConstraint(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        applyTextConstraints(scope)
    }

    /**
     * 应用文本约束配置。
     *
     * @param scope 约束作用域，用于设置布局约束。
     */
    fun applyTextConstraints(scope: ConstrainScope) {
        with(scope) {
            centerHorizontallyTo(ref)
            // With screenScale 2 the margin is 28 dp, and a bottom margin moves the text up from
            // the reference bottom.
            bottom.linkTo(ref.bottom, margin = Dp(14 * screenScale))
        }
    }
}
