package app.search.book;

import com.brimemex.dls.marble.common.mvp.MvpView;
import com.brimemex.dls.marble.common.mvp.Presenter;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.book.model.bean.SearchBookItem;

import java.util.List;

import io.reactivex.Observable;
import base.BaseView;
import listing.ListDataView;

/**
 * Groups the view and model interfaces for book search.
 */
public class SearchBookContract {

    public interface View extends BaseView, MvpView {

    }

    /**
     * The book result list: a first page or a refresh replaces the list, a later page is appended,
     * and errors go to the list's status views.
     */
    public interface View2 extends MvpView, ListDataView {
        default void showResults(List<?> list, int pageSize) { refreshPage(list, pageSize); }

        default void showMoreResults(List<?> list, int pageSize) { refreshPage(list, pageSize); }

        default void showLoadMoreResults(List<?> list, int pageSize) { appendPage(list, pageSize); }

        default void showRefreshError() { showError(); }

        default void showEmptyError() { showError(); }

        default void showLoadMoreError() { showLoadMoreFailed(); }
    }

    public interface Model extends Presenter {
        /**
         * Fetches book items for query q, paged by offset and limit.
         */
        Observable<List<SearchBookItem>> getSearchBook(String q, int offset, int limit);
    }
}
