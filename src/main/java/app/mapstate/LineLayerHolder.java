/*
 * Holds a line layer drawn from the holder's GeoJSON source, with show and hide switching a
 * constant filter on or off.
 */
package app.mapstate;

import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.LineLayer;

public class LineLayerHolder extends MapLayerHolder<LineLayer> {

  public LineLayerHolder(String layerId) {
    super(layerId);
  }

  @Override
  public LineLayer createLayer() {
    LineLayer layer = new LineLayer(this.layerId, this.sourceId);
    this.layer = layer;
    return layer;
  }

  /**
   * A literal false filter hides every feature; a literal true filter shows them all.
   */
  public void hide() {
    layer.setFilter(Expression.literal(false));
  }

  public void show() {
    layer.setFilter(Expression.literal(true));
  }
}
