package app.search.contract;

import androidx.compose.runtime.internal.StabilityInferred;

import com.brimemex.dls.marble.common.mvp.MvpView;
import com.brimemex.dls.marble.common.mvp.Presenter;

import io.reactivex.Observable;

import java.util.List;

import app.search.overall.ArticleBean;
import listing.ListDataView;

import app.annotation2.NonNull;
import app.annotation2.Nullable;

import paging.PageState;


@StabilityInferred(
        parameters = 1
)
public final class SearchContract {
    public static final int $stable = 0;

    public interface SearchApi extends Presenter {
        @NonNull
        public Observable<PageState> getSearchOverall(@NonNull String keyword, int type, int page, int pageSize);
    }

    public interface SearchView extends MvpView {
        /**
         * text may be null.
         */
        public void showSearchText(@Nullable String text);
    }

    /** The article result list, fed page by page by SearchArticlePresenter. */
    public interface SearchArticleView extends MvpView, ListDataView {
    }

    /** Loads one page of article results: page counted from 1, size items long. */
    public interface View2 extends Presenter {
        public Observable<List<ArticleBean>> getSearchArticle(String keyword, int page, int size);
    }
}
