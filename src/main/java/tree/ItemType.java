package tree;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of a lazily loaded tree list: its row type (content, a placeholder still to be requested,
 * waiting for its request, or a loading / error / empty flag row), its parent and children, and
 * whether it has children and shows them.
 */
public abstract class ItemType<T extends ItemType<T>> {
    // Same values as app.recycler.ItemType, which the list adapters read.
    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_LOADING = 1;
    public static final int TYPE_EMPTY = 2;
    public static final int TYPE_ERROR = 3;
    public static final int TYPE_PLACE_HOLDER = 4;
    public static final int TYPE_WAITING = 5;

    private int itemType = TYPE_CONTENT;
    private T parent;
    private List<T> children = new ArrayList<>();
    private boolean hasNextLevel;
    /** Children are hidden until the row is expanded. */
    private boolean collapsed = true;

    public int getItemType() { return itemType; }
    public void setItemType(int itemType) { this.itemType = itemType; }
    public T getParent() { return parent; }
    public void setParent(T parent) { this.parent = parent; }
    public List<T> getChildren() { return children; }
    public void setChildren(List<T> children) { this.children = children; }
    public boolean isHasNextLevel() { return hasNextLevel; }
    public void setHasNextLevel(boolean hasNextLevel) { this.hasNextLevel = hasNextLevel; }
    public boolean isCollapsed() { return collapsed; }
    public void setCollapsed(boolean collapsed) { this.collapsed = collapsed; }
}
