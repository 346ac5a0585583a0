/*
 * Holds a fill layer drawn from the holder's GeoJSON source, showing or hiding all its features
 * through a constant filter.
 */
package app.mapstate;

import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.FillLayer;

/**
 * 面图层
 */
public class FillLayerHolder extends MapLayerHolder<FillLayer> {

  public FillLayerHolder(String layerId) {
    super(layerId);
  }

  @Override
  public FillLayer createLayer() {
    FillLayer layer = new FillLayer(this.layerId, this.sourceId);
    this.layer = layer;
    return layer;
  }

  /**
   * The layer always exists here, since the superclass constructor calls createLayer.
   */
  public void hide() {
    layer.setFilter(Expression.literal(false));
  }

  public void show() {
    layer.setFilter(Expression.literal(true));
  }
}
