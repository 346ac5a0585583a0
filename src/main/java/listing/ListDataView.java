package listing;

import java.util.List;

/**
 * A paged list screen: status changes and the list updates a list presenter hands to it.
 * PAGE_SIZE variants decide whether more can be loaded from the size of the page.
 */
public interface ListDataView {
    void showLoading();

    void showContent();

    void showError();

    void showEmpty();

    void disableLoadMore();

    void showNoMoreData();

    void showLoadMoreFailed();

    void appendPage(List newList, int PAGE_SIZE);

    void updatePage(List newList, int PAGE_SIZE);

    void refreshPage(List newList, int PAGE_SIZE);

    void refreshList(List newList, boolean hasMoreData);

    void updateList(List newList, boolean hasMoreData);

    void appendList(List newList, boolean hasMoreData);
}
