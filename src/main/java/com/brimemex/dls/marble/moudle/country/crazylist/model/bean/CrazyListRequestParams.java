/*
 * Carries the body of the list request; the JSONField names give the JSON keys for each field. The
 * view model fills every field before sending: language "cn", period id, tag, page, size, selected
 * groups and the current time.
 */
package com.brimemex.dls.marble.moudle.country.crazylist.model.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class CrazyListRequestParams {

    /**
     * The filter values picked in the screening panel. The list is stored exactly as the caller
     * passes it.
     */
    @JSONField(name = "groupList")
    private List<String> groupList;

    @JSONField(name = "language")
    private String language;

    /**
     * Page 1 is the first page. The view model replaces its loaded items on a page-1 result and
     * merges any other page.
     */
    @JSONField(name = "page")
    private int page;

    @JSONField(name = "periodId")
    private String periodId;

    @JSONField(name = "size")
    private int size;

    @JSONField(name = "tag")
    private String tag;

    @JSONField(name = "timestamp")
    private long timestamp;

    public List<String> getGroupList() {
        return this.groupList;
    }

    public String getLanguage() {
        return this.language;
    }

    public int getPage() {
        return this.page;
    }

    public String getPeriodId() {
        return this.periodId;
    }

    public int getSize() {
        return this.size;
    }

    public String getTag() {
        return this.tag;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setGroupList(List<String> list) {
        this.groupList = list;
    }

    public void setLanguage(String str) {
        this.language = str;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPeriodId(String str) {
        this.periodId = str;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTag(String str) {
        this.tag = str;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
