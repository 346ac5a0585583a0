/*
 * Stand-in for MapLibre's CameraUpdate: the camera position an update leads to from the map's current one.
 */
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {

    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
