/*
 * Stand-in for MapLibre's RasterSource: a source of image tiles (the stand-in map draws no tiles; the source is kept
 * in the style by its id).
 */
package com.mapbox.mapboxsdk.style.sources;

public class RasterSource extends Source {

    private final TileSet tileSet;
    private final int tileSize;

    public RasterSource(String id, TileSet tileSet, int tileSize) {
        super(id);
        this.tileSet = tileSet;
        this.tileSize = tileSize;
    }
}
