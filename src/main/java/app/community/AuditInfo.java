/*
 * Mutable holder for one audit record: a numeric status with its text description and reason, a
 * commit time, a count, an edit type, a title and two separate string ids. Setters and getters
 * store and return values with no checks or conversion, so whatever is stored is read back
 * unchanged.
 */
package app.community;

public class AuditInfo {
    private String auditReason;
    /**
     * A numeric code kept apart from auditStatusDesc; nothing here keeps the two consistent, so
     * callers set both.
     */
    private int auditStatus;
    private String auditStatusDesc;
    /**
     * Stored as a raw string; no parsing or format check happens here.
     */
    private String commitTime;
    private int count;
    private int editType;
    private String id;
    private String title;
    private String ugcId;

    public String getAuditReason() {
        return auditReason;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getAuditStatusDesc() {
        return auditStatusDesc;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public int getCount() {
        return count;
    }

    public int getEditType() {
        return editType;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUgcId() {
        return ugcId;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditStatusDesc(String auditStatusDesc) {
        this.auditStatusDesc = auditStatusDesc;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEditType(int editType) {
        this.editType = editType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUgcId(String ugcId) {
        this.ugcId = ugcId;
    }
}
