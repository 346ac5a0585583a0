/*
 * Loads a paged insight list into LiveData. A refresh fills pages and stores the nextPage cursor,
 * and loadMore sends that cursor to fetch the following page into nextPages. Unlike
 * InsightViewModel, results are published even when the list is empty, and the cursor is always
 * replaced by the response's value.
 */
package com.brimemex.dls.marble.moudle.ugc.insight.viewmodel

import androidx.lifecycle.MutableLiveData
import article.bean.BluePanelViewModel
import com.brimemex.dls.marble.common.base.BaseViewModel
import insight.api.InsightApi
import com.bratelor.dls.marble.basesdk.common.launch

class InsightViewModel2 : BaseViewModel() {
    val api = InsightApi()

    /**
     * 第一次获取数据
     */
    val pages = MutableLiveData<List<BluePanelViewModel>>()
    val nextPages = MutableLiveData<List<BluePanelViewModel>>()

    /**
     * 页面状态：0 有内容，1 刷新中，2 无内容，3 无下页，5 加载更多失败，-1 刷新失败
     */
    val pageStatus = MutableLiveData<Int>()

    /**
     * Cursor for loadMore; while it is null, an empty string is sent.
     */
    var nextPage: String? = null


    fun refreshInsightList(category: Int) {
        pageStatus.value = 1
        api.getInsightList(category).setScope(this).launch(
            onSuccess = {
                pages.value = it.list
                nextPage = it.nextPageParam
                if (!it.list.isNullOrEmpty()) {
                    pageStatus.value = 0
                } else {
                    pageStatus.value = 2
                }
                if (it.hasNext <= 0) {
                    pageStatus.value = 3
                }
            },
            onError = {
                pageStatus.value = -1
            }
        )
    }

    /**
     * 再次分页查询
     */
    fun loadMoreInsightList(category: Int) {
        api.getInsightList(category, nextPage ?: "").setScope(this).launch(
            onSuccess = {
                nextPages.value = it.list
                if (it.hasNext <= 0) {
                    pageStatus.value = 3
                }
                nextPage = it.nextPageParam
            },
            onError = {
                pageStatus.value = 5
            }
        )
    }
}
