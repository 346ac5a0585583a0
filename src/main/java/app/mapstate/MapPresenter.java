/*
 * Drives a Mapbox map for a host view. attach registers the activity, wires a lifecycle-bound
 * camera stream and requests the map; onMapReady then configures gestures and loads the first
 * style, and the style callbacks notify the MapEventListener. While no fully loaded style exists,
 * addImage keeps bitmaps in imageCache and queues their addition in pendingStyleActions. loadStyle
 * clears style, so after a switch onStyleReloaded drains the queue and re-adds every cached image.
 * Layers and sources are added directly or from MapLayerHolder objects, and camera moves arrive as
 * CameraUpdate2 values through emitCameraUpdate.
 */
package app.mapstate;

import app.core.MapUrlConfig;
import app.map.CameraUpdate2;
import app.netrx.ResumeWithTransformer;
import app.util.CollectionUtils;
import app.util.ResUtils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.mapbox.android.gestures.StandardScaleGestureDetector;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

/**
 * 负责Mapbox交互和 需要映射标注的数据
 */
public class MapPresenter {

  public final AbstractMapView mapViewHost;
  public final MapView mapView;
  /**
   * Set when the camera Observable is subscribed in subscribeToLifecycle.
   */
  public ObservableEmitter<CameraUpdate2> cameraEmitter;
  /**
   * Completed at the end of onMapReady; it is assigned only when the ready Observable gets
   * subscribed.
   */
  public ObservableEmitter<CameraUpdate2> readyEmitter;
  public WeakReference<BaseActivity> activityRef;
  /**
   * Null before the first style arrives, and again from loadStyle until onStyleReloaded, which
   * makes isStyleLoaded false in between.
   */
  public Style style;
  public MapboxMap mapboxMap;
  /**
   * Keeps every bitmap passed to addImage, keyed by id, so onStyleReloaded can put them into a new
   * style; a repeated id replaces the earlier bitmap.
   */
  public final HashMap<String, Bitmap> imageCache = new HashMap<>();
  public final Style.OnStyleLoaded styleLoadedListener = this::onStyleLoaded;

  public interface StyleAction {

    void apply(Style style);
  }

  /**
   * Filled by addImage while no fully loaded style exists. Drained in onStyleLoaded, after the
   * listener has set up its layers, and in onStyleReloaded.
   */
  public final ConcurrentLinkedQueue<StyleAction> pendingStyleActions = new ConcurrentLinkedQueue<>();
  public MapEventListener eventListener;

  public final String styleUrl;

  public MapPresenter(AbstractMapView mapView, String styleUrl, @NonNull MapEventListener listener) {
    this.mapViewHost = mapView;
    // The MapView is taken from the host once; styleUrl is used only for the first style in
    // onMapReady.
    this.mapView = mapView.getMapView();
    this.eventListener = listener;
    this.styleUrl = styleUrl;
  }

  public Style getStyle() {
    return style;
  }

  public MapView getMapView() {
    return mapView;
  }

  public MapboxMap getMapboxMap() {
    return mapboxMap;
  }

  /**
   * CheckResult is suppressed because the Disposable is dropped; bindToLifecycle ends the stream
   * with the activity's lifecycle. Each value emitted through cameraEmitter reaches
   * applyCameraUpdate.
   */
  @SuppressLint("CheckResult")
  public final void subscribeToLifecycle(BaseActivity activity) {
    Observable<CameraUpdate2> ready = Observable.create(this::setReadyEmitter);
    Observable.<CameraUpdate2>create(this::setCameraEmitter)
        .compose(activity.bindToLifecycle())
        .compose(ResumeWithTransformer.of(ready))
        .subscribe(this::applyCameraUpdate);
  }

  public boolean hasImage(String id) {
    // True only for a fully loaded style and a non-empty id already in that style; images still
    // waiting in the queue report false.
    return (style != null && style.isFullyLoaded() && !TextUtils.isEmpty(id) && style.getImage(id) != null);
  }

  /**
   * 样式就绪后把待添加的图片加入样式
   */
  public final void addImageToStyle(String id, Bitmap bitmap, boolean order, Style style) {
    // Uses this.style rather than the parameter; both queue drains set this.style before applying
    // actions, so the two are the same object.
    this.style.addImage(id, bitmap);
    if (order) {
      eventListener.onImagesUpdated();
    }
  }

  public final boolean onMapClicked(LatLng point) {
    BaseActivity activity = activityRef.get();
    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
      // Clicks are forwarded only while the activity given to attach is alive; otherwise false
      // reports the click as not handled.
      return eventListener.onMapClick2(mapboxMap, point);
    }
    return false;
  }

  public final void onMapReady(MapboxMap mapboxMap) {
    this.mapboxMap = mapboxMap;
    // setStyle returns before the style has loaded; styleLoadedListener later hands it to
    // onStyleLoaded.
    this.mapboxMap.setStyle(new Style.Builder().fromUrl(this.styleUrl), styleLoadedListener);
    this.mapboxMap.addOnMapClickListener(this::onMapClicked);
    UiSettings uiSettings = this.mapboxMap.getUiSettings();
    uiSettings.setCompassEnabled(false);
    uiSettings.setLogoEnabled(false);
    uiSettings.setTiltGesturesEnabled(false);
    uiSettings.setRotateGesturesEnabled(false);
    uiSettings.setAttributionEnabled(false);

    // 改变地图缩放监听器,影响双指缩放时灵敏度
    Class cls_mapView = this.mapView.getClass();
    Object mapGestureDetector;
    try {
      // Reads the MapView's private gesture detector by reflection, builds its nested
      // ScaleGestureListener with the arguments below and installs it. If the field or constructor
      // is missing, the exception is printed; if no nested class has that name, nothing is
      // installed. In both cases the default scale listener stays.
      Field field_mapGestureDetector = cls_mapView.getDeclaredField("mapGestureDetector");
      field_mapGestureDetector.setAccessible(true);
      mapGestureDetector = field_mapGestureDetector.get(this.mapView);
      if (mapGestureDetector != null) {
        Class ClassMapGestureDetector = mapGestureDetector.getClass();
        Class[] classes = ClassMapGestureDetector.getDeclaredClasses();

        for (Class cls : classes) {
          if ("ScaleGestureListener".equals(cls.getSimpleName())) {
            Constructor constructor = cls.getDeclaredConstructor(
                ClassMapGestureDetector, double.class, float.class, float.class, float.class
            );
            constructor.setAccessible(true);
            // 双指缩放模式调整
            Object scale = constructor
                .newInstance(mapGestureDetector, ResUtils.dpToPx(0.29f), 0, ResUtils.dpToPx(.9f), ResUtils.dpToPx(225f));
            this.mapboxMap.getGesturesManager().setStandardScaleGestureListener(
                (StandardScaleGestureDetector.StandardOnScaleGestureListener) scale);
          }
        }
      }
    } catch (NoSuchFieldException | IllegalAccessException | NoSuchMethodException | InvocationTargetException |
        InstantiationException e) {
      e.printStackTrace();
    }

    // The listener is told first, then readyEmitter completes, which needs the ready Observable to
    // have been subscribed.
    eventListener.onMapReady(mapboxMap);
    readyEmitter.onComplete();
  }

  public final void setReadyEmitter(ObservableEmitter<CameraUpdate2> emitter) throws Exception {
    this.readyEmitter = emitter;
  }

  public final void setCameraEmitter(ObservableEmitter<CameraUpdate2> emitter) throws Exception {
    this.cameraEmitter = emitter;
  }

  /**
   * 首次样式加载完成
   */
  public final void onStyleLoaded(Style style) {
    // style is set before any callback so listeners and queued actions see it; onStyleChanged runs
    // before onStyleLoaded.
    this.style = style;
    eventListener.onStyleChanged(this.style);
    eventListener.onStyleLoaded(this.style);
    while (!pendingStyleActions.isEmpty()) {
      pendingStyleActions.poll().apply(this.style);
    }
  }

  /**
   * toggle map style
   */
  public final void onStyleReloaded(Style style) {
    // The listener's onStyleLoaded is not called on a reload; only onStyleChanged runs, after the
    // images are restored.
    this.style = style;

    while (!pendingStyleActions.isEmpty()) {
      pendingStyleActions.poll().apply(this.style);
    }
    if (!imageCache.isEmpty()) {
      Set<Map.Entry<String, Bitmap>> nodes = imageCache.entrySet();
      for (Map.Entry<String, Bitmap> node : nodes) {
        // addImage puts the same key back into imageCache, replacing a value without a structural
        // change, so this iteration is not disturbed. order is false, so onImagesUpdated runs once
        // after the loop. If this style is not fully loaded yet, each image is queued again.
        addImage(node.getKey(), node.getValue(), false);
      }
      eventListener.onImagesUpdated();
    }
    eventListener.onStyleChanged(style);
  }

  public void removeLayerById(String layerId) {
    if (hasLayer(layerId)) {
      // Does nothing when there is no style or no layer with that id.
      style.removeLayer(layerId);
    }
  }

  public boolean removeLayer(Layer layer) {
    // Both removals return false without touching the map when no style is set.
    if (style == null || layer == null) {
      return false;
    }
    return style.removeLayer(layer);
  }

  public boolean removeSource(String sourceId) {
    if (style == null || TextUtils.isEmpty(sourceId)) {
      return false;
    }
    return style.removeSource(sourceId);
  }

  public final void loadStyle(String styleUrl) {
    if (TextUtils.isEmpty(styleUrl)) {
      return;
    }
    if (mapboxMap != null) {
      // Clearing style makes addImage queue its work until onStyleReloaded. An empty URL or a map
      // not yet ready leaves the current style in place.
      this.style = null;
      mapboxMap.setStyle(new Style.Builder().fromUrl(styleUrl), this::onStyleReloaded);
    }
  }

  /**
   * 批量设置图层的过滤条件
   */
  public void setLayersFilter(boolean isShow, String... ids) {
    // A literal true filter shows every feature of a layer and false hides them all. Ids without a
    // layer, and layers other than fill, line or symbol, are skipped.
    if (style == null || ids == null || ids.length == 0) {
      return;
    }
    for (String id : ids) {
      if (hasLayer(id)) {
        Layer layer = style.getLayer(id);
        if (layer instanceof FillLayer) {
          ((FillLayer) layer).setFilter(Expression.literal(isShow));
        } else if (layer instanceof LineLayer) {
          ((LineLayer) layer).setFilter(Expression.literal(isShow));
        } else if (layer instanceof SymbolLayer) {
          ((SymbolLayer) layer).setFilter(Expression.literal(isShow));
        }
      }
    }
  }

  public void loadStyleForYear(int picYear) {
    // A year of 0 selects the release tile URL; any other year selects its own URL. setPicYear
    // runs even when loadStyle returns early.
    if (picYear != 0) {
      String url = MapUrlConfig.getInstance().getTileUrlForYear(picYear);
      loadStyle(url);
    } else {
      loadStyle(MapUrlConfig.getInstance().getTileUrlRelease());
    }
    mapViewHost.setPicYear(picYear);
  }

  public void emitCameraUpdate(CameraUpdate2 cameraUpdate2) {
    // Needs subscribeToLifecycle to have set cameraEmitter.
    cameraEmitter.onNext(cameraUpdate2);
  }

  /**
   * 地图移动
   */
  public final void applyCameraUpdate(CameraUpdate2 cameraUpdate) {
    // Four cases follow from whether zoom lies in the map's range and whether points to include
    // are given. With a range of 0 to 22, zoom 12 plus a center moves to that center at zoom 12,
    // while zoom 30 moves only the center and keeps the current zoom. With points, both branches
    // fit the same bounds. A duration of 0 or less jumps; a positive one eases over that many
    // milliseconds.
    if (cameraUpdate == null || mapboxMap == null) {
      return;
    }
    final double zoom = cameraUpdate.getZoom();
    final Set<MapPoint> includeMapPoints = cameraUpdate.getIncludeMapPoints();
    final MapPoint center = cameraUpdate.getCenter();
    final int duration = cameraUpdate.getDuration();

    boolean inRange = isZoomInRange(zoom);

    if (inRange) {
      // need padding setting
      if (CollectionUtils.isCollectionEmpty(includeMapPoints)) {
        // No points and no center leaves the camera unchanged.
        if (center == null) {
          return;
        }
        // The padding is set on the map itself, so it also affects later camera moves until it is
        // reset.
        mapboxMap.setPadding(
            cameraUpdate.getPaddingLeft(), cameraUpdate.getPaddingTop(),
            cameraUpdate.getPaddingRight(), cameraUpdate.getPaddingBottom()
        );
        if (duration <= 0) {
          mapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center.toMapBox(), zoom));
        } else {
          mapboxMap.easeCamera(CameraUpdateFactory.newLatLngZoom(center.toMapBox(), zoom), duration);
        }
      } else {
        // Map padding is reset to zero and the padding is passed in the bounds update instead,
        // fitting all points inside it.
        mapboxMap.setPadding(0, 0, 0, 0);
        List<LatLng> latLngList = new ArrayList<>();
        for (MapPoint mapPoint : includeMapPoints) {
          latLngList.add(mapPoint.toMapBox());
        }
        LatLngBounds bounds = new LatLngBounds.Builder().includes(latLngList).build();
        if (duration <= 0) {
          mapboxMap.moveCamera(
              CameraUpdateFactory.newLatLngBounds(bounds, cameraUpdate.getPaddingLeft(), cameraUpdate.getPaddingTop(),
                  cameraUpdate.getPaddingRight(), cameraUpdate.getPaddingBottom()));
        } else {
          mapboxMap.easeCamera(
              CameraUpdateFactory.newLatLngBounds(bounds, cameraUpdate.getPaddingLeft(), cameraUpdate.getPaddingTop(),
                  cameraUpdate.getPaddingRight(), cameraUpdate.getPaddingBottom()),
              duration, true);
        }
      }
    } else {
      if (CollectionUtils.isCollectionEmpty(includeMapPoints)) {
        if (center == null) {
          return;
        }
        mapboxMap.setPadding(
            cameraUpdate.getPaddingLeft(), cameraUpdate.getPaddingTop(),
            cameraUpdate.getPaddingRight(), cameraUpdate.getPaddingBottom()
        );
        if (duration <= 0) {
          mapboxMap.moveCamera(CameraUpdateFactory.newLatLng(center.toMapBox()));
        } else {
          mapboxMap.easeCamera(CameraUpdateFactory.newLatLng(center.toMapBox()), duration, true);
        }
      } else {
        mapboxMap.setPadding(0, 0, 0, 0);
        List<LatLng> latLngList = new ArrayList<>();
        for (MapPoint mapPoint : includeMapPoints) {
          latLngList.add(mapPoint.toMapBox());
        }
        LatLngBounds bounds = new LatLngBounds.Builder().includes(latLngList).build();
        if (duration <= 0) {
          mapboxMap.moveCamera(
              CameraUpdateFactory.newLatLngBounds(bounds, cameraUpdate.getPaddingLeft(), cameraUpdate.getPaddingTop(),
                  cameraUpdate.getPaddingRight(), cameraUpdate.getPaddingBottom()));
        } else {
          mapboxMap.easeCamera(
              CameraUpdateFactory.newLatLngBounds(bounds, cameraUpdate.getPaddingLeft(), cameraUpdate.getPaddingTop(),
                  cameraUpdate.getPaddingRight(), cameraUpdate.getPaddingBottom()),
              duration, true);
        }
      }
    }
  }

  /**
   * 添加图片,如果sytle没好就缓存
   */
  public String addImage(String id, Bitmap bitmap, boolean order) {
    // Returns the id when the image went straight into a fully loaded style, or null when the
    // addition was queued for the next style load. The bitmap is cached in both cases.
    imageCache.put(id, bitmap);
    if (isStyleLoaded()) {
      style.addImage(id, bitmap);
      if (order) {
        eventListener.onImagesUpdated();
      }
      return id;
    } else {
      // The queued action calls onImagesUpdated later if order is true.
      pendingStyleActions.offer(style -> addImageToStyle(id, bitmap, order, style));
    }
    return null;
  }

  public Bitmap getImage(String id) {
    // Reads the cache, so it also returns bitmaps that are not yet in any style.
    return imageCache.get(id);
  }

  /**
   * 直接把一个图层拿来加入
   */
  public void addLayer2(Layer layer) {

    // Needs style to be set; a layer whose id is already present is ignored.
    if (!hasLayer(layer.getId())) {
      style.addLayer(layer);
    }
  }

  /**
   * 直接把一个数据拿来加入
   */
  public void addSource2(Source source) {

    // Matches a Source object in the style's list, not an id as addSourceHolder does.
    if (!hasSource(source)) {
      style.addSource(source);
    }
  }

  public void addLayerHolder(@NonNull MapLayerHolder mapLayerHolder) { // 传入MapLayerHolder封装类
    // Uses the map's current style, not the style field. A source with the holder's id is added
    // once. The layer is removed and rebuilt, so calling this again replaces it with one carrying
    // the stored properties. removeLayerById checks the style field, so it removes nothing while
    // that field is null.
    if (mapboxMap != null && mapboxMap.getStyle() != null) {
      if (!hasSourceId(mapLayerHolder.getSourceId())) {
        // rebuildSource gives the holder a new source with its current features, so later
        // setFeatures calls update the source in this style.
        GeoJsonSource source = mapLayerHolder.rebuildSource(); // 重新生成 source
        mapboxMap.getStyle().addSource(source);
      }
      removeLayerById(mapLayerHolder.getLayerId());
      Layer layer = mapLayerHolder.buildLayer();
      mapboxMap.getStyle().addLayer(layer);
    }
  }

  public void addSourceHolder(@NonNull MapLayerHolder mapLayerHolder) { // 传入MapLayerHolder封装类
    // Same source step as addLayerHolder, leaving layers untouched.
    if (mapboxMap != null && mapboxMap.getStyle() != null) {
      if (!hasSourceId(mapLayerHolder.getSourceId())) {
        GeoJsonSource source = mapLayerHolder.rebuildSource(); // 重新生成 source
        mapboxMap.getStyle().addSource(source);
      }
    }
  }

  public void attach(BaseActivity activity) {
    // Subscribed here before getMapAsync, so cameraEmitter exists before onMapReady runs.
    activityRef = new WeakReference<>(activity);
    subscribeToLifecycle(activity);
    mapView.getMapAsync(this::onMapReady);
  }

  public void detach() {

  }

  public boolean hasLayer(String layerId) {
    // Linear scan of the style's layers by id; false without a style or with an empty id.
    if (style != null && !TextUtils.isEmpty(layerId)) {
      List<Layer> layerList = style.getLayers();
      for (Layer layer : layerList) {
        if (layer.getId().equals(layerId)) {
          return true;
        }
      }
    }
    return false;
  }

  public boolean hasSource(Source source) {
    List<Source> sourceList;
    if (style != null && source != null) {
      sourceList = style.getSources();
      return (sourceList.contains(source));
    }
    return false;
  }

  public boolean hasSourceId(String sourceId) {
    if (style != null && !TextUtils.isEmpty(sourceId)) {
      List<Source> sourceList = style.getSources();
      for (Source source : sourceList) {
        if (source.getId().equals(sourceId)) {
          return true;
        }
      }
    }
    return false;
  }

  public final boolean isStyleLoaded() {
    return style != null && style.isFullyLoaded();
  }

  /**
   * Both ends are inclusive; false before onMapReady sets mapboxMap.
   */
  public final boolean isZoomInRange(double zoom) {
    if (mapboxMap == null) {
      return false;
    }
    return zoom <= mapboxMap.getMaxZoomLevel() && zoom >= mapboxMap.getMinZoomLevel();
  }

  public AbstractMapView getHost() {
    return mapViewHost;
  }

  public MapPoint getCameraPosition() {
    return mapViewHost.getCameraPosition();
  }

  public double getCameraZoom() {
    return mapViewHost.getCameraZoom();
  }

  /**
   * @return 获取视图的NearRight点
   */
  public LatLng getNearRightCorner() {
    // This and getFarLeftCorner return null until onMapReady has set mapboxMap.
    if (mapboxMap != null) {
      return mapboxMap.getProjection().getVisibleRegion().nearRight;
    }
    return null;
  }

  /**
   * @return 获取视图的farLeft点
   */
  public LatLng getFarLeftCorner() {
    if (mapboxMap != null) {
      return mapboxMap.getProjection().getVisibleRegion().farLeft;
    }
    return null;
  }
}
