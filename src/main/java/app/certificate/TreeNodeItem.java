/*
 * Models a node in an editable tree: a key and title, a style, edit and delete flags, a list of
 * child nodes and a link back to the parent. Parent and children are stored separately, and
 * setters never update one from the other, so callers must keep both directions consistent
 * themselves.
 */
package app.certificate;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class TreeNodeItem {
    public static final int $stable = 8;
    /**
     * Primitives, so both flags read false on a new node and can never be null.
     */
    private boolean canDelete;
    private boolean canEdit;

    @Nullable
    private List<TreeNodeItem> children;

    @Nullable
    private String key;

    @Nullable
    private TreeNodeItem parent;

    @Nullable
    private TeenItemStyle style;

    @Nullable
    private String title;

    public final boolean getCanDelete() {
        return this.canDelete;
    }

    public final boolean getCanEdit() {
        return this.canEdit;
    }

    @Nullable
    public final List<TreeNodeItem> getChildren() {
        return this.children;
    }

    @Nullable
    public final String getKey() {
        return this.key;
    }

    @Nullable
    public final TreeNodeItem getParent() {
        return this.parent;
    }

    @Nullable
    public final TeenItemStyle getStyle() {
        return this.style;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public final void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public final void setChildren(@Nullable List<TreeNodeItem> list) {
        this.children = list;
    }

    public final void setKey(@Nullable String key) {
        this.key = key;
    }

    /**
     * Only sets this node's link; it does not add the node to the new parent's children or remove
     * it from the old parent's list.
     */
    public final void setParent(@Nullable TreeNodeItem treeNodeItem) {
        this.parent = treeNodeItem;
    }

    public final void setStyle(@Nullable TeenItemStyle teenItemStyle) {
        this.style = teenItemStyle;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
