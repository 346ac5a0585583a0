/*
 * A plain holder for four route strings: page name, entry id, item id and an args string. It has
 * no JSON annotations, so any mapping goes by property names. The fields are package-private, so
 * code in the same package can set them without the setters, and each starts null.
 */
package com.bratelor.dls.marble.baseui.webview.model.bean;

public class RouteBean {
    String pageName;
    String entryId;
    String itemId;
    String args;

    public String getArgs() {
        return args;
    }

    public String getEntryId() {
        return entryId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getPageName() {
        return pageName;
    }

    public void setArgs(String args) {
        this.args = args;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
