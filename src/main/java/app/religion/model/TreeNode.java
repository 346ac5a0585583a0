package app.religion.model;

import app.card.BaseCardBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the religion feed tree: its card type (a period title, a placeholder, a waiting row or a
 * card's cell type), id and title, the card it shows, its parent and children, whether it has
 * children and whether they are hidden.
 */
public class TreeNode<T extends BaseCardBean> {

    private String cardType;
    private String id;
    private String title;
    private T data;
    private TreeNode<T> parent;
    private List<TreeNode<T>> children = new ArrayList<>();
    private boolean hasChild;
    private boolean collapsed = true;

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public TreeNode<T> getParent() {
        return parent;
    }

    public void setParent(TreeNode<T> parent) {
        this.parent = parent;
    }

    public List<TreeNode<T>> getChildren() {
        return children;
    }

    public void setChildren(List<TreeNode<T>> children) {
        this.children = children;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }
}
