/*
 * Loads a profile tab's content list page by page and reports the results through LiveData.
 * refreshList fetches a first page and sets pageStatus and pageResult, while loadList fetches
 * later pages into items. Both calls share the nextPageParam cursor, so refreshList must finish
 * before loadList continues from it. toggleLike sends a like request and, if it fails, reports the
 * item id and position through errorEvent.
 */
package com.brimemex.dls.marble.moudle.profile.list

import androidx.lifecycle.MutableLiveData

import api3.CreationPage

import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.profile.bean.ProfileFeedItem

class ProfileFeedViewModel : BaseViewModel() {

    private val repository = ProfileFeedRepository()
    val pageStatus = MutableLiveData<Int>()
    val pageResult = MutableLiveData<CreationPage?>()
    /**
     * This is the cursor shared by both load paths. It is null until a successful first page that
     * has items, and loadList sends an empty string while it is null.
     */
    private var nextPageParam: String? = null
    val items = MutableLiveData<List<ProfileFeedItem?>?>()
    // 错误信息
    val errorEvent = MutableLiveData<Pair<String, Int>?>()

    fun loadList(tabIndex: Int, type: String?, userId: Long = 0) {
        // Tab index 0 loads creations and 1 loads likes; every other index, including negative
        // ones, loads favorites.
        val request = when (tabIndex) {
            0 -> repository.fetchUserCreation(type, nextPageParam ?: "", userId)
            1 -> repository.fetchUserLiking(type, nextPageParam ?: "", userId)
            else -> repository.fetchUserFavor(type, nextPageParam ?: "", userId)
        }
        request.setScope(this).async(null, null, { handleListError(it) }) {
            handleListSuccess(
                    it
            )
        }
    }


    /**
     * 点赞/取消点赞
     */
    fun toggleLike(id: String, type: String, action: Boolean, position: Int) {
        // Only failure is handled here. On success nothing is posted, so the caller is expected to
        // update the like state itself.
        repository.sendLike2(id, type, action)
            .setScope(this)
            .async(null, null, { handleLikeError(id, position, it) })
    }

    private fun handleLikeError(
        id: String,
        position: Int,
        it: NetworkException
    ) {
        // The id and position are published before the toast is shown.
        errorEvent.value = Pair(id, position)
        AHToastUtils.showPlainToast(it.message)
    }


    private fun handleListError(error: NetworkException) {
        // 加载更多失败
        pageStatus.value = 5
    }

    private fun handleListSuccess(result: CreationPage) {
        val list = result.list
        // A page with a null or empty list leaves items unchanged, so observers get no new value
        // for it.
        if (!list.isNullOrEmpty()) {
            items.value = result.list
        }
        // A hasNext value of 0 or less marks the end of the list. Otherwise the cursor moves
        // forward; when the end is reached it is not updated, so it keeps the previous value.
        if (result.hasNext <= 0) {
            pageStatus.value = ProfileContentTypes.loadStateNoMore
        } else {
            nextPageParam = result.nextPageParam
        }
    }

    private fun handleFirstPageError(error: NetworkException) {
        // 首页加载失败
        pageStatus.value = -1
    }

    fun refreshList(tabIndex:Int, type: String?, userId: Long = 0, pageParam: String = "") {
        // Loading is posted before the request starts. The explicit pageParam is used for this
        // request only, and the stored cursor is not read.
        pageStatus.value = ProfileContentTypes.loadStateLoading
        val request = when (tabIndex) {
            0 -> repository.fetchUserCreation(type, pageParam, userId)
            1 -> repository.fetchUserLiking(type, pageParam, userId)
            else -> repository.fetchUserFavor(type, pageParam, userId)
        }
        request.setScope(this).async(null, null, { handleFirstPageError(it) }
        ) { handleFirstPageSuccess(it) }

    }

    private fun handleFirstPageSuccess(result: CreationPage) {
        val list = result.list
        // With an empty first page, the status becomes Empty, and pageResult and the cursor keep
        // their earlier values.
        if (list.isNullOrEmpty()) {
            pageStatus.value = ProfileContentTypes.loadStateEmpty
        } else {
            pageStatus.value = ProfileContentTypes.loadStateNormal
            pageResult.value = result
            nextPageParam = result.nextPageParam
            // Normal has already been set above, so active observers see Normal and then NoMore
            // when the first page is also the last one.
            if (result.hasNext <= 0) {
                pageStatus.value = ProfileContentTypes.loadStateNoMore
            }
        }
    }
}
