package com.brimemex.dls.marble.moudle.social.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Query for a subject by socialId and type in the given language; unlike the like and favor
 * params, it has no itemId.
 */
public class SocialAllParam {
    //socialId type 所属主体#内容
    @JSONField(name = "socialId")
    private String socialId;

    //type 所属主体#内容
    @JSONField(name = "type")
    private String type;

    //language 请求时候的语言
    @JSONField(name = "language")
    private String language;

    public String getLanguage() {
        return language;
    }

    public String getSocialId() {
        return socialId;
    }

    public String getType() {
        return type;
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
