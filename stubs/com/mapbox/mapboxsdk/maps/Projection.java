/*
 * Stand-in for MapLibre's Projection: converts between coordinates and points on the map view by Web Mercator, from
 * the camera (target and zoom), the map's padding and the view's size, with the SDK's 512-pixel tiles at the screen's
 * density.
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

public class Projection {

    private static final double EARTH_CIRCUMFERENCE = 2 * Math.PI * 6378137;

    private final MapboxMap map;
    private final MapView view;

    Projection(MapboxMap map, MapView view) {
        this.map = map;
        this.view = view;
    }

    public PointF toScreenLocation(LatLng latLng) {
        double scale = worldSize();
        LatLng target = map.getCameraPosition().target;
        double x = (mercatorX(latLng.getLongitude()) - mercatorX(target.getLongitude())) * scale;
        double y = (mercatorY(latLng.getLatitude()) - mercatorY(target.getLatitude())) * scale;
        return new PointF((float) (centerX() + x), (float) (centerY() + y));
    }

    public LatLng fromScreenLocation(PointF point) {
        double scale = worldSize();
        LatLng target = map.getCameraPosition().target;
        double x = mercatorX(target.getLongitude()) + (point.x - centerX()) / scale;
        double y = mercatorY(target.getLatitude()) + (point.y - centerY()) / scale;
        return new LatLng(latitudeOf(y), longitudeOf(x));
    }

    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(fromScreenLocation(new PointF(0, 0)),
                fromScreenLocation(new PointF(getWidth(), getHeight())));
    }

    public double getMetersPerPixelAtLatitude(double latitude) {
        return Math.cos(Math.toRadians(latitude)) * EARTH_CIRCUMFERENCE / worldSize();
    }

    public float getWidth() {
        return view.getWidth();
    }

    public float getHeight() {
        return view.getHeight();
    }

    /** A tile's side in screen pixels at zoom 0. */
    public double getTileSize() {
        return 512 * view.getResources().getDisplayMetrics().density;
    }

    private double worldSize() {
        return getTileSize() * Math.pow(2, map.getCameraPosition().zoom);
    }

    // The camera target sits in the middle of the view inside the map's padding.
    private double centerX() {
        int[] padding = map.padding;
        return padding[0] + (getWidth() - padding[0] - padding[2]) / 2.0;
    }

    private double centerY() {
        int[] padding = map.padding;
        return padding[1] + (getHeight() - padding[1] - padding[3]) / 2.0;
    }

    /** Web Mercator x of a longitude, 0..1 across the world. */
    public static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Web Mercator y of a latitude, 0 at the top and 1 at the bottom of the world. */
    public static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public static double longitudeOf(double x) {
        return x * 360 - 180;
    }

    public static double latitudeOf(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
