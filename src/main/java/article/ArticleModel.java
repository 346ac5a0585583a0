package article;

import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.article.model.bean.ArticleInfo;

import app.api2.MarbleApiService;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;

import contract.ArticleContract;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Loads a page of the articles of an item or category; a page without a list gives an empty list.
 */
public class ArticleModel extends RepositoryPresenter implements ArticleContract.Model {

    @Override
    public Observable<List<ArticleInfo>> getArticleList(String language, String category, int page, int pageSize) {
        return mRepositoryManager.getService(MarbleApiService.ArticleApi.class)
                .getArticleList(language, category, page, pageSize)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .map(info -> info.getList() != null ? info.getList() : new ArrayList<ArticleInfo>())
                .compose(SchedulersTransformer.getInstance());
    }
}
