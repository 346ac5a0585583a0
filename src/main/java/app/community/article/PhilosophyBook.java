/*
 * Holds one book entry: numeric ids, a philosophy type and a sort key, and text fields for the
 * book's name, type, publisher and URL and an item's id and name. Getters and setters pass values
 * through unchanged.
 */
package app.community.article;

public class PhilosophyBook {

    /**
     * itemId :
     * philosophyType :
     * philId :
     * id :
     * bookName :
     * bookType :
     * bookPublish :
     * bookUrl :
     * bookSort :
     * itemName :
     */

    private String itemId;
    private int philosophyType;
    /**
     * philId and id are long, so values beyond the int range fit without loss; both read 0 until
     * set.
     */
    private long philId;
    private long id;
    private String bookName;
    /**
     * bookType is a String while philosophyType is an int; the two are independent fields with no
     * check between them.
     */
    private String bookType;
    private String bookPublish;
    private String bookUrl;
    /**
     * bookSort is a plain int; this class does no sorting, so any ordering by it is left to the
     * caller, and entries never given a value all share 0.
     */
    private int bookSort;
    private String itemName;

    public String getBookName() {
        return bookName;
    }

    public String getBookPublish() {
        return bookPublish;
    }

    public int getBookSort() {
        return bookSort;
    }

    public String getBookType() {
        return bookType;
    }

    public String getBookUrl() {
        return bookUrl;
    }

    public long getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public long getPhilId() {
        return philId;
    }

    public int getPhilosophyType() {
        return philosophyType;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookPublish(String bookPublish) {
        this.bookPublish = bookPublish;
    }

    public void setBookSort(int bookSort) {
        this.bookSort = bookSort;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public void setBookUrl(String bookUrl) {
        this.bookUrl = bookUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setPhilId(long philId) {
        this.philId = philId;
    }

    public void setPhilosophyType(int philosophyType) {
        this.philosophyType = philosophyType;
    }
}
