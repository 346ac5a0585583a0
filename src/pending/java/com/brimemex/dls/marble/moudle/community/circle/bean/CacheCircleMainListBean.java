/*
 * Pairs a list of circle main-list entries with a long currentTime, both set by the constructor
 * and replaceable through setters, so a stored list can be read back together with its time.
 */
package com.brimemex.dls.marble.moudle.community.circle.bean;

import java.io.Serializable;
import java.util.List;

public class CacheCircleMainListBean implements Serializable {
    List<CircleMainListBean> list;
    long currentTime;

    public CacheCircleMainListBean(List<CircleMainListBean> list, long currentTime) {
        this.list = list;
        this.currentTime = currentTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public List<CircleMainListBean> getList() {
        return list;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setList(List<CircleMainListBean> list) {
        this.list = list;
    }
}
