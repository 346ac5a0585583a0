package app.community.article;

/**
 * A representative item (work, person) of a knowledge node: its node id, name and picture.
 */
public class Represent {
    private String itemId;
    private String itemName;
    private String avatar;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
