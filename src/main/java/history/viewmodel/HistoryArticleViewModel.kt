/*
 * Loads history articles page by page using a cursor and keeps them so they can be opened as URLs.
 * refresh resets the cursor, and loadFirstPage replaces the stored list. loadMore and next append,
 * and after each non-empty page they move nextOrderIndex to the last article's orderIndex. Results
 * come out through pageStatus codes, articleList and, while observed, urlsLiveData.
 */
package history.viewmodel

import androidx.lifecycle.MutableLiveData

import app.rules.HistoryRuleRepository
import article.ArticleEntry
import com.bratelor.dls.marble.basesdk.common.request
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import com.bratelor.dls.marble.baseui.webview.model.bean.UrlInfo
import webview.article.UrlViewModel

class HistoryArticleViewModel : UrlViewModel() {

    private val repository = HistoryRuleRepository()
    val pageStatus = MutableLiveData<Int>()
    private val articles = ArrayList<ArticleEntry>()
    val articleList = MutableLiveData<List<ArticleEntry>>()

    /**
     * Cursor for the next request. It is 1 at start and after refresh, and otherwise the last
     * loaded article's orderIndex.
     */
    private var nextOrderIndex = 1
    private val pageSize = 20

    fun refresh() {
        nextOrderIndex = 1
        loadFirstPage()
    }

    fun loadFirstPage() {
        // pageStatus is 1 while the first page loads and -1 on failure. On success it is 0, then 2
        // if the page was empty.
        pageStatus.value = 1
        repository.getHistoryRules(nextOrderIndex, pageSize).bindTo(this)
            .request(onError = { onFirstPageError(it) }, success = { onFirstPageLoaded(it)  })
    }

    private fun onFirstPageError(e: NetworkException) {
        pageStatus.value = -1
    }

    private fun onFirstPageLoaded(page: MultiPage<ArticleEntry>) {
        pageStatus.value = 0
        articles.clear()
        articles.addAll(page.list)
        // articleList receives only the newly fetched page, while articles holds everything loaded
        // so far.
        articleList.value = page.list
        if (articles.isEmpty()) {
            pageStatus.value = 2
            return
        } else {
            nextOrderIndex = articles[articles.size - 1].orderIndex.toInt()
        }
    }

    fun loadMore() {
        repository.getHistoryRules(nextOrderIndex,pageSize).bindTo(this)
            .request(onError = { onMorePageError(it) }, success = { onMorePageLoaded(it) })
    }

    private fun onMorePageError(e: NetworkException) {
        pageStatus.value = 4
    }

    private fun onMorePageLoaded(page: MultiPage<ArticleEntry>) {
        if (page.list.isEmpty()) {
            pageStatus.value = 3
            return
        }
        articles.addAll(page.list)
        articleList.value = page.list
        nextOrderIndex = articles[articles.size - 1].orderIndex.toInt()
        // New pages are pushed to urlsLiveData only while isObserving is set.
        if (isObserving) {
            val urlInfos = page.list.map { article ->
                UrlInfo(article.articleId, -97, "", article.articleName, "", true)
            }
            urlsLiveData.value = urlInfos.toList()
        }
    }

    fun indexOfArticle(id: String): Int {
        return articles.indexOfFirst { id == it.articleId }

    }

    /**
     * 构建urls
     */
    fun buildUrlInfos(idIndex: Int): List<UrlInfo> {
        // idIndex must lie within 0..articles.size. With 5 articles and idIndex 2, this returns
        // UrlInfos for the last 3.
        val list = articles.subList(idIndex, articles.size)
        return list.map { article ->
            UrlInfo(article.articleId, -97, "", article.articleName, "", true)
        }
    }

    /**
     * preId is ignored, and the next batch always comes from the stored cursor.
     */
    override fun next(preId: String) {
        loadMore()
    }
}
