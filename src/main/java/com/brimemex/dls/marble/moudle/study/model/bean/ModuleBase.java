/*
 * Base for module beans, extended here by ModuleEbooks and ModuleWithMedia, holding the title,
 * link, module id and hasMore flag that they share.
 */
package com.brimemex.dls.marble.moudle.study.model.bean;

public class ModuleBase {

    /**
     * Protected, so subclasses can read and write these four fields directly as well as through
     * the accessors.
     */
    protected String linkUrl;
    protected boolean hasMore;
    protected long moduleId;
    protected String title;

    public String getLinkUrl() {
        return linkUrl;
    }

    public long getModuleId() {
        return moduleId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setModuleId(long moduleId) {
        this.moduleId = moduleId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
