package com.brimemex.dls.marble.moudle.share.social.bean;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Each JSONField key differs from the field name: screen_name, gender and profile_image_url
 * map to name, sex and headimgUrl.
 */
@Deprecated
public class UserInfo_SinaWB implements Serializable {

    @JSONField(name = "screen_name")
    private String name;

    @JSONField(name = "location")
    private String location;

    @JSONField(name = "gender")
    private String sex;

    @JSONField(name = "profile_image_url")
    private String headimgUrl;

    /**
     * Holds the value read from profile_image_url.
     */
    public String getHeadimgUrl() {
        return headimgUrl;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public void setHeadimgUrl(String headimgUrl) {
        this.headimgUrl = headimgUrl;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

}
