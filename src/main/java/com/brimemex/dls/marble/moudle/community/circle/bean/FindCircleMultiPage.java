/*
 * Extends PageObject typed with CircleItem and adds one more CircleItem field with a plain getter
 * and setter.
 */
package com.brimemex.dls.marble.moudle.community.circle.bean;

import com.brimemex.dls.marble.moudle.net.bean.PageObject;

import androidx.annotation.Keep;

@Keep
public class FindCircleMultiPage extends PageObject<CircleItem> {
    private CircleItem recommendCircle;

    public CircleItem getRecommendCircle() {
        return recommendCircle;
    }

    public void setRecommendCircle(CircleItem recommendCircle) {
        this.recommendCircle = recommendCircle;
    }
}
