package app.search.book;

import com.brimemex.dls.marble.common.mvp.MvpView;
import com.brimemex.dls.marble.common.mvp.Presenter;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.book.model.bean.SearchBookItem;

import java.util.List;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import base.BaseView;

/**
 * Groups the view and model interfaces for book search.
 */
public class SearchBookContract {

    public interface View extends BaseView, MvpView {

    }

    /**
     * The book result list as SearchBookPresenter drives it: the first page, a pulled refresh and
     * later pages, and the failure of each. It is a fragment, whose lifecycle ends its requests.
     */
    public interface View2 extends MvpView, LifecycleProvider<FragmentEvent> {
        void showResults(List<SearchBookItem> items, int pageSize);

        void showMoreResults(List<SearchBookItem> items, int pageSize);

        void showLoadMoreResults(List<SearchBookItem> items, int pageSize);

        void showRefreshError();

        void showEmptyError();

        void showLoadMoreError();
    }

    public interface Model extends Presenter {
        /**
         * Fetches book items for query q, paged by offset and limit.
         */
        Observable<List<SearchBookItem>> getSearchBook(String q, int offset, int limit);
    }
}
