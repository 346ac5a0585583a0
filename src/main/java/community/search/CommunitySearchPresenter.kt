/*
 * Runs a paged community search for a keyword and turns each returned item into something ready
 * for display. getSearchCommunity sends the keyword, offset and limit with a fixed "cn" value,
 * then passes the response through error-resume and data-unwrap transformers. The map step tags
 * each item with a type from its video field, builds highlighted title, content and author text
 * from the response keywords, and stamps the page number and search id. The schedulers transformer
 * is applied last, after the mapping.
 */
package community.search

import app.api2.MarbleApiService
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.model.bean.SearchParamWithLanguage
import searchcontract.SearchContract as CommunitySearchContract
import app.search.community.CommunityItem
import app.search.forum.MultiPageSearchResult
import app.search.highlight.KeywordHighlighter
import app.netrx.DataUnwrapTransformer
import app.netrx.ErrorResumeTransformer
import app.netrx.SchedulersTransformer
import app.util.ResUtils
import io.reactivex.Observable

class CommunitySearchPresenter : RepositoryPresenter(), CommunitySearchContract.Model {

    override fun getSearchCommunity(
        offset: Int,
        limit: Int,
        keyword: String
    ): Observable<List<CommunityItem>> {
        return mRepositoryManager.getService(MarbleApiService.SearchApi::class.java)
            .searchCommunity(
                SearchParamWithLanguage(
                    keyword,
                    offset,
                    limit,
                    "cn"
                )
            )
            .compose(ErrorResumeTransformer.getInstance())
            .compose(DataUnwrapTransformer.getInstance<MultiPageSearchResult>())
            .map { multiPageWithKeywords: MultiPageSearchResult ->
                val list: MutableList<CommunityItem?> = multiPageWithKeywords.getList()
                for (item in list) {
                    // A null or empty video gives type 1 and any other value gives type 0; for
                    // example, video "" gives type 1.
                    if (item!!.video == null || item.video.isEmpty()) {
                        item.type = 1
                    } else {
                        item.type = 0
                    }
                    // Empty fields are skipped, so their spanned values are left as they were.
                    if (item.getTitle().isNotEmpty()) {
                        item.setSpannedTitle(
                            buildHighlightString(
                                item.getTitle(), multiPageWithKeywords.getKeywords()
                            )
                        )
                    }
                    if (item.getContent().isNotEmpty()) {
                        item.setSpannedContent(
                            buildHighlightString(
                                item.getContent(), multiPageWithKeywords.getKeywords()
                            )
                        )
                    }
                    if (item.getAuthorName().isNotEmpty()) {
                        item.setSpannedAuthorName(
                            buildHighlightString(
                                item.getAuthorName(), multiPageWithKeywords.getKeywords()
                            )
                        )
                    }
                    item.setPageNum(multiPageWithKeywords.getPage())
                    item.setSearchId(multiPageWithKeywords.getSearchId())
                }
                multiPageWithKeywords.getList()
            }
            .compose(SchedulersTransformer.getInstance())
    }

    /**
     * A new highlighter is built from the keyword list on every call, and matches are coloured
     * with the theme colour.
     */
    private fun buildHighlightString(str: String, keywords: List<String>): CharSequence {
        return KeywordHighlighter.create(keywords).highlight(str, ResUtils.getColor(R.color.themecolor))
    }
}
