/*
 * Fetches one page of article search results and records where the response's segmented words
 * occur in each article. getSearchArticle builds a SearchParam and calls the search API. It then
 * applies the error-resume and unwrap transformers. In map, it stamps every article with the
 * response's searchId and calls buildShowPart, then applies the scheduler transformer.
 * buildShowPart changes the beans in place by attaching a HighlightMap to each.
 */
package article.search;

import app.api2.MarbleApiService;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;
import app.search.highlight.KeywordHighlighter;
import app.search.highlight.MatchRange;
import app.search.overall.ArticleBean;
import app.search.overall.HighlightMap;
import app.search.overall.HighlightRange;

import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.model.bean.MultiPageWithKeywords;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.model.bean.SearchParam;

import app.search.contract.SearchContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

public class ArticleSearchPresenter extends RepositoryPresenter implements SearchContract.View2 {
    /**
     * Matches use hits.getSegmentWord(), not keyword, which this method never reads.
     * hits.getList() must be non-null; getSearchArticle checks that before calling.
     */
    public static void buildShowPart(MultiPageWithKeywords<ArticleBean> hits,
                                     String keyword) {
        //标题和摘要详情高亮
        KeywordHighlighter matcher = KeywordHighlighter.create(hits.getSegmentWord());

        int matchSize = hits.getList().size();
        for (int i = 0; i < matchSize; i++) {
            ArticleBean bean = hits.getList().get(i);
            List<MatchRange> ranges = matcher.findRanges(bean.getTitle());
            List<MatchRange> rangesSummary = matcher.findRanges(bean.getSummary());
            List<HighlightRange> titleRanges = new ArrayList<>();
            for (MatchRange range : ranges) {
                HighlightRange highlightRange = new HighlightRange();
                highlightRange.setOne(range.start);
                // Ranges are stored as start plus length, not start plus end: a match spanning 3
                // to 7 becomes one = 3, two = 4.
                highlightRange.setTwo(range.end - range.start);
                titleRanges.add(highlightRange);
            }
            List<HighlightRange> summaryRanges = new ArrayList<>();
            for (MatchRange range : rangesSummary) {
                HighlightRange highlightRange = new HighlightRange();
                highlightRange.setOne(range.start);
                highlightRange.setTwo(range.end - range.start);
                summaryRanges.add(highlightRange);
            }
            // Title and summary ranges stay in separate lists because their offsets point into
            // different strings.
            HighlightMap highlightMap = new HighlightMap();
            highlightMap.setTitle(titleRanges);
            highlightMap.setSummary(summaryRanges);
            bean.setHightMap(highlightMap);
        }
    }

    /**
     * Each call builds a new request, and page and size pass through unchanged.
     */
    @Override
    public Observable<List<ArticleBean>> getSearchArticle(String keyword, int page, int size) {
        SearchParam param = new SearchParam();
        param.setKeyword(keyword);
        param.setPage(page);
        param.setSize(size);
        return mRepositoryManager.getService(MarbleApiService.SearchApi.class)
                .searchArticles(param)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .<List<ArticleBean>>map(hits -> {
                    // A missing list yields an empty result instead of reaching buildShowPart,
                    // which calls size() on the list.
                    if (hits.getList() == null)
                        return Collections.emptyList();
                    // The searchId arrives once per response and is copied onto each article so
                    // every item carries it on its own.
                    for (ArticleBean elem: hits.getList())
                        elem.setSearchId(hits.getSearchId());
                    buildShowPart(hits, keyword);
                    return hits.getList();
                })
                .compose(SchedulersTransformer.getInstance());
    }
}
