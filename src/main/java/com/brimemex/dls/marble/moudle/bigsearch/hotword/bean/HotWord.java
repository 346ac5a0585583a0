/*
 * Serializable bean for one recommended search word: its text, a hot flag, an activity flag and an
 * activity id. Fields that are never set keep their defaults: false, 0 or null text.
 */
package com.brimemex.dls.marble.moudle.bigsearch.hotword.bean;

import java.io.Serializable;

/**
 *
 * 模块 - 推荐搜索数据
 */
public class HotWord implements Serializable {
    private boolean activity;
    private long activityId;
    private boolean hot;
    private String text;

    public long getActivityId() {
        return this.activityId;
    }

    public String getText() {
        return this.text;
    }

    public boolean isActivity() {
        return this.activity;
    }

    public boolean isHot() {
        return this.hot;
    }

    public void setActivity(boolean activity) {
        this.activity = activity;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public void setText(String text) {
        this.text = text;
    }
}
