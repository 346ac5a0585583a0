package com.brimemex.dls.marble.moudle.allFuture.template.base.bean;

import java.io.Serializable;

/**
 * One entry of a CustomData group: a title with an optional remark.
 */
public class CustomDataItem implements Serializable {

    public String itemTitle;
    public String remark;

    public String getItemTitle() {
        return itemTitle;
    }

    public String getRemark() {
        return remark;
    }
}
