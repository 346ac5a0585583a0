/*
 * Frame layout that, during a mostly horizontal pinch, hides its children and shows a snapshot of
 * itself. The snapshot is split at the pinch focus, and the two halves are drawn pulled apart with
 * squeezed, perspective-skewed strips between them. onScaleBegin captures the snapshot in a
 * coroutine launched on the context, when that context is a CoroutineScope, and cuts it into left
 * and right bitmaps. onScale requests frames, onDraw turns the span change into an opening, and
 * onScaleEnd drops the bitmaps so dispatchDraw renders the children again. The scaling flag is
 * shared by the scale callbacks and touch interception.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Build
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import log.SkippedLogClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.acos
import kotlin.math.min
import kotlin.math.sin

class SplitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), ScaleGestureDetector.OnScaleGestureListener,
    GestureDetector.OnGestureListener {

    private var snapshot: Bitmap? = null
    private var leftBitmap: Bitmap? = null
    private var rightBitmap: Bitmap? = null
    /**
     * This is true from a horizontal onScaleBegin until onScaleEnd; the snapshot callback checks
     * it before keeping its capture.
     */
    private var scaling = false

    private val scaleDetector = ScaleGestureDetector(context, this)
    private val gestureDetector = GestureDetector(context, this)

    private val camera = Camera()
    private val matrixValues = FloatArray(9)
    private val srcPoints = FloatArray(8)
    private val dstPoints = FloatArray(8)
    private val matrix: Matrix = Matrix()//Matrix的一些扭曲、缩放、平移、旋转功能

    init {
        // Only two-finger pinches count, because stylus scaling and double-tap-drag scaling are
        // turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scaleDetector.setStylusScaleEnabled(false)
        }
        scaleDetector.setQuickScaleEnabled(false)

        // FrameLayout skips onDraw by default, and the split effect is painted there.
        setWillNotDraw(false)
    }

    private fun clearBitmaps() {
        snapshot = null
        leftBitmap = null
        rightBitmap = null
    }

    override fun dispatchDraw(canvas: Canvas) {
        // While a snapshot exists, the real children are not drawn and onDraw paints the split
        // image instead.
        if (snapshot == null) {
            super.dispatchDraw(canvas)
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (snapshot != null) {
            // Because onScale returns false, the detector never advances its previous span, so
            // this is the horizontal growth since the pinch began.
            val diffX = (scaleDetector.currentSpanX - scaleDetector.previousSpanX)
            val startInternal = leftBitmap!!.width
            val endInternal = rightBitmap!!.width
            val width = snapshot!!.width
            val height = snapshot!!.height
            // The opening is three times the span growth, capped at the width, and shared between
            // the halves in proportion to their widths. For example, width 1000, left 400, right
            // 600 and diffX 50 give a total of 150, so leftTrans is 60 and rightTrans is 90.
            val leftTrans = min(diffX * 3, width.toFloat()) * startInternal / width
            val rightTrans = min(diffX * 3, width.toFloat()) * endInternal / width
            val count = canvas.save()
            canvas.translate(-leftTrans, 0F)
            canvas.drawBitmap(leftBitmap!!, 0F, 0F, null)
            // leftTrans is treated as the projected width of a strip of length startInternal
            // folded by theta. Its depth, sin(theta) times that length, is pushed along z so the
            // camera's x scale can be read. For example, 60 of 400 gives theta ≈ 1.42 and a depth
            // ≈ 395.
            val theta = acos((leftTrans / startInternal).toDouble())
            camera.save()
            camera.translate(0F, 0F, sin(theta).toFloat() * startInternal)
            camera.getMatrix(matrix)
            camera.restore()
            matrix.getValues(matrixValues)
            val scale = matrixValues[0]
            SkippedLogClass.log(
                "startInternal %d,end %d,left Trans %f,right Trans %f,scale %f",
                startInternal,
                endInternal,
                leftTrans,
                rightTrans,
                scale
            )
            // delta is how much the strip's far edge shrinks at the top and bottom; height 800
            // with scale 0.5 gives 200.
            val delta = (height - height * scale) / 2
            srcPoints[0] = 0f
            srcPoints[1] = 0f
            srcPoints[2] = startInternal.toFloat()
            srcPoints[3] = 0f
            srcPoints[4] = startInternal.toFloat()
            srcPoints[5] = height.toFloat()
            srcPoints[6] = 0f
            srcPoints[7] = height.toFloat()
            // In the left strip, the edge at leftTrans is shortened by delta at both ends, so that
            // side recedes.
            dstPoints[0] = 0f
            dstPoints[1] = 0f
            dstPoints[2] = leftTrans
            dstPoints[3] = delta
            dstPoints[4] = leftTrans
            dstPoints[5] = height - delta
            dstPoints[6] = 0f
            dstPoints[7] = height.toFloat()
            // The origin now sits at the shifted left half's right edge, where the first strip
            // begins.
            canvas.translate(startInternal.toFloat(), 0F)
            matrix.reset()
            matrix.setPolyToPoly(srcPoints, 0, dstPoints, 0, 4)
            canvas.drawBitmap(leftBitmap!!, matrix, null)
            srcPoints[0] = 0f
            srcPoints[1] = 0f
            srcPoints[2] = endInternal.toFloat()
            srcPoints[3] = 0f
            srcPoints[4] = endInternal.toFloat()
            srcPoints[5] = height.toFloat()
            srcPoints[6] = 0f
            srcPoints[7] = height.toFloat()
            // The right strip mirrors this: its left edge is the shortened one, so the two strips
            // meet at their smaller edges.
            dstPoints[0] = 0f
            dstPoints[1] = delta
            dstPoints[2] = rightTrans
            dstPoints[3] = 0f
            dstPoints[4] = rightTrans
            dstPoints[5] = height.toFloat()
            dstPoints[6] = 0f
            dstPoints[7] = height - delta
            matrix.reset()
            matrix.setPolyToPoly(srcPoints, 0, dstPoints, 0, 4)
            // Each translate steps past what was just drawn. The left half ends up shifted left by
            // leftTrans and the right half shifted right by rightTrans, with the two strips
            // filling the gap.
            canvas.translate(leftTrans, 0F)
            canvas.drawBitmap(rightBitmap!!, matrix, null)
            canvas.translate(rightTrans, 0F)
            canvas.drawBitmap(rightBitmap!!, 0F, 0F, null)
            canvas.restoreToCount(count)
        }
    }

    /**
     * Every event reaches the scale detector, and the children lose events once scaling is set.
     * Each call also tells the parent not to intercept, so ancestors cannot take the gesture from
     * this view.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(ev)
        var result = scaling
        if (!result) {
            result = gestureDetector.onTouchEvent(ev)
        }
        parent?.requestDisallowInterceptTouchEvent(true)
        if (!result && !super.onInterceptTouchEvent(ev)) {
            return false
        }
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // All of this class's gesture callbacks return false, so consumption comes from the scale
        // detector or the superclass.
        var result = scaleDetector.onTouchEvent(ev)
        if (!result) {
            result = gestureDetector.onTouchEvent(ev)
        }
        return result || super.onTouchEvent(ev)
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        if (snapshot != null) {
            // Frames are requested only once a capture exists, because onDraw needs the split
            // bitmaps.
            this.postInvalidateOnAnimation()
        }
        // Returning false leaves the detector's previous span at its starting value, which onDraw
        // relies on.
        return false
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        clearBitmaps()
        // Only pinches wider than they are tall start the split; any other pinch is declined and
        // scaling stays off.
        if (detector.currentSpanX > detector.currentSpanY) {
            (context as? CoroutineScope)?.launch {
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                draw(canvas) //将当前视图作为Bitmap图片
                withContext(Dispatchers.Main) {
                    // If the pinch has already ended, the capture is discarded rather than hiding
                    // the children.
                    if (!scaling) return@withContext
                    snapshot = bitmap
                    val width = bitmap.width
                    val height = bitmap.height
                    // The focus x when this callback runs becomes the cut; width 1000 and focus
                    // 400 give halves of 400 and 600 pixels.
                    val offset = detector.focusX.toInt()
                    val left = Bitmap.createBitmap(bitmap, 0, 0, offset, height)
                    val right = Bitmap.createBitmap(bitmap, offset, 0, width - offset, height)
                    leftBitmap = left
                    rightBitmap = right
                }
            }

            // Returning true makes the detector deliver onScale and onScaleEnd for this pinch.
            scaling = true
            return true
        } else {
            scaling = false
            return false
        }
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        // Dropping the snapshot makes dispatchDraw draw the children again, and the redraw brings
        // them back.
        clearBitmaps()
        scaling = false
        this.postInvalidateOnAnimation()
    }

    /**
     * Every GestureDetector callback here declines its event, so the detector only observes.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }
}
