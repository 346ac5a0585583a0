/*
 * Stand-in for MapLibre's VisibleRegion: the corners of the map view as coordinates.
 */
package com.mapbox.mapboxsdk.geometry;

public final class VisibleRegion {

    public final LatLng farLeft;
    public final LatLng nearRight;

    public VisibleRegion(LatLng farLeft, LatLng nearRight) {
        this.farLeft = farLeft;
        this.nearRight = nearRight;
    }
}
