/*
 * Pairs a titled year range with the number of person relations in it, and orders items by that
 * number so that a list of them can be sorted.
 */
package com.brimemex.dls.marble.moudle.drareTec.model.bean;

import androidx.annotation.NonNull;

public class TimePeriodItem implements Comparable {
    /**
     * 关系网标题
     * */
    private String title;
    /**
     * 人物关系数
     * */
    private int linkNum;
    /**
     * 时间段
     * */
    private YearRange timePeroid;

    public TimePeriodItem(String title, int linkNum, YearRange timePeroid) {
        this.title = title;
        this.linkNum = linkNum;
        this.timePeroid = timePeroid;
    }

    /**
     * Compares by linkNum alone: an item with 3 against one with 5 gives -1, so Collections.sort
     * puts the item with fewer links first. Equal counts give 0, as does an argument that is not a
     * TimePeriodItem, and the title and range play no part.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        if (o instanceof TimePeriodItem) {
            TimePeriodItem target = (TimePeriodItem)o;
            if (linkNum < target.getLinkNum()) {
                return -1;
            } else if (linkNum > target.getLinkNum()) {
                return 1;
            } else {
                return 0;
            }
        }

        return 0;
    }

    public int getLinkNum() {
        return linkNum;
    }

    public YearRange getTimePeroid() {
        return timePeroid;
    }

    public String getTitle() {
        return title;
    }

    public void setLinkNum(int linkNum) {
        this.linkNum = linkNum;
    }

    public void setTimePeroid(YearRange timePeroid) {
        this.timePeroid = timePeroid;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
