/*
 * Stand-in for MapLibre's RasterLayer: a layer drawing a raster source's tiles.
 */
package com.mapbox.mapboxsdk.style.layers;

public class RasterLayer extends Layer {

    public RasterLayer(String id, String sourceId) {
        super(id, sourceId);
    }
}
