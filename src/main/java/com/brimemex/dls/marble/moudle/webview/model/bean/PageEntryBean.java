/*
 * Carries four strings a page needs when it is opened: entry id, item id, page name and an args
 * string. The fields have no access modifier, so code in the same package can also read and write
 * them directly without the accessors.
 */
package com.brimemex.dls.marble.moudle.webview.model.bean;

/**
 * 提供当前界面所需的一些参数信息
 */
public class PageEntryBean {
    String entryId;
    String itemId;
    String pageName;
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
