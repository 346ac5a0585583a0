package app.book.bean;

/**
 * One page of a book's print copy: its page number, the book's page count and the page scan's
 * image URL (printCopy). The list view adds bare entries (number and count only) around the
 * fetched pages.
 */
public class PrintCopy {
    private String bookId;
    private int pageNum;
    private int totalPages;
    private String printCopy;

    public PrintCopy() {
    }

    public PrintCopy(int pageNum, int totalPages) {
        this.pageNum = pageNum;
        this.totalPages = totalPages;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public String getPrintCopy() {
        return printCopy;
    }

    public void setPrintCopy(String printCopy) {
        this.printCopy = printCopy;
    }
}
