/*
 * Groups the MVP interfaces for the time map screen. TimeMapView is what a map screen implements:
 * it joins the MvpView, map event and map data callback roles and adds the operations a presenter
 * calls. These operations load features and clusters, show points, routes and overlays, push new
 * sources with a timestamp, move or reset the camera, and toggle loading state. ClusterPresenter
 * turns a collection of MapMarker into cluster items. The outer class holds no state and only
 * serves as a namespace for the two interfaces.
 */
package app.timemap.contract;

import android.graphics.Bitmap;

import com.mapbox.geojson.FeatureCollection;
import com.brimemex.dls.marble.common.mvp.MvpView;
import com.brimemex.dls.marble.common.mvp.Presenter;
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;

import app.annotation.AnnotationItem;
import app.annotation.ClusterMarkerView;
import app.annotation.MapDataCallback;
import app.map.CameraUpdate2;
import app.mapstate.MapEventListener;

import app.gis.layer.GisLayerManager;
import marker.MapMarker;
import cluster.ClusterItem;
import selector.MarkerInfo;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public class TimeMapContract {

    public interface TimeMapView extends
            MvpView,
            MapEventListener,
            MapDataCallback {
        @Override
        void onFeaturesLoaded(FeatureCollection featureCollection);

        @Override
        void onClustersLoaded(FeatureCollection featureCollection);


        void showPointDetail(AnnotationItem data);
        void showRoute(AnnotationItem annotation, ClusterMarkerView.BitmapCallback callback);
        void addOverlay(MarkerInfo overlay);
        /**
         * if show in currentMap.
         */
        @Override
        boolean hasFeature(String uuid);
        /**
         * update data list to map
         */
        void updateSource(FeatureCollection featureCollection, long timestamp);
        /**
         * set Map Event Listener
         */
        void setMapListener(CameraUpdate2 callback);
        /**
         * reset camera to init position
         */
        void resetCamera();

        double getCameraZoom();

        void refreshMap();
        void clearOverlays();
        void showPoints(List<AnnotationItem> points);

        String encodeMarkerIcon(String type, Bitmap mBitmap);

        /**
         * only show position center of map.
         *
         */
        void hideMarkers();

        /**
         * get center position point
         */
        MapPoint getCenterPoint();

        GisLayerManager getMapOptions();

        void setLoadingVisible(boolean visible);

        void dismissDialog();
    }

    public interface ClusterPresenter extends Presenter {

        /**
         * Returns a Set, so equal ClusterItem results are kept once.
         */
        Set<ClusterItem> cluster(Collection<MapMarker> coords);

    }
}
