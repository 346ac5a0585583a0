/*
 * Records where a reader stopped in a book: the book id, the resource href, the percentage read
 * within that resource, a record string and the chapter title. All fields are set through plain
 * setters.
 */
package app.book2;

public class ReadingProgress {


    private String bookId;   //书籍id
    private String href;     //当前阅读资源的href
    /**
     * A boxed Float with no default, so getPercent returns null until setPercent is called.
     * Unboxing it before then throws a NullPointerException.
     */
    private Float percent;     //资源的阅读进度
    private String record;   //阅读进度record

    private String title;   //阅读到的章节标题


    public String getBookId() {
        return bookId;
    }

    public String getHref() {
        return href;
    }

    public Float getPercent() {
        return percent;
    }

    public String getRecord() {
        return record;
    }


    public String getTitle() {
        return title;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setPercent(Float percent) {
        this.percent = percent;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
