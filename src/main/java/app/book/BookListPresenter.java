/*
 * Fetches pages of books for a fixed tag and sort type through a BookPresenter model and reports
 * results to the contract view. Requests are bound with RxViewUtils.bindUntilDestroy, which casts
 * view to LifecycleProvider, so a view that is not one fails with a ClassCastException. The page
 * field holds the last loaded page, and loadMore asks for page + 1.
 */
package app.book;

import app.book.contract.BookListContract;
import app.book.presenter.BookPresenter;
import com.trello.rxlifecycle3.LifecycleProvider;
import app.netrx.BaseObserver;
import app.netrx.RxViewUtils;
import app.util.CollectionUtils;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.common.mvp.BasePresenter;
import com.brimemex.dls.marble.moudle.book.model.bean.list.BookInfo;

import app.annotation2.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class BookListPresenter extends BasePresenter<BookListContract.Model, BookListContract.View> {
    public int page = 0;
    public static final int PAGE_SIZE = 20;
    public final String bookTag;
    public final int sortType;

    public BookListPresenter(BookListContract.View view, String bookTag, int sortType) {
        super(view);
        this.bookTag = bookTag;
        model = new BookPresenter();
        this.sortType = sortType;
    }

    /**
     * Always requests page 1. refresh picks the success and error callbacks, and only a
     * non-refresh first load calls showLoading on subscribe.
     */
    public void loadBooks(final boolean refresh) {
        model.getBookList(bookTag, 1, PAGE_SIZE, sortType).compose(RxViewUtils.bindUntilDestroy((LifecycleProvider) view))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        if (!refresh) {
                            view.showLoading();
                        }
                    }
                })
                .subscribe(new BaseObserver<List<BookInfo>>() {
                    @Override
                    public void onNext(@NonNull List<BookInfo> books) {
                        // page is set to 1 only when books is non-empty; an empty result leaves
                        // page as it was.
                        if (!CollectionUtils.isCollectionEmpty(books)) {
                            page = 0 + 1;
                        }
                        if (refresh) {
                            view.onRefreshSuccess(books, PAGE_SIZE);
                        } else {
                            view.onFirstLoadSuccess(books, PAGE_SIZE);
                        }
                    }
                    @Override
                    public void onError(NetworkException e) {
                        // Resetting page to 0 makes the next loadMore ask for page 1.
                        page = 0;
                        if (refresh) {
                            view.onRefreshError();
                        } else {
                            view.onFirstLoadError();
                        }
                    }
                });
    }

    /**
     * page advances only on a non-empty result, so after page 2 an empty response makes the next
     * call ask for page 3 again. Errors leave page unchanged.
     */
    public void loadMore() {
        model
                .getBookList(bookTag, page + 1, PAGE_SIZE, sortType)
                .compose(RxViewUtils.bindUntilDestroy((LifecycleProvider) view))
                .subscribe(new BaseObserver<List<BookInfo>>() {
                    @Override
                    public void onNext(@NonNull List<BookInfo> books) {
                        if (!CollectionUtils.isCollectionEmpty(books)) {
                            page += 1;
                        }
                        view.onLoadMoreSuccess(books, PAGE_SIZE);
                    }

                    @Override
                    public void onError(NetworkException e) {
                        view.onLoadMoreError();
                    }
                });
    }
}
