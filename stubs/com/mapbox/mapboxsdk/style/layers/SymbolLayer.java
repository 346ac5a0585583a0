/*
 * Stand-in for MapLibre's SymbolLayer: a layer drawing its source's features, with a filter.
 */
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

public class SymbolLayer extends Layer {

    public SymbolLayer(String id, String sourceId) {
        super(id, sourceId);
    }

    public void setFilter(Expression filter) {
        this.filter = filter;
    }
}
