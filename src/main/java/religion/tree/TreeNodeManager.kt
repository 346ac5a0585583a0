package religion.tree

import app.card.BaseCardBean
import app.influence.InfluenceCallback
import app.religion.model.CardType
import app.religion.model.TreeNode

/**
 * Keeps the flat row list of a lazily loaded card tree: placeholders that come into view are
 * requested in groups, loaded cards take their placeholders' places, and expanding or collapsing a
 * card inserts or removes its descendants. Every change is reported to the callback as a mode
 * (TYPE_FIRST inserted, TYPE_SECOND changed, TYPE_THIRD removed), a start position and a count.
 */
class TreeNodeManager<T : BaseCardBean>(
    private val callback: InfluenceCallback<T>,
    private val items: MutableList<TreeNode<T>>
) {
    /** The most placeholders sent in one request. */
    private val groupSize = 20

    fun createNode(type: String): TreeNode<T> = TreeNode<T>().apply { cardType = type }

    /**
     * Requests the placeholder at position and the placeholders of the same parent that follow
     * it; they wait until their cards arrive. Waiting rows look like placeholders, so no change is
     * reported (this runs from scroll callbacks).
     */
    fun changeLevel(position: Int) {
        if (position < 0 || position >= items.size) return
        val first = items[position]
        if (first.cardType != CardType.TYPE_PLACE_HOLDER) return
        val ids = ArrayList<Int>()
        var i = position
        while (i < items.size && ids.size < groupSize) {
            val node = items[i]
            if (node.cardType != CardType.TYPE_PLACE_HOLDER || node.parent !== first.parent) break
            val id = node.id?.toIntOrNull()
            if (id != null) ids.add(id)
            node.cardType = CardType.TYPE_WAITING
            i++
        }
        if (ids.isNotEmpty()) callback.onInfluenceUpdate(first.parent, ids)
    }

    /** Shows the children of node: the callback inserts their placeholders. */
    fun enter(node: TreeNode<T>) {
        if (!node.isHasChild || !node.isCollapsed) return
        node.isCollapsed = false
        val index = items.indexOf(node)
        if (index >= 0) callback.makeInfluence(InfluenceCallback.TYPE_SECOND, index, 1)
        callback.onInfluenceRemove(node)
    }

    /** Hides every row below node. */
    fun exit(node: TreeNode<T>) {
        if (node.isCollapsed) return
        node.isCollapsed = true
        val index = items.indexOf(node)
        if (index < 0) return
        var end = index + 1
        while (end < items.size && isDescendant(items[end], node)) end++
        val count = end - index - 1
        if (count > 0) {
            items.subList(index + 1, end).clear()
            callback.makeInfluence(InfluenceCallback.TYPE_THIRD, index + 1, count)
        }
        node.children = ArrayList()
        callback.makeInfluence(InfluenceCallback.TYPE_SECOND, index, 1)
    }

    /** Puts nodes under parent and into the rows at index, then requests them. */
    fun insertNodes(parent: TreeNode<T>, nodes: List<TreeNode<T>>, index: Int) {
        if (nodes.isEmpty()) return
        nodes.forEach { it.parent = parent }
        parent.children = ArrayList(nodes)
        val at = index.coerceIn(0, items.size)
        items.addAll(at, nodes)
        callback.makeInfluence(InfluenceCallback.TYPE_FIRST, at, nodes.size)
        changeLevel(at)
    }

    /**
     * Puts each loaded node into the row of the placeholder in target that has its card's id.
     * Loaded nodes without a placeholder are dropped.
     */
    fun updateNodes(target: MutableList<TreeNode<T>>, loaded: List<TreeNode<T>>) {
        for (node in loaded) {
            val card = node.data ?: continue
            val old = target.firstOrNull { it.id == card.id } ?: continue
            node.id = card.id
            node.title = card.title
            callback.onInfluenceSwap(old, node)
            old.cardType = card.cellType
            old.isHasChild = node.isHasChild
            val position = items.indexOf(old)
            if (position >= 0) callback.makeInfluence(InfluenceCallback.TYPE_SECOND, position, 1)
        }
    }

    private fun isDescendant(row: TreeNode<T>, node: TreeNode<T>): Boolean {
        var p = row.parent
        while (p != null) {
            if (p === node) return true
            p = p.parent
        }
        return false
    }
}
