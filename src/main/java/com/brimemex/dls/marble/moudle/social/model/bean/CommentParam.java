package com.brimemex.dls.marble.moudle.social.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Comment parameters; each field is sent under the key in its JSONField annotation.
 */
public class CommentParam {
    //itemID 留言所属item
    @JSONField(name = "itemId")
    private String itemId;

    //socialId type 留言所属主体#内容
    @JSONField(name = "socialId")
    private String socialId;

    //type 留言所属主体#内容
    @JSONField(name = "type")
    private String type;

    //local 留言时候的语言
    @JSONField(name = "language")
    private String language;

    /**
     * parentId has no default and stays null unless set.
     */
    @JSONField(name = "parentId")
    private String parentId;

    //level 插入留言的层
    @JSONField(name = "level")
    private int level = 1;

    /**
     * content has no default and stays null unless set.
     */
    @JSONField(name = "content")
    private String content;

    public String getContent() {
        return content;
    }

    public String getItemId() {
        return itemId;
    }

    public String getLanguage() {
        return language;
    }

    public int getLevel() {
        return level;
    }

    public String getParentId() {
        return parentId;
    }

    public String getSocialId() {
        return socialId;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Replaces the default level of 1.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
