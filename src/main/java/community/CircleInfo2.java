/*
 * Stores one circle entry as strings for identifiers, audit state, text and an image reference,
 * plus a long id, two int counts and a joined flag. All state is private and passes through public
 * getters and setters that never validate. The class extends BitmapPool.
 */
package community;

public class CircleInfo2 extends BitmapPool {
    /**
     * These strings carry no annotation and start null. auditStatus and operation are free text,
     * and the class gives no meaning to their values.
     */
    private String auditId, auditStatus, description, lastPostContent, modItemName, name, operation, rejectionReason, topImage;
    private long id;
    /**
     * Primitive counts default to 0 and accept any int, including negatives, and nothing links
     * them to other fields.
     */
    private int contentCount, memberCount;
    private boolean hasJoin;

    public String getAuditId() {
        return auditId;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public int getContentCount() {
        return contentCount;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public String getLastPostContent() {
        return lastPostContent;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getModItemName() {
        return modItemName;
    }

    public String getName() {
        return name;
    }

    public String getOperation() {
        return operation;
    }

    public String getRejectionReason() {
        return rejectionReason;
    }

    public String getTopImage() {
        return topImage;
    }

    /**
     * The boolean getter keeps the field name, so it reads isHasJoin, and hasJoin defaults to
     * false.
     */
    public boolean isHasJoin() {
        return hasJoin;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHasJoin(boolean hasJoin) {
        this.hasJoin = hasJoin;
    }

    /**
     * id is a primitive long, so an entry whose id was never set reads 0 rather than null.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setLastPostContent(String lastPostContent) {
        this.lastPostContent = lastPostContent;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setModItemName(String modItemName) {
        this.modItemName = modItemName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setRejectionReason(String rejectionReason) {
        this.rejectionReason = rejectionReason;
    }

    public void setTopImage(String topImage) {
        this.topImage = topImage;
    }
}
