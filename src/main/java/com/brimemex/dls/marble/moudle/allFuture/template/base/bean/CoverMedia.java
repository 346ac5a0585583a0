package com.brimemex.dls.marble.moudle.allFuture.template.base.bean;

import java.io.Serializable;

/**
 * A cover image of a feed item.
 */
public class CoverMedia implements Serializable {

    public String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
