/*
 * Records a user joining a circle: the CircleItem, a RecommendUserBean for the user, and a join
 * time held as a long. It does not implement Serializable, although the RecommendUserBean it holds
 * does.
 */
package com.brimemex.dls.marble.moudle.cards.userJoinCircle;

import com.brimemex.dls.marble.moudle.cards.recommendUser.RecommendUserBean;
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleItem;

import androidx.annotation.Keep;

@Keep
public class UserJoinCircleBean {
    private CircleItem circle;
    /**
     * A raw long whose unit is not fixed by this class; it reads 0 until setJoinTime is called.
     */
    private long joinTime;
    private RecommendUserBean user;

    public CircleItem getCircle() {
        return circle;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public RecommendUserBean getUser() {
        return user;
    }

    public void setCircle(CircleItem circle) {
        this.circle = circle;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setUser(RecommendUserBean user) {
        this.user = user;
    }
}
