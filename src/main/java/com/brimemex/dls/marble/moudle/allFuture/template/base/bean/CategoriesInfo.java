/*
 * Holds a list of Category entries, a default position and a flag for a more button; the three
 * values are stored independently and nothing here relates them.
 */
package com.brimemex.dls.marble.moudle.allFuture.template.base.bean;

import java.io.Serializable;
import java.util.List;

public class CategoriesInfo implements Serializable {

    /**
     * Stored as given and never compared with the size of items, so negative or too-large values
     * pass through unchanged.
     */
    public int defaultCheckedPos;
    public List<Category> items;
    public boolean showMoreButton;

    public int getDefaultCheckedPos() {
        return defaultCheckedPos;
    }

    public List<Category> getItems() {
        return items;
    }

    public boolean isShowMoreButton() {
        return showMoreButton;
    }

    public void setDefaultCheckedPos(int defaultCheckedPos) {
        this.defaultCheckedPos = defaultCheckedPos;
    }

    public void setItems(List<Category> items) {
        this.items = items;
    }

    public void setShowMoreButton(boolean showMoreButton) {
        this.showMoreButton = showMoreButton;
    }
}
