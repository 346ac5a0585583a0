/*
 * Places the mind map's views in columns, one per tree level, and adds connector views between
 * parents and children. distributeWidths must run first: it resets the running height and sets
 * each column's width from the level weights. placeView is then called once per view, children
 * before parents, so each parent can be centred on its already placed children and linked to them.
 * nextTop tracks the lowest used pixel. layoutAll lays out every recorded view and connector at
 * its stored position, and clearLayout drops those records so the next measure places everything
 * again.
 */
package com.brimemex.dls.marble.common.view.mindMap

import android.view.View

/**
 * 抽象类 LayoutManager 提供了管理思维导图中视图布局的基本框架。
 *
 * @param horizontalGap 水平方向的间隙宽度。
 * @param verticalGap 垂直方向的间隙高度。
 * @param lastVerticalGap 最后一级节点的垂直间隙高度。
 */
abstract class LayoutManager(
    private val horizontalGap: Int,
    private val verticalGap: Int,
    private val lastVerticalGap: Int
) {
    /**
     * Running vertical cursor: the bottom of the placed content plus any pending gap, also
     * reported as the total height.
     */
    private var nextTop: Int = 0
    /**
     * Column width per level, filled by distributeWidths and read by placeView and getLevelX.
     */
    private val levelWidths = mutableListOf<Int>()
    /**
     * Placed views grouped by level, so a parent can search the level below it for its children.
     */
    private val nodesByLevel = mutableMapOf<Int, MutableList<PlacedView>>()
    private val connectors = mutableListOf<BaseAdapter.ConnectorView>()

    /**
     * 获取层数。
     *
     * @return 层数。
     */
    abstract fun getLevelCount(): Int

    /**
     * 获取指定层的宽度权重。
     *
     * @param level 层的索引。
     * @return 该层的宽度权重。
     */
    abstract fun getLevelWeight(level: Int): Int

    /**
     * 将视图放置在思维导图视图中的指定层级。
     *
     * @param mindMapView 思维导图视图。
     * @param view 要放置的视图。
     * @param level 视图所在的层级。
     * @param parentIndex 上一个放置视图的层级，首个视图为 -1。
     */
    fun placeView(mindMapView: MindMapView, view: View, level: Int, parentIndex: Int) {
        // Views built by BaseAdapter carry this tag; a view without it is still placed but is
        // never linked to children.
        val hierarchyInfo = view.tag as? BaseAdapter.ViewHierarchyInfo
        mindMapView.addView(view)
        // The width is fixed to the column width and the height is left free, so measuredHeight
        // reflects the content wrapped to that column.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(levelWidths[level], View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val levelX = getLevelX(level)
        var linked = false
        var linkTargetBio = 0
        var childViews: List<PlacedView>? = null
        // The first view and views on the deepest level skip the child search.
        if (parentIndex != -1 && level < getLevelCount() - 1 && hierarchyInfo != null) {
            val viewBio = hierarchyInfo.index
            // Matches every placed view one level deeper, not yet linked to a parent, whose
            // parentIndex tag equals this view's index.
            val nodes = nodesByLevel[level + 1]
            childViews = nodes?.filter {
                val nodeBio = (it.view.tag as? BaseAdapter.ViewHierarchyInfo)?.parentIndex
                !it.claimed && nodeBio == viewBio
            }
            if (!childViews.isNullOrEmpty()) {
                val firstChild = childViews.first()
                val lastChild = childViews.last()
                // Centres the parent on the span from the first child's top to the last child's
                // bottom; for example, tops 0 and 120 with a last height of 40 give (0+120+40)/2 =
                // 80.
                linkTargetBio =
                    (firstChild.top + lastChild.top + lastChild.view.measuredHeight) / 2
                // A header offset on level 0 overrides the centring, putting the root's centre at
                // the offset's second value plus half the root's height.
                if (level == 0 && getHeaderOffset() != null) {
                    val (_, h) = getHeaderOffset()!!
                    linkTargetBio = h + view.measuredHeight / 2
                }
                // Centring would push the parent's top above 0, so the children and the cursor
                // move down by the shortfall; with a target of 80 and a parent 200 high, the
                // offset is 20 and the target becomes 100.
                if (linkTargetBio < view.measuredHeight / 2) {
                    val offset = view.measuredHeight / 2 - linkTargetBio
                    linkTargetBio = view.measuredHeight / 2
                    childViews.forEach { it.top += offset }
                    nextTop += offset
                }
                // Claimed children are skipped by later searches, so each child is linked to at
                // most one parent.
                childViews.forEach { it.claimed = true }
                linked = true
            }
        }

        if (parentIndex != -1 && !linked) {
            // The parentIndex argument holds the previous view's level, so lastVerticalGap applies
            // only between two consecutive views on the deepest level.
            nextTop += if (level == getLevelCount() - 1 && level == parentIndex) {
                // 与上一个视图同在最后一级时使用 lastVerticalGap
                lastVerticalGap
            } else {
                verticalGap
            }
        }

        nodesByLevel.getOrPut(level) { mutableListOf() }.add(PlacedView(view).also {
            it.left = levelX
            // A linked parent is centred vertically on the target; every other view sits at the
            // cursor.
            it.top = if (linked) {
                linkTargetBio - view.measuredHeight / 2
            } else {
                nextTop
            }
        })
        if (linked) {
            val children = childViews!!
            val topChild = children.first()
            if (children.size == 1) {
                addConnector(
                    mindMapView,
                    hierarchyInfo?.type ?: 0,
                    levelX + view.measuredWidth,
                    linkTargetBio,
                    topChild.left,
                    topChild.top + topChild.view.measuredHeight / 2
                )
            } else {
                // The remaining children's entry points are flattened into x, y pairs after the
                // first child's point, matching the createConnector parameter order.
                val otherChildPoints = children.subList(1, children.size)
                    .map { listOf(it.left, it.top + it.view.measuredHeight / 2) }
                    .flatten()
                    .toIntArray()
                addConnector(
                    mindMapView,
                    hierarchyInfo?.type ?: 0,
                    levelX + view.measuredWidth,
                    linkTargetBio,
                    topChild.left,
                    topChild.top + topChild.view.measuredHeight / 2,
                    *otherChildPoints
                )
            }
        }
        if (!linked) {
            nextTop += view.measuredHeight
        } else {
            // A linked parent may reach below its children, so the cursor moves to the parent's
            // bottom only when that is lower.
            if (linkTargetBio + view.measuredHeight / 2 > nextTop) {
                nextTop = linkTargetBio + view.measuredHeight / 2
            }
        }
    }

    /**
     * Called by MindMapView.resetLayout after clearLayout; the default does nothing.
     */
    open fun onAttach(mindMapView: MindMapView) {

    }

    /**
     * 分配每一级的宽度。
     *
     * @param totalWidth 总宽度。
     * @return 每一级的宽度列表。
     */
    fun distributeWidths(totalWidth: Int): List<Int> {
        // The cursor is reset here as well, so each pass starts from the top; clearLayout leaves
        // the cursor and widths untouched.
        levelWidths.clear()
        nextTop = 0
        var totalDivisions = 0
        for (level in 0 until getLevelCount()) {
            totalDivisions += getLevelWeight(level)
        }
        // The gaps between columns are subtracted first, then integer division by the total weight
        // truncates; for example, width 1000, gap 20 and weights 1, 2, 1 give 240, 480, 240.
        val usableWidth = totalWidth - horizontalGap * (getLevelCount() - 1)
        for (level in 0 until getLevelCount()) {
            val widthDivatedByDivision =
                usableWidth * getLevelWeight(level) / totalDivisions
            levelWidths.add(widthDivatedByDivision)
        }
        return levelWidths
    }

    /**
     * 获取头部的顶部偏移量。
     *
     * @return 顶部偏移量的键值对，或null如果没有偏移量。
     */
    open fun getHeaderOffset(): Pair<Int, Int>? = null

    /**
     * 获取总高度。
     *
     * @return 总高度。
     */
    fun getTotalHeight(): Int {
        return nextTop
    }

    /**
     * 清除布局中的所有元素。
     */
    fun clearLayout() {
        nodesByLevel.clear()
        connectors.clear()
    }

    /**
     * 添加连接器。
     *
     * @param mindMapView 思维导图视图。
     * @param type 连接器类型。
     * @param startX 起始点的X坐标。
     * @param startY 起始点的Y坐标。
     * @param endX 终点的X坐标。
     * @param endY 终点的Y坐标。
     */
    private fun addConnector(
        mindMapView: MindMapView, type: Int, startX: Int, startY: Int,
        endX: Int, endY: Int, vararg otherChildPoints: Int
    ) {
        // A connector is only added and recorded when the view returns one, which requires an
        // adapter to be set.
        mindMapView.buildConnector(
            type,
            startX, startY, endX, endY,
            *otherChildPoints
        )?.let { p ->
            mindMapView.addView(p.view)
            connectors.add(p)
        }
    }

    /**
     * 获取指定层级的X坐标。
     *
     * @param level 层的索引。
     * @return X坐标。
     */
    private fun getLevelX(level: Int): Int {
        var x = 0
        for (i in 0 until level) {
            // Sums every shallower column plus its gap; with the widths above, level 2 starts at
            // 240+20+480+20 = 760.
            x += levelWidths[i] + horizontalGap
        }
        return x
    }

    /**
     * 执行所有已放置视图的布局。
     */
    fun layoutAll() {
        nodesByLevel.forEach { (_, nodes) ->
            nodes.forEach {
                it.view.layout(
                    it.left,
                    it.top,
                    it.left + it.view.measuredWidth,
                    it.top + it.view.measuredHeight
                )
            }
        }
        connectors.forEach {
            it.view.layout(
                it.left,
                it.top,
                it.left + it.view.measuredWidth,
                it.top + it.view.measuredHeight
            )
        }
    }

    /**
     * 布局是否为空。
     *
     * @return true表示布局为空，false表示不为空。
     */
    fun isLayoutEmpty(): Boolean {
        // MindMapView.onMeasure reruns width distribution and placement only while this returns
        // true.
        return nodesByLevel.isEmpty()
    }

    /**
     * 表示已放置的视图及其位置。
     *
     * @property view 要展示的视图。
     */
    class PlacedView(
        val view: View
    ) {
        var left = 0
        var top = 0
        var claimed = false
    }
}
