/*
 * Shows a family tree as child views placed at coordinates held by a GenealogyTreeLayout, with
 * connecting lines drawn beneath them, and supports panning and pinch-zoom. The manager's levels
 * are the source of every child position: onLayout centres each view on its item's left and top,
 * and the zoom handler rescales and shifts the same views. Touches are fed to a scale detector and
 * a gesture detector in both onInterceptTouchEvent and onTouchEvent. A shared dragging flag stops
 * panning once a pinch has begun in the current gesture. setFirstPerson binds the data, then
 * scrolls to the centre node after layout.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.view.genealogy

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import com.brimemex.dls.marble.moudle.drareTecNative.GenealogyActivity
import app.genealogy.GenealogyTreeLayout
import app.genealogy.TreeItem
import app.genealogy.isSamePosition
import app.draretec.grid.LineSegmentDrawer
import math.MathUtils
import app.util.ResUtils

class GenealogyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Public so the companion's drawHorizontalLine can stroke with it.
     */
    val paint = Paint()
    private val layout = LineSegmentDrawer()
    var manager: GenealogyTreeLayout =
        GenealogyTreeLayout(layout, this@GenealogyView)
    private var firstPersonAdapter: GenealogyActivity.PersonBinder? = null

    /**
     * Only adds the item views as children, and their positions come from manager.levels in
     * onLayout rather than from this list.
     */
    fun loadGenealogy(genealogyList: ArrayList<ArrayList<TreeItem>>) {
        removeAllViews()
        for (i in genealogyList) {
            for (item in i) {
                addView(item.view)
            }
        }
    }

    init {
        paint.color = 0xff555555.toInt()
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        paint.strokeWidth = ResUtils.dpToPx(1f)

        // One Path is reused by every onDraw call and rewound each time.
        val path = Path()
        this.layout.onDraw = { canvas: Canvas, width: Int, height: Int ->
            drawHorizontalLine(path, this@GenealogyView, canvas, width, height)
        }

        this.layout.allocate(ResUtils.getScreenLongSide(), ResUtils.roundDpToPx(1.5f))
    }

    /**
     * Set when a pinch begins and cleared on the next ACTION_DOWN, and while it is set the gesture
     * detector is skipped so a pinch does not also pan.
     */
    private var dragging: Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The scale detector sees every event, and returning true keeps the rest of the gesture
        // coming to this view.
        this.scaleDetector.onTouchEvent(event)
        if (!dragging) {
            if (!this.gestureDetector.onTouchEvent(event)) {
                super.onTouchEvent(event)
            }
        }
        return true
    }

    fun setFirstPerson(person: GenealogyActivity.PersonBinder) {
        this.firstPersonAdapter = person
        this.manager.bind(person)
        // The scroll centres by the view's size, so it waits for the layout that gives it one.
        this.doOnLayout { this.scrollToNode(this.manager.centerNode) }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Lines are drawn before the children, so the item views cover them.
        this.manager.drawLines(canvas, mScale)
        super.dispatchDraw(canvas)
    }

    fun scrollToNode(node: TreeItem) {
        // Adding -scrollX and -scrollY cancels the current scroll, so this acts as a scrollTo that
        // puts the scaled node point at the view's centre, e.g. left 400, scale 1.5 and width 600
        // give scrollX 300.
        this.scrollBy(
            -this.scrollX + (node.left * mScale).toInt() - this.width / 2,
            -this.scrollY + (node.top * mScale).toInt() - this.height / 2
        )
    }

    var mScale = 1.0f
    private val gestureDetector: GestureDetector = GestureDetector(context,
        object : GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent): Boolean = false
            override fun onShowPress(e: MotionEvent) {}
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                firstPersonAdapter?.collapsePanel(this@GenealogyView.manager)
                return true
            }

            override fun onScroll(
                e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float
            ): Boolean {
                // Pans by 1.5 times the finger distance.
                this@GenealogyView.scrollX += (1.5f * distanceX).toInt()
                this@GenealogyView.scrollY += (1.5f * distanceY).toInt()
                return true
            }

            override fun onLongPress(e: MotionEvent) {
            }

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                return false
            }
        }
    )

    private val scaleDetector = ScaleGestureDetector(context,
        object : ScaleGestureDetector.OnScaleGestureListener {
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                // Records the focus in scrolled coordinates and the content point under it at the
                // current scale, and every onScale call in this pinch uses them as its anchor.
                startScrollX = this@GenealogyView.scrollX
                startScrollY = this@GenealogyView.scrollY
                focusX = detector.focusX + startScrollX
                focusY = detector.focusY + startScrollY
                contentX = focusX / mScale
                contentY = focusY / mScale
                this@GenealogyView.dragging = true
                return true
            }

            private var focusX = 0f
            private var focusY = 0f
            private var contentX = 0f
            private var contentY = 0f
            private var startScrollX = 0
            private var startScrollY = 0

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Only the upper limit of 2.0 is enforced.
                mScale *= detector.scaleFactor
                if (mScale >= 2.0f) {
                    mScale = 2.0f
                }

                this@GenealogyView.postInvalidateOnAnimation()

                for (row in this@GenealogyView.manager.levels) {
                    for (item in row) {
                        item.view.scaleX = mScale
                        item.view.scaleY = mScale
                        // 保持scale之后中心点不移动
                        item.view.translationX =
                            (item.left * mScale) - item.left
                        item.view.translationY =
                            (item.top * mScale) - item.top
                    }
                }

                // Scrolls so the anchored content point stays under the fingers, e.g. start scroll
                // 0, focus 500 and scale 1 to 1.2 give tx = 600 − 500 = 100.
                val tx = contentX * mScale - focusX
                val ty = contentY * mScale - focusY
                this@GenealogyView.scrollTo(
                    startScrollX + MathUtils.roundToInt(tx),
                    startScrollY + MathUtils.roundToInt(ty)
                )
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
            }
        })

    init {
        // Turns off double-tap-and-drag zoom, leaving the two-finger pinch as the only zoom
        // gesture.
        this.scaleDetector.isQuickScaleEnabled = false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (row in this@GenealogyView.manager.levels) {
            for (item in row) {
                val view = item.view
                val w = view.measuredWidth
                val h = view.measuredHeight
                // Children are placed unscaled with their centre on the item's left and top, and
                // these locals shadow the method's left and top parameters.
                var left = -w / 2f + item.left
                var top = -h / 2f + item.top

                item.view.scaleX = this@GenealogyView.mScale
                item.view.scaleY = this@GenealogyView.mScale
                view.layout(left.toInt(), top.toInt(), left.toInt() + w, top.toInt() + h)

                // When isSamePosition is true, the translation set by onScale is kept, and
                // otherwise the centre moves to item.right and item.bottom scaled by mScale.
                if (!item.isSamePosition()) {
                    // 位置不一致的节点单独设置translation
                    view.translationX = item.right * mScale - item.left
                    view.translationY = item.bottom * mScale - item.top
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Children are measured against this view's own specs, which gives the measuredWidth and
        // measuredHeight that onLayout reads.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A new gesture clears the pinch flag left over from the previous one.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            this.dragging = false
        }

        this.scaleDetector.onTouchEvent(ev)
        var intercept = this.dragging
        // Takes the stream from children only during a pinch or when the gesture detector handles
        // a MOVE, and UP is not fed to the gesture detector on this path.
        if (!intercept && ev.action != MotionEvent.ACTION_UP) {
            intercept = this.gestureDetector.onTouchEvent(ev) && ev.action == MotionEvent.ACTION_MOVE
        }
        // Sent on every event, so ancestors do not intercept this view's gestures.
        this.parent?.requestDisallowInterceptTouchEvent(true)
        return intercept || super.onInterceptTouchEvent(ev)
    }

    companion object {
        private fun drawHorizontalLine(
            path: Path,
            que: GenealogyView,
            canvas: Canvas,
            width: Int,
            height: Int
        ) {
            // Strokes a line across the full width at half the height, using the view's paint.
            path.rewind()
            val startY = height / 2f
            path.moveTo(0f, startY)
            path.lineTo(width.toFloat(), startY)
            canvas.drawPath(path, que.paint)
        }
    }
}
