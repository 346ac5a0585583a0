/*
 * Base tree node: holds an id, a view, edge and start coordinates, a parent, a position and a
 * level, and subclasses supply its width.
 */
package app.genealogy

import android.view.View

/**
 * 树节点，主要是菜单列表的各个菜单项。
 */
abstract class TreeItem {

    open lateinit var id: String
    var left: Float = 0f
    var top: Float = 0f
    var right: Float = 0f
    var bottom: Float = 0f
    var startX: Float = 0f
    var startY: Float = 0f
    var parent: TreeItem? = null
    lateinit var view: View
    var position: Int = 0
    var level: Int = 0

    /**
     * 宽度
     */
    internal abstract fun measureWidth(): Int
}
