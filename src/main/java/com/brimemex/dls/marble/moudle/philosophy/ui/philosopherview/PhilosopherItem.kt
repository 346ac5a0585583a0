package com.brimemex.dls.marble.moudle.philosophy.ui.philosopherview

import philosophy.layout.AppearSlot
import philosophy.layout.Layoutable

/**
 * 树图布局放置的一个节点：层级 level、节点 profile，以及它完整出现时的缩放比例 appearDistance。
 * parent 为布局时其左侧的父节点。
 */
open class PhilosopherItem<T : AppearSlot>(
    override val level: Int,
    final override val profile: T,
    override var appearDistance: Float,
    val parent: PhilosopherItem<*>? = null,
) : Layoutable<T> {

    override val size: Float = profile.size

    override val span: Float
        get() = profile.span

    /**
     * 节点固定在自己的年份上，与缩放比例无关。
     */
    override fun getPosition(x: Float): Float = profile.depth

    override fun setProgress(progress: Float) {
        appearDistance = progress
    }

    /**
     * 节点完整出现所需的缩放比例。
     */
    fun minScale(): Float = appearDistance
}
