package com.brimemex.dls.marble.moudle.philosophy.ui.philosopherview

import philosophy.layout.AppearSlot
import philosophy.layout.LayoutMath
import philosophy.layout.Layoutable

open class PhilosopherItem<T : AppearSlot>(
    override val index: Int,
    override val profile: T,
    override var position: Float,
    val previous: PhilosopherItem<*>? = null,
) : Layoutable<T> {
    override val size: Float = profile.height

    /**
     * 尺寸开始随偏移增长的偏移阈值
     */
    val limit: Float = previous?.let {
        val maxLimit = minOf(
            (size - it.size) / (it.profile.topPad + profile.bottomPad),
            PhilosopherView.unbounded
        )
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
        if (limit < 0F) throw IllegalAccessError()
    }

    /**
     * 给定偏移下的尺寸
     */
    override fun sizeAt(offset: Float): Float =
        previous?.let {
            if (offset > limit) {
                it.sizeAt(offset) + (profile.bottomPad + it.profile.topPad) * offset
            } else {
                size
            }
        } ?: size

    override fun layout(offset: Float, top: Float, bottom: Float): Float {
        return LayoutMath.solve(this, offset, top, bottom)
    }
}
