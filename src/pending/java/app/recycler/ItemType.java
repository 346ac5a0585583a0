package app.recycler;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of a tree list (see TreeDataList): its kind, its parent and children, whether it has a
 * next level and whether that level is collapsed. The TYPE_ constants are the row kinds shared by
 * the tree and timeline lists: content rows (the default 0) and the rows that stand for loading,
 * empty, failed, placeholder and waiting states. Lists add their own kinds from 90 up.
 */
public class ItemType<T extends ItemType<T>> {
    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_LOADING = 1;
    public static final int TYPE_EMPTY = 2;
    public static final int TYPE_ERROR = 3;
    public static final int TYPE_PLACE_HOLDER = 4;
    public static final int TYPE_WAITING = 5;

    private T parent;

    private List<T> children = new ArrayList<>();

    private int itemType = TYPE_CONTENT;

    /** A new row shows none of its children until it is expanded. */
    private boolean collapsed = true;

    private boolean hasNextLevel;

    /** Null for a root row. */
    public T getParent() {
        return parent;
    }

    public void setParent(T parent) {
        this.parent = parent;
    }

    public List<T> getChildren() {
        return children;
    }

    public void setChildren(List<T> children) {
        this.children = children;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public boolean isHasNextLevel() {
        return hasNextLevel;
    }

    public void setHasNextLevel(boolean hasNextLevel) {
        this.hasNextLevel = hasNextLevel;
    }
}
