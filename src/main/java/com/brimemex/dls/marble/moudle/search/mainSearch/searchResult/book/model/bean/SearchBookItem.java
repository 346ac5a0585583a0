/*
 * Book search result that receives the server's "infos" array as BookNetInfo entries, on top of
 * BookBean's data. When the book has no description, fillInfoWhenSummaryIsNull turns the author
 * list and these entries into fresh BookInfo2 display rows. It replaces BookBean's infos list
 * rather than editing it.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.book.model.bean;

import app.util.StringUtils;

import android.text.TextUtils;

import com.brimemex.dls.marble.ahcommon.util.time.AHDatePeriod;
import com.brimemex.dls.marble.moudle.net.bean.AccuracyTime;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.bean.BookBean;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class SearchBookItem extends BookBean {

    /**
     * One raw info entry. key becomes the row label, and type decides whether the row's text comes
     * from time or from the text list.
     */
    public static class BookNetInfo {

        private String key;
        private List<String> text;
        private AccuracyTime time;
        private String type;

        public String getKey() {
            return key;
        }

        public List<String> getText() {
            return text;
        }

        public AccuracyTime getTime() {
            return time;
        }

        public String getType() {
            return type;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setText(List<String> text) {
            this.text = text;
        }

        public void setTime(AccuracyTime time) {
            this.time = time;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * The JSON key "infos" is bound here, to BookNetInfo objects, and not to BookBean's BookInfo2
     * list.
     */
    @JSONField(name = "infos")
    private List<BookNetInfo> netInfos;

    private String searchId;

    public List<BookNetInfo> getNetInfos() {
        return netInfos;
    }

    public String getSearchId() {
        return searchId;
    }

    @Override
    public void fillInfoWhenSummaryIsNull() {
        if (!TextUtils.isEmpty(getDesc())) {
            return;
        }

        // The new list is installed before it is filled. setInfos stores the reference, so rows
        // added below show up through getInfos, and any earlier infos are dropped.
        List<BookInfo2> tempInfos = new ArrayList<>();
        setInfos(tempInfos);

        String bookAuthors = StringUtils.join(getBookAuthor(), ",");
        if (!TextUtils.isEmpty(bookAuthors)) {
            BookInfo2 authorInfo = new BookInfo2();
            authorInfo.setKey("作者");
            authorInfo.setShowValue(bookAuthors);
            // Author names are joined with commas, so ["A", "B"] gives "A,B". The list is still
            // empty at this point, so index 0 just makes this the first row. If netInfos is null,
            // this row is all the list gets.
            tempInfos.add(0, authorInfo);
        }

        if (netInfos == null) {
            return;
        }

        for (BookNetInfo netInfo : netInfos) {
            String value;
            // Entries of type "time" are formatted as a year period from their AccuracyTime. Every
            // other type joins its text values with commas. An entry whose value comes out empty
            // adds no row.
            if ("time".equals(netInfo.getType())) {
                value = AHDatePeriod.with(netInfo.getTime()).formatYearPeriod(true, true);
            } else {
                value = StringUtils.join(netInfo.getText(), ",");
            }
            if (!TextUtils.isEmpty(value)) {
                BookInfo2 infoItem = new BookInfo2();
                infoItem.setKey(netInfo.getKey());
                infoItem.setShowValue(value);
                tempInfos.add(infoItem);
            }
        }
    }

    public void setNetInfos(List<BookNetInfo> netInfos) {
        this.netInfos = netInfos;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }
}
