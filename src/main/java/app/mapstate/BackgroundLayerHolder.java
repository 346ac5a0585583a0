/*
 * Wraps a background layer that paints one fixed colour over the map, shown or hidden by switching
 * its visibility property.
 */
package app.mapstate;

import com.mapbox.mapboxsdk.style.layers.BackgroundLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;

public class BackgroundLayerHolder extends MapLayerHolder<BackgroundLayer> {

  public BackgroundLayerHolder(String layerId) {
    super(layerId);
  }

  @Override
  public BackgroundLayer createLayer() {
    // The layer starts hidden. buildLayer re-applies the array stored by setProperties, so a
    // rebuilt layer keeps the last show or hide state.
    layer = new BackgroundLayer(this.layerId);
    PropertyValue[] properties = {
        PropertyFactory.visibility(Property.NONE),
        PropertyFactory.backgroundColor(-2132153879)
    };
    setProperties(properties);
    return layer;
  }

  /**
   * Each call replaces the stored properties, so the colour is sent again with visibility to keep
   * it in the array that buildLayer re-applies.
   */
  public void hide() {
    PropertyValue[] properties = {
        PropertyFactory.visibility(Property.NONE),
        PropertyFactory.backgroundColor(-2132153879)
    };
    setProperties(properties);
  }

  public void show() {
    PropertyValue[] properties = {
        PropertyFactory.visibility(Property.VISIBLE),
        PropertyFactory.backgroundColor(-2132153879)
    };
    setProperties(properties);
  }
}
