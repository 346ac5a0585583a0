/*
 * Request parameters for fetching book content: an id, a page number and a volume id, all sent as
 * strings under JSON keys of the same spelling. pageNum matches the string type of
 * BookContent.pageNum.
 */
package com.brimemex.dls.marble.moudle.book.model.bean.content;

import com.alibaba.fastjson.annotation.JSONField;

/**
 *
 * 模块 - 图书获取内容请求模型
 */
public class GetBookContentParam {
    @JSONField(name = "id")
    private String id;
    @JSONField(name = "pageNum")
    private String pageNum;
    @JSONField(name = "volumnId")
    private String volumnId;

    public String getId() {
        return this.id;
    }

    public String getPageNum() {
        return this.pageNum;
    }

    public String getVolumnId() {
        return this.volumnId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setVolumnId(String volumnId) {
        this.volumnId = volumnId;
    }
}
