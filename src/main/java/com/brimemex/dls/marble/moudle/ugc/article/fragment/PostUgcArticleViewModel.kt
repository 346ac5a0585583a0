/*
 * Fetches article lists for a keyword in two ways and exposes the results to observers. A keyword
 * passed to setKeyword feeds insightResult through switchMap, so each accepted keyword starts a
 * fresh essence-article request. searchResult pairs a keyword with the current category and posts
 * the outcome to searchResults. Both requests run through suspendService and become network-result
 * flows.
 */
package com.brimemex.dls.marble.moudle.ugc.article.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.extensions.asSucceededLiveData
import com.brimemex.dls.marble.common.im.net.utils.toNetWorkResultFlow
import com.brimemex.dls.marble.common.im.result.data
import com.brimemex.dls.marble.common.im.result.isError
import com.brimemex.dls.marble.common.im.result.succeeded
import com.brimemex.dls.marble.moudle.ugc.article.model.InsightCategory
import com.brimemex.dls.marble.moudle.ugc.article.model.ResponseInsight
import com.brimemex.dls.marble.moudle.ugc.article.usecase.ArticleTextProvider
import logger.Logger2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PostUgcArticleViewModel(
    val textUseCase: ArticleTextProvider
) : BaseViewModel() {

    //插入文章的关键词
    private val keywordInput = MutableLiveData<String>()
    val keywordFlow = MutableStateFlow("")

    /**
     * Read when a search runs, so set it before calling searchResult.
     */
    var category = InsightCategory.INSPIRATION.category

    //插入文章的热点结果
    val insightResult: LiveData<List<ResponseInsight>> = keywordInput.switchMap { keyword ->
        suspendService.launch {
            // The non-null assertion holds because setKeyword only ever stores non-empty values.
            this.getEssenceArticle(keyword!!)
        }.toNetWorkResultFlow().asSucceededLiveData()
    }

    //搜索结果列表
    val searchResults = MutableLiveData<List<ResponseInsight>?>()


    fun getCategoryName(): String = category

    fun searchResult(keyword: String) {
        viewModelScope.launch {
            suspendService.launch {
                // The category is captured when the request block runs, so later changes do not
                // affect a search already in flight.
                val (searchKeyword, searchCategory) = keyword to category
                searchEssence(searchKeyword, searchCategory)
            }.toNetWorkResultFlow().collectLatest { result ->
                Logger2.debug(result, "PostUgcArticleViewModel::searchResult")
                if (result.succeeded) {
                    // If reading bean.data throws, null is posted, while a failed request posts an
                    // empty list; results that are neither success nor error post nothing.
                    searchResults.postValue(result.data?.let { bean ->
                        kotlin.runCatching { bean.data }.getOrNull()
                    })
                } else if (result.isError) {
                    searchResults.postValue(listOf())
                }
            }
        }
    }

    /**
     * 重置关键词传入的数据
     */
    fun setKeyword(original: String?) {
        // Null or empty input is ignored, so insightResult keeps its previous result.
        if (original.isNullOrEmpty().not()) {
            keywordInput.value = original
        }
    }

    /**
     * 更改关键词
     */
    fun updateKeyword(keyword: String) {
        // A StateFlow skips values equal to its current one, so setting the same keyword twice
        // emits once.
        keywordFlow.value = keyword
    }
}
