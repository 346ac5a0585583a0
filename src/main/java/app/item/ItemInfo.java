/*
 * Plain data holder for an item: an id, a name, an int type and a list of recommended category
 * items. Each setter returns this, so values can be set in a chain such as new
 * ItemInfo().setId(id).setType(1). Getters return null, or 0 for type, until a value is set.
 */
package app.item;

import model.CategoryItem;

import java.util.List;

public class ItemInfo {

    private String id;
    private String itemName;
    private int type;
    private List<CategoryItem> recommend;

    public String getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public List<CategoryItem> getRecommend() {
        return recommend;
    }

    public int getType() {
        return type;
    }

    public ItemInfo setId(String id) {
        this.id = id;
        return this;
    }

    public ItemInfo setItemName(String itemName) {
        this.itemName = itemName;
        return this;
    }

    public ItemInfo setRecommend(List<CategoryItem> recommend) {
        this.recommend = recommend;
        return this;
    }

    public ItemInfo setType(int type) {
        this.type = type;
        return this;
    }
}
