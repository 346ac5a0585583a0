/*
 * Holds one type-search hit as fastjson reads it: item id and name, avatar, summary, and a type
 * with its typeId, each bound to the JSON key of the same name. The three SEARCH_TYPE constants
 * give string values for type; no code in this class compares type against them.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.viewMore.model.bean.net;

import com.alibaba.fastjson.annotation.JSONField;

public class SearchTypeInfo {
    public static final String SEARCH_TYPE_BOOK = "book";
    public static final String SEARCH_TYPE_ITEM = "item";
    public static final String SEARCH_TYPE_PAINTING = "painting";
    @JSONField(name = "avatar")
    public String avatar;
    @JSONField(name = "itemId")
    public String itemId;
    @JSONField(name = "itemName")
    public String itemName;
    @JSONField(name = "summary")
    public String summary;
    /**
     * Taken as a free string from the response; a value outside the constants is stored unchanged.
     */
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "typeId")
    public String typeId;

    public String getItemName() {
        return this.itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getItemId() {
        return this.itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getTypeId() {
        return this.typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
