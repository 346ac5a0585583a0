/*
 * Stand-in for MapLibre's Layer (the map SDK keeps its layers in native code that only Android devices carry): a
 * style layer with its id, source, properties by name, filter and zoom range. It is drawn (and found by the map's
 * queries) while it is visible, the camera's zoom lies in its range and its filter is not the literal false.
 */
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.HashMap;
import java.util.Map;

public abstract class Layer {

    private final String id;
    private final String sourceId;
    private final Map<String, PropertyValue<?>> properties = new HashMap<>();
    protected Expression filter;
    private float minZoom = 0;
    private float maxZoom = Float.POSITIVE_INFINITY;

    protected Layer(String id, String sourceId) {
        this.id = id;
        this.sourceId = sourceId;
    }

    public String getId() {
        return id;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setProperties(PropertyValue<?>... values) {
        for (PropertyValue<?> value : values) {
            properties.put(value.name, value);
        }
    }

    public void setMinZoom(float zoom) {
        minZoom = zoom;
    }

    public void setMaxZoom(float zoom) {
        maxZoom = zoom;
    }

    public boolean isShownAt(double zoom) {
        PropertyValue<?> visibility = properties.get("visibility");
        boolean filteredOut = filter instanceof Expression.ExpressionLiteral
                && Boolean.FALSE.equals(((Expression.ExpressionLiteral) filter).toValue());
        return (visibility == null || !Property.NONE.equals(visibility.value)) && !filteredOut
                && zoom >= minZoom && zoom < maxZoom;
    }
}
