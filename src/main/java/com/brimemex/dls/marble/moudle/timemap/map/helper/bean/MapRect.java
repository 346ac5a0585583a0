/*
 * Describes a latitude/longitude box by its four edges and answers center and overlap questions
 * that must hold across the ±180° meridian. A box whose left longitude is greater than its right
 * is read as wrapping across that meridian. getCenter shifts the right edge by 360 before
 * averaging, and isIntersect cuts such a box into one part ending at 180 and one starting at -180
 * before handing pairs to SearchUtils.rectanglesIntersect. The setters change edges in place,
 * which also changes hashCode.
 */
package com.brimemex.dls.marble.moudle.timemap.map.helper.bean;

import app.util.SearchUtils;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MapRect implements Serializable {

    // <editor-fold defaultstate="collapsed" desc="构造">

    public MapRect(double leftLongitude, double topLatitude, double rightLongitude, double bottomLatitude) {
        this.leftLongitude = leftLongitude;
        this.rightLongitude = rightLongitude;
        this.topLatitude = topLatitude;
        this.bottomLatitude = bottomLatitude;
    }

    /**
     * Takes the west edge from the north-west corner, the east edge and top from the north-east
     * corner, and the bottom from the south-east corner; a null bounds throws
     * NullPointerException.
     */
    public MapRect(LatLngBounds bounds) {
        leftLongitude = bounds.getNorthWest().getLongitude();
        rightLongitude = bounds.getNorthEast().getLongitude();
        topLatitude = bounds.getNorthEast().getLatitude();
        bottomLatitude = bounds.getSouthEast().getLatitude();
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="核心数据">

    private double leftLongitude;   //  左边经度
    private double topLatitude;     //  上边纬度
    private double rightLongitude;  //  右边经度
    private double bottomLatitude;  //  底边纬度

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="核心函数">

    @Override
    public boolean equals(Object obj) {
        // Edges are compared with ==, so 0.0 and -0.0 count as equal and a NaN edge never matches;
        // any object that is not a MapRect gives false through Object.equals.
        if (obj instanceof MapRect) {
            MapRect rect = (MapRect)obj;

            if (rect.getLeftLongitude() == leftLongitude
                    && rect.getRightLongitude() == rightLongitude
                    && rect.getTopLatitude() == topLatitude
                    && rect.getBottomLatitude() == bottomLatitude) {
                return true;
            } else {
                return false;
            }
        }

        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        int result = edgeHash(leftLongitude);
        result = 31 * result + edgeHash(topLatitude);
        result = 31 * result + edgeHash(rightLongitude);
        result = 31 * result + edgeHash(bottomLatitude);
        return result;
    }

    private static int edgeHash(double value) {
        // Adding 0.0 turns -0.0 into 0.0, which equals() treats as the same edge.
        long bits = Double.doubleToLongBits(value + 0.0);
        return (int) (bits ^ (bits >>> 32));
    }

    public double getBottomLatitude() {
        return bottomLatitude;
    }

    public MapPoint getCenter() {
        double tempLeftLongitude = leftLongitude;
        double tempRightLongitude = rightLongitude;

        // Left greater than right means the box wraps the meridian; moving right up by 360 lets
        // the average land between the edges, e.g. left 170 and right -160 become 170 and 200,
        // averaging 185.
        if (tempLeftLongitude > tempRightLongitude) {
            tempRightLongitude = rightLongitude + 360;
        }

        //  处理左右经度一正一负的情况
        double tempX = (tempLeftLongitude + tempRightLongitude) / 2;
        // Brings an average beyond 180 back into range, so 185 becomes -175, the middle of the
        // wrapped box; an average of exactly 180 is kept as is.
        if (tempX > 180) {
            tempX = tempX - 360;
        }

        // Latitude is the plain mean of top and bottom, since latitudes never wrap.
        return new MapPoint((topLatitude + bottomLatitude) / 2, tempX);
    }

    public double getLeftLongitude() {
        return leftLongitude;
    }

    public double getRightLongitude() {
        return rightLongitude;
    }

    public double getTopLatitude() {
        return topLatitude;
    }

    /**
     * Both this box and the argument box are split the same way, giving one to four pairs of plain
     * boxes, and the first pair that SearchUtils reports as intersecting returns true. For example
     * a box from 170 to -170 becomes 170..180 and -180..-170, so it can meet a box from -175 to
     * -160 through its second part.
     */
    public boolean isIntersect(double left, double top, double right, double bottom) {
        //  将MapRect最多拆解成2个标准矩形（跨-180°/180°时）
        List<MapRect> rects1 = new ArrayList<>();
        List<MapRect> rects2 = new ArrayList<>();

        //  创建不跨日界线的矩形
        if (leftLongitude > rightLongitude) {
            rects1.add(new MapRect(leftLongitude, topLatitude, 180, bottomLatitude));
            rects1.add(new MapRect(-180, topLatitude, rightLongitude, bottomLatitude));
        } else {
            rects1.add(new MapRect(leftLongitude, topLatitude, rightLongitude, bottomLatitude));
        }

        if (left > right) {
            rects2.add(new MapRect(left, top, 180, bottom));
            rects2.add(new MapRect(-180, top, right, bottom));
        } else {
            rects2.add(new MapRect(left, top, right, bottom));
        }

        //  根据剖分矩形，判断矩形是否相交
        for (int i = 0; i < rects1.size(); i++) {
            MapRect rect1 = rects1.get(i);
            for (int j = 0; j < rects2.size(); j++) {
                MapRect rect2 = rects2.get(j);

                if (SearchUtils.rectanglesIntersect(rect1.leftLongitude, rect1.topLatitude, rect1.rightLongitude, rect1.bottomLatitude,
                        rect2.leftLongitude, rect2.topLatitude, rect2.rightLongitude, rect2.bottomLatitude)) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean isIntersect(MapRect mapRect) {
        // A null rect never intersects anything.
        if (mapRect == null) {
            return false;
        }
        return isIntersect(mapRect.leftLongitude, mapRect.topLatitude, mapRect.rightLongitude, mapRect.bottomLatitude);
    }

    public void setBottomLatitude(double bottomLatitude) {
        this.bottomLatitude = bottomLatitude;
    }

    public void setLeftLongitude(double leftLongitude) {
        this.leftLongitude = leftLongitude;
    }

    public void setRightLongitude(double rightLongitude) {
        this.rightLongitude = rightLongitude;
    }

    public void setTopLatitude(double topLatitude) {
        this.topLatitude = topLatitude;
    }

    // </editor-fold>
}
