/*
 * Hosts a pannable, pinch-zoomable canvas of pages. Each RelationArea page claims a block of cells
 * in one shared CellGrid and gets a PageHost through which it can add child views, draw connecting
 * segments and set the selection. attachAdapter puts the first page at cell (0,0). placePage
 * searches outward from an existing page for a free block in a given direction, then animates the
 * scroll to it. Scroll offset and scale are shared by touch handling, layout and drawing: onLayout
 * centers each child on the content origin and scales it about its anchor, and a non-empty
 * highlight list dims every other child.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.view.drareTec

import androidx.core.view.doOnLayout
import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import com.brimemex.dls.marble.moudle.drareTecNative.view.pub.AnchorLayoutParams
import app.draretec.grid.CellGrid
import app.draretec.grid.GridWalker
import app.draretec.grid.LineSegmentDrawer
import app.draretec.grid.NodeRenderer
import app.util.ResUtils
import kotlin.math.atan2
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlin.math.tan

class DrareTecView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attributeSet, defStyleAttr) {

    /**
     * Reused by the dashed renderer's onDraw, which rewinds it each time, so no Path is allocated
     * per draw.
     */
    private val path = Path()
    /**
     * Only stored here; pages read and write it through PageHost.isAnimationRun.
     */
    private var animationRun = false
    private val dashedPaint = Paint()
    private val solidPaint = Paint()
    private var cellSize = ResUtils.dpToPx(60f)
    /**
     * Current zoom. onScale multiplies it by the pinch factor and caps it at 2. onLayout and
     * onScale copy it onto every child's scaleX/scaleY.
     */
    private var scale = 1f
    private val pageHost = PageHost()
    /**
     * Cell space shared by all pages. attachAdapter and placePage take sub-grids from it, and a
     * block counts as free when its sub-grid reports isEmpty().
     */
    private val grid = CellGrid<RelationArea>(cellSize * 6)
    /**
     * Pages in the order they were added; the first one is the page from attachAdapter, which
     * resetPosition centers on.
     */
    private val pages = mutableListOf<RelationArea>()
    private var animator: Animator? = null
    /**
     * Set in onScaleBegin and cleared on the next ACTION_DOWN; while set, touch events are kept
     * from the scroll/tap gesture detector.
     */
    private var scaling = false
    private val gestureDetector: GestureDetector
    private val scaleDetector: ScaleGestureDetector
    private var selectPage: DrareTecNode? = null
    private var selectCenterPage: DrareTecNode? = null
    /**
     * Children drawn above the dimming layer in dispatchDraw; when empty, drawing is the plain
     * ViewGroup path.
     */
    private val highlightedViews = arrayListOf<View>()
    var selectView: View? = null
    var selectCenterView: View? = null

    var onClearHighLight: (() -> Unit)? = null

    /**
     * Its onDraw callback draws a horizontal dashed line through the vertical middle of the given
     * width and height; drawDashedSegment passes the current scale to drawLine.
     */
    private val dashedRenderer= LineSegmentDrawer().apply {
        onDraw = { canvas, width, height ->
            canvas.drawPath(path.apply {
                rewind()
                moveTo(0.0f, height / 2f)
                lineTo(width.toFloat(), height / 2f)
            }, dashedPaint)
        }
    }

    private val solidRenderer = LineSegmentDrawer().apply {
        onDraw = { canvas, width, height ->
            canvas.drawLine(0.0f, height / 2f, width.toFloat(), height / 2f, solidPaint)
        }
    }

    init {
        dashedPaint.apply {
            color = 0xFF555555.toInt()
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = ResUtils.dpToPx(1f)
            // Dash pattern of 1dp drawn, 1.5dp gap, starting at phase 0.
            pathEffect = DashPathEffect(floatArrayOf(
                    ResUtils.dpToPx(1f), ResUtils.dpToPx(1.5f)), 0f)
        }

        solidPaint.apply {
            color = 0xFF9A8462.toInt()
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = ResUtils.dpToPx(1f)
        }

        // Both renderers are allocated once here, from the screen's long side and a rounded 1.5dp,
        // before any segment is drawn.
        dashedRenderer.allocate(ResUtils.getScreenLongSide(), ResUtils.roundDpToPx(1.5f))
        solidRenderer.allocate(ResUtils.getScreenLongSide(), ResUtils.roundDpToPx(1.5f))
        // onDown returns false and onSingleTapUp returns true, so a tap that reaches this detector
        // clears both the selection and the highlights.
        gestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent): Boolean {
                return false
            }

            override fun onShowPress(e: MotionEvent) {}

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                clearSelectPage()
                clearHighlights()
                return true
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // distanceX/Y is the previous position minus the current one, so adding it to the
                // scroll moves the content with the finger.
                scrollX += distanceX.toInt()
                scrollY += distanceY.toInt()
                return true
            }

            override fun onLongPress(e: MotionEvent) {}

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                return false
            }
        })

        // Keeps the content point under the pinch focus fixed. For example, at scale 1 and scroll
        // 0 with focus at x=100, contentFocusX is 100. Zooming to 2 gives x = 100*2 - 100 = 100,
        // so the scroll becomes 100 and that point stays at screen x 100.
        scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.OnScaleGestureListener {
            var startScrollX = 0
            var startScrollY = 0
            var focusX = 0f
            var focusY = 0f
            var contentFocusX = 0f
            var contentFocusY = 0f

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                scale *= detector.scaleFactor
                if (scale >= 2f) {
                    scale = 2f
                }
                // Each page's reset() is called on every scale step, as in onLayout.
                pages.forEach { it.reset() }
                postInvalidateOnAnimation()
                // Each child scales about the pivot that onLayout set, which is its anchor center
                // when it has an anchor.
                for (index in 0 until childCount) {
                    getChildAt(index).apply {
                        scaleX = scale
                        scaleY = scale
                    }
                }
                val x = contentFocusX * scale - focusX
                val y = contentFocusY * scale - focusY
                scrollTo(startScrollX + x.roundToInt(), startScrollY + y.roundToInt())
                // The solid line width follows the zoom here; the dashed renderer receives the
                // scale in drawLine instead.
                solidPaint.strokeWidth = ResUtils.dpToPx(1f) * scale
                return true
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                startScrollX = scrollX
                startScrollY = scrollY
                // Converts the focus from view coordinates into scrolled coordinates, then divides
                // by the current scale to get content coordinates.
                focusX = detector.focusX + startScrollX
                focusY = detector.focusY + startScrollY
                contentFocusX = focusX / scale
                contentFocusY = focusY / scale
                scaling = true
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {}
        })
        // Without this, a double-tap-and-drag would also start a zoom.
        scaleDetector.isQuickScaleEnabled = false
    }

    /**
     * Params that fail this check are converted through generateLayoutParams(p), so every child
     * ends up with AnchorLayoutParams, which onLayout casts to.
     */
    override fun checkLayoutParams(p: LayoutParams): Boolean {
        return p is AnchorLayoutParams
    }

    /**
     * With highlights, non-highlighted children are drawn first. Then a translucent black fill
     * covers everything drawn so far, including the lines from onDraw. Highlighted children are
     * drawn last, in list order rather than child order.
     */
    override fun dispatchDraw(canvas: Canvas) {
        if (highlightedViews.isEmpty()) {
            super.dispatchDraw(canvas)
            return
        }
        val childCount = childCount
        val drawingTime = drawingTime
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (!highlightedViews.contains(child)) {
                drawChild(canvas, child, drawingTime)
            }
        }
        canvas.drawColor(0xAA000000.toInt())
        highlightedViews.forEach { child ->
            drawChild(canvas, child, drawingTime)
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return AnchorLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return AnchorLayoutParams(p)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Runs before dispatchDraw, so page lines sit under the children.
        pages.forEach {
            it.draw(canvas)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A new gesture starts unscaled; without this reset, one pinch would keep intercepting
        // every later gesture.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            scaling = false
        }
        scaleDetector.onTouchEvent(ev)
        // ACTION_UP is not fed to the gesture detector here, so onSingleTapUp can only come from
        // onTouchEvent. When not scaling, the view intercepts only on a MOVE that the detector
        // consumed, which is a scroll. While scaling, it always intercepts.
        val isScroll = if (!scaling && ev.action != MotionEvent.ACTION_UP)
            gestureDetector.onTouchEvent(ev) && ev.action == MotionEvent.ACTION_MOVE
        else scaling

        if (parent != null) {
            // Asks the parent not to intercept any of this gesture, so outer scrolling containers
            // don't take pans or pinches.
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return isScroll || super.onInterceptTouchEvent(ev)
    }

    /**
     * Lays each child out centered on the content origin (0,0), then applies the current scale. A
     * child with an anchorId is shifted so the anchor's center lands on the origin and is used as
     * the pivot.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (idx in 0 until childCount) {
            getChildAt(idx).run {
                val w = measuredWidth
                val h = measuredHeight

                val parentNodeCenterX = 0f
                val parentNodeCenterY = 0f

                val newL = (parentNodeCenterX - w / 2f).roundToInt()
                val newT = (parentNodeCenterY - h / 2f).roundToInt()
                val params = this.layoutParams as AnchorLayoutParams
                layout(newL, newT, newL + w, newT + h)
                // Anchor bounds relative to the child are summed up the parent chain until the
                // child is reached. For example, take a 200x100 child with a direct anchor at left
                // 20, right 60, top 10, bottom 50. It is first laid at (-100,-50), then shifted by
                // -((60-100)>>1)=20 and -((80-200)>>1)=60 to (-40,-30), which puts the anchor
                // center (40,30) at the origin.
                if (params.anchorId != 0) {
                    var anchor = findViewById<View>(params.anchorId)
                    var anchorTop = 0
                    var anchorBottom = 0
                    var anchorLeft = 0
                    var anchorRight = 0
                    while (anchor != this) {
                        anchorTop += anchor.top
                        anchorBottom += anchor.bottom
                        anchorLeft += anchor.left
                        anchorRight += anchor.right
                        anchor = anchor.parent as View
                    }
                    val anchorCenterX = (anchorLeft + anchorRight) / 2f
                    val anchorCenterY = (anchorTop + anchorBottom) / 2f
                    pivotX = anchorCenterX
                    pivotY = anchorCenterY
                    offsetTopAndBottom(-((anchorBottom + anchorTop - h) shr 1))
                    offsetLeftAndRight(-((anchorLeft + anchorRight - w) shr 1))
                } else {
                    pivotX = w / 2f
                    pivotY = h / 2f
                }
                scaleX = scale
                scaleY = scale
            }
        }
        pages.forEach {
            it.reset()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The default super.onMeasure sizes this view, then every child is measured with the same
        // specs; onLayout uses the resulting measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Any touch stops a running animateScrollTo, so the user's pan takes over immediately.
        animator?.cancel()
        scaleDetector.onTouchEvent(event)
        if (!scaling && !gestureDetector.onTouchEvent(event)) {
            super.onTouchEvent(event)
        }
        // Always consumes the event so the rest of the gesture keeps arriving here.
        return true
    }

    /**
     * Computes the scroll that centers the given block at the current scale. For example, with
     * width 400 and left edge 100 in content units, a view 800 wide and scale 2: ((400 - 400)/2 +
     * 100)*2 = 200. The block spans 200..1000 px, whose center 600 matches the view center
     * 200+400. It animates from the current scroll over ANIMATION_DURATION.
     */
    fun animateScrollTo(split: CellGrid<RelationArea>) {
        val x = ((split.width - width / scale) / 2f + split.getLeftEdge()) * scale
        val y = ((split.height - height / scale) / 2f + split.getTopEdge()) * scale
        val startX = scrollX
        val startY = scrollY
        animator?.cancel()
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION
            addUpdateListener {
                scrollTo(((x - startX) * it.animatedFraction + startX).roundToInt(),
                        ((y - startY) * it.animatedFraction + startY).roundToInt())
            }
        }.also {
            animator = it
        }.start()
    }

    override fun removeAllViews() {
        super.removeAllViews()
        // Frees every cell each page held, so later placements can reuse that grid space.
        pages.forEach { page -> page.areas.cells.forEach { it.forEach { it.value = null } } }
        pages.clear()
    }

    fun setAnimationRun(run: Boolean) {
        animationRun = run
    }

    /** Scrolls back so the first page is centered, as attachAdapter placed it. */
    fun resetPosition() {
        val area = pages.firstOrNull()?.areas ?: return
        // Unlike attachAdapter, this multiplies the area size by the current scale.
        scrollTo(((area.width * scale - width) / 2f).roundToInt(), ((area.height * scale - height) / 2f).roundToInt())
    }

    fun clearSelectCenterView(){
        selectCenterView = null
    }
    fun clearHighlights() {
        highlightedViews.clear()
        // Clears the view's list and each page's own highlight, then notifies onClearHighLight.
        pages.forEach(RelationArea::clearHighlight)
        onClearHighLight?.invoke()
        invalidate()
    }

    fun drawDashedSegment(canvas: Canvas, startX: Float, startY: Float, endX: Float, endY: Float) {
        dashedRenderer.drawLine(canvas, startX, startY, endX, endY, scale)
    }

    fun drawSolidSegment(canvas: Canvas, startX: Float, startY: Float, endX: Float, endY: Float) {
        // Draws straight onto the canvas with solidPaint, whose width onScale keeps in step with
        // the zoom.
        canvas.drawLine(startX, startY, endX, endY, solidPaint)
    }

    /**
     * Places toExtend next to from, toward angle in radians, with rows growing downward. In this
     * method boxHeight is the extent along columns (cx) and boxWidth along rows (cy), matching the
     * subGrid argument order. If no free block exists at a margin, margin grows by one cell and
     * the search repeats.
     */
    fun placePage(from: RelationArea, view: View, toExtend: RelationArea, angle: Double) {
        //原点的格点下标
        var new = 0.0f
        var ncy = 0.0f
        var n = 0
        from.areas.cells.forEach {
            it.forEach {
                new += it.column
                n++
            }
        }
        // The mean column plus 0.5 gives the center of from; for columns 0..5 it is 2.5 + 0.5 = 3.
        val ncx = new / n + 0.5f
        n = 0
        from.areas.cells.forEach {
            it.forEach {
                ncy += it.row
                n++
            }
        }
        ncy = ncy / n + 0.5f
        var margin = 0
        while (true) {
            // alpha is the direction from the center to a corner of the region around from. It
            // splits the angle into right, top, bottom and left sectors; for two 6x6 boxes at
            // margin 0 it is atan2(12,12) = π/4.
            val alpha = atan2(
                    (from.boxWidth + toExtend.boxWidth + margin + margin).toDouble(),
                    (from.boxHeight + toExtend.boxHeight + margin + margin).toDouble())
            val gw2 = toExtend.boxWidth / 2.0f
            val gh2 = toExtend.boxHeight / 2.0f
            val cx: Float
            val cy: Float
            when {
                -alpha <= angle && angle <= alpha -> {
                    // The right sector places the new center just past from's right column, then
                    // follows the ray from (ncx, ncy) to get cy.
                    cx = (from.areas.rightIndex + 1 + gh2) + margin
                    cy = ((cx - ncx) * tan(angle)).toFloat() + ncy
                }
                angle <= -alpha && alpha - Math.PI <= angle -> {
                    cy = (from.areas.topIndex - gw2) - margin
                    cx = (1 / tan(angle)).toFloat() * (cy - ncy) + ncx
                }
                alpha <= angle && angle <= Math.PI - alpha -> {
                    cy = (from.areas.bottomIndex + 1 + gw2) + margin
                    cx = (1 / tan(angle)).toFloat() * (cy - ncy) + ncx
                }
                else -> {
                    cx = (from.areas.leftIndex - gh2) - margin
                    cy = ((cx - ncx) * tan(angle)).toFloat() + ncy
                }
            }
            // Rounds from the candidate center to the top-left cell. For a 6x6 from at (0..5,
            // 0..5) and angle 0: cx = 5+1+3 = 9, cy = 3, so gx = 6 and gy = 0.
            val gx = (cx - gh2).roundToInt()
            val gy = (cy - gw2).roundToInt()

            // Top-left of the ring of positions where toExtend would touch from's box widened by
            // margin; in the example above this is (-6,-6), so gcx = 12 and gcy = 6.
            val ox = from.areas.leftIndex - toExtend.boxHeight - margin
            val oy = from.areas.topIndex - toExtend.boxWidth - margin

            val walker = GridWalker(
                    from.boxHeight + toExtend.boxHeight + margin + margin + 1,
                    from.boxWidth + toExtend.boxWidth + margin + margin + 1)

            // walker positions are relative to (ox, oy)
            var gcx = gx - ox
            var gcy = gy - oy
            var area = grid.subGrid(
                    gcx + ox,
                    gcx + ox + toExtend.boxHeight - 1,
                    gcy + oy,
                    gcy + oy + toExtend.boxWidth - 1)
            var found = area.isEmpty()
            if (!found) {
                // walk the ring in both directions until a free area is found or the walkers meet
                var gcx0 = gcx
                var gcy0 = gcy
                // The first walker steps along the edges where gcx or gcy equals 0 or
                // walker.maxX/maxY; the second walker steps the opposite way. Each checks its own
                // block, and the search stops at the first free block or when the two positions
                // meet.
                while (true) {
                    when {
                        gcy == 0 && gcx != walker.maxX -> ++gcx
                        gcx == walker.maxX && gcy != walker.maxY -> ++gcy
                        gcy == walker.maxY && gcx != 0 -> --gcx
                        gcx == 0 && gcy != 0 -> --gcy
                    }
                    if (gcx == gcx0 && gcy == gcy0) break
                    area = grid.subGrid(
                            gcx + ox,
                            gcx + ox + toExtend.boxHeight - 1,
                            gcy + oy,
                            gcy + oy + toExtend.boxWidth - 1)
                    if (area.isEmpty()) {
                        found = true
                        break
                    }
                    when {
                        gcy0 == 0 && gcx0 != 0 -> --gcx0
                        gcx0 == 0 && gcy0 != walker.maxY -> ++gcy0
                        gcy0 == walker.maxY && gcx0 != walker.maxX -> ++gcx0
                        gcx0 == walker.maxX && gcy0 != 0 -> --gcy0
                    }
                    if (gcx == gcx0 && gcy == gcy0) break
                    area = grid.subGrid(
                            gcx0 + ox,
                            gcx0 + ox + toExtend.boxHeight - 1,
                            gcy0 + oy,
                            gcy0 + oy + toExtend.boxWidth - 1)
                    if (area.isEmpty()) {
                        found = true
                        break
                    }
                }
            }
            if (found) {
                // Passes the view's translation converted to content units by dividing by scale,
                // before the new page receives its cells.
                toExtend.prepareAnimation(view.translationX / scale, view.translationY / scale)
                animateScrollTo(area)
                toExtend.attachAreas(area)
                pages.add(toExtend)
                return
            }
            margin++
        }
    }

    fun findPageById(id: String): RelationArea? {
        val iterator = pages.iterator()
        while (iterator.hasNext()) {
            val relationArea = iterator.next()
            // Only DrareTecNode pages are matched, by their adapter label.
            if (relationArea is DrareTecNode){
                // Returns the first match in page order; without one, the loop ends and the method
                // returns null.
                if (relationArea.adapter?.getLabel()==id) return relationArea
            }
        }
        return null
    }

    /**
     * Replaces the whole highlight list; if no page returns views for id, the list stays empty and
     * drawing is not dimmed. Unlike clearHighlights, pages are not notified.
     */
    fun highlightById(id: String) {
        highlightedViews.clear()
        pages.forEach { highlightedViews.addAll(it.findViews(id)) }
        invalidate()
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return AnchorLayoutParams(context, attrs)
    }

    fun removePage(relationArea: RelationArea) {
        // Only the cells and the page list are cleared; child views added for the page are not
        // removed here.
        relationArea.areas.cells.forEach { it.forEach { it.value = null }}
        pages.remove(relationArea)
    }

    fun clearSelectCenterPage(){
        // The previous center page unbinds its view before both references are dropped.
        selectCenterPage?.unbindView(selectCenterView)
        selectCenterView = null
        selectCenterPage = null
    }
    fun clearSelectPage() {
        // The previous page receives bindView2 with the previously selected view before the
        // selection is forgotten.
        selectPage?.bindView2(selectView)
        selectPage = null
        selectView = null
    }

    fun isAnimationRun(): Boolean = animationRun

    fun attachAdapter(adapter: NodeRenderer) {
        // Expandable adapters get a DrareTecLayout; the others get a ClassifyRadialLayout.
        val relationArea: DrareTecNode = if (adapter.canExpand()) {
            DrareTecLayout(pageHost)
        } else {
            ClassifyRadialLayout(pageHost)
        }
        val gridHeight = relationArea.boxHeight
        val gridWidth = relationArea.boxWidth
        val area = grid.subGrid(0, gridHeight - 1, 0, gridWidth - 1)
        relationArea.attachAreas(area)
        pages.add(relationArea)
        relationArea.adapter = adapter

        // Scrolls so the first page is centered in the view at the current scale, once the view
        // has its size (an answer that comes before the first layout would center it on 0x0).
        doOnLayout { scrollTo(((area.width - width) / 2f).roundToInt(), ((area.height - height) / 2f).roundToInt()) }
    }

    /**
     * Facade handed to pages so they can reach this view's children, scale, invalidation, segment
     * drawing and selection.
     */
    inner class PageHost {
        val ownerView = this@DrareTecView
        private val parentView = this@DrareTecView
        /**
         * Read once when PageHost is created.
         */
        val cellSize = this@DrareTecView.cellSize

        var isAnimationRun: Boolean
            get() = parentView.isAnimationRun()
            set(run) = parentView.setAnimationRun(run)

        val scale: Float
            get() = parentView.scale

        fun addChildView(v: View) {
            parentView.addView(v)
        }

        fun removeChildView(v: View) {
            parentView.removeView(v)
        }

        fun invalidateView() {
            parentView.postInvalidateOnAnimation()
        }

        fun removePage(page: RelationArea) {
            parentView.removePage(page)
        }

        fun drawDashedSegment(canvas: Canvas, startX: Float, startY: Float, endX: Float, endY: Float) {
            this.parentView.drawDashedSegment(canvas, startX, startY, endX, endY)
        }

        fun drawSolidSegment(canvas: Canvas, startX: Float, startY: Float, endX: Float, endY: Float) {
            this.parentView.drawSolidSegment(canvas, startX, startY, endX, endY)
        }

        fun setSelectPage(relationMainPage: DrareTecNode, inflate: View)
        {
            // Clears the old selection, which runs its bindView2, before storing the new page and
            // view.
            parentView.clearSelectPage()
            parentView.selectPage = relationMainPage
            parentView.selectView = inflate
        }

        fun setSelectCenterPage(relationMainPage: DrareTecNode, inflate: View)
        {
            // Calls unbindView on the incoming page with the previous center view, then records
            // the new page and view.
            relationMainPage.unbindView(parentView.selectCenterView)
            parentView.selectCenterPage = relationMainPage
            parentView.selectCenterView = inflate
        }

    }

    companion object {
        /**
         * Duration in milliseconds of the scroll animation in animateScrollTo.
         */
        const val ANIMATION_DURATION = 1500L

        @JvmStatic
        val squart3 = sqrt(3.0).toFloat()
    }
}
