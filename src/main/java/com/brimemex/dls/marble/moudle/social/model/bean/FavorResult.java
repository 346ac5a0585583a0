package com.brimemex.dls.marble.moudle.social.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Favor state returned for a socialId and type pair.
 */
public class FavorResult {
    //socialId 所属主体#内容
    @JSONField(name = "socialId")
    private String socialId;

    //type 所属主体#内容
    @JSONField(name = "type")
    private String type;

    //真假值 favor
    @JSONField(name = "favor")
    private boolean favor;

    //收藏数量
    private int favorNum;

    /**
     * favorNum carries no JSONField annotation, unlike the other fields, and reads 0 unless
     * set.
     */
    public int getFavorNum() {
        return favorNum;
    }

    public String getSocialId() {
        return socialId;
    }

    public String getType() {
        return type;
    }

    public boolean isFavor() {
        return favor;
    }

    public void setFavor(boolean favor) {
        this.favor = favor;
    }

    public void setFavorNum(int favorNum) {
        this.favorNum = favorNum;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
