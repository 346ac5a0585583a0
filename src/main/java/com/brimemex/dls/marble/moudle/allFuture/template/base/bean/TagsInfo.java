/*
 * Holds a list of Tag items and a default position, both stored unchecked. Since Category extends
 * Tag, the list may also hold Category instances.
 */
package com.brimemex.dls.marble.moudle.allFuture.template.base.bean;

import java.io.Serializable;
import java.util.List;

public class TagsInfo implements Serializable {

    public int defaultCheckedPos;
    public List<Tag> items;

    public int getDefaultCheckedPos() {
        return defaultCheckedPos;
    }

    public List<Tag> getItems() {
        return items;
    }

    public void setDefaultCheckedPos(int defaultCheckedPos) {
        this.defaultCheckedPos = defaultCheckedPos;
    }

    public void setItems(List<Tag> items) {
        this.items = items;
    }
}
