/*
 * Room entity for the BOOK_MARKER table, where each instance is one row. A row holds an id, the
 * book it belongs to, an optional text, two groups of position fields (those without and those
 * with the end prefix), a showType value and a flag column. Room writes and reads rows through the
 * getters and setters, so every persisted field needs both.
 */
package com.brimemex.dls.marble.moudle.search.pub.model.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * The composite index covers the equality filter on bookId and isText and the ORDER BY id used
 * when listing a book's markers, so SQLite can serve that query in index order.
 */
@Entity(tableName = "BOOK_MARKER", indices = {
        @Index(value = {"bookId", "isText", "id"})
})
public class BookMarker {
    // With autoGenerate, an id of 0 means the row is not stored yet. The insert passes it through
    // nullif(?, 0), so SQLite assigns a new rowid, while a non-zero id replaces the row that has
    // that id.
    @PrimaryKey(autoGenerate = true)
    private long id;

    @ColumnInfo(name = "text")
    private String text;

    // index = true adds a single-column index on bookId in addition to the composite one above.
    @ColumnInfo(name = "bookId", index = true)
    private String bookId;

    @ColumnInfo(name = "volumnId")
    private String volumnId;

    @ColumnInfo(name = "volumnName")
    private String volumnName;

    @ColumnInfo(name = "page")
    private int page;

    @ColumnInfo(name = "paragraph")
    private int paragraph;

    // May be null, because the insert and update bind NULL for it. bookId, volumnId and volumnName
    // are bound with bindString and have no null branch, so set them before add or update.
    @ColumnInfo(name = "endVolumnId")
    private String endVolumnId;

    //结束的那页
    @ColumnInfo(name = "endPage")
    private int endPage;

    @ColumnInfo(name = "endParagraph")
    private int endParagraph;

    @ColumnInfo(name = "offset")
    private int offset;

    @ColumnInfo(name = "endOffset")
    private int endOffset;

    //显示的样式
    @ColumnInfo(name = "showType")
    private int showType;

    //是否是text版本内容
    @ColumnInfo(name = "isText")
    private boolean isTextVersion;

    public String getBookId() {
        return bookId;
    }

    public int getEndOffset() {
        return endOffset;
    }

    public int getEndPage() {
        return endPage;
    }

    public int getEndParagraph() {
        return endParagraph;
    }

    public String getEndVolumnId() {
        return endVolumnId;
    }

    public long getId() {
        return id;
    }

    public int getOffset() {
        return offset;
    }

    public int getPage() {
        return page;
    }

    public int getParagraph() {
        return paragraph;
    }

    public int getShowType() {
        return showType;
    }

    public String getText() {
        return text;
    }

    public String getVolumnId() {
        return volumnId;
    }

    public String getVolumnName() {
        return volumnName;
    }

    // Maps to the column isText rather than a column of its own name, so SQL must filter with
    // isText. The DAO writes true as 1 and reads any non-zero value back as true.
    public boolean isTextVersion() {
        return isTextVersion;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setEndOffset(int endOffset) {
        this.endOffset = endOffset;
    }

    public void setEndPage(int endPage) {
        this.endPage = endPage;
    }

    public void setEndParagraph(int endParagraph) {
        this.endParagraph = endParagraph;
    }

    public void setEndVolumnId(String endVolumnId) {
        this.endVolumnId = endVolumnId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setParagraph(int paragraph) {
        this.paragraph = paragraph;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextVersion(boolean textVersion) {
        isTextVersion = textVersion;
    }

    public void setVolumnId(String volumnId) {
        this.volumnId = volumnId;
    }

    public void setVolumnName(String volumnName) {
        this.volumnName = volumnName;
    }
}
