/*
 * Serializable score summary bean keyed by id, holding a total count, a float total point and an
 * int user point. It has only plain getters and setters, with no validation and no derived values.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.bean;

import java.io.Serializable;

public class ScoreInfo implements Serializable {
    private String id;
    private int totalNumber;
    private float totalPoint;
    private int userPoint;

    public String getId() {
        return id;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public float getTotalPoint() {
        return totalPoint;
    }

    public int getUserPoint() {
        return userPoint;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setTotalPoint(float totalPoint) {
        this.totalPoint = totalPoint;
    }

    public void setUserPoint(int userPoint) {
        this.userPoint = userPoint;
    }
}
