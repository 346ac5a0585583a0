package search.book.model;

import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.model.bean.SearchParam;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.book.model.bean.SearchBookItem;

import java.util.List;

import app.api2.MarbleApiService;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;
import app.search.book.SearchBookContract;
import io.reactivex.Observable;
import request.RequestTransformer;

/**
 * Book search requests: one page of related books for a keyword, as its item list.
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
                .compose(RequestTransformer.<SearchBookItem>getInstance())
                .map(items -> {
                    // Books without a description show their authors and netInfos as info rows.
                    for (SearchBookItem item : items) {
                        item.fillInfoWhenSummaryIsNull();
                    }
                    return items;
                })
                .compose(SchedulersTransformer.getInstance());
    }
}
