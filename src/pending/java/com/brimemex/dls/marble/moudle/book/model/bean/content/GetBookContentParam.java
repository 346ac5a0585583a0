package com.brimemex.dls.marble.moudle.book.model.bean.content;

import app.annotations2.SerializedName2;

/**
 *
 * 模块 - 图书获取内容请求模型
 */
public class GetBookContentParam {
    @SerializedName2(name = "id")
    private String id;
    @SerializedName2(name = "pageNum")
    private String pageNum;
    /**
     * The key is spelled "volumnId". pageNum is a string, the same type as BookContent.pageNum, so
     * it can be passed back without conversion.
     */
    @SerializedName2(name = "volumnId")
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
