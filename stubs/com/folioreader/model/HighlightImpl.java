// Stand-in for FolioReader-Android's HighlightImpl (com.folioreader.model), which no registry serves: a highlighted
// passage of a book with its note.
package com.folioreader.model;

import java.io.Serializable;

public class HighlightImpl implements HighLight, Serializable {
    private final String bookId;
    private final String content;
    private String note;

    public HighlightImpl(String bookId, String content, String note) {
        this.bookId = bookId;
        this.content = content;
        this.note = note;
    }

    @Override
    public String getBookId() {
        return bookId;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
