/*
 * Lays out its children as points on a sphere and spins that sphere, giving each child perspective
 * scale, depth order and fading. setAdapter creates one BallItem per adapter position with
 * unit-sphere coordinates. onLayout derives the visible radius and sphere distance, centres and
 * pivots every child, then places the items. Drags and the per-frame auto-spin in computeScroll
 * both go through rotate, which turns every item and places it again. Touch down pauses auto-spin
 * and up or cancel resumes it, while a fling sets the spin axis and a start speed that eases to
 * restSpeed.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.view.ball

import app.util.ResUtils
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.os.SystemClock
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEach
import com.brimemex.dls.marble.moudle.drareTecNative.view.pub.AnchorLayoutParams
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

class BallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    companion object {
        /**
         * Viewer depth in pixels: place scales by ballSize / (ballSize + depth), and onLayout
         * derives distance from it.
         */
        private val ballSize = ResUtils.dpToPx(640f)
    }

    /**
     * Surface travel per second, in pixels, that auto-spin settles to once a fling has eased off.
     */
    private val restSpeed = ResUtils.dpToPx(30f) // dp/s

    private var centerX = 0F
    private var centerY = 0F
    /**
     * Sphere radius in pixels used by rotate and place; a move of this many pixels turns the
     * sphere one radian.
     */
    private var distance = 0f
    private var radius = 0f
    private val bounds = RectF()
    private var currentAdapter: BallAdapter<*>? = null
    /**
     * Screen direction in radians of auto-spin travel, set by onScroll and onFling and read by
     * computeScroll.
     */
    private var axisAngle = Math.PI / 180 * 225 // 初始方向 225°
    private var isAutoSpinning = true
    /**
     * Speed in px/s from the last fling; computeScroll eases it to restSpeed over 300 ms from
     * flingStartTime.
     */
    private var flingSpeed = 0f
    private var flingStartTime = 0L

    private var lastAnimTime = 0L
    /**
     * Time spent non-visible, taken off the next frame's delta so the ball does not jump ahead
     * when shown again.
     */
    private var hiddenDuration = 0L
    private var visibilityChangedTime = SystemClock.elapsedRealtime()
    private var currentVisibility = View.GONE

    private val items = mutableListOf<BallItem>()
    private val gestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {
        override fun onDown(e: MotionEvent): Boolean {
            return false
        }

        override fun onShowPress(e: MotionEvent) {

        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            rotate(distanceX, distanceY)
            // distanceX/Y are previous minus current position, so onFling negates its velocity to
            // match and auto-spin carries on the way the last drag turned the ball.
            axisAngle = atan2(distanceY, distanceX).toDouble()
            return true
        }

        override fun onLongPress(e: MotionEvent) {

        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            axisAngle = atan2(-velocityY, -velocityX).toDouble()
            flingStartTime = SystemClock.elapsedRealtime()
            flingSpeed = sqrt(velocityX * velocityX + velocityY * velocityY)
            return false
        }
    })

    @Suppress("LeakingThis")
    private val clipPath = Path()

    init {
        @Suppress("DEPRECATION")
        val options = BitmapFactory.Options().also {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                it.outConfig = Bitmap.Config.HARDWARE
            }
        }

        setWillNotDraw(false)
    }


    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        when {
            // Only a change from non-visible to visible records the hidden interval; repeated
            // VISIBLE calls leave it.
            visibility == VISIBLE && currentVisibility != VISIBLE -> hiddenDuration = SystemClock.elapsedRealtime() - visibilityChangedTime
            visibility != VISIBLE -> visibilityChangedTime = SystemClock.elapsedRealtime()
        }
        currentVisibility = visibility
    }

    /**
     * Runs on each drawn frame and posts the next one while isAutoSpinning holds, so clearing the
     * flag ends the loop.
     */
    override fun computeScroll() {
        if (isAutoSpinning) {
            val currentTimeStamp = SystemClock.elapsedRealtime()
            run {
                // With no previous frame time there is no delta. Only the timestamp is recorded
                // and any pending hidden interval is dropped.
                if (lastAnimTime == 0L) {
                    hiddenDuration = 0
                    return@run
                }

                val elapsedSinceFling = currentTimeStamp - flingStartTime

                val flingDuration = 300

                // Linear ease from flingSpeed to restSpeed; with flingSpeed 3000 and restSpeed
                // 100, 150 ms in gives 0.5 * (100 - 3000) + 3000 = 1550 px/s. With no fling yet
                // flingStartTime is 0, so restSpeed applies.
                val currentSpeed = if (elapsedSinceFling > flingDuration) {
                    restSpeed
                } else {
                    elapsedSinceFling / flingDuration.toFloat() * (restSpeed - flingSpeed) + flingSpeed
                }

                // At 1550 px/s a 16 ms frame moves 24.8 px, split along axisAngle.
                val distance = currentSpeed * (currentTimeStamp - lastAnimTime - hiddenDuration) / 1000f
                hiddenDuration = 0
                rotate((distance * cos(axisAngle)).toFloat(), (distance * sin(axisAngle)).toFloat())
            }
            lastAnimTime = currentTimeStamp
            postInvalidateOnAnimation()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)

        gestureDetector.onTouchEvent(event)
        handleSpinTouch(event)

        return true
    }

    /**
     * Stops ancestors taking the gesture, and takes it from children once onScroll returns true.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        handleSpinTouch(ev)

        return gestureDetector.onTouchEvent(ev)
    }

    /**
     * Children are clipped to the circle of radius round the centre.
     */
    override fun dispatchDraw(canvas: Canvas) {
        clipPath.rewind()
        clipPath.addCircle(centerX, centerY, radius, Path.Direction.CW)

        canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun onDraw(canvas: Canvas) {
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        val width = width
        val height = height

        // Radius is 315/375 of half the shorter side; 375 px wide gives 157.5.
        radius = min(height, width) / 2f * 315 / 375f
        val sinAngle = sin(atan2(radius.toDouble(), ballSize.toDouble()).toFloat())
        // sinAngle is radius / sqrt(radius² + ballSize²); radius 480 and ballSize 640 give 0.6 and
        // distance 640 * 0.6 / 0.4 = 960.
        distance = ballSize * sinAngle / (1 - sinAngle)
        bounds.top = centerY - radius
        bounds.bottom = centerY + radius
        bounds.left = centerX - radius
        bounds.right = centerX + radius
        centerX = (width + paddingLeft - paddingRight) / 2F
        centerY = (height + paddingTop - paddingBottom) / 2F

        forEach {
            val childWidth = it.measuredWidth
            val childHeight = it.measuredHeight
            val centerX = this.centerX - (childWidth / 2f)
            val centerY = this.centerY - (childHeight / 2f)

            val childLeft = centerX.roundToInt()
            val childTop = centerY.roundToInt()

            val lp = it.layoutParams as AnchorLayoutParams
            it.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight)

            when {
                // Sums the anchor's edges up through each parent to the child, giving its rect in
                // child coordinates; pivot and offset then put the anchor centre on the ball
                // centre. Height 100 with anchor centre at 30 gives totalV 60 and an offset of
                // +20.
                lp.anchorId != 0 -> {
                    var pivot: View = it.findViewById(lp.anchorId)
                    var totalTop = 0
                    var totalBottom = 0
                    var totalLeft = 0
                    var totalRight = 0
                    while (pivot != it) {
                        totalTop += pivot.top
                        totalBottom += pivot.bottom
                        totalLeft += pivot.left
                        totalRight += pivot.right
                        pivot = pivot.parent as View
                    }
                    val totalV = totalTop + totalBottom
                    val totalH = totalLeft + totalRight
                    it.pivotX = totalH / 2f
                    it.pivotY = totalV / 2f
                    it.offsetTopAndBottom(-(totalV - childHeight shr 1))
                    it.offsetLeftAndRight(-(totalH - childWidth shr 1))
                }
                // Pivots on the dot and shifts the view so the dot sits on the ball centre
                // horizontally; anchorY is already the vertical middle.
                it is FastMarqueeInBallView -> {
                    it.pivotX = it.anchorX
                    it.pivotY = it.anchorY
                    it.offsetLeftAndRight((it.width / 2 - it.anchorX).roundToInt())
                }
                else -> {
                    it.pivotX = childWidth / 2f
                    it.pivotY = childHeight / 2f
                }
            }
        }

        items.forEach {
            it.place(distance, radius)
        }
    }

    /**
     * onLayout casts to AnchorLayoutParams, and checkLayoutParams makes addView convert other
     * kinds through these factories.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return AnchorLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return AnchorLayoutParams(p)
    }

    override fun checkLayoutParams(p: LayoutParams): Boolean {
        return p is AnchorLayoutParams
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return AnchorLayoutParams(context, attrs)
    }

    /**
     * Items are kept in the same order as their views.
     */
    fun setAdapter(adapter: BallAdapter<*>) {
        if (currentAdapter == adapter) return
        currentAdapter = adapter
        removeAllViews()
        items.clear()

        val count = adapter.getItemCount()

        // Spreads points over the unit sphere: z steps in equal slices from -1 + k to 1 - k while
        // the angle advances by c. Count 4 gives z of -0.75, -0.25, 0.25 and 0.75.
        val k = 1.0 / count

        // 2π minus the golden angle, so each point turns by the golden angle the other way.
        val c = ((sqrt(5.0) - 1.0) * PI).toFloat()

        var currentR = c
        for (i in 0 until count) {
            val item = adapter.onCreateViewHolder(this, i)
            items += item
            item.z = k * (i * 2 + 1) - 1
            val newR = sqrt(1 - item.z * item.z)
            item.x = cos(currentR) * newR
            item.y = sin(currentR) * newR
            currentR += c

            addView(item.itemView)
        }
    }

    /**
     * Up or cancel resets lastAnimTime so the time held down is not spun through on the next
     * frame, then posts a frame to restart computeScroll.
     */
    private fun handleSpinTouch(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> setAutoSpin(false)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                setAutoSpin(true)
                lastAnimTime = SystemClock.elapsedRealtime()
                postInvalidateOnAnimation()
            }
        }
    }

    private fun setAutoSpin(spin: Boolean) {
        isAutoSpinning = spin
    }

    private fun rotate(dx: Float, dy: Float) {
        // The axis (c, s, 0) lies in the screen plane at right angles to the motion; the angle is
        // move length over distance, so distance * π/2 px is a quarter turn.
        val rad = atan2(dy.toDouble(), dx.toDouble()) + Math.PI / 2.0
        val c = Math.cos(rad)
        val s = Math.sin(rad)
        val rs = sqrt(dx * dx + dy * dy).toDouble() / distance

        // axis-angle
        val cosd = cos(rs)
        val sind = sin(rs)
        val t = 1 - cosd

        // rotation matrix from the axis-angle
        val tp00 = t * c * c + cosd
        val tp01 = t * c * s
        val tp02 = sind * s
        val tp10 = t * c * s
        val tp11 = t * s * s + cosd
        val tp12 = -sind * c
        val tp20 = -sind * s
        val tp21 = sind * c
        val tp22 = cosd

        // rotate each item
        items.forEach {
            val x = it.x * tp00 + it.y * tp01 + it.z * tp02
            val y = it.x * tp10 + it.y * tp11 + it.z * tp12
            val z = it.x * tp20 + it.y * tp21 + it.z * tp22
            it.x = x
            it.y = y
            it.z = z
            it.place(distance, radius)
        }
    }



    /**
     * z < 0 is the half nearest the viewer.
     */
    class BallItem(val itemView: View) {

        var index: Int = -1
        var x = 0.0
        var y = 0.0
        var z = 0.0

        lateinit var ballView: BallView

        fun place(distance: Float, radius: Float) {
            itemView.apply {
                val x = this@BallItem.x
                val y = this@BallItem.y * distance
                val z = this@BallItem.z * distance + distance
                // Depth runs from 0 at z = -1 to 2 * distance at z = 1; with ballSize 640 and
                // distance 960 the back point shrinks to 640 / 2560 = 0.25.
                val scale = ballSize / (ballSize + z).toFloat()

                scaleX = scale
                scaleY = scale
                translationX = (x * distance).toFloat() * scale
                translationY = y.toFloat() * scale
                translationZ = -z.toFloat()
                // Only front-half items take clicks.
                isClickable = this@BallItem.z < 0
                // z = -1 gives 1.25 capped to 1, z = 0 gives 0.75, z = 1 gives 0.25.
                alpha = (min(0.75 - this@BallItem.z / 2, 1.0)).toFloat()
            }
        }
    }
}
