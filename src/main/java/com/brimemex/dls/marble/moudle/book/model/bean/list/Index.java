/*
 * Bean for one table-of-contents entry inside a Volumn: a title and its page number, both bound to
 * JSON keys by fastjson.
 */
package com.brimemex.dls.marble.moudle.book.model.bean.list;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

public class Index implements Serializable {
    /**
     * The page number is held as text and not parsed.
     */
    @JSONField(name = "pageNum")
    private String pageNum;

    @JSONField(name = "title")
    private String title;


    public String getPageNum() {
        return pageNum;
    }

    public String getTitle() {
        return title;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
