/*
 * Holds a year range whose ends both count, and tests whether a year or another range falls on it.
 */
package com.brimemex.dls.marble.moudle.drareTec.model.bean;

public class YearRange {
    private int minYear;
    private int maxYear;

    public YearRange(int minYear, int maxYear) {
        this.minYear = minYear;
        this.maxYear = maxYear;
    }

    public int getMaxYear() {
        return maxYear;
    }

    public int getMinYear() {
        return minYear;
    }

    public boolean intersect(YearRange yearRange) {
        return intersect(yearRange.getMinYear(), yearRange.getMaxYear()) ? true : false;
    }

    /**
     * Both ends count: 1900–1950 against 1950–2000 gives true, since 2000 is not below 1900 and
     * 1950 is not above 1950.
     */
    public boolean intersect(int minYear2, int maxYear2) {
        if (maxYear2 < minYear || minYear2 > maxYear)
            return false;
        else
            return true;
    }

    /**
     * A year equal to minYear or maxYear belongs, while 1951 against 1900–1950 gives false.
     */
    public boolean isBelong(int year) {
        if (year > maxYear || year < minYear)
            return false;
        else
            return true;
    }
}
