/*
 * Wrapper holding the list of circles for a card, kept by @Keep; null until set.
 */
package com.brimemex.dls.marble.moudle.cards.hotCircle;

import com.brimemex.dls.marble.moudle.community.circle.bean.CircleItem;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CircleList {
    private List<CircleItem> circles;

    public List<CircleItem> getCircles() {
        return circles;
    }

    public void setCircles(List<CircleItem> circles) {
        this.circles = circles;
    }
}
