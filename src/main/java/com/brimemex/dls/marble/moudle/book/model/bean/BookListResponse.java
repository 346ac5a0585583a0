/*
 * Response for a book list. content holds BookNewInfo entries and totalElements holds a separate
 * count read from JSON. That count defaults to 0 when absent and is not derived from the size of
 * content.
 */
package com.brimemex.dls.marble.moudle.book.model.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 *
 * 模块 - 图书列表返回数据模型
 */
public class BookListResponse {
    @JSONField(name = "content")
    private List<BookNewInfo> content;
    @JSONField(name = "totalElements")
    private int totalElements;

    public List<BookNewInfo> getContent() {
        return this.content;
    }

    public int getTotalElements() {
        return this.totalElements;
    }

    public void setContent(List<BookNewInfo> content) {
        this.content = content;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }
}
