/*
 * Pairs a scheme string with an image string; both start null and are only set and read through
 * plain accessors, with no checks.
 */
package com.brimemex.dls.marble.moudle.homepage.homepage.model.bean;

public class SchemeImage {
    private String scheme;
    private String image;

    public String getImage() {
        return image;
    }

    public String getScheme() {
        return scheme;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }
}
