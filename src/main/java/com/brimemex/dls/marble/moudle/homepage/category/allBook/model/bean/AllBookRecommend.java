/*
 * Plain data holder for one recommended book, filled from JSON by fastjson through the annotated
 * key names. Each annotated public field has a matching getter and setter that read or replace it
 * directly. The dynastyStr field is the exception: it has no annotation and no code in this class
 * derives it from the dynasty list, so it holds only what a caller stores through setDynastyStr.
 */
package com.brimemex.dls.marble.moudle.homepage.category.allBook.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AllBookRecommend {
    @JSONField(name = "itemId")
    public String itemId;
    @JSONField(name = "kind")
    public String kind;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "author")
    public String author;
    @JSONField(name = "disambiguation")
    public String disambiguation;
    @JSONField(name = "dynasty")
    public List<String> dynasty;
    /**
     * Meant for a single display string next to the dynasty list; nothing here builds it from that
     * list, so it stays null until setDynastyStr runs.
     */
    public String dynastyStr;
    @JSONField(name = "period")
    public String period;
    @JSONField(name = "desc")
    public String desc;
    @JSONField(name = "imageUrl")
    public String imageUrl;
    @JSONField(name = "editTime")
    public String editTime;

    public String getItemId() {
        return itemId;
    }

    public String getKind() {
        return kind;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getDisambiguation() {
        return disambiguation;
    }

    /**
     * Hands back the same list reference that is stored, so changes made by a caller show up in
     * this object.
     */
    public List<String> getDynasty() {
        return dynasty;
    }

    public String getPeriod() {
        return period;
    }

    public String getDesc() {
        return desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getEditTime() {
        return editTime;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDisambiguation(String disambiguation) {
        this.disambiguation = disambiguation;
    }

    public void setDynasty(List<String> dynasty) {
        this.dynasty = dynasty;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    /**
     * Returns only what was last set; it is not computed from getDynasty.
     */
    public String getDynastyStr() {
        return dynastyStr;
    }

    public void setDynastyStr(String dynastyStr) {
        this.dynastyStr = dynastyStr;
    }
}
