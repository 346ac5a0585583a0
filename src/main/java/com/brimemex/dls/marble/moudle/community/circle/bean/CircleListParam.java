/*
 * Mutable holder of four list parameters: a long circle id, an int count, a paging string and a
 * sort string. All are set through setters with no checks, and unset numbers read as 0.
 */
package com.brimemex.dls.marble.moudle.community.circle.bean;

public class CircleListParam {

    private long circleId;
    private int count;
    private String nextPageParam;

    /**
     * Held as a plain String rather than an enum type, so any value passes through unchecked.
     */
    private String sortTypeEnum;

    public long getCircleId() {
        return circleId;
    }

    public int getCount() {
        return count;
    }

    public String getNextPageParam() {
        return nextPageParam;
    }

    public String getSortTypeEnum() {
        return sortTypeEnum;
    }

    public void setCircleId(long circleId) {
        this.circleId = circleId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNextPageParam(String nextPageParam) {
        this.nextPageParam = nextPageParam;
    }

    public void setSortTypeEnum(String sortTypeEnum) {
        this.sortTypeEnum = sortTypeEnum;
    }
}
