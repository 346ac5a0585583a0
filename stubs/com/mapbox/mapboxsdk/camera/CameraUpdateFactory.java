/*
 * Stand-in for MapLibre's CameraUpdateFactory: camera updates to a point, a point and zoom, a zoom step, or the
 * bounds of some points fitted into the view (Web Mercator, as the map draws).
 */
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.Projection;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return map -> new CameraPosition(latLng, map.getCameraPosition().zoom);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, double zoom) {
        return map -> new CameraPosition(latLng, zoom);
    }

    public static CameraUpdate zoomBy(double amount) {
        return map -> new CameraPosition(map.getCameraPosition().target, map.getCameraPosition().zoom + amount);
    }

    /** The zoom at which the bounds fill the view inside the padding, centred between them. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int paddingLeft, int paddingTop, int paddingRight,
                                               int paddingBottom) {
        return map -> {
            Projection projection = map.getProjection();
            double west = Projection.mercatorX(bounds.longitudeWest), east = Projection.mercatorX(bounds.longitudeEast);
            double north = Projection.mercatorY(bounds.latitudeNorth), south = Projection.mercatorY(bounds.latitudeSouth);
            double width = Math.max(1, projection.getWidth() - paddingLeft - paddingRight);
            double height = Math.max(1, projection.getHeight() - paddingTop - paddingBottom);
            double tileSize = projection.getTileSize();
            double zoom = Math.min(log2(width / tileSize / Math.max(east - west, 1e-9)),
                    log2(height / tileSize / Math.max(south - north, 1e-9)));
            double centerX = (west + east) / 2, centerY = (north + south) / 2;
            double scale = tileSize * Math.pow(2, zoom);
            // The bounds sit centred in the padded area; the camera looks at the middle of the whole view.
            centerX -= (paddingLeft - paddingRight) / 2.0 / scale;
            centerY -= (paddingTop - paddingBottom) / 2.0 / scale;
            LatLng center = new LatLng(Projection.latitudeOf(centerY), Projection.longitudeOf(centerX));
            return new CameraPosition(center, Math.max(map.getMinZoomLevel(), Math.min(map.getMaxZoomLevel(), zoom)));
        };
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
