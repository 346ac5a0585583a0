/*
 * Holds the parameters of a social action: the author ids involved, an item id, a language, a main
 * id and type, a social id, a type string and a boolean action. Every field is set one at a time
 * through setters, and nothing enforces which of them must be present together.
 */
package com.brimemex.dls.marble.moudle.community.bean;

import java.util.List;

public class SocialActionRequest {

    /**
     * Null until setAuthorIds is called, and an empty list is not the same as an unset one.
     */
    private List<String> authorIds;
    private String itemId;
    private String language;
    private String mainId;
    private String mainType;
    private String socialId;
    private String type;
    /**
     * A primitive boolean, so it defaults to false and cannot be left unset. SocialStatusRequest
     * carries action as a String instead.
     */
    private boolean action;

    public List<String> getAuthorIds() {
        return authorIds;
    }

    public String getItemId() {
        return itemId;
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

    public boolean isAction() {
        return action;
    }

    public void setAction(boolean action) {
        this.action = action;
    }

    public void setAuthorIds(List<String> authorIds) {
        this.authorIds = authorIds;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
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
