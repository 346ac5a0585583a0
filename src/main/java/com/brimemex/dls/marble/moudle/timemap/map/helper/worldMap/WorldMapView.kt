/*
 * Stacks a Mapbox MapView over a WorldMapRenderView and switches which one is visible; the map
 * counts as fully loaded only while the MapView is visible. Every touch goes through
 * GestureHandler's detectors to the MapGestureController in assist. Mapbox's own gesture listeners
 * are removed when the map is hidden and reinstalled on touch down and up. Mapbox camera move and
 * idle events are passed to assist, and its transform and idle callbacks fan out to the registered
 * listener lists. Map state is saved and restored as latitude, longitude and zoom entries, and
 * snapshots come from the map's TextureView or from the render view.
 */
package com.brimemex.dls.marble.moudle.timemap.map.helper.worldMap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import com.mapbox.android.gestures.AndroidGesturesManager
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.renderer.textureview.TextureViewMapRenderer
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint
import app.worldmap.gesture.MapGestureController
import app.mapstate.AbstractMapView
import com.brimemex.dls.marble.moudle.timemap.map.helper.mapbase.AbstractMapState
import com.brimemex.dls.marble.ahcommon.util.ViewScreenshot
import java.lang.ref.WeakReference

/**
 * 全球底图View
 * 整个View包含两个子View，MapView负责交互时的地图显示，RenderView负责底图图片的渲染
 */
class WorldMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AbstractMapView {

    companion object {
        /**
         * These defaults apply only when attributes are supplied but a value is missing; with no
         * attributes, zoom, longitude and latitude stay 0.
         */
        const val DEFAULT_ZOOM = 0.2f
        const val DEFAULT_LONGITUDE = 105f
        const val DEFAULT_LATITUDE = 35f
    }

    /**
     * Read once in init and used only for the first camera position, set after the map is ready.
     */
    private var zoom: Float = 0f
    private var longitude: Float = 0f
    private var latitude: Float = 0f

    /**
     * Tracks whether Mapbox's standard gesture listeners are currently attached, and it starts as
     * attached.
     */
    private var gesturesEnabled = true
    /**
     * Defaults to true without attributes, but to false when attributes are given and this one is
     * missing. Only isMapRenderEnabled reads it.
     */
    private var mapEnabled = true

    private val mapView: MapView
    private val renderView: WorldMapRenderView
    private val screenOrigin = PointF(0f, 0f)
    /**
     * A layout pass must set this before the first camera-move callback reads it.
     */
    private lateinit var mapViewRB: PointF
    /**
     * Assigned in the getMapAsync callback. animateCamera and setMapViewGestureEnable read it, so
     * calling them before the map is ready throws.
     */
    private lateinit var mMapboxMap: MapboxMap
    val assist = MapGestureController(this)
    private val gestureHandler = GestureHandler()

    /**
     * Each list calls every block in the order it was registered; blocks are only ever added.
     */
    private val visibilityListeners = arrayListOf<(Boolean) -> Unit>() //是否切换了样式
    private val cameraListeners = arrayListOf<(Double, Double, Double, Boolean) -> Unit>() //监听地图变化
    private val gestureStateListeners = arrayListOf<(Boolean) -> Unit>() //监听地图静止

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WorldMapView)
            zoom = typedArray.getFloat(3, DEFAULT_ZOOM)
            longitude = typedArray.getFloat(2, DEFAULT_LONGITUDE)
            latitude = typedArray.getFloat(1, DEFAULT_LATITUDE)
            mapEnabled = typedArray.getBoolean(0, false)
            typedArray.recycle()
        }

        // The children must exist before the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_worldmapview, this, true) //必须先inflate才能findViewByID

        mapView = findViewById(R.id.mapView)
        renderView = findViewById(R.id.worldMapRenderView)

        // Refreshes the bottom-right screen corner on every layout, so the bounds projection uses
        // the current size.
        mapView.viewTreeObserver.addOnGlobalLayoutListener {
            mapViewRB = PointF(mapView.width.toFloat(), mapView.height.toFloat())
        }

        mapView.getMapAsync {
            mMapboxMap = it
            // The viewport gets the MapView size at the moment the map becomes ready, not sizes
            // from later layouts.
            assist.setViewport(
                mapView.width,
                mapView.height,
                mMapboxMap.minZoomLevel
            )
            mMapboxMap.addOnCameraIdleListener {
                assist.notifyIdle()
            }
            mMapboxMap.addOnCameraMoveListener {
                // Projecting the top-left and bottom-right screen corners gives the visible
                // longitude and latitude bounds sent to assist with the centre and zoom.
                val topLeft = mMapboxMap.projection.fromScreenLocation(screenOrigin)
                val bottomRight = mMapboxMap.projection.fromScreenLocation(mapViewRB)
                assist.onViewportUpdate(
                    mMapboxMap.cameraPosition.target!!.longitude,
                    mMapboxMap.cameraPosition.target!!.latitude,
                    mMapboxMap.cameraPosition.zoom,
                    topLeft.longitude, topLeft.latitude,
                    bottomRight.longitude, bottomRight.latitude
                )
            }
            // Places the camera at the values read from attributes; without attributes this is 0,
            // 0 at zoom 0.
            mMapboxMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        latitude.toDouble(),
                        longitude.toDouble()
                    ), zoom.toDouble()
                )
            );
        }

        // isFullyLoaded is read at the moment each event fires, so listeners learn whether the
        // MapView was visible then.
        assist.setOnTransformListener { longitude, latitude, zoom ->
            cameraListeners.forEach { it(longitude, latitude, zoom, isFullyLoaded()) }
        }
        assist.setOnIdleListener {
            gestureStateListeners.forEach { it(isFullyLoaded()) }
        }
    }

    /**
     * 跳转地图位置，完成后回调drawCallBack
     */
    fun animateCamera(longitude: Double, latitude: Double, zoom: Double, drawCallBack: () -> Unit) {
        // Uses moveCamera, and drawCallBack runs only from onFinish, so a cancelled move runs no
        // callback.
        mMapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom),
                object : MapboxMap.CancelableCallback {
                    override fun onFinish() {
                        drawCallBack.invoke()
                    }

                    override fun onCancel() {
                    }
                })
    }


    /**
     * 设置全球底图渲染区域
     */
    fun updateRenderRect(rect: RectF) {
        renderView.setDisplayRect(rect)
    }

    /**
     * 是否可用
     */
    fun isMapRenderEnabled(): Boolean {
        return mapEnabled
    }

    /**
     * 显示MapView，隐藏RenderView
     */
    fun showMapView() {
        // The visibility guard makes repeated calls fire the visibility listeners only on a real
        // change.
        if (mapView.visibility != View.VISIBLE) {
            mapView.visibility = View.VISIBLE
            // Becoming INVISIBLE keeps the render view's layout, while the hidden MapView
            // elsewhere becomes GONE.
            renderView.visibility = View.INVISIBLE

            visibilityListeners.forEach { it(true) }
        }
    }

    /**
     * 显示RenderView，隐藏MapView
     */
    fun hideMapView() {
        if (mapView.visibility != View.GONE) {
            // Mapbox gestures are detached before hiding, so later events are not passed to the
            // children until a touch down re-enables them.
            setMapViewGestureEnable(false)
            mapView.visibility = View.GONE
            renderView.visibility = View.VISIBLE

            visibilityListeners.forEach { it(false) }
        }
    }

    /**
     * 设置MapView手势是否可用
     */
    private fun setMapViewGestureEnable(enable: Boolean) {
        // Re-enabling installs a fresh AndroidGesturesManager, and disabling removes the standard
        // and scale listeners. The flag makes each direction run only once per change.
        if (enable && gesturesEnabled.not()) { //恢复手势
            mMapboxMap.setGesturesManager(AndroidGesturesManager(context), true, true)
            gesturesEnabled = true
        } else if (enable.not() && gesturesEnabled) {
            mMapboxMap.gesturesManager.removeStandardScaleGestureListener()
            mMapboxMap.gesturesManager.removeStandardGestureListener()
            gesturesEnabled = false
        }
    }

    /**
     * 手势分发
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        // Down and up always re-enable Mapbox gestures, even while the MapView is hidden; cancel
        // re-enables them only while it is visible.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN
            || ev.actionMasked == MotionEvent.ACTION_UP
            || (ev.actionMasked == MotionEvent.ACTION_CANCEL && mapView.visibility == View.VISIBLE)) {
            setMapViewGestureEnable(true)
        }

        // The custom detectors see every event. Children see events only while Mapbox gestures are
        // enabled, and returning true keeps the whole touch stream in this view.
        gestureHandler.handleTouch(ev)

        if (gesturesEnabled) {
            super.dispatchTouchEvent(ev)
        }
        return true
    }

    inner class GestureHandler {
        /**
         * True from onScaleBegin to onScaleEnd; while it is set, taps, scrolls and flings are not
         * passed to assist.
         */
        private var isScaling = false

        fun isScalingNow() = isScaling

        fun setScaling(isScaling: Boolean) {
            this.isScaling = isScaling
        }

        /**
         * 手势监听器
         */
        private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {

            override fun onDown(e: MotionEvent): Boolean {
                assist.onTouchDown(e.x, e.y)
                return super.onDown(e)
            }

            // A confirmed single tap and a double tap both zoom at the touch point; the double tap
            // uses the animated zoom-in.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                if (isScalingNow().not())
                    assist.zoomAt(e.x, e.y)
                return super.onSingleTapConfirmed(e)
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (isScalingNow().not())
                    assist.animateZoomInAt(e.x, e.y)
                return super.onDoubleTap(e)
            }

            // Following GestureDetector's convention, the distances are the previous position
            // minus the current one, for example 20 when the finger moves 20 pixels left.
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                if (isScalingNow().not())
                    assist.translateBy(distanceX, distanceY)
                return super.onScroll(e1, e2, distanceX, distanceY)
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                if (isScalingNow().not())
                    assist.fling(velocityX, velocityY)
                return super.onFling(e1, e2, velocityX, velocityY)
            }
        }

        /**
         * 缩放监听器
         */
        private val scaleListener = object : ScaleGestureDetector.OnScaleGestureListener {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                assist.scaleBy(detector.scaleFactor, detector.focusX, detector.focusY)
                return true
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                setScaling(true)
                assist.syncEnabledState()
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                setScaling(false)
                assist.checkStateChange()
            }
        }

        //手势处理detector
        private val gestureDetector = GestureDetector(context, gestureListener, null, true)
        private val scaleDetector = ScaleGestureDetector(context, scaleListener)

        fun handleTouch(ev: MotionEvent) {
            // The scale detector runs first, so isScaling is already up to date when the gesture
            // detector's callbacks for the same event check it.
            scaleDetector.onTouchEvent(ev)
            gestureDetector.onTouchEvent(ev)
        }
    }


    override fun isFullyLoaded(): Boolean {
        return mapView.visibility == View.VISIBLE
    }


    /**
     * Visibility listeners receive true when the MapView is shown and false when it is hidden.
     */
    override fun setStyleListener(block: (Boolean) -> Unit) {
        visibilityListeners.add(block)
    }

    override fun setCameraChangeListener(block: (longitude: Double, latitude: Double, zoomLevel: Double, isFullyLoaded: Boolean) -> Unit) {
        cameraListeners.add(block)
    }

    override fun setMapIdleListener(block: (Boolean) -> Unit) {
        gestureStateListeners.add(block)
    }

    /**
     * 获取地图快照
     */
    override fun getSnapshot(): Bitmap? {
        // While the map is visible, reflection follows the private fields mapRenderer,
        // renderThread, eglHolder and textureViewWeakRef to the TextureView and reads its bitmap.
        // Any missing field, failed cast or cleared reference throws and is caught, which leaves
        // the result null.
        if (mapView.visibility == View.VISIBLE) {
            var bitmap: Bitmap? = null
            try {
                val field = mapView.javaClass.getDeclaredField("mapRenderer")
                field.isAccessible = true
                val textureViewMapRenderer = field.get(mapView) as TextureViewMapRenderer

                val textureViewRendererField =
                    TextureViewMapRenderer::class.java.getDeclaredField("renderThread")
                textureViewRendererField.isAccessible = true
                val textureViewRenderThread = textureViewRendererField.get(textureViewMapRenderer)

                val eglHolderField = Class.forName("com.mapbox.mapboxsdk.maps.renderer.textureview.TextureViewRenderThread").getDeclaredField("eglHolder")
                eglHolderField.isAccessible = true
                val eglHolder = eglHolderField.get(textureViewRenderThread)

                val textureViewWeakRefField = Class.forName("com.mapbox.mapboxsdk.maps.renderer.textureview.TextureViewRenderThread\$EGLHolder").getDeclaredField("textureViewWeakRef")
                textureViewWeakRefField.isAccessible = true
                val textureViewWeakRef = textureViewWeakRefField.get(eglHolder)

                @Suppress("UNCHECKED_CAST")
                val textureView = (textureViewWeakRef as WeakReference<TextureView>).get()

                bitmap = textureView!!.bitmap
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return bitmap
        } else {
            // While the map is hidden, the snapshot is the render view's drawn content.
            return ViewScreenshot.capture(renderView)
        }
    }

    override fun getMapView(): MapView = mapView

    /**
     * Null until assist has recorded a centre.
     */
    override fun getCameraPosition(): MapPoint? = assist.lastCenter

    override fun getCameraZoom(): Double = assist.lastZoom

    override fun setMapState(abstractMapState: AbstractMapState?) {
        // Returns without moving if the state, or any of the three keys, is missing or not a
        // Double.
        val state = abstractMapState?.stateMap ?: return
        val latitude = state["latitude"] as? Double ?: return
        val longitude = state["longitude"] as? Double ?: return
        val zoom = state["zoom"] as? Double ?: return
        animateCamera(longitude, latitude, zoom) {}
    }

    override fun applyMapState(abstractMapState: AbstractMapState) {
        // Writes nothing until assist has a centre, so the map keeps its previous entries.
        val center = assist.lastCenter ?: return
        abstractMapState.stateMap["latitude"] = center.latitude
        abstractMapState.stateMap["longitude"] = center.longitude
        abstractMapState.stateMap["zoom"] = assist.lastZoom
    }

    /**
     * Messages go only to the debug log; nothing is shown on screen.
     */
    override fun showToast(content: String) {
        Log.d(AbstractMapView.TAG, content)
    }

    override fun logEvent(tag: String) {
        Log.d(AbstractMapView.TAG, tag)
    }

    /**
     * Changes only the render view's image; the MapView is unaffected.
     */
    override fun setPicYear(year: Int) {
        renderView.setYear(year)
    }
}
