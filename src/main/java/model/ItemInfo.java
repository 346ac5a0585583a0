/*
 * Plain holder of a title, a type and a status. Each setter returns this so several fields can be
 * set in one chained expression, and ints left unset stay 0.
 */
package model;

public class ItemInfo {


    private String title;

    private int type;
    private int status;


    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public ItemInfo setStatus(int status) {
        this.status = status;
        return this;
    }

    public ItemInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public ItemInfo setType(int type) {
        this.type = type;
        return this;
    }
}
