/*
 * Stores the page and order numbers behind PagedItem, both 0 until set; each card class shown
 * extends it for them.
 */
package app.search.overall;

public class BaseCard implements PagedItem {
    private int page;
    private int orderNum;

    @Override
    public int getOrderNum() {
        return orderNum;
    }

    @Override
    public int getPageNum() {
        return page;
    }

    @Override
    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    @Override
    public void setPageNum(int page) {
        this.page = page;
    }
}
