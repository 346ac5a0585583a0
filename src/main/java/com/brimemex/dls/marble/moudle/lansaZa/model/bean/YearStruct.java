/*
 * Holds the peopleThisYear and peopleAllBefore counts for one year, reading the latter from the
 * JSON key peopleAllBefor. Instances are ordered by year alone, so sorting a list of them puts it
 * in ascending year order.
 */
package com.brimemex.dls.marble.moudle.lansaZa.model.bean;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

public class YearStruct implements Comparable{
    private int year;
    @JSONField(name = "peopleAllBefor")
    private int peopleAllBefore;
    @JSONField(name = "peopleThisYear")
    private int peopleThisYear;

    /**
     * Leaves all three values at 0, so instances built this way get their data through the
     * setters.
     */
    public YearStruct() {

    }

    /**
     * Compares only year: 1990 against 2000 returns -1, and equal years return 0 whatever the
     * counts. Any argument that is not a YearStruct also returns 0, which makes it compare equal
     * to every entry.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        if (o instanceof YearStruct) {
            YearStruct other = (YearStruct) o;
            if (this.year > other.getYear()) {
                return 1;
            } else if(this.year < other.getYear()) {
                return -1;
            } else {
                return 0;
            }
        }
        return 0;
    }

    public int getPeopleAllBefore() {
        return peopleAllBefore;
    }

    public int getPeopleThisYear() {
        return peopleThisYear;
    }

    public int getYear() {
        return year;
    }

    public void setPeopleAllBefore(int peopleAllBefore) {
        this.peopleAllBefore = peopleAllBefore;
    }

    public void setPeopleThisYear(int peopleThisYear) {
        this.peopleThisYear = peopleThisYear;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public YearStruct(int year, int peopleAllBefor, int peopleThisYear) {
        this.year = year;
        this.peopleAllBefore = peopleAllBefor;
        this.peopleThisYear = peopleThisYear;
    }
}
