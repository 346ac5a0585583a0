/*
 * Holds one referenced item with its id, name, avatar URL, a reference count and a float
 * percentage.
 */
package app.community.article;

public class ReferencedItem {

    /**
     * itemId :
     * referCount :
     * itemName :
     * avatarUrl :
     */

    private String itemId;
    private int referCount;
    private String itemName;
    private String avatarUrl;
    /**
     * percentage is not among the keys described above and is never derived from referCount here;
     * it stays 0 unless set, whatever referCount holds.
     */
    private float percentage;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public float getPercentage() {
        return percentage;
    }

    public int getReferCount() {
        return referCount;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public void setReferCount(int referCount) {
        this.referCount = referCount;
    }
}
