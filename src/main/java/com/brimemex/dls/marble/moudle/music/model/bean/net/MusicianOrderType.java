/*
 * Pairs each musician-list ordering with a key string and a display label that is read once, when
 * the enum initializes.
 */
package com.brimemex.dls.marble.moudle.music.model.bean.net;

import app.util.ResUtils;

import com.brimemex.dls.marble.R;

public enum MusicianOrderType {
    /** 热门 */
    ORDER_HOT("default", ResUtils.getString(R.string.painter_rankByHot)),
    /** 时间 */
    ORDER_TIME("createTime", ResUtils.getString(R.string.painter_rankByTime)),
    ;

    /**
     * These fields are public and not final, so a reassignment changes the value for every user of
     * that constant.
     */
    public String orderType;
    public String orderName;

    MusicianOrderType(String orderType, String orderName) {
        this.orderType = orderType;
        this.orderName = orderName;
    }
}
