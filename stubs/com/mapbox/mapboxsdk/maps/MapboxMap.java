/*
 * Stand-in for MapLibre's MapboxMap (the map SDK's renderer is native code that only Android devices carry): holds the
 * camera (moved at once as asked, within the zoom limits, telling the camera listeners), the padding, the style, the
 * projection and the map-click listeners. queryRenderedFeatures answers from the GeoJSON features of the sources
 * behind the asked layers that are shown at the camera's zoom: polygons that hold the point (turf), points and lines
 * within a finger's reach of it.
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.android.gestures.AndroidGesturesManager;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.MultiLineString;
import com.mapbox.geojson.MultiPoint;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;
import com.mapbox.turf.TurfJoins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapboxMap {

    /** How far from a point or line a tap still touches it, in dp. */
    private static final float TOUCH_RADIUS_DP = 24;

    private final MapView view;
    private final Projection projection;
    private final UiSettings uiSettings = new UiSettings();
    private final List<OnMapClickListener> mapClickListeners = new CopyOnWriteArrayList<>();
    private final List<OnCameraMoveStartedListener> moveStartedListeners = new CopyOnWriteArrayList<>();
    private final List<OnCameraMoveListener> moveListeners = new CopyOnWriteArrayList<>();
    private final List<OnCameraIdleListener> idleListeners = new CopyOnWriteArrayList<>();
    final int[] padding = new int[4];
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0);
    private double minZoom = 0;
    private double maxZoom = 25.5;
    private Style style;
    private AndroidGesturesManager gesturesManager;

    MapboxMap(MapView view) {
        this.view = view;
        this.projection = new Projection(this, view);
    }

    // region style

    /** The style replaces the current one and calls back once it has loaded. */
    public void setStyle(Style.Builder builder, Style.OnStyleLoaded callback) {
        Style next = builder.build();
        style = next;
        next.load(() -> {
            if (style == next) {
                callback.onStyleLoaded(next);
            }
        });
    }

    /** The style once it has loaded, else null. */
    public Style getStyle() {
        return style != null && style.isFullyLoaded() ? style : null;
    }

    // endregion

    // region camera

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return projection;
    }

    public void moveCamera(CameraUpdate update) {
        moveCamera(update, null);
    }

    public void moveCamera(CameraUpdate update, CancelableCallback callback) {
        move(update, callback);
    }

    public void easeCamera(CameraUpdate update) {
        move(update, null);
    }

    public void easeCamera(CameraUpdate update, int durationMs) {
        move(update, null);
    }

    public void easeCamera(CameraUpdate update, int durationMs, boolean easingInterpolator) {
        move(update, null);
    }

    public void animateCamera(CameraUpdate update, int durationMs) {
        move(update, null);
    }

    /** The stand-in draws no frames between, so the camera arrives at once: started, moved, idle. */
    private void move(CameraUpdate update, CancelableCallback callback) {
        CameraPosition next = update.getCameraPosition(this);
        camera = new CameraPosition(next.target, Math.max(minZoom, Math.min(maxZoom, next.zoom)));
        for (OnCameraMoveStartedListener listener : moveStartedListeners) {
            listener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_API_ANIMATION);
        }
        for (OnCameraMoveListener listener : moveListeners) {
            listener.onCameraMove();
        }
        for (OnCameraIdleListener listener : idleListeners) {
            listener.onCameraIdle();
        }
        if (callback != null) {
            callback.onFinish();
        }
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public double getMinZoomLevel() {
        return minZoom;
    }

    public double getMaxZoomLevel() {
        return maxZoom;
    }

    public void setMinZoomPreference(double zoom) {
        minZoom = zoom;
    }

    public void setMaxZoomPreference(double zoom) {
        maxZoom = zoom;
    }

    // endregion

    // region listeners and settings

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public AndroidGesturesManager getGesturesManager() {
        if (gesturesManager == null) {
            gesturesManager = new AndroidGesturesManager(view.getContext());
        }
        return gesturesManager;
    }

    public void setGesturesManager(AndroidGesturesManager manager, boolean attachDefaultListeners,
                                   boolean setDefaultMutuallyExclusives) {
        gesturesManager = manager;
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public void addOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListeners.add(listener);
    }

    public void addOnCameraMoveListener(OnCameraMoveListener listener) {
        moveListeners.add(listener);
    }

    public void removeOnCameraMoveListener(OnCameraMoveListener listener) {
        moveListeners.remove(listener);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListeners.add(listener);
    }

    /** A tap on the view: the click listeners in turn until one takes it. */
    void onTap(float x, float y) {
        LatLng point = projection.fromScreenLocation(new PointF(x, y));
        for (OnMapClickListener listener : mapClickListeners) {
            if (listener.onMapClick(point)) {
                return;
            }
        }
    }

    // endregion

    // region queries

    /** The features drawn at the point by the given layers (all layers if none is given), the top layer's first. */
    public List<Feature> queryRenderedFeatures(PointF point, String... layerIds) {
        List<Feature> found = new ArrayList<>();
        Style current = getStyle();
        if (current == null) {
            return found;
        }
        List<String> asked = Arrays.asList(layerIds);
        List<Layer> layers = current.getLayers();
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            if ((!asked.isEmpty() && !asked.contains(layer.getId())) || !layer.isShownAt(camera.zoom)) {
                continue;
            }
            Source source = current.getSource(layer.getSourceId());
            if (!(source instanceof GeoJsonSource)) {
                continue;
            }
            for (Feature feature : ((GeoJsonSource) source).getFeatures()) {
                if (feature.geometry() != null && touches(feature.geometry(), point)) {
                    found.add(feature);
                }
            }
        }
        return found;
    }

    private boolean touches(Geometry geometry, PointF point) {
        float reach = TOUCH_RADIUS_DP * view.getResources().getDisplayMetrics().density;
        if (geometry instanceof Polygon || geometry instanceof MultiPolygon) {
            LatLng at = projection.fromScreenLocation(point);
            Point tap = Point.fromLngLat(at.getLongitude(), at.getLatitude());
            return geometry instanceof Polygon ? TurfJoins.inside(tap, (Polygon) geometry)
                    : TurfJoins.inside(tap, (MultiPolygon) geometry);
        }
        if (geometry instanceof Point) {
            return distance(point, (Point) geometry) <= reach;
        }
        if (geometry instanceof MultiPoint) {
            for (Point vertex : ((MultiPoint) geometry).coordinates()) {
                if (distance(point, vertex) <= reach) {
                    return true;
                }
            }
            return false;
        }
        if (geometry instanceof LineString) {
            return nearLine(point, ((LineString) geometry).coordinates(), reach);
        }
        if (geometry instanceof MultiLineString) {
            for (List<Point> line : ((MultiLineString) geometry).coordinates()) {
                if (nearLine(point, line, reach)) {
                    return true;
                }
            }
        }
        return false;
    }

    private PointF screen(Point point) {
        return projection.toScreenLocation(new LatLng(point.latitude(), point.longitude()));
    }

    private double distance(PointF tap, Point point) {
        PointF at = screen(point);
        return Math.hypot(at.x - tap.x, at.y - tap.y);
    }

    private boolean nearLine(PointF tap, List<Point> line, float reach) {
        for (int i = 0; i + 1 < line.size(); i++) {
            PointF a = screen(line.get(i));
            PointF b = screen(line.get(i + 1));
            double dx = b.x - a.x, dy = b.y - a.y;
            double length = dx * dx + dy * dy;
            double t = length == 0 ? 0 : Math.max(0, Math.min(1, ((tap.x - a.x) * dx + (tap.y - a.y) * dy) / length));
            if (Math.hypot(a.x + t * dx - tap.x, a.y + t * dy - tap.y) <= reach) {
                return true;
            }
        }
        return false;
    }

    // endregion

    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }

    public interface OnCameraMoveStartedListener {
        int REASON_API_GESTURE = 1;
        int REASON_API_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface CancelableCallback {
        void onCancel();

        void onFinish();
    }
}
