/*
 * Wraps one circle id as a String, set only by the constructor and never changed afterwards.
 */
package com.brimemex.dls.marble.moudle.community.circle.bean;

public class CircleIdParam {

    private String circleId;

    public CircleIdParam(String circleId) {
        this.circleId = circleId;
    }

    public String getCircleId() {
        return circleId;
    }

}
