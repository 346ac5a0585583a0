/*
 * Holds a circle's numeric id, its circleTop and circleUserRole values, and a quality label
 * string. Each field is read and written through plain getters and setters, with no validation or
 * derived state.
 */
package com.brimemex.dls.marble.moudle.community.bean;

public class CircleInfo2 {

    int circleId;
    int circleTop;
    int circleUserRole;

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public void setCircleTop(int circleTop) {
        this.circleTop = circleTop;
    }

    public void setCircleUserRole(int circleUserRole) {
        this.circleUserRole = circleUserRole;
    }

    public int getCircleId() {
        return circleId;
    }

    public int getCircleTop() {
        return circleTop;
    }

    public int getCircleUserRole() {
        return circleUserRole;
    }

    public String getQualityLabel() {
        return qualityLabel;
    }

    public void setQualityLabel(String qualityLabel) {
        this.qualityLabel = qualityLabel;
    }

    /**
     * Declared after its accessors but behaves like the other fields. It starts null until
     * setQualityLabel is called, while the three int fields start at zero.
     */
    String qualityLabel;//圈质量标签

}
