/*
 * Lays out one node of a radial graph: a center view with point groups around it, where each group
 * is a classify view with up to four cell views, plus nested child nodes and expanded clusters.
 * Setting adapter tears everything down through clearPoints and rebuilds it through loadPoints,
 * which sets laidOut so the next reset animates the groups out from the center while later resets
 * place them directly. expandToCluster moves a group into a DrareTecLayoutAnimator held in
 * clusters. animateCollapse reverses that by sliding the cluster and descendant views back into a
 * new PointNode, then removing the extra pages and views. The shared drareTec.isAnimationRun flag
 * stops expanding or collapsing while a collapse runs.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.view.drareTec

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.util.SparseArray
import android.view.View
import app.draretec.grid.NodeRenderer
import com.brimemex.dls.marble.moudle.drareTecNative.view.ClassifyView
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

abstract class DrareTecNode(drareTec:DrareTecView.PageHost):
    RelationArea(drareTec) {
    /**
     * True from loadPoints until the next reset; while it is set, reset animates the groups from
     * the center instead of placing them directly.
     */
    private var laidOut = false

    /**
     * Taken from the renderer's getScale, subtracted from cellSize in computeTargets and handed to
     * each cluster animator.
     */
    private var radius: Float = 0f

    /**
     * Assigning replaces every view: the old center and group views are removed before new ones
     * are built from the renderer; null leaves the node empty with radius 0.
     */
    var adapter: NodeRenderer? = null
        set(value) {
            field = value
            value?.page = this
            clearPoints()
            loadPoints()
            radius = value?.getScale() ?: 0f
        }

    var anchorView: View? = null

    var parent: RelationArea? = null

    private var centerView: View? = null

    private val points = arrayListOf<PointNode>()

    /**
     * Keyed first by point key, then by the index of the cell view the child hangs from;
     * animateCollapse treats index 4 and up as children of cells that exist only while expanded.
     */
    var children: SparseArray<SparseArray<DrareTecNode>> = SparseArray()
    /**
     * Keyed by point key; expandToCluster removes the key from points, and the end of a collapse
     * adds it back.
     */
    var clusters: SparseArray<DrareTecLayoutAnimator> = SparseArray()

    override val view: View?
        get() = centerView

    /**
     * Compares id with the renderer label for the center view and with each group cell's text,
     * marking each match selected as it goes; cells inside clusters are not searched.
     */
    override fun findViews(id: String): List<View> {
        val list = mutableListOf<View>()
        val adapter = this.adapter!!
        if (adapter.getLabel() == id) {
            val view = view!!
            list.add(view)
            adapter.updateSelection(view, true, true)
        }
        for (point in points) {
            point.pointViews.forEachIndexed { index, view ->
                if (adapter.getCellText(drareTec.ownerView, point.key, index) == id) {
                    list.add(view)
                    adapter.updateSelection(view, true, false)
                }
            }
        }
        return list
    }

    /**
     * The center is placed before the groups; clearing laidOut only after the loop means just the
     * first reset after loading animates.
     */
    override fun reset() {
        translateView(view, currentX, currentY)
        for (point in points) {
            point.animatePoints()
        }
        if (laidOut) {
            laidOut = false
        }
    }


    override fun bindView(view: View?) {
        centerView = view
    }

    /**
     * Removes only the center and group views from the host; cluster and child views are left in
     * place.
     */
    fun clearPoints() {
        view?.let(drareTec::removeChildView)
        for (it in points) {
            drareTec.removeChildView(it.classifyView)
            it.pointViews.forEach(drareTec::removeChildView)
        }
        bindView(null)
        points.clear()
    }

    abstract val pointKeys: IntArray

    abstract fun onPointGroupCreated(pointNode: PointNode)

    /**
     * Each key with a non-zero column span gets at most four cells; with span 7, cells 0–3 are
     * built here and cells 4–6 only by expandToCluster.
     */
    fun loadPoints() {
        val adapter = this.adapter ?: return
        for (i in pointKeys) {
            val column = adapter.getColumnSpan(i)
            if (column != 0) {
                val pointViews = Array(min(column, 4)) {
                    val child = adapter.createCellView(drareTec.ownerView, i, it)
                    drareTec.addChildView(child)
                    child
                }
                val classifyView = adapter.createClassifyView(drareTec.ownerView, i)
                drareTec.addChildView(classifyView)
                val pointNode = PointNode(i, classifyView, pointViews)
                points.add(pointNode)
            }
        }
        val view = adapter.createView(drareTec.ownerView)
        drareTec.addChildView(view)
        bindView(view)
        laidOut = true
    }

    /**
     * Depth-first: this node's center, its groups, each cluster with its views, then every child
     * recursively; animateCollapse uses it to gather everything it must fold back and remove.
     */
    fun collectViews(areas: MutableList<RelationArea>, views: MutableList<View>) {
        areas.add(this)
        views.add(view!!)
        for (it in points) {
            views.add(it.classifyView)
            views.addAll(it.pointViews)
        }
        for (index in 0 until clusters.size()) {
            val cluster = clusters.valueAt(index)
            areas.add(cluster)
            val transitionViews = cluster.dataSnapshot
            views.add(transitionViews.classifyView)
            views.addAll(transitionViews.pointViews)
        }
        for (index in 0 until children.size()) {
            val map = children.valueAt(index)
            for (key in 0 until map.size()) {
                map.valueAt(key).collectViews(areas, views)
            }
        }
    }

    /**
     * Expects key to be in points with a column span above 4, since it builds span − 4 extra cells
     * indexed from 4 upward.
     */
    fun expandToCluster(key: Int) {
        if (drareTec.isAnimationRun) return
        val index = points.indexOfFirst { it.key == key }
        val pointNode = points.removeAt(index)
        val adapter = this.adapter!!
        val pointViews2 = Array(adapter.getColumnSpan(key) - 4) {
            val child = adapter.createCellView(drareTec.ownerView, key, it + 4)
            drareTec.addChildView(child)
            child
        }
        val transitionViews = DrareTecLayoutAnimator.TransitionViews(
            key,
            pointNode.classifyView,
            pointNode.pointViews + pointViews2
        )
        val animator = DrareTecLayoutAnimator(drareTec, transitionViews, this, radius)
        // Every cell in the cluster, the four moved cells and the new ones alike, carries the
        // cluster animator as its tag.
        for (view in transitionViews.pointViews) {
            view.tag = animator
        }
        clusters.put(key, animator)
        drareTec.ownerView.placePage(
            this,
            pointNode.classifyView,
            animator,
            angleTo(pointNode.classifyView).toDouble()
        )
    }

    /**
     * Returns when the key is not expanded or an animation is running.
     */
    fun animateCollapse(key: Int) {
        val cluster = clusters[key] ?: return
        val transitionViews = cluster.dataSnapshot
        if (drareTec.isAnimationRun) return
        val groupPage = mutableListOf<RelationArea>().apply {
            add(cluster)
        }
        // Only the first four cells go back into the rebuilt group; initialize gives it targets
        // before any frame reads them.
        val pointNode = PointNode(
            key,
            transitionViews.classifyView,
            transitionViews.pointViews.sliceArray(0..3)
        )
        pointNode.initialize()
        // Order matters for applyAnimationFrame: the classify view is index 0, the cells follow,
        // and then come the views of children attached at cell index 4 or above, whose areas join
        // groupPage.
        val viewsToAnimate = mutableListOf<View>()
        viewsToAnimate.add(transitionViews.classifyView)
        viewsToAnimate.addAll(transitionViews.pointViews)
        val o = children[key]
        if (o != null) {
            for (index in 0 until o.size()) {
                val k = o.keyAt(index)
                val v = o.valueAt(index)
                if (k >= 4) {
                    v.collectViews(groupPage, viewsToAnimate)
                }
            }
        }
        // Start positions are unscaled: translationX 300 at drareTec.scale 1.5 starts the view at
        // 200.
        val handoverX = FloatArray(viewsToAnimate.size)
        val handoverY = FloatArray(viewsToAnimate.size)
        viewsToAnimate.forEachIndexed { index, view ->
            handoverX[index] = view.translationX / drareTec.scale
            handoverY[index] = view.translationY / drareTec.scale
        }
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 1500
        animator.addUpdateListener { a ->
            applyAnimationFrame(viewsToAnimate, this, pointNode, handoverX, handoverY, a)
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Removes the cluster and descendant pages, restores the group, and drops every view
            // past index 4, that is, all but the classify view and the four kept cells.
            override fun onAnimationEnd(animation: Animator) {
                drareTec.isAnimationRun = false
                for (it in groupPage) {
                    drareTec.removePage(it)
                }
                clusters.remove(key)
                points.add(pointNode)
                for ((i, it) in viewsToAnimate.withIndex()) {
                    if (i > 4) drareTec.removeChildView(it)
                }
            }

            // Only clears the flag; the cluster stays in clusters and the group is not put back
            // into points.
            override fun onAnimationCancel(animation: Animator) {
                drareTec.isAnimationRun = false
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        animator.start()
        // Set once the animator has started; expand and collapse stay blocked until it ends or is
        // cancelled.
        drareTec.isAnimationRun = true
        drareTec.ownerView.animateScrollTo(areas)
    }

    fun hasPoint(key: Int): Boolean {
        return points.any { it.key == key }
    }

    /**
     * The renderer's canExpand picks the child type, and assigning adapter builds the child's
     * views before it is placed.
     */
    fun addChild(animationView: View, adapter: NodeRenderer, key: Int, index: Int) {
        val child = if (adapter.canExpand()) DrareTecLayout(drareTec)
        else ClassifyRadialLayout(drareTec)
        child.adapter = adapter
        child.parent = this
        val map = children[key]
        if (map != null) map.put(index, child)
        else {
            val newMap = SparseArray<DrareTecNode>()
            newMap.put(index, child)
            children.put(key, newMap)
        }
        child.anchorView = animationView
        // When the key is expanded, the child is placed relative to the cluster rather than this
        // node.
        val area: RelationArea = clusters[key] ?: this
        drareTec.ownerView.placePage(area, animationView, child, area.angleTo(animationView).toDouble())
    }

    fun attachView(inflate: View) {
        drareTec.setSelectPage(this, inflate)
        adapter!!.setExpanded(inflate, true)
    }

    /**
     * Counterpart of attachView using the center-page selection and the highlighted state;
     * unbindView clears it, as bindView2 clears the expanded state.
     */
    fun detachView(inflate: View) {
        drareTec.setSelectCenterPage(this, inflate)
        adapter!!.setHighlighted(inflate, true)
    }

    /**
     * Clears the selection marks that findViews set on group cells and the center view.
     */
    override fun clearHighlight() {
        for (point in points) {
            for (view in point.pointViews) {
                adapter!!.updateSelection(view, false, false)
            }
        }
        adapter!!.updateSelection(view!!, false, true)
    }

    fun bindView2(view: View?) {
        if (view != null) {
            adapter!!.setExpanded(view, false)
        }
    }

    fun unbindView(view: View?) {
        if (view != null) {
            adapter!!.setHighlighted(view, false)
        }
    }

    /**
     * Edges run from the center to each collapsed group's classify view and on to its visible
     * cells; a child node also draws a line from its anchorView to its center.
     */
    override fun draw(canvas: Canvas) {
        for (point in points) {
            point.drawEdges(canvas)
        }
        anchorView?.let {
            drareTec.drawSolidSegment(
                canvas,
                it.translationX,
                it.translationY,
                view!!.translationX,
                view!!.translationY
            )
        }
    }

    /**
     * x and y are the classify view's offset from the node center; targetXs and targetYs are the
     * cells' offsets, of which at most four are filled.
     */
    inner class PointNode(
        val key: Int,
        val classifyView: ClassifyView,
        val pointViews: Array<View>
    ) {
        var x = 0f
            private set
        var y = 0f
            private set
        private var placed: Boolean = false
        var animator: ValueAnimator? = null

        var targetXs: FloatArray = FloatArray(pointViews.size)
        var targetYs: FloatArray = FloatArray(pointViews.size)

        fun setPosition(newX: Float, newY: Float) {
            x = newX
            y = newY
        }

        /**
         * Runs once per group; onPointGroupCreated comes first, so any position it sets is the one
         * the targets are computed around.
         */
        fun initialize() {
            if (!placed) {
                onPointGroupCreated(this)
                computeTargets()
                placed = true
            }
        }

        /**
         * Spreads up to four cells 90° apart, starting 45° before the outward direction. For a
         * group at (100, 0) with radius 50 the angles are −45°, 45°, 135° and 225°, and the first
         * cell lands near (135.4, −35.4).
         */
        fun computeTargets() {
            val radius = drareTec.cellSize - this@DrareTecNode.radius
            val center = atan2(y.toDouble(), x.toDouble()) - (2 * PI / 8)
            for (index in 0 until 4) {
                if (index == pointViews.size) break
                val offset = center + (index * PI / 2)
                targetXs[index] = (x + radius * cos(offset)).toFloat()
                targetYs[index] = (y + radius * sin(offset)).toFloat()
            }
        }

        fun drawEdges(canvas: Canvas) {
            drawOn(canvas, view!!.translationX, view!!.translationY, classifyView.translationX, classifyView.translationY)
            for (pointView in pointViews) {
                if (pointView.visibility == View.VISIBLE) {
                    drawOn(canvas, classifyView.translationX, classifyView.translationY, pointView.translationX, pointView.translationY)
                }
            }
        }

        /**
         * On the first reset after loading, the group and its cells start at the node center and
         * animate outward over 1500 ms, replacing any earlier animator.
         */
        fun animatePoints() {
            initialize()
            if (laidOut) {
                if (animator != null) {
                    animator!!.cancel()
                }
                translateView(classifyView, this@DrareTecNode.currentX, this@DrareTecNode.currentY)
                for (i in 0 until 4) {
                    if (i == pointViews.size) break
                    translateView(pointViews[i], this@DrareTecNode.currentX, this@DrareTecNode.currentY)
                }
                animator = ValueAnimator.ofFloat(0f, 1f)
                animator!!.duration = 1500L
                animator!!.start()
                animator!!.addUpdateListener { a: ValueAnimator ->
                    onAnimationFrame(
                        this@DrareTecNode,
                        this,
                        a
                    )
                }

            } else if (animator == null || !animator!!.isRunning) {
                // Skipped while an earlier spread is still running, so a later reset does not jump
                // over it.
                translateView(classifyView, x + this@DrareTecNode.currentX, y + this@DrareTecNode.currentY)
                for (i in 0 until 4) {
                    if (i == pointViews.size) break
                    translateView(pointViews[i], targetXs[i] + this@DrareTecNode.currentX, targetYs[i] + this@DrareTecNode.currentY)
                }
            }
        }
    }

}

/**
 * Interpolates each view linearly from its start toward a target. The classify view targets the
 * group position, the next four views target the cell slots, and any later view collapses onto the
 * group position. For example, start 200, target 100 and fraction 0.25 give 175.
 */
private fun applyAnimationFrame(
    list: MutableList<View>,
    node: DrareTecNode,
    point: DrareTecNode.PointNode,
    startXs: FloatArray,
    startYs: FloatArray,
    animation: ValueAnimator
) {
    val fraction = animation.animatedFraction
    list.forEachIndexed { index, view ->
        val targetX: Float
        val targetY: Float
        if (index == 0) {
            targetX = point.x + node.currentX
            targetY = point.y + node.currentY
        } else if (index >= 0 && index < 5) {
            targetX = point.targetXs[index - 1] + node.currentX
            targetY = point.targetYs[index - 1] + node.currentY
        } else {
            targetX = point.x + node.currentX
            targetY = point.y + node.currentY
        }
        val startX = startXs[index]
        val startY = startYs[index]
        val x = (targetX - startX) * fraction + startX
        val y = (targetY - startY) * fraction + startY
        node.translateView(view, x, y)
    }
    node.drareTec.invalidateView()
}

/**
 * Scales the offsets by fraction so the group grows out of the node center; at 0.5 the classify
 * view sits halfway along its offset.
 */
private fun onAnimationFrame(
    node: DrareTecNode,
    point: DrareTecNode.PointNode,
    a: ValueAnimator
) {
    val fraction = a.animatedFraction
    node.translateView(
        point.classifyView, point.x * fraction + node.currentX,
        point.y * fraction + node.currentY
    )
    for (i in 0 until 4) {
        if (i == point.pointViews.size) break
        node.translateView(
            point.pointViews[i],
            point.targetXs[i] * fraction + node.currentX,
            point.targetYs[i] * fraction + node.currentY
        )
    }
    node.drareTec.invalidateView()
}
