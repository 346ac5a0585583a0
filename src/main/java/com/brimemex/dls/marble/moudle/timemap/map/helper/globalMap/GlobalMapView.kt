package com.brimemex.dls.marble.moudle.timemap.map.helper.globalMap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.annotation.AnnotationItem
import app.binding.GlobalMapViewBinding
import app.mapstate.AbstractMapView
import app.util.ResUtils
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint
import com.brimemex.dls.marble.moudle.timemap.map.helper.mapbase.AbstractMapState
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap

/**
 * 全球底图View: the MapView serves the interactive map, the GlobalMapRenderView draws the whole
 * world in the Kavrayskiy projection while the MapView is hidden. Markers handed to updateMarkers
 * are drawn on top of whichever of the two is shown, and a tap near one reports it.
 */
class GlobalMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AbstractMapView {

    private val binding = GlobalMapViewBinding.inflate(LayoutInflater.from(context), this)
    private val renderView: GlobalMapRenderView = binding.globalMapRenderView
    private var mapboxMap: MapboxMap? = null

    private val markers = ArrayList<AnnotationItem>()
    private var onKavMarkerClick: ((AnnotationItem) -> Unit)? = null
    private val touchSlop = ResUtils.dpToPx(24f)

    private val cameraListeners = arrayListOf<(Double, Double, Double, Boolean) -> Unit>()
    private val idleListeners = arrayListOf<(Boolean) -> Unit>()
    private val styleListeners = arrayListOf<(Boolean) -> Unit>()

    /** 0 while the interactive MapView is shown, 1 while the projected world image is shown. */
    val currentStatus: Int
        get() = if (binding.mapView.visibility == View.VISIBLE) 0 else 1

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val hit = markerAt(e.x, e.y) ?: return false
            onKavMarkerClick?.invoke(hit)
            return true
        }
    })

    init {
        setWillNotDraw(false)
        binding.mapView.getMapAsync { map ->
            mapboxMap = map
            map.addOnCameraMoveListener {
                val target = map.cameraPosition.target ?: return@addOnCameraMoveListener
                cameraListeners.forEach { it(target.longitude, target.latitude, map.cameraPosition.zoom, isFullyLoaded()) }
                invalidate()
            }
            map.addOnCameraIdleListener {
                idleListeners.forEach { it(isFullyLoaded()) }
            }
        }
    }

    /** Replaces the markers drawn over the map. */
    fun updateMarkers(items: List<AnnotationItem>) {
        markers.clear()
        markers.addAll(items)
        invalidate()
    }

    fun setOnKavMarkerClick(listener: (AnnotationItem) -> Unit) {
        onKavMarkerClick = listener
    }

    private fun screenPoint(item: AnnotationItem): PointF? {
        val position: LatLng = item.position ?: return null
        val map = mapboxMap
        return if (currentStatus == 0 && map != null) {
            map.projection.toScreenLocation(position)
        } else {
            val point = renderView.latLngToPoint(position.latitude, position.longitude)
            PointF(point.x.toFloat(), point.y.toFloat())
        }
    }

    private fun markerAt(x: Float, y: Float): AnnotationItem? {
        var nearest: AnnotationItem? = null
        var best = touchSlop
        for (item in markers) {
            val p = screenPoint(item) ?: continue
            val d = Math.hypot((p.x - x).toDouble(), (p.y - y).toDouble()).toFloat()
            if (d <= best) {
                best = d
                nearest = item
            }
        }
        return nearest
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        for (item in markers) {
            val icon = item.icon ?: continue
            val p = screenPoint(item) ?: continue
            val w = icon.intrinsicWidth.coerceAtLeast(1)
            val h = icon.intrinsicHeight.coerceAtLeast(1)
            icon.setBounds((p.x - w / 2f).toInt(), (p.y - h / 2f).toInt(), (p.x + w / 2f).toInt(), (p.y + h / 2f).toInt())
            icon.draw(canvas)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (tapDetector.onTouchEvent(ev)) {
            val cancel = MotionEvent.obtain(ev)
            cancel.action = MotionEvent.ACTION_CANCEL
            super.dispatchTouchEvent(cancel)
            cancel.recycle()
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun setMapState(abstractMapState: AbstractMapState?) {
        val state = abstractMapState?.stateMap ?: return
        val latitude = state["latitude"] as? Double ?: return
        val longitude = state["longitude"] as? Double ?: return
        val zoom = state["zoom"] as? Double ?: return
        mapboxMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom))
    }

    override fun applyMapState(abstractMapState: AbstractMapState) {
        val target = mapboxMap?.cameraPosition?.target ?: return
        abstractMapState.stateMap["latitude"] = target.latitude
        abstractMapState.stateMap["longitude"] = target.longitude
        abstractMapState.stateMap["zoom"] = cameraZoom
    }

    override fun showToast(content: String) {
        Log.d(AbstractMapView.TAG, content)
    }

    override fun logEvent(tag: String) {
        Log.d(AbstractMapView.TAG, tag)
    }

    override fun setCameraChangeListener(listener: (Double, Double, Double, Boolean) -> Unit) {
        cameraListeners.add(listener)
    }

    override fun setMapIdleListener(listener: (Boolean) -> Unit) {
        idleListeners.add(listener)
    }

    override fun setStyleListener(listener: (Boolean) -> Unit) {
        styleListeners.add(listener)
    }

    override fun getSnapshot(): Bitmap? {
        if (width <= 0 || height <= 0) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }

    override fun isFullyLoaded(): Boolean = binding.mapView.visibility == View.VISIBLE

    override fun getCameraPosition(): MapPoint? =
        mapboxMap?.cameraPosition?.target?.let { MapPoint(it) }

    override fun getCameraZoom(): Double = mapboxMap?.cameraPosition?.zoom ?: 0.0

    override fun getMapView(): MapView = binding.mapView

    override fun setPicYear(picYear: Int) {
        renderView.setYear(picYear)
    }
}
