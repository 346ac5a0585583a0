/*
 * Holds plain text together with a list of link items that mark its clickable ranges; the list
 * starts empty and is filled through its getter.
 */
package com.bratelor.dls.marble.baseui.textRelated.linktextview.bean;

import java.util.ArrayList;
import java.util.List;

public class LinkContent {

    private String pureContent;
    private List<LinkItem> linkItems;

    public LinkContent() {
        linkItems = new ArrayList<>();
    }

    public List<LinkItem> getLinkItems() {
        return linkItems;
    }

    public String getPureContent() {
        return pureContent;
    }

    public void setPureContent(String pureContent) {
        this.pureContent = pureContent;
    }
}
