/*
 * Mutable value object for a banner entry: an action string, a cover image, a numeric id and a
 * title. The fields are public, so direct writes bypass the setters, and nothing here validates
 * any value.
 */
package com.brimemex.dls.marble.moudle.allFuture.template.base.bean;

public class Banner {

    public String action;
    public CoverImage cover;
    public long id;
    public String title;

    public String getAction() {
        return action;
    }

    public CoverImage getCover() {
        return cover;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCover(CoverImage cover) {
        this.cover = cover;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
