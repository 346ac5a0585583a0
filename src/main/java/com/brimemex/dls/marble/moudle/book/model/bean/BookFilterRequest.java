/*
 * Request body for filtering books. Each field maps to its JSON key through fastjson's JSONField:
 * a book kind string, a language string and a group list of BookFilterInfo entries. Fields the
 * caller never sets stay null.
 */
package com.brimemex.dls.marble.moudle.book.model.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 *
 * 模块 - 图书筛选请求数据模型
 */
public class BookFilterRequest {
    @JSONField(name = "bookKind")
    private String bookKind;
    @JSONField(name = "group")
    private List<BookFilterInfo> group;
    @JSONField(name = "language")
    private String language;

    public String getBookKind() {
        return this.bookKind;
    }

    public List<BookFilterInfo> getGroup() {
        return this.group;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setBookKind(String bookKind) {
        this.bookKind = bookKind;
    }

    public void setGroup(List<BookFilterInfo> group) {
        this.group = group;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
