/*
 * Converts between longitude/latitude and pixel positions on a square world image tileSize pixels
 * wide. Two projections are offered: a Mercator pair (latLngToPixel and pixelToLatLng), and a pair
 * following the Kavrayskiy VII formula (latLngToTileXy and tileXyToPoint) centred on the meridian
 * midlon. The raw methods put latitude 0 at the origin with y pointing up. The Centered methods
 * shift x by tileSize/2 and flip y so that (0,0) is the top-left corner, and each screenTo method
 * undoes exactly that shift.
 */
package app.worldmap.gesture;

import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;

import app.annotation2.NonNull;

import db.GeoPosition;

/**
 * describe: 世界地图投影工具类
 *
 **/
public final class MapProjectionUtils {

    public static final float halfEarthCircumference = 20037508.0f;

    /**
     * 标准墨卡托投影 转换
     */
    @NonNull
    public static final GeoPosition latLngToPixelCentered(double lng, double	lat, int tileSize){
        // With tileSize 256, lng 0, lat 0 gives raw (0,0), which becomes (128,128), the image
        // centre; lng 180 gives raw x 128, which becomes x 256, the right edge.
        GeoPosition geo = MapProjectionUtils.latLngToPixel(lng, lat, tileSize);
        geo.setX(geo.getX()+ tileSize / 2.0);
        geo.setY((tileSize / 2.0 -geo.getY()));
        return geo;
    }

    /**
     * 通过经纬度 转换到tile 像素坐标系信息，并以tile中心为原点
     */
    @NonNull
    public static final GeoPosition latLngToTileXyCentered(double lon, double lat, double midlon, int tileSize){
        GeoPosition geo = MapProjectionUtils.latLngToTileXy(lon, lat, midlon, tileSize);
        geo.setX(geo.getX()+ tileSize / 2.0);
        geo.setY((tileSize / 2.0 -geo.getY()));
        return geo;
    }

    public static final GeoPosition latLngToPixel(double lng, double	lat, int tileSize) {
        // earthPerimeter is 2·H/tileSize and is then multiplied by H again, so H cancels: mx
        // reduces to lng·tileSize/360 and my to ln(tan((90+lat)·π/360))·(180/π)·tileSize/360.
        double earthPerimeter = (halfEarthCircumference * 2f) / tileSize;

        double mx = 0.0;
        double my = 0.0;

        mx = lng / earthPerimeter * halfEarthCircumference / 180;
        my = (90 + lat) * Math.PI / 360;
        my = Math.tan(my);
        my = Math.log(my);
        my = my / (Math.PI / 180) / earthPerimeter * halfEarthCircumference / 180;

        return new GeoPosition(mx, my);
    }

    public static final MapPoint pixelToLatLng(double x, double  y, int tileSize) {
        double earthPerimeter = (halfEarthCircumference * 2f) / tileSize;

        // The first MapPoint argument is latitude and the second is longitude; for example, x 64
        // with tileSize 256 gives longitude 90.
        return new MapPoint(
                (2 * Math.atan(Math.exp
                        (y * earthPerimeter / halfEarthCircumference * 180 * Math.PI / 180)
                ) - Math.PI / 2) * (180 / Math.PI),
                x * earthPerimeter / halfEarthCircumference * 180
        );
    }

    /**
     * 世界坐标转换经纬度
     */
    @NonNull
    public static final MapPoint screenToLatLng(float x, float y, int tileSize){
        return pixelToLatLng(x-tileSize/2.0, tileSize/2.0 -y, tileSize);
    }

    /**
     * 通过经纬度 转换到tile 像素坐标系信息
     */
    public static final GeoPosition latLngToTileXy(double lon, double lat, double midlon, int tileSize){

        double mlon = normalizeLongitude(lon - midlon) * Math.PI / 180.0;
        double mlat = lat * Math.PI / 180.0;

        // At the equator, a 180° offset from midlon gives mx = 1.5·√(1/3)/2 ≈ 0.433, about 111 px
        // on a 256 px image; at latitude 90, my is 0.25, so the poles sit at ±tileSize/4.
        double mx = mlon * 3.0 / 2.0 * Math.sqrt((1. / 3.) - Math.pow(mlat/Math.PI, 2)) / (2.0 * Math.PI);
        double my = mlat / (2.0 * Math.PI);
        return new GeoPosition(mx*tileSize,my*tileSize);
    }

    /**
     * 世界坐标转换经纬度
     */
    @NonNull
    public static final MapPoint screenToPoint(float x, float y, double midlon,int tileSize){
        return tileXyToPoint(x-tileSize/2.0, tileSize/2.0 -y,midlon,tileSize);
    }

    /**
     * 某个 tile图 中的像素坐标转换成 具体的经纬度（考虑tileSize 不位256 的情况）  x,y 为 地图的世界坐标，非屏幕坐标
     */
    public static final MapPoint tileXyToPoint(double x, double y, double midlon, int tileSize){

        double earthPerimeter = 2.0*Math.PI;
        double my = y * earthPerimeter / tileSize;

        // The square-root argument stays non-negative only while |y| is within about
        // 0.289·tileSize; beyond that Math.sqrt returns NaN, and the longitude becomes NaN too.
        double mx = x * earthPerimeter / (tileSize * 1.5 * Math.sqrt((1. / 3.) - Math.pow(my / Math.PI, 2)));
        double mlon = normalizeLongitude(midlon + 180 * mx / Math.PI);

        return new MapPoint(180 * my / Math.PI, mlon);
    }

    /**
     * 标准化经度范围
     */
    public static final double normalizeLongitude(double longitude) {

        // Whole turns are added or subtracted until the value lies in [-180, 180]; for example,
        // 530 and -190 both become 170, while ±180 are kept as they are.
        if (longitude < -180) {
                while (longitude < -180) {
                        longitude += 360;
                }
        } else if (longitude > 180) {
                while (longitude > 180) {
                        longitude -= 360;
                }
        }
        return longitude;
    }

}
