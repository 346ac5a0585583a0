/*
 * Pairs a list of SingleRecommendUser entries with a recommend string. Both are null until set.
 * The list is kept as the reference given, not copied, and unlike RecommendUserList this class is
 * not Serializable.
 */
package com.brimemex.dls.marble.moudle.cards.recommendUser;

import androidx.annotation.Keep;

import java.util.List;

/**
 * =======================================
 * Description:推荐的用户
 * =======================================
 */
@Keep
public class RecommendUsersV {

    private List<SingleRecommendUser> list;
    private String recommend;

    public List<SingleRecommendUser> getList() {
        return list;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setList(List<SingleRecommendUser> list) {
        this.list = list;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }
}
