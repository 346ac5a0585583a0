package com.brimemex.dls.marble.moudle.dorleDor.bean;

import java.util.List;

/** One page of a book board: the board, its books, the board's total, and the timestamp to send with the next page. */
public class BookBoardDetail {

    private long timestamp;
    private int total;
    private BookBoard board;
    private List<BookDetailModel.Book> list;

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

    public BookBoard getBoard() {
        return board;
    }

    public void setBoard(BookBoard board) {
        this.board = board;
    }

    public List<BookDetailModel.Book> getList() {
        return list;
    }

    public void setList(List<BookDetailModel.Book> list) {
        this.list = list;
    }
}
