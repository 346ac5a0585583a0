/*
 * Shows a world map image reprojected on the GPU through a KavrayskiyProjectionFilter, and lets
 * the user pan it around the globe and pinch between two zoom levels. setYear loads a bitmap with
 * Glide and shows a bundled placeholder while it loads. setBitmap then rebuilds the filter, the
 * GPUImageRenderer and the offscreen PixelBuffer for that bitmap, and onDraw draws the buffer's
 * output through mMatrix. Dragging and flinging do not move the matrix; they change the filter's
 * offsetX, a fraction of map width that sets the center longitude. Pinching changes renderSize
 * between minRenderSize, set in onMeasure, and toggleRenderSize, set in setCenterAndSize, which
 * must run first; updateMatrix interpolates the translation between those two states.
 */
package com.brimemex.dls.marble.moudle.timemap.map.helper.globalMap

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.OverScroller
import androidx.annotation.Keep
import app.core.MapUrlConfig
import app.worldmap.gesture.MapProjectionUtils
import com.bratelor.verifylib.Verify
import com.bumptech.glide.Glide
import com.mapbox.mapboxsdk.geometry.LatLng
import com.brimemex.dls.marble.R
import db.GeoPosition
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import jp.co.cyberagent.android.gpuimage.PixelBuffer
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer

class GlobalMapRenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The renderer.
     */
    private var renderer: KavrayskiyProjectionFilter? = null

    /**
     * The renderer.
     */
    private var gpuFilter: GPUImageRenderer? = null

    /**
     * The renderTarget.
     */
    private var renderTarget: PixelBuffer? = null

    /**
     * The mapBitmap.
     */
    private var mapBitmap: Bitmap? = null

    /**
     * Holds the pending Glide request, so that setYear can clear it before it starts the next
     * load.
     */
    private var yearTarget: CustomTarget<Bitmap>? = null

    /**
     * The fully zoomed-in render width in pixels, set by setCenterAndSize; it is the upper clamp
     * for renderSize and the point where scale progress is 1.
     */
    var toggleRenderSize = 0

    /**
     * Matrix translation at full zoom, computed by setCenterAndSize; updateMatrix moves toward it
     * as progress approaches 1.
     */
    private var startOffsetX = 0f

    private var startOffsetY = 0f

    var toggleCenterLatitude = 0.0

    /**
     * The zoomed-out render width, 1.14 times the view width; a 1000 px view gives 1140.
     */
    private var minRenderSize = 0
    /**
     * X translation that centers a minRenderSize image: (1000 - 1140) / 2 = -70.
     */
    private var centerOffsetX = 0f

    /**
     * The size of rendering.
     */
    private var renderSize = RENDER_SIZE_DEFAULT

    /**
     * The translation last applied to mMatrix; latLngToPoint adds it to get view pixels.
     */
    private var currentOffsetX = 0f

    private var currentOffsetY = 0f

    /**
     * The vertical anchor of the zoomed-out state; it is only read here, so callers set it.
     */
    var finalOffsetY = 0f

    /**
     * Ensures that onRenderReady fires once, for the first bitmap set, even if that bitmap is the
     * placeholder.
     */
    private var rendered = false

    var onRenderReady: (() -> Unit)? = null

    var onCenterLongitudeChangeListener: ((Double)->Unit)? = null

    var onSyncCenterLongitudeListener: ((Double)->Unit)? = null

    /**
     * The target of the last snap animation; it is passed to onScaleListener on each animated
     * frame.
     */
    private var zoomedIn = false

    private var scaling = false

    /**
     * The arguments are the progress from 0 to 1, then either the zoom direction or the snap
     * target, then true only for live pinch steps.
     */
    var onScaleListener: ((Float, Boolean, Boolean) -> Unit)? = null

    private var mPaint = Paint()
    private var mMatrix = Matrix()

    init {
        mPaint.isAntiAlias = true
    }

    /**
     * Keeps moving the map while a fling is running.
     */
    private class FlingRunnable(
        private val view: GlobalMapRenderView,
        private val startOffset: Float
    ) : Runnable {
        /**
         * Offsets are taken from the fling's start rather than accumulated, so each frame sets an
         * absolute position. The view reposts itself every 10 ms until the scroller stops, then
         * reports the final longitude once.
         */
        override fun run() {
            val scrolling: Boolean = view.scroller.computeScrollOffset()
            // The scroller starts at 0, so currX is the distance flung; dividing by renderSize
            // turns pixels into map-width fractions.
            val newOffset = startOffset - view.scroller.currX.toFloat() / view.renderSize
            view.setOffsetX(newOffset)
            if (scrolling) {
                view.postDelayed(this, 10L)
            } else {
                view.onSyncCenterLongitudeListener?.invoke(view.getCenterLongitude())
            }
        }
    }

    private val scroller = OverScroller(context)

    private val gestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {
        override fun onShowPress(e: MotionEvent) {
        }

        override fun onDown(e: MotionEvent): Boolean {
            // Stops a running fling, so the next FlingRunnable frame sees the scroller finished
            // and ends.
            scroller.forceFinished(true)
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            performClick()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Panning is ignored during a pinch, so two-finger movement does not also rotate the
            // globe.
            if (!scaling) {
                // For example, a distanceX of 100 px on a 2000 px map adds 0.05, which is 18
                // degrees of longitude.
                val newOffset = (renderer?.offsetX ?: 0f) + distanceX / renderSize
                setOffsetX(newOffset)
            }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Only the X velocity matters. The unbounded limits let the fling continue around the
            // globe without stopping at an edge.
            scroller.fling(
                0, 0, velocityX.toInt(), velocityY.toInt(),
                Integer.MIN_VALUE, Integer.MAX_VALUE,
                Integer.MIN_VALUE, Integer.MAX_VALUE
            )
            post(FlingRunnable(this@GlobalMapRenderView, renderer?.offsetX ?: 0f))
            return true
        }
    }, null, true)

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.OnScaleGestureListener {
        var scaleFactor = 0f

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scaleFactor = detector.scaleFactor
            // Growth compounds per event; the lower clamp is applied here and the upper clamp in
            // updateMatrix.
            renderSize = (renderSize * detector.scaleFactor).toInt()
            if (renderSize < minRenderSize) {
                renderSize = minRenderSize
            }
            // For example, min 1140, toggle 3140 and renderSize 2140 give 1000 / 2000 = 0.5.
            val rate = (renderSize - minRenderSize) / (toggleRenderSize - minRenderSize).toFloat()
            updateMatrix()
            invalidate()
            onScaleListener?.invoke(rate, scaleFactor > 1f, true)
            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            scaling = true
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            scaling = false
            // The direction of the last pinch step decides the snap: growing snaps fully in,
            // shrinking snaps fully out.
            if (scaleFactor > 1) {
                animateScaleProgress(1f)
            } else {
                animateScaleProgress(0f)
            }
        }
    })

    fun animateScaleProgress(to: Float) {
        zoomedIn = to >= 1
        // ObjectAnimator finds setScaleProgress by name through reflection, which is why that
        // setter carries @Keep.
        val animator = ObjectAnimator.ofFloat(this, "scaleProgress", getScaleProgress(), to)
        animator.duration = 350
        animator.start()
    }

    private fun updateMatrix() {
        if (renderSize > toggleRenderSize) {
            renderSize = toggleRenderSize
        }
        if (renderSize < minRenderSize) {
            renderSize = minRenderSize
        }
        // 缩放比例
        val scale = (renderSize - minRenderSize) / (toggleRenderSize - minRenderSize).toFloat()

        mMatrix.reset()
        val bitmap = mapBitmap
        // The placeholder is rendered into a buffer twice its size, so the matrix must scale from
        // twice its width to reach renderSize.
        val bitmapWidth = if (bitmap != null && bitmap !== mPlaceholder) {
            bitmap.width
        } else {
            2 * mPlaceholder.width
        }
        val scaleValue = renderSize / bitmapWidth.toFloat()
        mMatrix.setScale(scaleValue, scaleValue, 0f, 0f)
        // Linear blend: at scale 0 the map sits at centerOffsetX and at 1 at startOffsetX. With
        // -70, -1070 and 0.5 this gives -70 - 1000 * 0.5 = -570.
        val xOffset = centerOffsetX - (centerOffsetX - startOffsetX) * scale
        // The same blend vertically, between the zoomed-out anchor (finalOffsetY plus half the
        // spare height) and startOffsetY.
        val yOffset = finalOffsetY + (measuredHeight - minRenderSize) / 2f - (finalOffsetY + (measuredHeight - minRenderSize) / 2f - startOffsetY) * scale
        mMatrix.postTranslate(xOffset, yOffset)
        currentOffsetX = xOffset
        currentOffsetY = yOffset
        // The filter receives the inverse, so it gets 1 when fully zoomed out and 0 when fully
        // zoomed in.
        setScale(1 - scale)
    }

    fun longitudeToFraction(lng: LatLng): Float {
        // The inverse of getCenterLongitude: -45 degrees gives -0.125.
        return lng.longitude.toFloat() / 360
    }

    /**
     * @return the longitude of the view center, in degrees
     */
    fun getCenterLongitude(): Double {
        // One full map width is 360 degrees, so an offsetX of 0.25 is 90.
        return 360 * (renderer?.offsetX ?: 0f).toDouble()
    }

    /**
     * Moves the projection horizontally.
     *
     * @param offsetX the offset, as a fraction of the full map width
     */
    fun setOffsetX(offsetX: Float) {
        renderer?.offsetX = offsetX
        invalidate()
        // Fires on every pan step, including each fling frame; onSyncCenterLongitudeListener fires
        // only when a gesture ends.
        onCenterLongitudeChangeListener?.invoke(getCenterLongitude())
    }

    /**
     * The setScale.
     *
     * @param scale the scale
     */
    fun setScale(scale: Float) {
        renderer?.scale = scale
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseResources()
    }

    /**
     * On draw.
     *
     * @param canvas the canvas
     */
    override fun onDraw(canvas: Canvas) {
        if (mapBitmap != null) {
            // Drawing waits for a bitmap, so nothing appears before setYear has started a load.
            val out = renderTarget?.getBitmap()
            if (out != null)
                canvas.drawBitmap(out, mMatrix, mPaint)
        }
    }

    /**
     * The on measure.
     *
     * @param widthMeasureSpec  the width measure
     * @param heightMeasureSpec the height measure
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The old height must be read before super.onMeasure overwrites it.
        val measuredHeightOld = this.measuredHeight
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        minRenderSize = (this.measuredWidth * 1.14f).toInt()
        centerOffsetX = (this.measuredWidth - minRenderSize) / 2f
        if (measuredHeightOld != measuredHeight) {
            // Puts the center latitude at mid-height for the full-zoom size; this runs only when
            // the height changes.
            startOffsetY = measuredHeight / 2f - projectY(getCenterLongitude(), toggleCenterLatitude) * toggleRenderSize
            updateMatrix()
            invalidate()
            onCenterLongitudeChangeListener?.invoke(getCenterLongitude())
        }
    }

    /**
     * Drag to scroll.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        var result = gestureDetector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                onSyncCenterLongitudeListener?.invoke(getCenterLongitude())
            }
        }
        // Keeps receiving the pointer stream during a pinch even when the gesture detector did not
        // consume the event.
        result = result || scaling
        return result
    }

    fun projectY(longitude: Double, latitude: Double): Float {
        // Projects at unit size, so callers multiply the result by a render size in pixels.
        val kavrayskiyPoint = MapProjectionUtils.latLngToPixelCentered(longitude, latitude, 1)
        return kavrayskiyPoint.getY().toFloat()
    }

    fun projectLatLng(latLng: LatLng): Float {
        return projectY(latLng.longitude, latLng.latitude)
    }

    fun releaseResources() {
        // Runs on detach and before each rebuild in setBitmap.
        renderer?.destroy()
        gpuFilter?.deleteImage()
        renderTarget?.destroy()
    }

    private fun setBitmap(bitmap: Bitmap, bitmapPixelScale: Int = 1) {
        // The pan and scale are saved before the rebuild and restored after it, so switching years
        // keeps the view where it was.
        val oldOffsetX = renderer?.offsetX ?: 0f
        val oldScale = renderer?.scale ?: 0f
        releaseResources()

        renderer = KavrayskiyProjectionFilter()
        gpuFilter = GPUImageRenderer(renderer).apply {
            setScaleType(GPUImage.ScaleType.CENTER_CROP)
        }
        // bitmapPixelScale 2 doubles the buffer for the half-resolution placeholder.
        renderTarget = PixelBuffer(bitmap.width * bitmapPixelScale, bitmap.height * bitmapPixelScale).apply {
            setRenderer(gpuFilter)
        }
        gpuFilter?.setImageBitmap(bitmap, false)

        setOffsetX(oldOffsetX)
        setScale(oldScale)
        if (!rendered) {
            onRenderReady?.invoke()
            rendered = true
        }
    }

    fun setYear(year: Int) {
        val url = if (year == 0) "" else MapUrlConfig.getInstance().getSnapshotUrlForYear(year)
        // Cancels the previous year's request, so a late result cannot replace the newer map.
        yearTarget?.let { Glide.with(this).clear(it) }
        yearTarget = Glide.with(this).asBitmap().load(Verify.mapUrlConvert(url)).into(object : CustomTarget<Bitmap>() {

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                mapBitmap = resource
                setBitmap(resource)
                invalidate()
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // A failed load only falls back to the placeholder when no bitmap is current.
                if (mapBitmap == null) {
                    mapBitmap = mPlaceholder
                    setBitmap(mPlaceholder, 2)
                    invalidate()
                }
            }

            override fun onLoadStarted(placeholder: Drawable?) {
                mapBitmap = mPlaceholder
                setBitmap(mPlaceholder, 2)
                invalidate()
            }

        })
    }

    /**
     * @param longitude the longitude
     * @param latitude  the latitude
     * @return Point
     */
    fun latLngToPoint(latitude: Double, longitude: Double): GeoPosition {
        // Projects relative to the current center longitude at the current size, then shifts by
        // the matrix translation to give view coordinates.
        return MapProjectionUtils.latLngToTileXyCentered(latitude, longitude, getCenterLongitude(), renderSize).apply {
            setX(getX() + currentOffsetX)
            setY(getY() + currentOffsetY)
        }
    }

    /**
     * Sets the full-zoom state and jumps to it. The matrix and pan are updated only when a bitmap
     * is present, but toggleRenderSize is set regardless.
     */
    fun setCenterAndSize(latLngCenter: LatLng, h: Int) {
        toggleRenderSize = h
        toggleCenterLatitude = latLngCenter.latitude
        renderSize = toggleRenderSize
        mMatrix.reset()
        mapBitmap?.let {
            val scale = renderSize / (if (it !== mPlaceholder) it.width else 2 * it.width).toFloat()
            mMatrix.setScale(scale, scale, 0f, 0f)
            setOffsetX(longitudeToFraction(latLngCenter))
            // For example, a 1000 px view and h 3140 give (1000 - 3140) / 2 = -1070.
            startOffsetX = (measuredWidth - renderSize) / 2f
            startOffsetY = measuredHeight / 2f - projectLatLng(latLngCenter) * renderSize
            mMatrix.postTranslate(startOffsetX, startOffsetY)
            currentOffsetX = startOffsetX
            currentOffsetY = startOffsetY
        }
        invalidate()
    }

    /**
     * Decoded once on first use and shared by every load that starts or fails.
     */
    val mPlaceholder: Bitmap by lazy {
        createPlaceholder()
    }

    private fun createPlaceholder(): Bitmap {
        val options = BitmapFactory.Options()
        // Decodes at half resolution in each dimension, which is why the placeholder is rendered
        // at pixel scale 2.
        options.inSampleSize = 2
        options.inDensity = resources.displayMetrics.densityDpi
        return BitmapFactory.decodeResource(resources, R.drawable.worldmapview_placeholder, options)
    }

    fun getScaleProgress(): Float {
        // Same ratio as in onScale, clamped to 0..1 because it is the animator's start value.
        var rate = (renderSize - minRenderSize) / (toggleRenderSize - minRenderSize).toFloat()
        if (rate < 0f) {
            rate = 0f
        }
        if (rate > 1f) {
            rate = 1f
        }
        return rate
    }
    @Keep
    fun setScaleProgress(newScaleProgress: Float) {
        var progress = newScaleProgress
        if (progress > 1) {
            progress = 1f
        }
        if (progress < 0) {
            progress = 0f
        }
        // The inverse of getScaleProgress: 0.5 with min 1140 and toggle 3140 gives 2140.
        renderSize = (progress * (toggleRenderSize - minRenderSize) + minRenderSize).toInt()
        updateMatrix()
        invalidate()
        onScaleListener?.invoke(progress, zoomedIn, false)
    }

    /**
     * renderSize keeps this value until setCenterAndSize or a scale step replaces it; because it
     * is nonzero, onScroll and FlingRunnable can divide by it before then.
     */
    companion object {
        /**
         * The constant RENDER_SIZE_DEFAULT.
         */
        private const val RENDER_SIZE_DEFAULT = 1
    }
}
