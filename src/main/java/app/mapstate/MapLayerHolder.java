/*
 * Bundles one map layer with the GeoJSON source and feature data it draws, keeping the data and
 * properties so both can be re-created on a new style. The source id is derived from the layer id,
 * and the subclass supplies the layer in createLayer. MapPresenter's addLayerHolder calls
 * rebuildSource and buildLayer to put them into a style. Feature setters push data into the
 * current source at once.
 */
package app.mapstate;

import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;

/**
 * 包含图层、样式、数据的封装类
 */
public abstract class MapLayerHolder<LAYER extends Layer> {

  public GeoJsonSource source;
  public FeatureCollection features;
  public String layerId;
  public String sourceId;
  public PropertyValue[] properties;
  public LAYER layer;

  public MapLayerHolder(String layerId) {
    this.layerId = layerId;
    // For layer id "poi" the source id becomes "source_of_poi"; addLayerHolder checks this id so
    // the source is not added twice.
    this.sourceId = "source_of_" + layerId;
    this.source = new GeoJsonSource(sourceId);
    this.source.setGeoJson(features);
    // createLayer runs here, before any subclass constructor body, so overrides may read only
    // layerId and sourceId.
    if (layer == null) {
      createLayer();
    }
    if (properties != null) {
      layer.setProperties(properties);
    }
  }

  public void clearFeatures() {
    this.features = FeatureCollection.fromFeatures(new ArrayList<>());
    this.source.setGeoJson(this.features);
  }

  public FeatureCollection getFeatures() {
    return features;
  }

  public LAYER getLayer() {
    return layer;
  }

  public String getLayerId() {
    return layerId;
  }

  public GeoJsonSource getSource() {
    return source;
  }

  public String getSourceId() {
    return sourceId;
  }

  /**
   * Builds a fresh layer object and re-applies the last stored properties, so styling set earlier
   * survives a style switch.
   */
  public LAYER buildLayer() {
    layer = createLayer();
    if (properties != null) {
      layer.setProperties(properties);
    }
    return layer;
  }

  public abstract LAYER createLayer();

  public GeoJsonSource rebuildSource() {
    this.source = new GeoJsonSource(sourceId);
    this.source.setGeoJson(features);
    return this.source;
  }

  public void refreshSource() {
    this.source.setGeoJson(features);
  }

  public void setFeatures(FeatureCollection features) {
    this.features = features;
    this.source.setGeoJson(features);
  }

  public void setProperty(PropertyValue property) {
    // Replaces the whole stored array, so properties set earlier are not re-applied by buildLayer.
    this.properties = new PropertyValue[]{property};
    if (layer == null) {
      createLayer();
    }
    layer.setProperties(properties);
  }

  public void setProperties(PropertyValue[] properties) {
    this.properties = properties;
    if (layer == null) {
      createLayer();
    }
    layer.setProperties(this.properties);
  }

  public void setSource(GeoJsonSource source) {
    this.source = source;
    this.sourceId = source.getId();
  }

  public void updateFeatures(FeatureCollection features) {
    this.features = features;
    this.source.setGeoJson(features);
  }
}
