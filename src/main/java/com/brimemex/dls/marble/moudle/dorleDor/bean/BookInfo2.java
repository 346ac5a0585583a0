/*
 * Bundles a book's name, cover and description with two lists of BookIndex volume entries, one for
 * text and one for printcopy. Both lists are typed as ArrayList rather than List, so the setters
 * accept only that class, and the lists are held by reference as passed.
 */
package com.brimemex.dls.marble.moudle.dorleDor.bean;

import java.util.ArrayList;

public class BookInfo2 {
    private String bookName;
    private ArrayList<BookIndex> text;
    private ArrayList<BookIndex> printcopy;
    private String cover;
    private String desc;

    public String getBookName() {
        return this.bookName;
    }

    public String getCover() {
        return this.cover;
    }

    public String getDesc() {
        return this.desc;
    }

    public ArrayList<BookIndex> getPrintcopy() {
        return this.printcopy;
    }

    public ArrayList<BookIndex> getText() {
        return this.text;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPrintcopy(ArrayList<BookIndex> printcopy) {
        this.printcopy = printcopy;
    }

    public void setText(ArrayList<BookIndex> text) {
        this.text = text;
    }
}
