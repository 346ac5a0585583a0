package com.brimemex.dls.marble.moudle.webview.model.bean;

/**
 * What a page shares: title, description, link and image. type names the channel to share to
 * directly (empty shows the share dialog) and contentType the media kind ("text", "image", else a
 * web page). Pages send it through the share bridge as JSON; an article page adds its audit info
 * (author, audit state), which lets its author edit or delete it from the menu.
 */
public class CommentInfo {
    private String title;
    private String desc;
    private String link;
    private String imgUrl;
    private String type;
    private String contentType;
    private AuditBean auditInfo;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getContentType() { return contentType; }
    public void setContentType(String contentType) { this.contentType = contentType; }
    public AuditBean getAuditInfo() { return auditInfo; }
    public void setAuditInfo(AuditBean auditInfo) { this.auditInfo = auditInfo; }
}
