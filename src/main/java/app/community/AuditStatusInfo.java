/*
 * Bundles an audit status code, its description text and a count, with plain accessors.
 */
package app.community;

public class AuditStatusInfo {
    /**
     * A boxed Integer, so it reads null until set, while count starts at 0.
     */
    private Integer auditStatus;
    private String auditStatusDesc;
    private int count;

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public String getAuditStatusDesc() {
        return auditStatusDesc;
    }

    public int getCount() {
        return count;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditStatusDesc(String auditStatusDesc) {
        this.auditStatusDesc = auditStatusDesc;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
