/*
 * Stand-in for MapLibre's TileSet: a TileJSON version and the tile URL templates of a tiled source.
 */
package com.mapbox.mapboxsdk.style.sources;

public class TileSet {

    private final String tilejson;
    private final String[] tiles;

    public TileSet(String tilejson, String... tiles) {
        this.tilejson = tilejson;
        this.tiles = tiles;
    }
}
