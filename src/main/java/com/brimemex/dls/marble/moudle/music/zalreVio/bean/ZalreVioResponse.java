/*
 * Response body holding a list of periods and a total article count, mapped from the JSON keys
 * list and totalArticle.
 */
package com.brimemex.dls.marble.moudle.music.zalreVio.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ZalreVioResponse {
    @JSONField(name = "list")
    private List<ZalreVioPeriod> list;



    /**
     * A primitive, so it reads 0 when never set.
     */
    @JSONField(name = "totalArticle")
    private int totalArticle;

    public List<ZalreVioPeriod> getList() {
        return list;
    }

    public int getTotalArticle() {
        return totalArticle;
    }

    public void setList(List<ZalreVioPeriod> list) {
        this.list = list;
    }

    public void setTotalArticle(int totalArticle) {
        this.totalArticle = totalArticle;
    }

}
