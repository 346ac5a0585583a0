package com.brimemex.dls.marble.moudle.dorleDor.bean;

import java.util.List;

/** One page of a book board: its books, the board's total, and the timestamp to send with the next page. */
public class BookBoardDetail {

    private long timestamp;
    private int total;
    private List<Item> list;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    /** A book on the board. */
    public static class Item {

        private String bookId;

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }
    }
}
