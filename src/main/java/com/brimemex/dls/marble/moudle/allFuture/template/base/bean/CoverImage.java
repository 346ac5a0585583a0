package com.brimemex.dls.marble.moudle.allFuture.template.base.bean;

import java.io.Serializable;

/**
 * The cover image of a banner.
 */
public class CoverImage implements Serializable {

    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
