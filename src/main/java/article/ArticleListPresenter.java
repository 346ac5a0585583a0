/*
 * Drives a paged article list for one category: it asks the model for pages of PAGE_SIZE items,
 * keeps every loaded item in the shared articles list, and tells the view which state to show. The
 * page field counts pages loaded so far, so the next request asks for page + 1. loadFirstPage and
 * refresh both request page 1 and rebuild the list, while loadNextPage appends to it. Each request
 * is bound to the view's lifecycle, so the view passed in must also be a LifecycleProvider or the
 * cast fails as soon as a load starts.
 */
package article;

import androidx.annotation.NonNull;

import app.netrx.BaseObserver;
import app.netrx.RxViewUtils;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.common.mvp.BasePresenter;
import com.brimemex.dls.marble.moudle.article.model.bean.ArticleInfo;

import contract.ArticleContract;


import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import com.trello.rxlifecycle3.LifecycleProvider;

public class ArticleListPresenter extends BasePresenter< ArticleContract.Model, ArticleContract.ArticleListView> {
    public static final int PAGE_SIZE = 10;

    public final String category;
    /**
     * Pages loaded so far; it is advanced only when a non-empty page arrives.
     */
    public int page = 0;
    public final List<ArticleInfo> articles = new ArrayList<>();

    public ArticleListPresenter(ArticleContract.ArticleListView view, String category) {
        super(view);
        this.category = category;
        model = new ArticleModel();
    }

    public void loadFirstPage() {
        // Reset before the request and raised to 1 only on a non-empty response, so after an empty
        // first page a later loadNextPage asks for page 1 again.
        page = 0;

        // Only this path shows the loading state, through doOnSubscribe as the subscription
        // starts; refresh and loadNextPage never call showLoading.
        model.getArticleList("cn", category, 1, PAGE_SIZE)
                .compose(RxViewUtils.bindUntilDestroy((LifecycleProvider) view))
                .doOnSubscribe(this::showLoading)

                .subscribe(new BaseObserver<List<ArticleInfo>>() {
                    @Override
                    public void onNext(@NonNull List<ArticleInfo> articleInfos) {
                        if (articleInfos.size() == 0) {
                            view.showEmpty();
                        } else {
                            page++;
                            // The list is cleared only once data has arrived, so a failed reload
                            // keeps the old items; setNoMoreData(false) turns load-more back on
                            // after an earlier empty page switched it off.
                            articles.clear();
                            view.setNoMoreData(false);
                            articles.addAll(articleInfos);
                            view.showContent();
                            view.showArticles(articles);
                        }
                    }

                    @Override
                    public void onError(NetworkException e) {
                        view.showError();
                    }
                });
    }

    /**
     * Shaped as an RxJava Consumer of Disposable so it can be passed by reference to
     * doOnSubscribe; the disposable itself is ignored.
     */
    public final void showLoading(Disposable event) throws Exception {
        view.showLoading();
    }

    public void loadNextPage() {
        model.getArticleList("cn", category, page + 1, PAGE_SIZE)
                .compose(RxViewUtils.bindUntilDestroy((LifecycleProvider) view))
                .subscribe(new BaseObserver<List<ArticleInfo>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(@NonNull List<ArticleInfo> articleInfos) {
                        // An empty page marks the end: load-more is switched off and page is not
                        // advanced. Example: with 3 pages loaded the request is for page 4; if it
                        // comes back empty, page stays 3.
                        if (articleInfos.size() == 0) {
                            view.setNoMoreData(true);
                            view.finishLoadMore();
                        } else {
                            page++;
                            articles.addAll(articleInfos);
                            view.showArticles(articles);
                        }
                    }

                    @Override
                    public void onError(NetworkException e) {
                        view.finishLoadMore();
                    }
                });
    }

    public void refresh() {
        model.getArticleList("cn", category, 1, PAGE_SIZE)
                .compose(RxViewUtils.bindUntilDestroy((LifecycleProvider) view))
                .subscribe(new BaseObserver<List<ArticleInfo>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(@NonNull List<ArticleInfo> articleInfos) {
                        if (articleInfos.size() == 0) {
                            view.finishRefresh();
                            view.showEmpty();
                        } else {
                            // Set directly rather than incremented, because the rebuilt list now
                            // holds exactly the first page, however many pages were loaded before.
                            page = 1;
                            articles.clear();
                            view.setNoMoreData(false);
                            articles.addAll(articleInfos);
                            view.showArticles(articles);
                        }
                    }

                    @Override
                    public void onError(NetworkException e) {
                        view.finishRefresh();
                        view.showError();
                    }
                });
    }
}
