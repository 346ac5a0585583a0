package com.brimemex.dls.marble.moudle.social.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Favor parameters; keys come from the JSONField annotations.
 */
public class FavorParam {
    //itemID 收藏所属item
    @JSONField(name = "itemId")
    private String itemId;

    //socialId type 所属主体#内容
    @JSONField(name = "socialId")
    private String socialId;

    //type 所属主体#内容
    @JSONField(name = "type")
    private String type;

    //language 请求时候的语言
    @JSONField(name = "language")
    private String language;

    /**
     * action is a primitive boolean, so it reads false until setAction is called.
     */
    @JSONField(name = "action")
    private boolean action;

    public String getItemId() {
        return itemId;
    }

    public String getLanguage() {
        return language;
    }

    public String getSocialId() {
        return socialId;
    }

    public String getType() {
        return type;
    }

    public boolean isAction() {
        return action;
    }

    public void setAction(boolean action) {
        this.action = action;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
