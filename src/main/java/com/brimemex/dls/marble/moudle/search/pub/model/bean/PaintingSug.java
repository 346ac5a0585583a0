package com.brimemex.dls.marble.moudle.search.pub.model.bean;

/** A painting search suggestion: a painting or an entry (by type) with its title. */
public class PaintingSug {

    private String id;
    private String itemId;
    private String title;
    private String itemName_cn;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getItemName_cn() {
        return itemName_cn;
    }

    public void setItemName_cn(String itemName_cn) {
        this.itemName_cn = itemName_cn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
