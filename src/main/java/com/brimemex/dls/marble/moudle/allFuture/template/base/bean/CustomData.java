package com.brimemex.dls.marble.moudle.allFuture.template.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A titled group of custom data entries shown on a feed card.
 */
public class CustomData implements Serializable {

    public String contentTitle;
    public List<CustomDataItem> itemContentList;

    public String getContentTitle() {
        return contentTitle;
    }

    public List<CustomDataItem> getItemContentList() {
        return itemContentList;
    }
}
