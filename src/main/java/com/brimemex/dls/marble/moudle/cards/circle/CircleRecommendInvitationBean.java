/*
 * Pairs a recommended circle with one small post for an invitation card; either one stays null
 * until its setter is called.
 */
package com.brimemex.dls.marble.moudle.cards.circle;

import com.brimemex.dls.marble.moudle.community.circle.bean.CircleItem;

import androidx.annotation.Keep;

/**
 * 圈子推荐邀约bean
 */
@Keep
public class CircleRecommendInvitationBean {

    private CircleItem circle;
    private PostSmall post;

    public CircleItem getCircle() {
        return circle;
    }

    public void setCircle(CircleItem circle) {
        this.circle = circle;
    }

    public PostSmall getPost() {
        return post;
    }

    public void setPost(PostSmall post) {
        this.post = post;
    }
}
