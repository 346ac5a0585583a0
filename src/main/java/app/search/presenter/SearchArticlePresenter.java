package app.search.presenter;

import app.netrx.BaseObserver;
import app.netrx.RxViewUtils;
import app.search.contract.SearchContract;
import app.search.overall.ArticleBean;
import app.util.CollectionUtils;

import article.search.ArticleSearchPresenter;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.common.mvp.BasePresenter;
import com.trello.rxlifecycle3.LifecycleProvider;

import java.util.List;

/**
 * 搜索结果-文章：按页加载一个关键词的文章结果
 */
public class SearchArticlePresenter extends BasePresenter<SearchContract.View2, SearchContract.SearchArticleView> {

    public static final int PAGE_SIZE = 20;
    /**
     * Last page loaded; 0 means none, so loadMore asks for page 1.
     */
    private int pageIndex = 0;
    private final String keyword;

    public SearchArticlePresenter(SearchContract.SearchArticleView view, String keyword) {
        super(view);
        this.keyword = keyword;
        model = new ArticleSearchPresenter();
    }

    /**
     * Loads page 1. isRefresh true skips the loading view. An empty page goes to showEmpty, which
     * the view fills with the keyword tip.
     */
    public void loadList(boolean isRefresh) {
        model.getSearchArticle(keyword, 1, PAGE_SIZE)
                .compose(RxViewUtils.<List<ArticleBean>>bindUntilDestroy((LifecycleProvider<?>) view))
                .doOnSubscribe(disposable -> {
                    if (!isRefresh) {
                        view.showLoading();
                    }
                })
                .subscribe(new BaseObserver<List<ArticleBean>>() {
                    @Override
                    public void onNext(List<ArticleBean> list) {
                        if (CollectionUtils.isCollectionEmpty(list)) {
                            pageIndex = 0;
                            view.showEmpty();
                            return;
                        }
                        pageIndex = 1;
                        view.refreshPage(list, PAGE_SIZE);
                    }

                    @Override
                    public void onError(NetworkException e) {
                        pageIndex = 0;
                        view.showError();
                    }
                });
    }

    /**
     * Asks for the page after the last one loaded; pageIndex advances only when items arrive.
     */
    public void loadMore() {
        model.getSearchArticle(keyword, pageIndex + 1, PAGE_SIZE)
                .compose(RxViewUtils.<List<ArticleBean>>bindUntilDestroy((LifecycleProvider<?>) view))
                .subscribe(new BaseObserver<List<ArticleBean>>() {
                    @Override
                    public void onNext(List<ArticleBean> list) {
                        if (!CollectionUtils.isCollectionEmpty(list)) {
                            pageIndex++;
                        }
                        view.appendPage(list, PAGE_SIZE);
                    }

                    @Override
                    public void onError(NetworkException e) {
                        view.showLoadMoreFailed();
                    }
                });
    }
}
