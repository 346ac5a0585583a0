/*
 * A mutable holder for five strings that describe one audited item: the audit id and status, the
 * author id, the content type and the original id. Fields stay null until their setters run.
 */
package com.brimemex.dls.marble.moudle.webview.model.bean;

/**
 * Getters and setters pass values through unchanged, with no validation, trimming or conversion,
 * so an empty or null value is stored exactly as given.
 */
public class AuditBean {
    private String auditId;
    private String auditStatus;
    private String authorId;
    private String contentType;
    private String originalId;

    public String getAuditId() {
        return auditId;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getOriginalId() {
        return originalId;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }
}
