/*
 * Mutable holder for one long circle id and two int sizes, each with a plain getter and setter and
 * no validation, so any field never set reads as 0.
 */
package com.brimemex.dls.marble.moudle.community.circle.bean;

public class CircleAuditConfig {
    private long auditCircleId;
    private int compereCircleSize;
    private int sizeThreshold;

    public long getAuditCircleId() {
        return auditCircleId;
    }

    public int getCompereCircleSize() {
        return compereCircleSize;
    }

    public int getSizeThreshold() {
        return sizeThreshold;
    }

    public void setAuditCircleId(long auditCircleId) {
        this.auditCircleId = auditCircleId;
    }

    public void setCompereCircleSize(int compereCircleSize) {
        this.compereCircleSize = compereCircleSize;
    }

    public void setSizeThreshold(int sizeThreshold) {
        this.sizeThreshold = sizeThreshold;
    }
}
