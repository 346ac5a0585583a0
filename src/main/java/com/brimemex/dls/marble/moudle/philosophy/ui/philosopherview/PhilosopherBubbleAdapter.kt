/*
 * Lays out philosopher cards on a vertical year axis and paints the decorations around them.
 * Small-profile nodes get a head card with avatar, name, time and level badge. Other nodes get a
 * scrollable bubble with a title and description, padded on the side chosen by reversed. Each draw
 * pass paints connectors from the cards to their years first, then dot markers for small profiles
 * that have no card, then period labels in a side margin. All three steps share one companion
 * Paint.
 */
package com.brimemex.dls.marble.moudle.philosophy.ui.philosopherview

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.RentaFenNodeDetailActivity
import com.brimemex.dls.marble.moudle.philosophy.ui.philosopherview.PhilosopherView.Companion.Metrics
import image3.ImageLoader
import image3.*
import kotlin.math.abs
import kotlin.math.withSign
import philosophy.layout.AppearSlot
import philosophy.layout.Layoutable
import philosophy.layout.LargeProfileNode
import philosophy.layout.SmallProfileNode
import kotlin.math.roundToInt
import philosophy.model.PhilosophyPeriod
import philosophy.model.SmallProfileData
import kotlin.ranges.coerceAtLeast
import util.dpToPx
import util.dpToPxInt
import util.screenShortSide
import app.view.inflateView

class PhilosopherBubbleAdapter(list: List<PhilosopherItem<*>>, reverse :Boolean): PhilosopherCarousel<PhilosopherView.ItemHolder>(list,reverse) {

    /**
     * Small-profile nodes in the last visible year window that have no active holder.
     * onLayoutUpdated recomputes it and drawMarkers reads it. It is null until the first update,
     * so no markers are drawn before then.
     */
    var items: List<Layoutable<*>>? = null
    /**
     * Period labels for the side margin; while null, drawSideLayouts draws nothing.
     */
    var textLayouts : List<PhilosophyPeriod>? = null

    /**
     * Reused buffer of x,y pairs for canvas.drawLines, four floats per segment; cleared at the
     * start of every drawConnectors call.
     */
    val linePoints = ArrayList<Float>()

    @SuppressLint("ClickableViewAccessibility")
    override fun createItem(type: Int, parent: ViewGroup): PhilosopherView.ItemHolder {
        // Type 0 inflates the plain head card; any other type inflates the bubble layout, which
        // has an inner ScrollView and side padding.
        return if (type == 0) {
            val view = parent.inflateView(R.layout.history_item_philosopher)
            PhilosopherView.ItemHolder(view)
        } else {
            val view = parent.inflateView(R.layout.history_item_philosopher_bubbel)
            val holder = PhilosopherView.ItemHolder(view)
            val scrollView: ScrollView = holder.view.findViewById(R.id.scroll)
            // Lets the bubble's own text scroll instead of the carousel taking the gesture.
            scrollView.setOnTouchListener { v, event ->
                handleScrollTouch(scrollView, v, event)
            }
            // The 30dp padding goes on the right when reversed and on the left otherwise.
            if (reversed) {
                view.setPadding(0, 0, dpToPxInt(30.0f), 0)
            } else {
                view.setPadding(dpToPxInt(30.0f), 0, 0, 0)
            }
            holder
        }
    }

    /**
     * Small profiles map to view type 0 and all others to 1, matching the layouts chosen in
     * createItem.
     */
    override fun slotOf(profile: AppearSlot): Int {
        return if (profile is SmallProfileNode) 0 else 1
    }

    override fun onBindViewHolder(holder: PhilosopherView.ItemHolder) {
        // Precondition: yearRange is set, and its profile is a SmallProfileNode when index is 0
        // and a LargeProfileNode otherwise; otherwise the !! or the cast throws.
        if (holder.index == 0) {
            val node = holder.yearRange!!.profile as SmallProfileNode
            val item = node.bean
            val view = holder.view
            val imageProfile = view.findViewById<ImageView>(R.id.image_profile)
            val tvName = view.findViewById<TextView>(R.id.tv_name)
            val tvTime = view.findViewById<TextView>(R.id.tv_time)
            val imgLevel = view.findViewById<ImageView>(R.id.img_level)
            ImageLoader.newRequest(view.context).load(item.avatarUrl).setCache(true, true)
                .into(imageProfile).start()
            tvName.text = item.abbreviation
            tvTime.text = item.timeStr

            holder.view.setOnClickListener {
                onHeadClick(item, holder, it)
            }

            // Only importance 3 and 2 get their own badges; any other value, including 1.1 and
            // 1.2, gets the level-1 badge. Float matching is exact, so 2.0001 also falls to level
            // 1.
            val levelRs = when (item.importance) {
                3F -> R.drawable.history_philosopher_level_3
                2F -> R.drawable.history_philosopher_level_2
                1.1F -> R.drawable.history_philosopher_level_1
                1.2F -> R.drawable.history_philosopher_level_1
                else -> R.drawable.history_philosopher_level_1
            }


            imgLevel.setImageResource(levelRs)
        } else {
            val view = holder.view
            val node = holder.yearRange!!.profile as LargeProfileNode
            val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
            view.findViewById<TextView>(R.id.tv_title).text = node.bean.bubbleTitle
            tvDesc.text = node.bean.bubbleDesc
        }
    }

    /**
     * The order sets the layering: connectors at the bottom, markers over them, side labels on
     * top.
     */
    override fun onDrawItems(canvas: Canvas) {

        drawConnectors(canvas)

        drawMarkers(canvas)

        drawSideLayouts(canvas)
    }

    override fun onLayoutUpdated(top: Float, bottom: Float, screenCenter: Float) {
        items = filterVisibleItems(top,bottom)
    }

    /**
     * Keeps nodes whose year lies strictly between top and bottom, that are small profiles, and
     * that no active holder shows. For example, with top 100 and bottom 200, a node at 100 is
     * dropped and one at 150 with no holder is kept. Each node scans active, so the cost grows
     * with both lists.
     */
    fun filterVisibleItems(top: Float, bottom: Float): List<Layoutable<*>> {
        val list = ArrayList<Layoutable<*>>()
        profileAppears.forEach { item ->
            item as Layoutable<*>
            val activeItem = active.firstOrNull { it.yearRange === item }
            if (item.year > top && item.year < bottom && item.profile is SmallProfileNode && activeItem == null) {
                list.add(item)
            }
        }
        return list.toList()
    }

    fun drawSideLayouts(canvas: Canvas) {
        host ?: return
        // The margin strip sits at the left edge when reversed and at the right edge otherwise,
        // sideMargin wide.
        val y = host!!.bottomYear
        val startX = if (reversed) 0f else (host!!.ownerView.width - Metrics.sideMargin).toFloat()
        textLayouts?.let { drawTextLayouts(startX, startX + Metrics.sideMargin, it, y, canvas) }
    }

    /**
     * Draws each period that overlaps the span from hostYearOfTop to bottomYear. Each label is
     * centered in left..right, with a divider line above it. If the space above the period's
     * bottom holds the label plus two spacings, the label pins to the period's top, clamped to y 0
     * so it stays on screen while the period scrolls. Otherwise it sits one spacing above the
     * period's bottom.
     */
    fun drawTextLayouts(left: Float, right: Float, labels: List<PhilosophyPeriod>, bottomYear: Float, canvas: Canvas) {
        val host = host ?: return
        val hY = host.hostYearOfTop
        linePaint.color = -0xb21340
        linePaint.strokeWidth = Metrics.strokeWidth
        labels.forEach { textLayout ->

            if (hY < textLayout.endYear && bottomYear > textLayout.startYear) {

                val top = host.convertYearToYHost(textLayout.startYear)
                // endYear + 1 makes the band include the whole last year, ending where the next
                // year starts.
                val bottom = host.convertYearToYHost(textLayout.endYear + 1)


                //绘制
                canvas.save()
                val translateX = (left + right - textLayout.layout.width) / 2f
                // Example: with labelSpacing 8, label height 40 and bottom 100, 100 - 16 - 40 = 44
                // > 0, so the label goes at max(0, top) + 8. With bottom 50 it goes at 50 - 8 - 40
                // = 2.
                if (bottom - Metrics.labelSpacing * 2 - textLayout.layout.height > 0) {
                    val translateY = 0f.coerceAtLeast(top) + Metrics.labelSpacing
                    // The divider sits one spacing above the label, shifted down by the stroke
                    // width.
                    canvas.drawLine(left, translateY - Metrics.labelSpacing + Metrics.strokeWidth, right, translateY - Metrics.labelSpacing + Metrics.strokeWidth, linePaint)
                    canvas.translate(translateX, translateY)
                } else {
                    val translateY = bottom - Metrics.labelSpacing - textLayout.layout.height
                    canvas.drawLine(left, translateY - Metrics.labelSpacing + Metrics.strokeWidth, right, translateY - Metrics.labelSpacing + Metrics.strokeWidth, linePaint)
                    canvas.translate(translateX, translateY)
                }
                textLayout.layout.draw(canvas)
                canvas.restore()
            }
        }
    }

    /**
     * Markers show only while |offsetX| is under two item widths, and their radius grows toward
     * 6dp as offsetX nears 0. For example, with item width 100 and offsetX 50, distance is -150,
     * so the radius is 6dp × 150/200 = 4.5dp. Each dot is drawn at the screen center shifted by
     * -offsetX, at its year's y.
     */
    fun drawMarkers(canvas: Canvas){
        host ?: return
        linePaint.color = 0xffae295b.toInt()
        val distance = abs(offsetX) - host!!.getItemWidth() * 2
        if (distance < 0f) {
            val radius = dpToPx(6f) * -distance / (host!!.getItemWidth() * 2)
            linePaint.style = Paint.Style.FILL
            items?.forEach {
                val y = host!!.convertYearToYHost(it.year)
                // Opacity fades with the ratio of time per pixel to appearDistance: 1.3 or less is
                // opaque, 5 or more gives 0.3, and values between fall linearly by 0.7 across 3.7.
                // At 3.15 the alpha is 1 - 0.35 = 0.65, drawn as 166 of 255.
                val scaleT = host!!.hostTimePerPx / it.appearDistance
                val alpha = if (scaleT >= 5) {
                    0.3f
                } else if (scaleT <= 1.3f) {
                    1f
                } else {
                    1f + (scaleT - 1.3f) * 0.7f / -3.7f
                }
                linePaint.alpha = (alpha * 255).roundToInt()
                canvas.drawCircle(host!!.ownerView.width / 2f - offsetX, y, radius, linePaint)
            }
        }
    }

    /**
     * Builds one drawLines batch that links each visible card, skipping index-1 holders, to its
     * year on the center axis. It uses a straight segment when the card's anchor is level with its
     * year, or when appearDistance is below the time per pixel. Otherwise it uses a three-segment
     * elbow: out to 40dp from center, slanting to 20dp at the year's y, then in to 7dp. The sign
     * of headX keeps every offset on the card's side of the center.
     */
    fun drawConnectors(canvas: Canvas) {
        linePoints.clear()
        host ?: return
        linePaint.color = -0x1
        // The gradient shader replaces the plain color while stroking. It is removed after drawing
        // so the other steps paint in plain color.
        linePaint.shader = highlightGradient
        linePaint.strokeWidth = dpToPx(1f)
        val screenCenter = host!!.ownerView.width / 2f
        active.forEach { holder ->
            if (holder.index == 1) return@forEach
            if (holder.view.visibility != View.VISIBLE) return@forEach

            // x is the card's horizontal center including translation, minus offsetX. y is the
            // card's top plus translation plus the profile's anchorY.
            val x = ((holder.view.left + holder.view.right) / 2 + holder.view.translationX) - offsetX
            val y = holder.view.top + holder.view.translationY + holder.yearRange!!.profile.anchorY

            val headX = x - screenCenter
            val end2X = dpToPx(7f).withSign(headX) + screenCenter
            val end2Y = host!!.convertYearToYHost(holder.yearRange!!.year)
            if(end2Y == y  ||
                    holder.yearRange!!.appearDistance < host!!.hostTimePerPx){

                linePoints.add(x)
                linePoints.add(y)
                linePoints.add(end2X)
                linePoints.add(end2Y)
            }else{
                // Elbow line from the item to its year on the axis
                val acrossX = dpToPx(40f).withSign(headX) + screenCenter
                val acorssV = dpToPx(20f).withSign(headX) + screenCenter
                linePoints.add(x)
                linePoints.add(y)
                linePoints.add(acrossX)
                linePoints.add(y)

                linePoints.add(acrossX)
                linePoints.add(y)
                linePoints.add(acorssV)
                linePoints.add(end2Y)

                linePoints.add(acorssV)
                linePoints.add(end2Y)
                linePoints.add(end2X)
                linePoints.add(end2Y)
            }


        }
        // A local array that shadows the field, because drawLines takes a FloatArray.
        val linePoints = linePoints.toFloatArray()
        canvas.drawLines(linePoints, linePaint)
        linePaint.shader = null
    }

    companion object {
        /**
         * Shared by every instance and by all three draw steps, so each step sets its own color
         * before drawing.
         */
        @JvmField
        val linePaint = Paint()
        /**
         * A horizontal gradient across the middle half of the screen's short side, fully opaque at
         * both ends and more transparent in the middle. CLAMP carries the end colors past that
         * span.
         */
        @JvmField
        val highlightGradient = LinearGradient(screenShortSide / 4f, 0f, screenShortSide * 3 / 4f, 0f, intArrayOf(0xffae295b.toInt(), 0x56ae295b, 0xffae295b.toInt()), floatArrayOf(0f, 0.5f, 1f), Shader.TileMode.CLAMP)


        /**
         * Logs the click, then opens the detail screen for the item's id. view.context must be a
         * LifecycleOwner or the cast throws.
         */
        private fun onHeadClick(item: SmallProfileData, holder: PhilosopherView.ItemHolder, view: View) {
            //点击人物头像后跳转
            AnalysisApi.clickModItem(view.context as LifecycleOwner, "Philosopher", "philosopherHead", "ItemID", item.itemId)
            RentaFenNodeDetailActivity.actionStart(holder.view.context, item.itemId, 162)
        }

        /**
         * On touch down, if the content can scroll in either direction, the parent is told not to
         * intercept the rest of the gesture. Returning false still lets the ScrollView handle the
         * event.
         */
        private fun handleScrollTouch(scrollView: ScrollView, v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (scrollView.canScrollVertically(1) || scrollView.canScrollVertically(-1)) {
                    v.parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
            return false
        }
    }
}
