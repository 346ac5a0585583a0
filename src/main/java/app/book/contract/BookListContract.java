package app.book.contract;

import com.brimemex.dls.marble.common.mvp.MvpView;
import com.brimemex.dls.marble.moudle.book.model.bean.list.BookInfo;

import java.util.List;

import io.reactivex.Observable;
import listing.ListDataView;

/**
 * Groups the view and model interfaces of a paged book list.
 */
public class BookListContract {

    public interface Model extends com.brimemex.dls.marble.common.mvp.Presenter {
        /** One page of the books filed under kind, in the order type selects. */
        Observable<List<BookInfo>> getBookList(String kind, int page, int pageSize, int type);
    }

    public interface Presenter extends Model {
    }

    /**
     * The results of the list loads. A first load shows the page's content and, like a refresh,
     * replaces the page, a further page is appended; a failed first load or refresh shows the error
     * view, a failed further page the load-more failure.
     */
    public interface View extends MvpView, ListDataView {
        default void onFirstLoadSuccess(List<BookInfo> books, int pageSize) {
            showContent(); // the page's own loading view, shown by the first load, gives way
            refreshPage(books, pageSize);
        }

        default void onRefreshSuccess(List<BookInfo> books, int pageSize) {
            refreshPage(books, pageSize);
        }

        default void onLoadMoreSuccess(List<BookInfo> books, int pageSize) {
            appendPage(books, pageSize);
        }

        default void onFirstLoadError() {
            showContent(); // the page's loading gives way to the list's own error view, whose retry (onRetry) asks again
            onShowError();
        }

        default void onRefreshError() {
            onFirstLoadError();
        }

        /** The list's own status view shows the error: the list base screen's; a list fragment's showError is already its list's. */
        default void onShowError() {
            showError();
        }

        default void onLoadMoreError() {
            showLoadMoreFailed();
        }
    }

    /** A screen showing a paged book list. */
    public interface BookListView extends View {
    }
}
