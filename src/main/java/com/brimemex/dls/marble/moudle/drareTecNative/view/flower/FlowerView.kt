/*
 * Lays out and draws a circular menu: a center view, fixed text labels for numbered types, and
 * adapter-created item views placed along concentric rings, over a background scaled to the view's
 * width. Geometry is computed in unscaled units, based on the background's density-scaled size,
 * and converted with scale when children are positioned. Children are placed by translation only,
 * since every child is laid out at the origin. Setting adapter clears the item views and rebuilds
 * the rings, the per-type sectors and their items. Taps drive one selection and one expanded state
 * through selectPosition, toggle and collapse, which report changes back to the adapter.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.view.flower

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import app.util.ResUtils
import com.brimemex.dls.marble.R
import geometry.Angles
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

class FlowerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {
    /**
     * innerOffset is a vertical label's width and a horizontal label's height, and outerRadius is
     * half a horizontal label's width; fillCircles also uses both to shape its arcs.
     */
    private val innerOffset = ResUtils.dpToPx(25f)
    private val outerRadius = ResUtils.dpToPx(35f)
    val paint = Paint()

    // Scaled
    private var scale: Float = 1.0f
    /**
     * scale (pixels per unscaled unit) and these sizes are recomputed in onLayout when the bounds
     * change; scaledWidth and scaledHeight are the view size in unscaled units, and maxRadius is
     * half their diagonal.
     */
    private var scaledWidth: Float = 0f
    private var scaledHeight: Float = 0f
    private var maxRadius: Double = 0.0

    val bg: Bitmap
    val bgTop: Bitmap
    val bgBottom: Bitmap
    /**
     * Label views keyed by type id, created once in init and kept attached across adapter changes.
     */
    private val typeViews = SparseArray<TypeTextView>()
    private val circles = mutableListOf<ArcGroup>()
    /**
     * Rebuilt on each adapter bind; the positions inside each area hold the item views that
     * removeAll detaches.
     */
    private val typeAreas = mutableListOf<TypeArea>()
    var adapter: FlowerStyle? = null
        set(value) {
            field = value
            // Old items and the center view are removed before binding, so assigning a null
            // adapter leaves only the labels.
            removeAll()
            if (value != null) {
                bindAdapter(value)
            }
        }
    private var centerView: View? = null

    /**
     * At most one item is selected, and the code keeps a selection and expanded from being set
     * together (see selectPosition).
     */
    private var selectedPosition: CirclePosition? = null
    private var expanded = false

    init {
        setWillNotDraw(false)
        val opts = BitmapFactory.Options()
        // Decoding without density scaling keeps each bitmap at its resource pixel size; onDraw
        // does its own scaling.
        opts.inScaled = false
        bg = BitmapFactory.decodeResource(context.resources, R.drawable.bg_flower, opts)
        bgTop = BitmapFactory.decodeResource(context.resources, R.drawable.bg_flower_top, opts)
        bgBottom = BitmapFactory.decodeResource(context.resources, R.drawable.bg_flower_bottom, opts)
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        for (id in FlowerStyle.getTypeIds()) {
            val view = TypeTextView(context, id)
            typeViews.put(id, view)
            // These types show their label vertically
            val vertical = id == 3 || id == 4 || id == 5 || id == 10
            val w = (if (vertical) innerOffset else outerRadius * 2).roundToInt()
            // A vertical label stacks one letter a line, so it is as tall as its word.
            val h = if (vertical) LayoutParams.WRAP_CONTENT else innerOffset.roundToInt()
            // The label forwards taps to the adapter only while its arrow is shown, that is, after
            // populate set hasMore to true.
            view.setOnClickListener {
                if (view.hasMore) {
                    adapter?.setViewIndex(it, id)
                }
            }
            addView(view, w, h)
        }
    }

    /**
     * Detaches item and center views while typeAreas still lists them, then resets selection and
     * expansion; label views stay attached.
     */
    fun removeAll() {
        for (area in typeAreas) {
            for (circle in area.circles) {
                removeView(circle.view)
            }
        }
        circles.clear()
        typeAreas.clear()
        selectedPosition = null
        expanded = false
        centerView?.let { removeView(it) }
        centerView = null
    }

    /**
     * Appends one ring per step: the base radius starts at r0 and grows by adapter.baseAngle while
     * the outer edge (base plus radiusStep) stays inside maxRadius. It reads the sizes set in
     * onLayout, so while maxRadius is still 0 no ring is added.
     */
    fun fillCircles(r0: Double, adapter: FlowerStyle, circles: MutableList<ArcGroup>) {
        val fullWidth = scaledWidth / 2.0
        val fullHeight = scaledHeight / 2.0
        val circleWidth = fullWidth
        val lineY = fullHeight - innerOffset
        val circleHeight = outerRadius
        // L is the distance from the center to the point (outerRadius, lineY); it separates the
        // two middle cases below.
        val L = sqrt(lineY * lineY + circleHeight * circleHeight)
        var base = r0
        while (adapter.radiusStep + base < maxRadius) {
            // Arcs are clipped against the view bounds at the outer edge of the ring
            val r = adapter.radiusStep + base
            val group = ArcGroup(base)
            // A ring whose outer edge does not pass half the width gets no arcs. Otherwise the
            // first-quadrant arc starts at a0, where the circle meets the side edge, and three
            // mirrored copies fill the other quadrants.
            if (r > circleWidth) {
                if (r > fullHeight) {
                    // The arc ends where the circle meets the top or bottom edge.
                    val a0 = acos(fullWidth / r)
                    val a1 = asin(fullHeight / r)
                    group.addArc(a0, a1)
                    group.addArc(PI - a1, PI - a0)
                    group.addArc(-a1, -a0)
                    group.addArc(a0 - PI, a1 - PI)
                } else if (r > L) {
                    val a0 = acos(fullWidth / r)
                    // The arc ends where x equals outerRadius, leaving a band of that half-width
                    // around the vertical axis.
                    val a1 = acos(outerRadius / r)
                    group.addArc(a0, a1)
                    group.addArc(PI - a1, PI - a0)
                    group.addArc(-a1, -a0)
                    group.addArc(a0 - PI, a1 - PI)
                } else if (r > lineY) {
                    val a0 = acos(fullWidth / r)
                    // The arc ends at y = lineY, which is innerOffset short of the top or bottom
                    // edge.
                    val a1 = asin(lineY / r)
                    group.addArc(a0, a1)
                    group.addArc(PI - a1, PI - a0)
                    group.addArc(-a1, -a0)
                    group.addArc(a0 - PI, a1 - PI)
                } else {
                    // The circle stays within lineY, so one arc spans the whole lower side between
                    // the side edges, and its mirror spans the upper side. For example, fullWidth
                    // 180 and r 200 give a0 = acos(0.9) ≈ 0.451, with arcs 0.451..2.691 and
                    // -2.691..-0.451.
                    val a0 = acos(fullWidth / r)
                    group.addArc(a0, PI - a0)
                    group.addArc(a0 - PI, -a0)
                }
            }
            circles.add(group)
            // Rings are spaced by baseAngle while each is radiusStep wide.
            base += adapter.baseAngle
        }
    }

    fun bindAdapter(adapter: FlowerStyle) {
        // The center view toggles expansion when tapped; after it is added, the sectors are built
        // and each one is populated with item views.
        centerView = adapter.createView(this)?.apply {
            setOnClickListener {
                toggle()
            }
        }
        addView(centerView)
        buildTypeAreas(adapter)
        for (area in typeAreas) {
            area.populate(this, adapter)
        }
    }

    fun getTypeView(id: Int): TypeTextView? {
        return typeViews[id]
    }

    /**
     * Defines two fixed rings (88dp and 170dp base), a top set that starts with the second ring
     * and extends outward from 170dp plus baseAngle, and a bottom set starting at 228dp, then
     * gives each type an angular sector on one set. Angles are radians with y pointing down, so
     * negative angles lie above the center; for example, type 1 spans -3π/4..-π/4 on the first
     * ring.
     */
    fun buildTypeAreas(adapter: FlowerStyle) {
        val firstRing = ArcGroup(ResUtils.dpToPx(88f).toDouble())
        val secondRing = ArcGroup(ResUtils.dpToPx(170f).toDouble())
        circles.add(firstRing)
        circles.add(secondRing)
        // Further rings filling the space out to the view's corners
        val top = mutableListOf(secondRing)
        val bottom = mutableListOf<ArcGroup>()
        val startRadius = ResUtils.dpToPx(170f) + adapter.baseAngle
        val endRadius = ResUtils.dpToPx(228f).toDouble()
        // fillCircles appends to top after secondRing, so top holds secondRing followed by the
        // added rings.
        fillCircles(startRadius, adapter, top)
        fillCircles(endRadius, adapter, bottom)
        circles.addAll(top)
        circles.addAll(bottom)
        typeAreas += TypeArea(1, listOf(firstRing), -3 * PI / 4, -PI / 4)
        typeAreas += TypeArea(3, listOf(firstRing), -PI / 4, PI / 4)
        typeAreas += TypeArea(2, listOf(firstRing), PI / 4, 3 * PI / 4)
        typeAreas += TypeArea(4, listOf(firstRing), 3 * PI / 4, 5 * PI / 4)
        typeAreas += TypeArea(8, listOf(secondRing), -5 * PI / 8, -3 * PI / 8)
        typeAreas += TypeArea(11, listOf(secondRing), 3 * PI / 8, 5 * PI / 8)
        typeAreas += TypeArea(5, listOf(secondRing), -PI / 8, PI / 8)
        typeAreas += TypeArea(10, listOf(secondRing), 7 * PI / 8, 9 * PI / 8)
        typeAreas += TypeArea(13, bottom, -5 * PI / 8, -3 * PI / 8)
        typeAreas += TypeArea(12, bottom, 3 * PI / 8, 5 * PI / 8)
        typeAreas += TypeArea(6, top, PI / 8, 1.1580972450961724)
        typeAreas += TypeArea(14, top, 1.9834954084936207, 7 * PI / 8)
        typeAreas += TypeArea(9, top, -7 * PI / 8, -1.9834954084936207)
        typeAreas += TypeArea(7, top, -1.1580972450961724, -PI / 8)
    }

    /**
     * Places each label at polar coordinates around the center: the radius depends on the type
     * group and the angle on the type, both multiplied by scale. Types 12 and 13 sit (scaledHeight
     * − innerOffset)/2 from the center; for example, scaledHeight 720 and innerOffset 25 give
     * 347.5 above or below.
     */
    fun layoutTypeViews() {
        val centerX = width / 2f
        val centerY = height / 2f
        val bm = typeViews
        for (li in 0 until bm.size()) {
            val id = bm.keyAt(li)
            val v = bm.valueAt(li)
            val r = when (id) {
                1, 2, 3, 4 -> ResUtils.dpToPx(49f)
                12, 13 -> (scaledHeight - innerOffset) / 2
                else -> ResUtils.dpToPx(126f)
            }
            val angle = when (id) {
                1, 8, 13 -> -PI / 2
                2, 11, 12 -> PI / 2
                4, 10 -> PI
                6 -> PI / 4
                7 -> -PI / 4
                9 -> -3 * PI / 4
                14 -> 3 * PI / 4
                else -> 0.0
            }
            // The four diagonal labels are tilted 45 degrees, each toward its own diagonal.
            when (id) {
                6 -> {
                    v.rotation = -45f
                }
                7 -> {
                    v.rotation = 45f
                }
                9 -> {
                    v.rotation = -45f
                }
                14 -> {
                    v.rotation = 45f
                }
            }
            v.scaleX = scale
            v.scaleY = scale
            val x = cos(angle).toFloat() * r * scale
            val y = sin(angle).toFloat() * r * scale
            // Subtracting half the measured size centers the label on the computed point.
            v.translationX = centerX - v.measuredWidth / 2f + x
            v.translationY = centerY - v.measuredHeight / 2f + y
        }
    }

    /**
     * Positions an item the same way as the labels, using the unscaled offset that updateOffset
     * stored.
     */
    fun layoutCircle(position: CirclePosition) {
        val view = position.view
        val centerX = width / 2f
        val centerY = height / 2f
        view.scaleX = scale
        view.scaleY = scale
        view.translationX = centerX - view.measuredWidth / 2f + position.x * scale
        view.translationY = centerY - view.measuredHeight / 2f + position.y * scale
    }

    /**
     * Tapping the selected item deselects it; tapping another selects it and deselects the
     * previous one, and each change is reported through adapter.layoutView. Collapsing first keeps
     * selection and expansion apart, which also stops the nested toggle from calling back into
     * selectPosition.
     */
    fun selectPosition(viewPosition: CirclePosition) {
        if (expanded) {
            // auto collapse
            toggle()
        }
        selectedPosition = if (viewPosition == selectedPosition) {
            adapter?.layoutView(viewPosition.view, false, viewPosition.typeArea.type, viewPosition.index)
            null
        } else {
            adapter?.layoutView(viewPosition.view, true, viewPosition.typeArea.type, viewPosition.index)
            selectedPosition?.let {
                adapter?.layoutView(it.view, false, it.typeArea.type, it.index)
            }
            viewPosition
        }
    }

    /**
     * Clears any selection, then flips expansion and tells the adapter. Without a center view the
     * flag is left unchanged, while a null adapter still lets it flip.
     */
    fun toggle() {
        val selected = selectedPosition
        if (selected != null) {
            // deselect the current position
            selectPosition(selected)
        }
        val adapter = adapter
        val centerView = centerView ?: return
        if (adapter != null) {
            adapter.setViewExpanded(centerView, !expanded)
        }
        expanded = !expanded
    }

    /**
     * Unlike toggle, this always ends collapsed: it deselects directly and toggles only when
     * expanded.
     */
    fun collapse() {
        selectedPosition?.let {
            adapter?.layoutView(it.view, false, it.typeArea.type, it.index)
            selectedPosition = null
        }
        if (expanded) {
            toggle()
        }
    }

    /**
     * Scales the canvas so the background spans the width, then, in background units, centers it
     * vertically, pins bgTop to the top and bgBottom to the bottom, and centers both horizontally.
     * For example, width 1080 with a 720-px bg gives a factor of 1.5; a height of 1920 becomes
     * 1280, so a 1000-px-tall bg starts at y = 140.
     */
    override fun onDraw(canvas: Canvas) {
        val xFactor = width / bg.width.toFloat()
        val viewHeight = height / xFactor
        canvas.save()
        canvas.scale(xFactor, xFactor)
        canvas.drawBitmap(bg, 0f, (viewHeight - bg.height) / 2, paint)
        canvas.drawBitmap(bgTop, (bg.width - bgTop.width) / 2f, 0f, paint)
        canvas.drawBitmap(bgBottom, (bg.width - bgBottom.width) / 2f, viewHeight - bgBottom.height, paint)
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (ci in 0 until childCount) {
            val child = getChildAt(ci)
            // Every child sits at the origin; its final placement comes from the translation set
            // below.
            child.layout(0, 0, child.measuredWidth, child.measuredHeight)
        }
        // Scale is recomputed only when the bounds change, from the background's density-scaled
        // width. For example, width 1080 and scaledWidth 360 give scale 3; a height of 2160 then
        // gives scaledHeight 720 and maxRadius ≈ 402.5.
        if (changed) {
            scaledWidth = bg.getScaledWidth(context.resources.displayMetrics).toFloat()
            scale = width / scaledWidth
            scaledHeight = height / scale
            maxRadius = sqrt((scaledWidth * scaledWidth + scaledHeight * scaledHeight).toDouble()) / 2
            layoutTypeViews()
        }
        val centerX = width / 2f
        val centerY = height / 2f
        // The center and item views are repositioned on every layout pass with the current scale.
        centerView?.let {
            it.scaleX = scale
            it.scaleY = scale
            it.translationX = centerX - it.measuredWidth / 2f
            it.translationY = centerY - it.measuredHeight / 2f
        }
        for (area in typeAreas) {
            for (position in area.circles) {
                layoutCircle(position)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Children are measured against the parent's specs; their measured sizes drive the
        // centering in onLayout.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * A type's sector from startAngle to endAngle over a set of rings; circles holds the placed
     * item positions in index order.
     */
    class TypeArea(val type: Int, private val circleList: List<ArcGroup>, private val startAngle: Double, private val endAngle: Double) {
        val circles = mutableListOf<CirclePosition>()

        /**
         * Places up to adapter.mapLevel(type) items on the sector's clipped arcs, ring by ring,
         * creating each view through the adapter and wiring its tap to selection. The label's
         * arrow is shown only when all arcs were used before the limit was reached; reaching the
         * limit returns with the arrow hidden, as does a limit of 0.
         */
        fun populate(flowerView: FlowerView, adapter: FlowerStyle) {
            circles.clear()
            val typeTextView = flowerView.getTypeView(type)
            typeTextView?.hasMore = false
            val limit = adapter.mapLevel(type)
            if (limit == 0) return
            for (group in circleList) {
                for (arc in group.clipArcs(startAngle, endAngle)) {
                    // 计算每个按钮需要占用的空间
                    val sweepAngle = arc.sweep
                    // This is the angle subtended by a chord of length 2·radiusStep at this
                    // radius, i.e. one item's width. If radiusStep exceeds the radius, asin gives
                    // NaN and count becomes 0.
                    val arcAngle = asin(adapter.radiusStep / arc.radius) * 2
                    val count = (sweepAngle / arcAngle).toInt()
                    val anglePlaceholder = arcAngle * 1.1
                    // The count never exceeds the items still allowed; when placeCount is 0 the
                    // spacing goes unused because the loop does not run.
                    val placeCount = min(count, limit - circles.size)
                    val angleSpacing = sweepAngle / placeCount
                    for (i in 1..placeCount) {
                        val position = CirclePosition(this)
                        group.addPosition(position)
                        // Types 6 and 9 pack from the arc's end and types 7 and 14 from its start,
                        // 1.1 item widths apart; other types spread evenly, each centered in its
                        // slot. For example, sweep 1.0 with three items gives start+0.167, +0.5
                        // and +0.833.
                        when (type) {
                            6, 9 -> {
                                position.angle = Angles.normalize(arc.endRadian - (i - 0.5) * anglePlaceholder)
                            }
                            7, 14 -> {
                                position.angle = Angles.normalize(arc.startRadian + (i - 0.5) * anglePlaceholder)
                            }
                            else -> {
                                position.angle = Angles.normalize(arc.startRadian + (i - 0.5) * angleSpacing)
                            }
                        }
                        position.distance = adapter.radiusStep
                        // updateOffset reads position.circle and uses that ring's radius, not
                        // distance, for the offset.
                        position.updateOffset()
                        val view = adapter.createViewAt(flowerView, type, circles.size)
                        flowerView.addView(view)
                        position.view = view
                        // The index equals the count before adding, so indexes run from 0 across
                        // all arcs and match the one passed to createViewAt.
                        position.index = circles.size
                        circles.add(position)
                        view.setOnClickListener {
                            flowerView.selectPosition(position)
                        }
                        if (circles.size >= limit) return
                    }
                }
            }
            typeTextView?.hasMore = true
        }
    }

    /**
     * One placed item: its ring, angle and view, with x and y as its offset from the view center
     * in unscaled units; index is its order within its TypeArea.
     */
    class CirclePosition(val typeArea: TypeArea) {
        lateinit var circle: ArcGroup
        var angle: Double = 0.0
        var distance: Double = 0.0
        lateinit var view: View
        var x: Float = 0f
        var y: Float = 0f
        var index: Int = 0

        /**
         * Requires circle to be assigned first; positive y lies below the center.
         */
        fun updateOffset() {
            val d = circle.radius
            x = (cos(angle) * d).toFloat()
            y = (sin(angle) * d).toFloat()
        }
    }
}
