/*
 * Holds the request parameters for fetching in-app notices; fastjson writes each field under the
 * key name given in its @JSONField annotation.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 获取站内信参数
 */

public class GetMessageNoticeParam {
    @JSONField(name = "socialModule")
    private List<String> socialModule;          //社交模块

    @JSONField(name = "systemModule")
    private List<String> systemModule;      //系统模块

    /**
     * Boxed Long, so an unset timestamp stays null, while page and size are primitives that
     * default to 0.
     */
    @JSONField(name = "timestamp")
    private Long timestamp;     //时间戳
    @JSONField(name = "page")
    private int page;   // 页码
    @JSONField(name = "size")
    private int size;   // 请求条数
    /**
     * No values of type are checked here.
     */
    @JSONField(name = "type")
    private String type;    //加载类型


    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public List<String> getSocialModule() {
        return socialModule;
    }

    public List<String> getSystemModule() {
        return systemModule;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    /**
     * Every setter stores its argument as given, null lists included, with no validation.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }


    public void setSocialModule(List<String> socialModule) {
        this.socialModule = socialModule;
    }

    public void setSystemModule(List<String> systemModule) {
        this.systemModule = systemModule;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }
}
