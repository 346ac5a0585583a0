/*
 * Axis-aligned rectangle with Y growing upward (the top corners use maxY), used to classify where
 * a second rectangle lies relative to a first and to measure the gap between them.
 * relativePosition first tests for overlap on both axes, then picks one of eight sectors numbered
 * counter-clockwise from directly below. distance switches on that sector: the four side sectors
 * give a plain edge gap, and the four diagonal ones give GeoPosition.distance between the two
 * facing corners.
 */
package com.bratelor.dls.marble.basesdk.utils.graph;

import db.GeoPosition;

/**
 * 矩形属性
 */
public class Rect {
    /**
     * Fields are public and mutable; the constructor takes them in minX, minY, maxX, maxY order,
     * not in the order declared here.
     */
    public double minX, maxY, maxX, minY;
    /**
     * Sectors of rect2 around rect1: part0 below, part1 below-right, part2 right, part3
     * above-right, part4 above, part5 above-left, part6 left, part7 below-left; relativePosition
     * never returns unknown.
     */
    public enum RelPart {
        part0,part1,part2,part3,part4,part5,part6,part7,unknown,intersect
    }

    public Rect(double minX, double minY, double maxX, double maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }
    //两个矩形之间的距离，相交时为0
    public static double distance(Rect rect1, Rect rect2) {
        // Example: rect1 (0,0,10,10) and rect2 (12,3,20,8) give part2, because 12 > 10 and the Y
        // ranges overlap, so the distance is 12 - 10 = 2.
        RelPart relPart = relativePosition(rect1,rect2);
        double distance = Double.MIN_VALUE;
        switch (relPart) {
            case intersect:
                distance = 0;
                break;
            case part0:
                distance = rect1.getMinY() - rect2.getMaxY();
                break;
            case part1:
                // Diagonal sectors measure between the corners that face each other, here rect1's
                // bottom-right and rect2's top-left.
                distance = GeoPosition.distance(rect1.bottomRight(), rect2.topLeft());
                break;
            case part2:
                distance = rect2.getMinX() - rect1.getMaxX();
                break;
            case part3:
                distance = GeoPosition.distance(rect1.topRight(),rect2.bottomLeft());
                break;
            case part4:
                distance = rect2.getMinY() - rect1.getMaxY();
                break;
            case part5:
                distance = GeoPosition.distance(rect1.topLeft(),rect2.bottomRight());
                break;
            case part6:
                distance = rect1.getMinX() - rect2.getMaxX();
                break;
            case part7:
                distance = GeoPosition.distance(rect1.bottomLeft(),rect2.topRight());
                break;
        }
        return distance;
    }
    //两个矩形之间的相对位置，rect2相对于rect1
    public static RelPart relativePosition(Rect rect1, Rect rect2) {
        // The comparisons are strict, so rectangles that only share an edge or a corner count as
        // intersecting and get distance 0.
        if (Math.max(rect1.getMinX(), rect2.getMinX()) > Math.min(rect1.getMaxX(), rect2.getMaxX()) ||
                Math.max(rect1.getMinY(), rect2.getMinY()) > Math.min(rect1.getMaxY(), rect2.getMaxY())){
            //判断非相交情况下的相对位置
            if (rect2.getMinX() > rect1.getMaxX()){
                if (rect2.getMinY() > rect1.getMaxY()){
                    return RelPart.part3;
                } else if (rect2.getMaxY() < rect1.getMinY()){
                    return RelPart.part1;
                } else {
                    return RelPart.part2;
                }
            } else if (rect2.getMaxX() < rect1.getMinX()){
                if (rect2.getMinY() > rect1.getMaxY()){
                    return RelPart.part5;
                } else if (rect2.getMaxY() < rect1.getMinY()){
                    return RelPart.part7;
                } else {
                    return RelPart.part6;
                }
            } else {
                // The X ranges overlap here, so the rectangles are separated on Y alone and rect2
                // is either wholly above or wholly below.
                if (rect2.getMaxY() > rect1.getMinY()){
                    return RelPart.part4;
                } else {
                    return RelPart.part0;
                }
            }
        }
        //两矩形相交
        else {
            return RelPart.intersect;
        }

    }

    public double getMaxY() {
        return maxY;
    }

    public GeoPosition topLeft(){
        return new GeoPosition(this.minX, this.maxY);
    }
    public GeoPosition bottomLeft(){
        return new GeoPosition(this.minX, this.minY);
    }
    public GeoPosition topRight(){
        return new GeoPosition(this.maxX, this.maxY);
    }
    public GeoPosition bottomRight(){
        return new GeoPosition(this.maxX, this.minY);
    }

    public double getMinX() {
        return minX;
    }

    public double getMaxX() {
        return maxX;
    }

    public double getMinY() {
        return minY;
    }

    public void setMaxY(double maxY) {
        this.maxY = maxY;
    }

    public void setMinX(double minX) {
        this.minX = minX;
    }

    public void setMaxX(double maxX) {
        this.maxX = maxX;
    }

    public void setMinY(double minY) {
        this.minY = minY;
    }


}
