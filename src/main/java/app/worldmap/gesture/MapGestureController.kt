package app.worldmap.gesture

import android.animation.ValueAnimator
import android.graphics.RectF
import android.widget.OverScroller
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint
import com.brimemex.dls.marble.moudle.timemap.map.helper.worldMap.WorldMapView
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sinh
import kotlin.math.tan

/**
 * Camera of a [WorldMapView]. While the map view is hidden, the gestures move this camera and the
 * render view draws the world bitmap in [renderRect]; zooming in past [MAP_ZOOM] shows the map view
 * at the same camera, and while the map view is shown its camera moves are fed back here through
 * [onViewportUpdate]. The world is Web Mercator, [TILE_SIZE] pixels wide at zoom 0, as the map's.
 */
class MapGestureController(private val view: WorldMapView) {

    companion object {
        const val TILE_SIZE = 512.0
        const val MAP_ZOOM = 3.0
        const val MAX_ZOOM = 6.0
        private const val MAX_LATITUDE = 85.05112878
    }

    private var viewWidth = 0
    private var viewHeight = 0
    private var minZoom = 0.0

    private var longitude = WorldMapView.DEFAULT_LONGITUDE.toDouble()
    private var latitude = WorldMapView.DEFAULT_LATITUDE.toDouble()
    private var zoom = WorldMapView.DEFAULT_ZOOM.toDouble()

    private val renderRect = RectF()
    private val scroller = OverScroller(view.context)
    private var lastFlingX = 0
    private var lastFlingY = 0
    private var zoomAnimator: ValueAnimator? = null
    private var mapShownAtGestureStart = false

    private var transformListener: ((Double, Double, Double) -> Unit)? = null
    private var idleListener: (() -> Unit)? = null

    /** The camera center last set by a gesture or reported by the map. */
    val lastCenter: MapPoint?
        get() = MapPoint(latitude, longitude)

    val lastZoom: Double
        get() = zoom

    fun setOnTransformListener(listener: (longitude: Double, latitude: Double, zoom: Double) -> Unit) {
        transformListener = listener
    }

    fun setOnIdleListener(listener: () -> Unit) {
        idleListener = listener
    }

    fun setViewport(width: Int, height: Int, minZoom: Double) {
        viewWidth = width
        viewHeight = height
        this.minZoom = minZoom
        apply(longitude, latitude, zoom)
    }

    fun notifyIdle() {
        idleListener?.invoke()
    }

    /** The map view moved: the render view follows it, so a switch back shows the same place. */
    fun onViewportUpdate(
        centerLongitude: Double, centerLatitude: Double, zoom: Double,
        leftLongitude: Double, topLatitude: Double, rightLongitude: Double, bottomLatitude: Double
    ) {
        apply(centerLongitude, centerLatitude, zoom)
        // The map was zoomed out below the switch level by its own gestures.
        if (view.isFullyLoaded() && zoom < MAP_ZOOM) view.hideMapView()
    }

    fun onTouchDown(x: Float, y: Float) {
        scroller.forceFinished(true)
        zoomAnimator?.cancel()
    }

    /** A tap zooms one level in about the tapped point. */
    fun zoomAt(x: Float, y: Float) {
        if (rendering()) {
            zoomAbout(zoom + 1, x, y)
            checkStateChange()
        }
    }

    /** A double tap zooms one level in about the tapped point, animated. */
    fun animateZoomInAt(x: Float, y: Float) {
        if (!rendering()) return
        zoomAnimator?.cancel()
        zoomAnimator = ValueAnimator.ofFloat(zoom.toFloat(), (zoom + 1).coerceAtMost(MAX_ZOOM).toFloat()).apply {
            duration = 300
            addUpdateListener { zoomAbout((it.animatedValue as Float).toDouble(), x, y) }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    checkStateChange()
                    notifyIdle()
                }
            })
            start()
        }
    }

    fun translateBy(distanceX: Float, distanceY: Float) {
        if (rendering()) moveByPixels(distanceX.toDouble(), distanceY.toDouble())
    }

    fun fling(velocityX: Float, velocityY: Float) {
        if (!rendering()) return
        lastFlingX = 0
        lastFlingY = 0
        scroller.fling(
            0, 0, velocityX.toInt(), velocityY.toInt(),
            Int.MIN_VALUE, Int.MAX_VALUE, Int.MIN_VALUE, Int.MAX_VALUE
        )
        view.postOnAnimation(object : Runnable {
            override fun run() {
                if (!scroller.computeScrollOffset()) {
                    notifyIdle()
                    return
                }
                // The content follows the finger, so the camera moves against the fling.
                moveByPixels((lastFlingX - scroller.currX).toDouble(), (lastFlingY - scroller.currY).toDouble())
                lastFlingX = scroller.currX
                lastFlingY = scroller.currY
                view.postOnAnimation(this)
            }
        })
    }

    fun scaleBy(factor: Float, focusX: Float, focusY: Float) {
        if (rendering()) zoomAbout(zoom + ln(factor.toDouble()) / ln(2.0), focusX, focusY)
    }

    /** A pinch starts: remembers whether it began on the map view. */
    fun syncEnabledState() {
        scroller.forceFinished(true)
        zoomAnimator?.cancel()
        mapShownAtGestureStart = view.isFullyLoaded()
    }

    /** Shows the map view once the render camera is zoomed in far enough, if the map may be used. */
    fun checkStateChange() {
        if (!view.isFullyLoaded() && !mapShownAtGestureStart && view.isMapRenderEnabled() && zoom >= MAP_ZOOM) {
            view.showMapView()
            view.animateCamera(longitude, latitude, zoom) { notifyIdle() }
        }
        mapShownAtGestureStart = false
    }

    private fun rendering() = !view.isFullyLoaded()

    private fun worldSize(z: Double) = TILE_SIZE * 2.0.pow(z)

    private fun mercatorX(lon: Double) = (lon + 180.0) / 360.0

    private fun mercatorY(lat: Double): Double {
        val phi = lat.coerceIn(-MAX_LATITUDE, MAX_LATITUDE) * PI / 180.0
        return (1.0 - ln(tan(phi) + 1.0 / kotlin.math.cos(phi)) / PI) / 2.0
    }

    private fun latitudeOf(mercatorY: Double) = atan(sinh(PI * (1.0 - 2.0 * mercatorY))) * 180.0 / PI

    private fun moveByPixels(dx: Double, dy: Double) {
        val size = worldSize(zoom)
        val x = mercatorX(longitude) + dx / size
        val y = (mercatorY(latitude) + dy / size).coerceIn(0.0, 1.0)
        apply(x * 360.0 - 180.0, latitudeOf(y), zoom)
    }

    /** Changes the zoom while the world point under (x, y) stays under it. */
    private fun zoomAbout(newZoom: Double, x: Float, y: Float) {
        val target = newZoom.coerceIn(minZoom, MAX_ZOOM)
        val offsetX = x - viewWidth / 2.0
        val offsetY = y - viewHeight / 2.0
        val before = worldSize(zoom)
        val after = worldSize(target)
        val focusX = mercatorX(longitude) + offsetX / before
        val focusY = mercatorY(latitude) + offsetY / before
        val centerY = (focusY - offsetY / after).coerceIn(0.0, 1.0)
        apply((focusX - offsetX / after) * 360.0 - 180.0, latitudeOf(centerY), target)
    }

    private fun apply(lon: Double, lat: Double, z: Double) {
        longitude = MapProjectionUtils.normalizeLongitude(lon)
        latitude = lat.coerceIn(-MAX_LATITUDE, MAX_LATITUDE)
        zoom = z
        val size = worldSize(zoom).toFloat()
        val left = (viewWidth / 2.0 - mercatorX(longitude) * size).toFloat()
        val top = (viewHeight / 2.0 - mercatorY(latitude) * size).toFloat()
        renderRect.set(left, top, left + size, top + size)
        view.updateRenderRect(renderRect)
        transformListener?.invoke(longitude, latitude, zoom)
    }

}
