package community;

/**
 * Base of the circle list items: the row type that the circle lists set on each item (a group
 * header or a circle) and read back in getItemViewType.
 */
public class BitmapPool {
    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
