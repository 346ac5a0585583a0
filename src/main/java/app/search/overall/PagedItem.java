/*
 * Page number and order number, each with a getter and setter.
 */
package app.search.overall;

public interface PagedItem {
    int getPageNum();

    void setPageNum(int page);

    int getOrderNum();

    void setOrderNum(int orderNum);
}
