/*
 * Bundles a circle's detail in one serializable object: the circle's own info plus lists of
 * channels, managers, recommended banners and top posts, each behind a plain getter and setter.
 */
package com.brimemex.dls.marble.moudle.community.circle.bean;

import com.brimemex.dls.marble.moudle.community.bean.Post;
import com.brimemex.dls.marble.moudle.homepage.square.common.bean.Banner;
import com.brimemex.dls.marble.moudle.staff.bean.Staff;

import java.io.Serializable;
import java.util.List;

public class CircleDetailInfo implements Serializable {
    private CircleInfo circleDetail;
    /**
     * Default Java serialization of this object succeeds only if every element in these lists is
     * itself Serializable, because the lists are written out with it.
     */
    private List<Channel> channels;
    private List<Staff> managers;
    private List<Banner> recommend;
    private List<Post> topPosts;

    public List<Channel> getChannels() {
        return channels;
    }

    public CircleInfo getCircleDetail() {
        return circleDetail;
    }

    public List<Staff> getManagers() {
        return managers;
    }

    public List<Banner> getRecommend() {
        return recommend;
    }

    public List<Post> getTopPosts() {
        return topPosts;
    }

    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }

    public void setCircleDetail(CircleInfo circleDetail) {
        this.circleDetail = circleDetail;
    }

    public void setManagers(List<Staff> managers) {
        this.managers = managers;
    }

    public void setRecommend(List<Banner> recommend) {
        this.recommend = recommend;
    }

    public void setTopPosts(List<Post> topPosts) {
        this.topPosts = topPosts;
    }
}
