package com.brimemex.dls.marble.moudle.social.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Like state for an item, socialId and type.
 */
public class LikeResult {
    //itemID 赞所属item
    @JSONField(name = "itemId")
    private String itemId;

    //socialId type 所属主体#内容
    @JSONField(name = "socialId")
    private String socialId;

    //type 所属主体#内容
    @JSONField(name = "type")
    private String type;

    /**
     * A like result also carries a favorId.
     */
    @JSONField(name = "favorId")
    private String favorId;

    //like 是否点赞
    @JSONField(name = "like")
    private boolean like;

    //点赞数量
    @JSONField(name = "numLike")
    private int numLike;

    public String getFavorId() {
        return favorId;
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * numLike is a primitive int and reads 0 unless set.
     */
    public int getNumLike() {
        return numLike;
    }

    public String getSocialId() {
        return socialId;
    }

    public String getType() {
        return type;
    }

    public boolean isLike() {
        return like;
    }

    public void setFavorId(String favorId) {
        this.favorId = favorId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setNumLike(int numLike) {
        this.numLike = numLike;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
