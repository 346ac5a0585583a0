/*
 * Plain data holder for the parameters of an image match request, mapped to and from JSON by
 * fastjson. Each of the seven fields is bound by @JSONField to a JSON key of the same name and is
 * read and written only through its getter and setter. No values are checked.
 */
package com.brimemex.dls.marble.moudle.allPainting.searchimage.model.data;

import com.alibaba.fastjson.annotation.JSONField;

public class ImageMatchResultRequest {

    /**
     * The int fields start at 0 and the String fields start at null, so an instance built without
     * calling the setters carries those defaults.
     */
    @JSONField(name = "imageType")
    private int imageType;
    @JSONField(name = "itemId")
    private String itemId;
    @JSONField(name = "keyword")
    private String keyword;
    @JSONField(name = "language")
    private String language;
    @JSONField(name = "page")
    private int page;
    @JSONField(name = "scope")
    private int scope;
    @JSONField(name = "size")
    private int size;

    public int getImageType() {
        return imageType;
    }

    public String getItemId() {
        return itemId;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getLanguage() {
        return language;
    }

    public int getPage() {
        return page;
    }

    public int getScope() {
        return scope;
    }

    public int getSize() {
        return size;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
