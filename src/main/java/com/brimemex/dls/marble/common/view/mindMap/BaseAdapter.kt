package com.brimemex.dls.marble.common.view.mindMap

import android.view.View

/**
 * 基础适配器类，用于管理思维导图中的数据项和对应的视图。
 * [T] 表示数据类型。
 * 这个抽象类提供了基本的方法来构建和管理树形结构的数据，以及生成和管理对应的视图。
 */
abstract class BaseAdapter<T> {

    /** 表示树形结构的根节点 */
    private var root: TreeNode<T>? = null

    /** 引用关联的 MindMapView，用于视图操作 */
    lateinit var mindMapView: MindMapView

    /**
     * 根据数据项获取子数据项。
     *
     * @param item 当前数据项。
     * @return 子数据项列表。
     */
    abstract fun getChildData(item: T): List<T>

    /**
     * 为数据项创建视图。
     *
     * @param item 当前数据项。
     * @return 数据项对应的视图。
     */
    abstract fun createView(item: T): View

    /**
     * 创建连接线视图。
     * @param data 连接类型。
     * @param fromX 连接线起点的X坐标。
     * @param fromY 连接线起点的Y坐标。
     * @param toX 第一个连接线终点的X坐标。
     * @param toY 第一个连接线终点的Y坐标
     * @param otherEndPoints 其他终点的坐标，按 X、Y 依次排列。
     */
    abstract fun createConnector(
        data: Int, fromX: Int, fromY: Int, toX: Int, toY: Int, vararg otherEndPoints: Int
    ): ConnectorView

    /**
     * 获取节点类型。这个方法可以由子类重写以提供特定的类型。
     *
     * @param item 当前数据项。
     * @return 节点类型的数值表示。
     */
    open fun getNodeType(item: T): Int = 0

    /**
     * 获取指定层级及更浅层级节点的视图与其层级。
     *
     * @return 视图与其层级的列表。
     */
    fun getPositionedViews(levelCount: Int): List<Pair<View, Int>> {
        val result = mutableListOf<Pair<View, Int>>()
        root?.let {
            // Every call creates fresh views through createView, and nodes deeper than levelCount
            // are left out. The list is empty while no root data is set.
            collectNodes(levelCount).forEach { node ->
                val view = createTaggedView(node)
                val level = node.depth

                result.add(view to level)
            }
        }
        return result
    }

    /**
     * 为节点创建视图，并设置标记。
     */
    private fun createTaggedView(node: TreeNode<T>): View {
        // data is set for every node built by setRootData and buildChildren. The root has no
        // parent, so its parentIndex is 0, the same as a first child's.
        val view = createView(node.data!!)
        val parentIndex = node.parent?.index ?: 0
        val index = node.index
        // placeView reads this tag to match a view with placed views one level deeper.
        view.tag = ViewHierarchyInfo(index = index, parentIndex = parentIndex, type = getNodeType(node.data!!))
        return view
    }

    /**
     * 收集指定层级及更浅层级中的节点。
     */
    private fun collectNodes(depth: Int): List<TreeNode<T>> {
        val result = mutableListOf<TreeNode<T>>()
        root?.let {
            collectInto(it, result, depth)
        }
        return result
    }

    /**
     * 递归收集指定层级及更浅层级中的节点，父节点排在其子节点之后。
     */
    private fun collectInto(node: TreeNode<T>, result: MutableList<TreeNode<T>>, depth: Int) {
        // Nodes at the limit depth are kept but not descended into. Example: root R with children
        // A (A1, A2) and B gives A1, A2, A, B, R, so every child comes before its parent.
        if (node.depth == depth) {
            result.add(node)
            return
        }
        node.children.forEach { collectInto(it, result, depth) }
        result.add(node)
    }

    /**
     * 构建树形结构的子节点。
     */
    private fun buildChildren(parent: TreeNode<T>) {
        // index is the position in getChildData's list and is unique only among siblings. There is
        // no visited check, so a cyclic getChildData recurses until the stack overflows.
        getChildData(parent.data!!).forEachIndexed { index, childData ->
            val child = TreeNode<T>().apply {
                this.data = childData
                this.parent = parent
                this.depth = parent.depth + 1
                this.index = index
            }
            parent.children.add(child)
            buildChildren(child)
        }
    }

    /**
     * 设置树形结构的根节点数据。
     */
    fun setRootData(data: T) {
        val node = TreeNode<T>()
        node.data = data
        node.depth = 0
        root = node
        buildChildren(node)
        // Throws if mindMapView was not set through MindMapView.setAdapter first, since the
        // property is lateinit.
        mindMapView.resetLayout()
    }

    /**
     * 树节点类，用于表示树形结构中的节点。
     */
    open class TreeNode<T> (
        var data: T? = null,
        var parent: TreeNode<T>? = null,
        var children: MutableList<TreeNode<T>> = mutableListOf(),
        var depth: Int = 0,
        var index: Int = 0
    )

    /**
     * 存储视图在树形结构中的信息类。
     *
     * @property index 视图的索引位置。
     * @property parentIndex 父视图的索引位置。
     * @property type 视图的类型。
     */
    class ViewHierarchyInfo(
        var index: Int = 0, var parentIndex: Int = 0, var type: Int = 0
    )

    /**
     * 连接线视图类，用于外部实现具体的连接线视图。
     *
     * @property view 要展示的连接线视图。
     * @property left 视图左边界的坐标。
     * @property top 视图顶部边界的坐标。
     */
    class ConnectorView(val view: View, val left: Int, val top: Int)
}
