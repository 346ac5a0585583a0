package contract;

import com.brimemex.dls.marble.common.mvp.MvpView;
import com.brimemex.dls.marble.common.mvp.Presenter;
import com.brimemex.dls.marble.moudle.article.model.bean.ArticleInfo;

import java.util.List;

import io.reactivex.Observable;

/**
 * Groups the view and model interfaces of a paged article list.
 */
public class ArticleContract {

    public interface Model extends Presenter {
        /** One page of the articles of category, in language. */
        Observable<List<ArticleInfo>> getArticleList(String language, String category, int page, int pageSize);
    }

    public interface ArticleListView extends MvpView {
        /** Shows the whole list loaded so far. */
        void showArticles(List<ArticleInfo> articles);

        /** Marks whether the last page has been reached. */
        void setRefreshing(boolean noMoreData);

        void hideLoadMore();

        void hideRefresh();

        void finishLoadMore();

        void finishRefresh();

        default void setNoMoreData(boolean noMoreData) {
            setRefreshing(noMoreData);
        }
    }
}
