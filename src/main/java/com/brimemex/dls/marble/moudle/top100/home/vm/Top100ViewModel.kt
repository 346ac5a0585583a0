/*
 * Drives the paged Top100 module list. loadNextPage requests the current page, each success
 * appends that page to an accumulated list, and state reports progress with integer codes. When
 * the user is logged in, the ids of each loaded page are sent to fetch reading progress. That
 * progress is stored through Top100LocalProgress and then announced through localProgressSaved.
 * Construction starts a background update of the local progress user id.
 */
package com.brimemex.dls.marble.moudle.top100.home.vm

import androidx.lifecycle.MutableLiveData
import app.core.UserSession
import app.model2.ProgressItem
import com.bratelor.dls.marble.basesdk.common.async
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import com.brimemex.dls.marble.moudle.top100.common.Top100LocalProgress
import com.brimemex.dls.marble.moudle.top100.home.bean.Top100Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Top100 模块页面业务逻辑
 */
class Top100ViewModel : BaseViewModel() {
    private val top100Repository = Top100Repository()

    /**
     * A value of 1 or 2 adds a type filter to the request; any other value leaves the filter out.
     */
    var listType = 0
    /**
     * Starts at 1 and only advances after a successful page, so a failed page is requested again
     * on the next call.
     */
    private var currentPage = 1
    private var pageSize = 20
    private var hasNextPage = false
    private val items = ArrayList<Top100Item>()

    val state = MutableLiveData<Int>()

    val data = MutableLiveData<List<Top100Item>>()

    /**
     * 用户登录状态下阅读进度保存到本地后触发
     */
    val localProgressSaved = MutableLiveData<Boolean>()

    init {
        getLocalProgress()
    }

    private fun getLocalProgress() {
        launch(Dispatchers.IO) {
            Top100LocalProgress.updateUserId()
        }
    }

    fun loadNextPage() {
        // State 1 marks the first-page load; later pages leave state unchanged until they finish.
        if (currentPage == 1) {
            state.value = 1
        }
        val map = mutableMapOf<String, Int>()
        if (listType == 1) {
            map["type"] = 1
        } else if (listType == 2) {
            map["type"] = 2
        }
        map["page"] = currentPage
        map["size"] = pageSize
        top100Repository.fetchAllTop100Modules(map)
                .async(
                        onReceiveError = ::onPageLoadError,
                        onSuccess = ::onPageLoaded
                )
    }

    private fun onPageLoadError(it: NetworkException) {
        it.printStackTrace()
        // A failed first page gives state -1; a failed later page gives state 5.
        if (currentPage == 1) {
            state.value = -1
        } else {
            state.value = 5
        }
    }

    private fun onPageLoaded(page: MultiPage<Top100Item>) {
        // A totalPages of 0 gives state 2 and appends nothing.
        if (page.totalPages == 0) {
            state.value = 2
        } else {
            currentPage++
            state.value = 0
            items.addAll(page.list)
            data.value = items
            // On the last page, state goes from 0 to 3 within the same call. With totalPages 3 and
            // page 3, observers end on 3.
            if (page.totalPages == page.page) {
                state.value = 3
                hasNextPage = false
            }
            if (UserSession.getInstance().isLoggedIn) {
                // Only ids whose local record is missing or marked uploadSuccess are sent.
                uploadLocalProgress(page.list
                        .asSequence()
                        .filter(::isItemUploaded)
                        .map(::idOf)
                        .toList()
                )
            }
        }
    }

    private fun isItemUploaded(item: Top100Item): Boolean {
        val bean = Top100LocalProgress.getModuleBean(item.id)
        return bean?.uploadSuccess ?: true
    }

    private fun idOf(item: Top100Item): Int = item.id

    private fun uploadLocalProgress(list: List<Int>?) {
        if (list == null) {
            return
        }
        top100Repository.fetchReadingProgress(list)
                .async(onReceiveError = ::onFetchError,
                        onSuccess = {
                            saveLocalProgress(it)
                        })
    }

    private fun saveLocalProgress(res: Map<Int, List<ProgressItem>>) {
        Top100LocalProgress.saveProgressMap(res)
        localProgressSaved.value = true
    }

    private fun onFetchError(it: NetworkException) {
        it.printStackTrace()
    }
}
