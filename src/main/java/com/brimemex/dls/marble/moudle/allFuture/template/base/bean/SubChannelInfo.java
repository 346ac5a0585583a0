/*
 * Holds child channels and a default position; each child Channel can carry its own
 * SubChannelInfo, which gives a nested tree. defaultCheckPos is never checked against the size of
 * items.
 */
package com.brimemex.dls.marble.moudle.allFuture.template.base.bean;

import java.io.Serializable;
import java.util.List;

public class SubChannelInfo implements Serializable {
    public List<Channel> items;
    public int defaultCheckPos;

    public int getDefaultCheckPos() {
        return defaultCheckPos;
    }

    public List<Channel> getItems() {
        return items;
    }

    public void setDefaultCheckPos(int defaultCheckPos) {
        this.defaultCheckPos = defaultCheckPos;
    }

    public void setItems(List<Channel> items) {
        this.items = items;
    }
}
