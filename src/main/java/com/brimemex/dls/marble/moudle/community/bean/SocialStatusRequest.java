/*
 * Holds the parameters of a social status query: action, language, main id and type, social id,
 * and type. All are Strings set individually through setters.
 */
package com.brimemex.dls.marble.moudle.community.bean;

public class SocialStatusRequest {

    /**
     * A String here, unlike the boolean action in SocialActionRequest, so the two request types
     * cannot share values for this field directly.
     */
    private String action;
    private String language;
    private String mainId;
    private String mainType;
    private String socialId;
    private String type;

    public String getAction() {
        return action;
    }

    public String getLanguage() {
        return language;
    }

    public String getMainId() {
        return mainId;
    }

    public String getMainType() {
        return mainType;
    }

    public String getSocialId() {
        return socialId;
    }

    public String getType() {
        return type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
