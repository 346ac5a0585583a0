/*
 * Book entry in search results that also acts as a BookCover and a PagedItem. The cover, id and
 * title fields back the BookCover getters, and page and orderNum back the paging accessors. When
 * the book has no description, fillInfoWhenSummaryIsNull builds display strings for its info rows
 * and puts an author row first.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.bean;

import app.util.StringUtils;

import android.text.TextUtils;

import com.brimemex.dls.marble.moudle.book.model.bean.BookCover;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.OverallDataType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.search.overall.HighlightMap;
import app.search.overall.PagedItem;

public class BookBean extends BookCover implements PagedItem {

    /**
     * One info row. key is the label, value holds the raw strings and showValue the displayed
     * text. showValue is derived from value by fillInfoWhenSummaryIsNull, or set directly for the
     * author row.
     */
    public static class BookInfo2 {
        private String key;
        private String showValue;//改值用于展示
        private List<String> value;

        public String getKey() {
            return key;
        }

        public String getShowValue() {
            return showValue;
        }

        public List<String> getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setShowValue(String showValue) {
            this.showValue = showValue;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }
    }

    /**
     * Marks every BookBean as the BOOK kind of overall search data.
     */
    public static final OverallDataType DATA_TYPE = OverallDataType.BOOK;
    private List<String> bookAuthor;//作者
    private String cover;//封面
    private String desc;//简介
    /**
     * Highlight data for this result, kept under the name hightMap.
     */
    private HighlightMap hightMap;
    private String id;//图书id
    private List<BookInfo2> infos;//搜索图书信息
    private int orderNum;//排序标识
    /**
     * Page number, read and written through PagedItem's getPageNum and setPageNum rather than
     * under its own name.
     */
    private int page;
    private String title;//图书名称
    private boolean titleHit;//图书命中名称

    /**
     * Does nothing when desc has text, leaving infos as they are. SearchBookItem overrides this
     * method and builds its rows from a different source.
     */
    public void fillInfoWhenSummaryIsNull() {
        if (!TextUtils.isEmpty(desc)) {
            return;
        }

        if (infos == null) {
            infos = new ArrayList<>();
        } else {
            // The explicit iterator allows rows to be removed during the loop; removing from a
            // standard list inside a for-each loop throws ConcurrentModificationException. Each
            // row's values are joined with commas, so ["X", "Y"] becomes "X,Y", and rows whose
            // join is empty are removed.
            for (Iterator<BookInfo2> iterator = infos.iterator(); iterator.hasNext(); ) {
                BookInfo2 info = iterator.next();
                String showValue = StringUtils.join(info.getValue(), ",");
                if (TextUtils.isEmpty(showValue)) {
                    iterator.remove();
                } else {
                    info.setShowValue(showValue);
                }
            }
        }

        String bookAuthors = StringUtils.join(bookAuthor, ",");
        if (!TextUtils.isEmpty(bookAuthors)) {
            BookInfo2 authorInfo = new BookInfo2();
            authorInfo.setKey("作者");
            authorInfo.setShowValue(bookAuthors);
            // The author row goes in at index 0, ahead of the remaining info rows. It is added
            // even when infos started out null.
            infos.add(0, authorInfo);
        }
    }

    public List<String> getBookAuthor() {
        return bookAuthor;
    }

    @Override
    public String getBookCoverUrl() {
        return cover;
    }

    @Override
    public String getBookId() {
        return id;
    }

    @Override
    public String getBookName() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getDesc() {
        return desc;
    }

    public HighlightMap getHightMap() {
        return hightMap;
    }

    public String getId() {
        return id;
    }

    public List<BookInfo2> getInfos() {
        return infos;
    }

    @Override
    public int getOrderNum() {
        return orderNum;
    }

    @Override
    public int getPageNum() {
        return page;
    }

    public String getTitle() {
        return title;
    }

    public boolean isTitleHit() {
        return titleHit;
    }

    public void setBookAuthor(List<String> bookAuthor) {
        this.bookAuthor = bookAuthor;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHightMap(HighlightMap hightMap) {
        this.hightMap = hightMap;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfos(List<BookInfo2> infos) {
        this.infos = infos;
    }

    @Override
    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    @Override
    public void setPageNum(int pageNum) {
        this.page = pageNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleHit(boolean titleHit) {
        this.titleHit = titleHit;
    }
}
