/*
 * Loads book search results for a fixed keyword in pages of PAGE_SIZE and hands them to the view.
 * loadSearchResults always fetches page 1, and loadNextPage asks for the page after pageIndex.
 * searchId is taken from the first item of the first page and copied onto every item of later
 * pages. Requests are tied to the view's lifetime through RxViewUtils.bindUntilDestroy.
 */
package search.book;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.common.mvp.BasePresenter;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.book.model.bean.SearchBookItem;

import java.util.List;

import app.netrx.BaseObserver;
import app.netrx.RxViewUtils;
import app.search.book.SearchBookContract;
import app.util.CollectionUtils;
import io.reactivex.disposables.Disposable;
import search.book.model.SearchBookModel;

public class SearchBookPresenter extends BasePresenter<SearchBookContract.Model, SearchBookContract.View2> {
    /**
     * Last page loaded. It is 0 before any results and after a failed first load, 1 after a
     * non-empty first page, and grows by one with each non-empty next page.
     */
    private int pageIndex = 0;
    private String keyword = "";
    /**
     * Taken from the first page's first item; it stays as it was if the first page is empty.
     */
    private String searchId = "";
    public static final int PAGE_SIZE = 20;


    public SearchBookPresenter(SearchBookContract.View2 view, String keyword) {
        super(view);
        model = new SearchBookModel();
        this.keyword = keyword;
    }


    /**
     * refresh decides how the outcome is reported: showResults or showRefreshError when true, and
     * a loading indicator followed by showMoreResults or showEmptyError when false.
     */
    public void loadSearchResults(final boolean refresh) {
        model.getSearchBook(keyword, 1, PAGE_SIZE)
                .compose(RxViewUtils.bindUntilDestroy(view))
                .doOnSubscribe(disposable -> showLoadingIfNeeded(refresh, disposable))
                .subscribe(new BaseObserver<List<SearchBookItem>>() {
                    @Override
                    public void onError(NetworkException exception) {
                        pageIndex = 0;
                        if (refresh) {
                            view.showRefreshError();
                        } else {
                            view.showEmptyError();
                        }

                    }

                    @Override
                    public void onNext(List<SearchBookItem> searchBookItem) {

                        if (!CollectionUtils.isCollectionEmpty(searchBookItem)) {
                            // An empty first page leaves pageIndex and searchId as they were.
                            pageIndex = 1;
                            searchId = searchBookItem.get(0).getSearchId();
                        }
                        if (refresh) {
                            view.showResults(searchBookItem, PAGE_SIZE);
                        } else {
                            view.showMoreResults(searchBookItem, PAGE_SIZE);
                        }

                    }
                });
    }

    /**
     * Shows loading only for non-refresh loads.
     */
    private void showLoadingIfNeeded(boolean refresh, Disposable disposable) throws Exception {
        if (!refresh) {
            view.showLoading();
        }
    }


    public void loadNextPage() {
        // Example: after a first page, pageIndex is 1, so page 2 is requested; if it returns
        // items, pageIndex becomes 2. An empty page leaves pageIndex unchanged, so the same page
        // is requested next time.
        model.getSearchBook(keyword, pageIndex + 1, PAGE_SIZE)
                .compose(RxViewUtils.bindUntilDestroy(view))
                .subscribe(new BaseObserver<List<SearchBookItem>>() {
                    @Override
                    public void onError(NetworkException exception) {
                        // A failure leaves pageIndex unchanged, so a retry requests the same page.
                        view.showLoadMoreError();
                    }

                    @Override
                    public void onNext(List<SearchBookItem> searchBookItem) {
                        if (!CollectionUtils.isCollectionEmpty(searchBookItem)) {
                            pageIndex++;
                        }
                        // Every item receives the searchId taken from the first page.
                        for(SearchBookItem sbi : searchBookItem){
                            sbi.setSearchId(searchId);
                        }
                        view.showLoadMoreResults(searchBookItem, PAGE_SIZE);
                    }
                });
    }


}
