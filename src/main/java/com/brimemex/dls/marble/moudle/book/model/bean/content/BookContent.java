/*
 * A page of book text as read from JSON: the book id, an entry id, the index and volume names, a
 * page number, a printcopy value, the text itself and the total page count. Each field maps
 * through fastjson's JSONField to a key of the same spelling, including "volumnName".
 */
package com.brimemex.dls.marble.moudle.book.model.bean.content;

import com.alibaba.fastjson.annotation.JSONField;

/**
 *
 * 模块 - 图书内容实体模型
 */
public class BookContent {
    @JSONField(name = "bookId")
    private String bookId;
    @JSONField(name = "id")
    private String id;
    @JSONField(name = "indexName")
    private String indexName;
    /**
     * pageNum is a String while totalPage is an int, so comparing the current page against the
     * total needs parsing first, and a non-numeric pageNum would fail that parse.
     */
    @JSONField(name = "pageNum")
    private String pageNum;
    @JSONField(name = "printcopy")
    private String printcopy;
    @JSONField(name = "text")
    private String text;
    /**
     * totalPage defaults to 0 when the key is absent, which is indistinguishable from a real zero.
     */
    @JSONField(name = "totalPage")
    private int totalPage;
    @JSONField(name = "volumnName")
    private String volumnName;

    public String getBookId() {
        return this.bookId;
    }

    public String getId() {
        return this.id;
    }

    public String getIndexName() {
        return this.indexName;
    }

    public String getPageNum() {
        return this.pageNum;
    }

    public String getPrintcopy() {
        return this.printcopy;
    }

    public String getText() {
        return this.text;
    }

    public int getTotalPage() {
        return this.totalPage;
    }

    public String getVolumnName() {
        return this.volumnName;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPrintcopy(String printcopy) {
        this.printcopy = printcopy;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setVolumnName(String volumnName) {
        this.volumnName = volumnName;
    }
}
