/*
 * Models one tree-layout node whose drawn size grows with the zoom offset once it passes a
 * threshold. The threshold, limit, is computed once at construction by walking the previous chain.
 * sizeAt() then adds padding per unit of offset on top of the previous node's size. position is
 * the single stored value behind appearDistance, setProgress() and minScale(). layout() hands the
 * actual placement to LayoutMath.solve.
 */
package com.brimemex.dls.marble.moudle.philosophy.ui.philosopherview

import philosophy.layout.AppearSlot
import philosophy.layout.LayoutMath
import philosophy.layout.Layoutable

/**
 * 树图布局放置的一个节点：index 为其层级，position 为它完整出现时的缩放比例，previous 为布局时其左侧的父节点。
 */
open class PhilosopherItem<T : AppearSlot>(
    override val index: Int,
    final override val profile: T,
    override var position: Float,
    open val previous: PhilosopherItem<*>? = null,
) : Layoutable<T> {
    override val size: Float = profile.height

    override val level: Int
        get() = index

    /**
     * Aliases position, so writes here, through setProgress() or directly to position all change
     * the same value.
     */
    override var appearDistance: Float
        get() = position
        set(value) {
            position = value
        }

    override val span: Float
        get() = profile.span

    /**
     * 尺寸开始随偏移增长的偏移阈值
     */
    val limit: Float = previous?.let {
        // Offset at which growing from the previous node's size by its top pad plus this bottom
        // pad reaches this size; for example, size 10, previous size 4 and pads 1 and 2 give (10 -
        // 4) / 3 = 2.
        val maxLimit = minOf(
            (size - it.size) / (it.profile.topPad + profile.bottomPad),
            PhilosopherView.unbounded
        )
        // The !! below cannot fail: a node with no previous has an unbounded limit, which is never
        // below maxLimit. Otherwise ancestors are added until one whose limit times the summed
        // pads exceeds the size gap; if the chain runs out first, the limit is unbounded.
        if (!(it.limit >= maxLimit)) {
            var p = it.previous!!
            var sum = profile.bottomPad + it.profile.totalPad + p.profile.topPad

            while (!(p.limit * sum > size - p.size)) {
                val pp = p.previous ?: return@let PhilosopherView.unbounded
                sum += p.profile.bottomPad + pp.profile.topPad
                p = pp
            }
            (size - p.size) / sum
        } else {
            maxLimit
        }
    } ?: PhilosopherView.unbounded

    init {
        // A negative limit is rejected, for example when this node is smaller than its previous
        // node and the pads are positive.
        if (limit < 0F) throw IllegalAccessError()
    }

    /**
     * 给定偏移下的尺寸
     */
    override fun sizeAt(offset: Float): Float =
        previous?.let {
            // Above the limit, size follows the previous node plus pads times offset; in the
            // example above, offset 2 gives 4 + 3 * 2 = 10, meeting the fixed size.
            if (offset > limit) {
                it.sizeAt(offset) + (profile.bottomPad + it.profile.topPad) * offset
            } else {
                size
            }
        } ?: size

    override fun layout(offset: Float, top: Float, bottom: Float): Float {
        return LayoutMath.solve(this, offset, top, bottom)
    }

    /**
     * 节点固定在自己的年份上，与缩放比例无关。
     */
    override fun getPosition(x: Float): Float = profile.depth

    override fun setProgress(progress: Float) {
        position = progress
    }

    /**
     * 节点完整出现所需的缩放比例。
     */
    fun minScale(): Float = position
}
