/*
 * Callback for map data: reset, loaded feature and cluster collections, icon registration by name
 * returning a String, and a feature-name check.
 */
package app.annotation;

import android.graphics.Bitmap;

import com.mapbox.geojson.FeatureCollection;

public interface MapDataCallback {
    void onReset();
    void onFeaturesLoaded(FeatureCollection featureCollection);
    void onClustersLoaded(FeatureCollection featureCollection);
    String putIcon(String iconName, Bitmap bitmap);
    boolean hasFeature(String name);
}
