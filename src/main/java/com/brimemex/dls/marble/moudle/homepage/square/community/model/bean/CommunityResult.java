/*
 * Extends the paged MultiPage of CardBean with extra data for a community page: a banner item
 * list, a circle item list, and two int values named for created and joined circles. The getters
 * and setters only store values, and whatever the int values mean is set by whoever fills them.
 */
package com.brimemex.dls.marble.moudle.homepage.square.community.model.bean;

import com.brimemex.dls.marble.moudle.cards.CardBean;
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleItem;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;

import java.util.List;

import app.banner.BannerItem;

public class CommunityResult extends MultiPage<CardBean> {

    /**
     * This is an int rather than a boolean, so any meaning of 0 versus other values comes from the
     * data source. It defaults to 0 when unset, which hides whether a value was ever given.
     */
    private int hasCreatedCircle;
    private int hasJoinedCircle;
    /**
     * Both lists stay null when never set, so callers must check for null before iterating.
     */
    private List<BannerItem> banner;
    private List<CircleItem> circles;

    public List<BannerItem> getBanner() {
        return banner;
    }

    public List<CircleItem> getCircles() {
        return circles;
    }

    public int getHasCreatedCircle() {
        return hasCreatedCircle;
    }

    public int getHasJoinedCircle() {
        return hasJoinedCircle;
    }

    public void setBanner(List<BannerItem> banner) {
        this.banner = banner;
    }

    public void setCircles(List<CircleItem> circles) {
        this.circles = circles;
    }

    public void setHasCreatedCircle(int hasCreatedCircle) {
        this.hasCreatedCircle = hasCreatedCircle;
    }

    public void setHasJoinedCircle(int hasJoinedCircle) {
        this.hasJoinedCircle = hasJoinedCircle;
    }

}
