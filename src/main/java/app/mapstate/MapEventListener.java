package app.mapstate;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

/**
 * 地图就绪、点击及样式加载的回调
 */
public interface MapEventListener {

  /**
   * Invoked right after a style has been loaded and parsed.
   *
   * @param style the Style object used for accessing it's content
   */
  void onStyleLoaded(Style style);

  /**
   * Invoked when the map is ready
   *
   * @param mapboxMap the map displayed in the MapView
   */
  void onMapReady(MapboxMap mapboxMap);

  /**
   * 地图点击事件方法
   *
   * @param mapboxMap 地图对象
   * @param point     点击的坐标点
   * @return 是否已处理该点击
   */
  boolean onMapClick2(MapboxMap mapboxMap, LatLng point);

  /**
   * 每次样式加载或切换后回调
   *
   * @param style 当前样式
   */
  void onStyleChanged(Style style);

  // 图片加入样式后回调
  void onImagesUpdated();
}
