/*
 * Stand-in for MapLibre's BackgroundLayer: a layer filling the map with a colour, with no source.
 */
package com.mapbox.mapboxsdk.style.layers;

public class BackgroundLayer extends Layer {

    public BackgroundLayer(String id) {
        super(id, null);
    }
}
