/*
 * Declares what a map host view provides to MapPresenter. The presenter takes the MapView from
 * getMapView in its constructor and forwards getCameraPosition and getCameraZoom to the host. It
 * also calls setPicYear after loading a style for a year. The other methods cover snapshots, map
 * state, listeners, toasts and event logging.
 */
package app.mapstate;

import android.graphics.Bitmap;

import com.mapbox.mapboxsdk.maps.MapView;
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;
import com.brimemex.dls.marble.moudle.timemap.map.helper.mapbase.AbstractMapState;

import androidx.annotation.CallSuper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;
import app.annotation2.Nullable;

public interface AbstractMapView {

  int MODE_NONE = 0;
  int MODE_ACTIVE = 1;

  @NotNull
  String TAG = "AbstractMapView";
  @NotNull
  String MAP_STATE_KEY = "mapState";
  @NotNull
  Constants2 Companion = Constants2.INSTANCE;

  void setMapState(@Nullable AbstractMapState abstractMapState);
  @CallSuper
  void showToast(@NotNull String content);
  void setCameraChangeListener(@NotNull Function4<? super Double, ? super Double, ? super Double, ? super Boolean, Unit> listener);
  void setMapIdleListener(@NotNull Function1<? super Boolean, Unit> listener);
  @Nullable
  Bitmap getSnapshot();
  void applyMapState(@NotNull AbstractMapState abstractMapState);
  boolean isFullyLoaded();
  @Nullable
  MapPoint getCameraPosition();
  double getCameraZoom();
  @NotNull
  MapView getMapView();
  @CallSuper
  void logEvent(@NotNull String tag);
  void setStyleListener(@NotNull Function1<? super Boolean, Unit> listener);
  void setPicYear(int picYear);

  final class Constants2 {

    public static final int MODE_NONE = 0;
    public static final int MODE_ACTIVE = 1;
    @NotNull
    public static final String TAG = "AbstractMapView";
    @NotNull
    public static final String MAP_STATE_KEY = "mapState";
    public static final Constants2 INSTANCE = new Constants2();
  }
}
