/*
 * Draws a map scale bar: a distance label above a bracket-shaped line whose pixel length matches
 * that distance at the current latitude. bindMapView connects the view to an AbstractMapView's
 * style and camera callbacks and to the MapboxMap once it is ready; until then ready is false and
 * nothing is drawn. A camera change or visible style shows the bar at full alpha and recomputes
 * the scale from the map projection, while camera idle posts a delayed message that fades it out.
 * show and cancelPendingHide share the handler, hideScheduled flag and animator to stop a queued
 * or running fade.
 */
package com.brimemex.dls.marble.mapbox.scale

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import app.core2.AppHolder
import app.mapstate.AbstractMapView
import app.util.ResUtils
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Projection
import mapscale.ScaleSteps

class MapBoxScaleView : View {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    init {
        // Resource helpers need a context in the layout preview
        if (isInEditMode) {
            AppHolder.setContext(context)
        }
    }

    /**
     * Initial assignments write the backing fields directly, so the setters that touch the paints
     * never run before the paints exist.
     */
    var color = 0xff666666.toInt()
        set(value) {
            field = value
            linePaint.color = value
            textPaint.color = value
            invalidate()
        }

    var textToLeftPadding = 0f
        set(value) {
            field = value
            this.invalidate()
        }

    /**
     * Stroke width affects only drawing, so this setter invalidates without requesting a new
     * layout.
     */
    var strokeWidth = ResUtils.dpToPx(1f)
        set(value) {
            field = value
            linePaint.strokeWidth = value
            invalidate()
        }
    /**
     * Smallest bar length in pixels: the scale step must cover this many pixels' worth of meters,
     * and the measured width is three times this value.
     */
    var minSize = ResUtils.getScreenShortSide() / 9
        set(value) {
            field = value
            requestLayout()
        }
    var textSize = ResUtils.dpToPx(10f)
        set(value) {
            field = value
            textPaint.textSize = value
            requestLayout()
        }
    var lineHeight = ResUtils.dpToPx(5f)
        set(value) {
            field = value
            requestLayout()
        }
    private var scaleText: String = ""

    // Message id that fades the scale bar out
    private val hideMessage = 1

    /**
     * These paints are declared after color and strokeWidth because property initializers run in
     * order; if they came first, they would read the default zero values.
     */
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = this@MapBoxScaleView.color
        isAntiAlias = true
        this.strokeWidth = this@MapBoxScaleView.strokeWidth
    }
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        color = this@MapBoxScaleView.color
        textSize = this@MapBoxScaleView.textSize
        textAlign = Paint.Align.LEFT
    }
    /**
     * The Handler constructor without a Looper binds to the creating thread's Looper, so the fade
     * message runs on the thread that built the view.
     */
    private var handler = Handler(Handler.Callback { msg ->
        if (msg.what == hideMessage) {
            fadeOut()
        }
        true
    })

    private var barWidth = 0f
    /**
     * Set only in onMapReady; onDraw draws nothing while it is false.
     */
    private var ready = false
    /**
     * Marks that a hide message may be queued, so cancelPendingHide removes messages only then.
     */
    private var hideScheduled = false
    private var projection: Projection? = null
    private var abstractMapView: AbstractMapView? = null
    private var mapboxMap: MapboxMap? = null
    var animator: ObjectAnimator? = null
    var onHideListener: (() -> Unit)? = null
    var onShowListener: (() -> Unit)? = null

    /**
     * Must be called for the bar to appear: projection and ready are set only from the getMapAsync
     * callback, and until then scale refreshes return early.
     */
    fun bindMapView(abstractMapView: AbstractMapView) {
        this.abstractMapView = abstractMapView
        abstractMapView.setStyleListener {
            onVisibilityChanged(this, it)
        }
        abstractMapView.setCameraChangeListener { zoom, lat, bearing, visible ->
            onScaleChanged(this, zoom, lat, bearing, visible)
        }
        abstractMapView.mapView?.getMapAsync {
            onMapReady(this, it)
        }
    }

    /**
     * A shown style re-reads the camera latitude. It falls back to Double.MAX_VALUE when the map
     * or camera is missing, which updateScale ignores, so the previous label stays.
     */
    private fun onVisibilityChanged(view: MapBoxScaleView, visible: Boolean) {
        if (!visible) {
            view.fadeOut()
        } else {
            view.show()
            view.refreshScaleAt(view.mapboxMap?.cameraPosition?.target?.latitude ?: Double.MAX_VALUE)
        }
    }

    /**
     * Camera changes reported as not visible leave the bar and any pending fade untouched.
     */
    private fun onScaleChanged(view: MapBoxScaleView, zoom: Double, lat: Double, bearing: Double, visible: Boolean) {
        if (visible) {
            view.show()
            view.refreshScaleAt(lat)
        }
    }

    private fun onMapReady(view: MapBoxScaleView, mapboxMap: MapboxMap) {
        view.mapboxMap = mapboxMap
        view.projection = mapboxMap.projection
        // Alpha starts at 0, so the bar stays hidden until a camera change or style callback calls
        // show.
        view.alpha = 0f
        mapboxMap.addOnCameraIdleListener {
            view.onCameraIdle(view)
        }
        view.ready = true
        view.refreshScaleAt(view.mapboxMap?.cameraPosition?.target?.latitude ?: Double.MAX_VALUE)
    }

    // Schedules the fade-out once the camera stops moving
    private fun onCameraIdle(view: MapBoxScaleView) {
        // With the 2000 ms delay, the bar fades about two seconds after the camera stops unless
        // show runs first.
        view.handler.sendMessageDelayed(view.handler.obtainMessage(view.hideMessage), 2000)
        view.hideScheduled = true
        view.refreshScaleAt(view.mapboxMap?.cameraPosition?.target?.latitude ?: Double.MAX_VALUE)
    }

    fun cancelPendingHide() {
        animator?.cancel()
        if (hideScheduled) {
            handler.removeMessages(hideMessage)
            hideScheduled = false
        }
    }

    private fun updateScale(lat: Double) {
        // Double.MAX_VALUE marks an unknown latitude
        if (lat == Double.MAX_VALUE) {
            return
        }
        // A real latitude can arrive before onMapReady has set the projection (the map view's own
        // ready callback, registered first, moves the camera); the scale is then set in onMapReady.
        val currentProjection = projection ?: return
        val metersPerPixel = currentProjection.getMetersPerPixelAtLatitude(lat)
        // Example: at 2 m per pixel with minSize 120, maxMeters is 240. If findScaleStep returns a
        // 500 m step, barWidth is 500 / 2 = 250 px and the label reads "500m".
        val scaleStep = findScaleStep(metersPerPixel * minSize)
        // When no step reaches maxMeters, the last step becomes the label and the bar is drawn at
        // minSize pixels.
        if (scaleStep == null) {
            scaleText = formatDistance(ScaleSteps.steps().last())
            barWidth = minSize.toFloat()
        } else {
            scaleText = formatDistance(scaleStep)
            barWidth = (scaleStep / metersPerPixel).toFloat()
        }
    }

    // Scans the steps from the end and returns the first one covering maxMeters
    private fun findScaleStep(maxMeters: Double): Int? {
        val steps = ScaleSteps.steps()
        for (i in steps.lastIndex downTo 0) {
            val n = steps[i]
            if (n >= maxMeters) {
                return n
            }
        }
        return null
    }

    private fun formatDistance(distance: Int): String {
        // Integer division drops the remainder: 1500 gives "1km" and 999 gives "999m".
        if (distance >= 1000) {
            return "${(distance / 1000)}km"
        } else {
            return "${distance}m"
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes any queued hide message and cancels the fade animation, so neither runs on a
        // detached view.
        cancelPendingHide()
    }

    override fun onDraw(canvas: Canvas) {
        if (ready) {
            // A baseline at -fontMetrics.top puts the top of the text at the padded origin. The
            // next translate moves past the full text height, so the bracket starts under the
            // label.
            canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
            canvas.drawText(
                scaleText,
                textToLeftPadding,
                -textPaint.fontMetrics.top,
                textPaint
            )
            canvas.translate(
                0f,
                (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top)
            )
            // Half the stroke width insets the left tick, the base line and the right tick, so the
            // strokes stay within barWidth and lineHeight.
            val offset = strokeWidth / 2
            canvas.drawLine(
                offset, 0f,
                offset, lineHeight,
                linePaint
            )
            canvas.drawLine(
                0f, lineHeight - offset,
                barWidth, lineHeight - offset,
                linePaint
            )
            canvas.drawLine(
                barWidth - offset, 0f,
                barWidth - offset, lineHeight,
                linePaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The result of super.onMeasure is replaced regardless of the specs. Width is three times
        // minSize plus horizontal padding. Height is text height plus lineHeight, plus 1 px to
        // make up for the truncating toInt.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = minSize
        val height =
            (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top + this.lineHeight).toInt() + 1
        setMeasuredDimension(width + width + width + paddingLeft + paddingRight, height + paddingTop + paddingBottom)
    }

    @SuppressLint("Recycle")
    fun fadeOut() {
        // If the view is already transparent there is nothing to fade, and onHideListener is not
        // called again.
        if (alpha == 0f) return
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(this, "alpha", this.alpha, 0f)
            .setDuration(300)
            .apply {
                // Android's Animator calls onAnimationEnd after onAnimationCancel as well, so
                // onHideListener also runs when show or a new fadeOut cancels this fade.
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        onHideListener?.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
        animator?.start()
    }

    fun refreshScaleAt(showByLatitude: Double) {
        // This only invalidates, because the measured size depends on minSize, the text size and
        // lineHeight, not on barWidth.
        updateScale(showByLatitude)
        invalidate()
    }

    fun show() {
        // Stops a queued or running fade first, then jumps straight to full alpha without
        // animation.
        cancelPendingHide()
        onShowListener?.invoke()
        alpha = 1f
    }
}
