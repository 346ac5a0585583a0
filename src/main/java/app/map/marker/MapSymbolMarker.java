/*
 * Describes one Mapbox symbol layer together with the GeoJSON source it draws from and an optional
 * icon bitmap. The factory methods fill in the layer id, the source id (defaulting to "source_of_"
 * plus the layer id) and the icon properties. addToMap then adds the image, layer and source to
 * the map's current style, each only when the style lacks it, and removeFromMap takes them out
 * again. Data set before addToMap is kept in geoJsonData and applied when the source is created;
 * data set afterwards is pushed straight to the live source.
 */
package app.map.marker;

import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAnchor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconOffset;

import android.graphics.Bitmap;

import app.util.ResUtils;

import app.annotation2.NonNull;

import com.google.gson.JsonArray;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

public class MapSymbolMarker {
    public Bitmap icon;
    public String imageId;

    public GeoJsonSource geoJsonSource;
    public Object geoJsonData;
    public PropertyValue[] layerProperties;
    public String layerId;
    public String sourceId;

    /**
     * No bitmap or imageId is set, so addToMap adds no image and the layer depends on per-feature
     * properties for its icon.
     */
    public static MapSymbolMarker createSimple(String layerId) {
        return create(layerId, null);
    }


    public static MapSymbolMarker create(String layerId, String sourceId) {
        MapSymbolMarker simpleSymbolPointAnnotation = new MapSymbolMarker();

        // "{icon}" takes the image name from each feature's icon property and Expression.get takes
        // the offset from its offset property, so features pick their own image and offset; those
        // images are not added by this class.
        simpleSymbolPointAnnotation.layerProperties = new PropertyValue[]{
                iconImage("{icon}"),
                iconAnchor("bottom-left"),
                iconAllowOverlap(true),
                iconOffset(Expression.get("offset"))
        };

        simpleSymbolPointAnnotation.layerId = layerId;
        simpleSymbolPointAnnotation.sourceId = sourceId == null ? "source_of_" + layerId : sourceId;
        return simpleSymbolPointAnnotation;
    }

    public static MapSymbolMarker createWithIcon(String layerId, Bitmap icon, float lngOffset, float latOffset) {
        return createWithIconOffset(layerId, null, icon, lngOffset, latOffset);
    }

    public static MapSymbolMarker createWithIconOffset(String layerId, String sourceId, @NonNull Bitmap icon, float lngOffset, float latOffset) {
        MapSymbolMarker simpleSymbolPointAnnotation = new MapSymbolMarker();
        JsonArray offset = new JsonArray(2);
        // Both offsets are divided by the value from ResUtils.getDensity and the x part is
        // negated; with density 2, lngOffset 10 and latOffset 20 the icon offset is {-5, 10}.
        Float[] offsetArr = new Float[]{-lngOffset / ResUtils.getDensity(), latOffset / ResUtils.getDensity()};
        offset.add(latOffset);
        // The image id comes from the layer id, so two markers with the same layer id share one
        // style image, and addToMap keeps whichever bitmap was added first.
        simpleSymbolPointAnnotation.imageId = "image_of_" + layerId;
        simpleSymbolPointAnnotation.layerProperties = new PropertyValue[]{
                iconImage(simpleSymbolPointAnnotation.imageId),
                iconAnchor("bottom-left"),
                iconAllowOverlap(true),
                iconOffset(offsetArr)
        };
        simpleSymbolPointAnnotation.icon = icon;
        simpleSymbolPointAnnotation.layerId = layerId;
        simpleSymbolPointAnnotation.sourceId = sourceId == null ? "source_of_" + layerId : sourceId;

        return simpleSymbolPointAnnotation;
    }

    public void addToMap(@NonNull MapboxMap mapboxMap) {

        Style style = mapboxMap.getStyle();
        // A call made while the map has no style adds nothing at all.
        if (style != null) {

            if (icon != null) {
                if (imageId != null) {
                    if (style.getImage(imageId) == null)
                        style.addImage(imageId,icon);
                }
            }

            if (style.getLayer(layerId) == null) {
                SymbolLayer layer = new SymbolLayer(layerId, sourceId);
                layer.setProperties(layerProperties);
                style.addLayer(layer);
            }
            // When a source with this id already exists, geoJsonSource is not assigned here, so
            // the setters below do not reach that source and removeFromMap leaves it in place.
            if (style.getSource(sourceId) == null) {


                geoJsonSource = new GeoJsonSource(sourceId);
                // Only Feature, FeatureCollection, String and Geometry data are applied; null or
                // any other type leaves the new source empty.
                if (geoJsonData instanceof Feature) {
                    geoJsonSource.setGeoJson((Feature) geoJsonData);
                } else if (geoJsonData instanceof FeatureCollection) {
                    geoJsonSource.setGeoJson((FeatureCollection) geoJsonData);
                } else if (geoJsonData instanceof String) {
                    geoJsonSource.setGeoJson((String) geoJsonData);
                } else if (geoJsonData instanceof Geometry) {
                    geoJsonSource.setGeoJson((Geometry) geoJsonData);
                }
                style.addSource(geoJsonSource);
            }
        }
    }

    public void removeFromMap(@NonNull MapboxMap mapboxMap) {

        Style style = mapboxMap.getStyle();
        if (style != null) {
            if (style.getLayer(layerId) != null)
                style.removeLayer(layerId);

            // The source is removed only when this instance created it in addToMap; geoJsonSource
            // is not cleared afterwards, so later setter calls still write to that removed source
            // object.
            if (geoJsonSource != null && style.getSource(sourceId) != null) {
                style.removeSource(geoJsonSource);
            }

            if (icon != null) {
                if (imageId != null) {
                    if (style.getImage(imageId) != null)
                        style.removeImage(imageId);
                }
            }
        }
    }

    /**
     * Latitude comes first here, while Point.fromLngLat takes longitude first, so the arguments
     * are swapped.
     */
    public void setPoint(double lat, double lng) {
        Feature feature = Feature.fromGeometry(Point.fromLngLat(lng, lat));
        this.geoJsonData = feature;
        if (geoJsonSource != null) {
            geoJsonSource.setGeoJson(feature);
        }
    }

    public void setFeature(Feature feature) {
        this.geoJsonData = feature;
        if (geoJsonSource != null) {
            geoJsonSource.setGeoJson(feature);
        }
    }

    public void setFeatureCollection(FeatureCollection featureCollection) {
        this.geoJsonData = featureCollection;
        if (geoJsonSource != null) {
            geoJsonSource.setGeoJson(featureCollection);
        }
    }


}
