package search.book.model;

import app.api2.MarbleApiService;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;
import app.search.book.SearchBookContract;

import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.model.bean.SearchParam;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.book.model.bean.SearchBookItem;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

/**
 * Book search results from the server, one page at a time. Every item gets the response's search
 * id; a page without a list gives an empty list.
 */
public class SearchBookModel extends RepositoryPresenter implements SearchBookContract.Model {

    @Override
    public Observable<List<SearchBookItem>> getSearchBook(String q, int offset, int limit) {
        SearchParam param = new SearchParam();
        param.setKeyword(q);
        param.setPage(offset);
        param.setSize(limit);
        return mRepositoryManager.getService(MarbleApiService.SearchApi.class)
                .zalnoMex(param)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .map(hits -> {
                    if (hits.getList() == null)
                        return Collections.<SearchBookItem>emptyList();
                    for (SearchBookItem item : hits.getList())
                        item.setSearchId(hits.getSearchId());
                    return hits.getList();
                })
                .compose(SchedulersTransformer.getInstance());
    }
}
