package geometry;

import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;

import java.util.List;

/**
 * Polygon helpers on map points, in the longitude/latitude plane.
 */
public final class PolygonUtils {

    private PolygonUtils() {
    }

    /**
     * The centroid of the area the ring encloses; the mean of its points when the ring has no
     * area (a line or repeated points).
     */
    public static MapPoint getCenterPoint(List<MapPoint> ring) {
        double area = 0, x = 0, y = 0, sumLng = 0, sumLat = 0;
        int n = ring.size();
        for (int i = 0; i < n; i++) {
            MapPoint p = ring.get(i);
            MapPoint q = ring.get((i + 1) % n);
            double cross = p.getLongitude() * q.getLatitude() - q.getLongitude() * p.getLatitude();
            area += cross;
            x += (p.getLongitude() + q.getLongitude()) * cross;
            y += (p.getLatitude() + q.getLatitude()) * cross;
            sumLng += p.getLongitude();
            sumLat += p.getLatitude();
        }
        if (area == 0) {
            return new MapPoint(sumLat / n, sumLng / n);
        }
        return new MapPoint(y / (3 * area), x / (3 * area));
    }
}
