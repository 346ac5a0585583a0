/*
 * Fetches a ladder's ranking board, its rising list and pages of users who liked, and sends like
 * requests, all through suspendService, publishing each result into LiveData for observers. The
 * liked-user list is paged through the shared nextPageParam cursor: getBoardLikeList loads the
 * first page and sets it, and each getBoardLikeListMore call reads it and then replaces it.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.certificate.DescribedList
import app.certificate.LikePage
import app.certificate.RankResult
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class BoardViewModel : BaseViewModel() {

    /**
     * Cursor from the latest liked-user page; null before any page loads or once the server
     * returns no cursor, which blocks further paging.
     */
    private var nextPageParam: String? = null

    val boardData = MutableLiveData<RankResult?>()
    val upInfoData = MutableLiveData<DescribedList?>()
    val likeListData = MutableLiveData<LikePage?>()
    val likeListMoreData = MutableLiveData<LikePage?>()
    /**
     * Set by likeUser to the liked user's id on success and to 0 on failure.
     */
    val likeCountData = MutableLiveData<Long?>()


    fun likeUser(ladderId: Long, userId: Long) {
        viewModelScope.launch {
            suspendService.launch()
            {
                val params = JSONObject()
                params["ladderId"] = ladderId
                params["toUserId"] = userId
                likeRank(params)
            }.catch {
                // Posting 0 tells observers the like failed, while the toast shows the exception
                // message.
                likeCountData.value = 0
                AHToastUtils.showPlainToast(it.message)
            }.collect {
                likeCountData.value = userId
            }
        }
    }


    fun getBoardAllInfo(ladderId: Long) {
        viewModelScope.launch {
            suspendService.launch {
                getYoungRankAllList(ladderId)
            }.applyPageStatus().collect {
                // A response with null data is skipped, so observers keep the previous value.
                it.data?.let { data ->
                    boardData.value = data
                }
            }
        }
    }



    fun getBoardLikeList(ladderId: Long, userId: Long? = null) {
        viewModelScope.launch {
            suspendService.launch {
                // A null cursor asks for the first page, so this call restarts paging from the
                // top.
                listLikedUsers(ladderId, null, userId)
            }.catch {
                AHToastUtils.showPlainToast(it.message)
            }.collect {
                it.data?.let { data ->
                    likeListData.value = data
                    nextPageParam = data.nextPageParam
                }
            }
        }
    }


    fun getBoardLikeListMore(ladderId: Long, userId: Long? = null) {
        // Without a cursor there is no next page, so no request is sent.
        if (nextPageParam == null) {
            return
        }
        viewModelScope.launch {
            suspendService.launch {
                listLikedUsers(
                    ladderId,
                    nextPageParam,
                    userId
                )
            }.collect {
                it.data?.let { data ->
                    likeListMoreData.value = data
                    // If this page returns cursor "p2", the next call sends "p2"; a null cursor
                    // ends paging.
                    nextPageParam = data.nextPageParam
                }
            }
        }
    }

    fun getBoardUpInfo(ladderId: Long) {
        viewModelScope.launch {
            suspendService.launch {
                getRiseRankList(ladderId)
            }.applyPageStatus().collect {
                it.data?.let { data ->
                    upInfoData.value = data
                }
            }
        }
    }

}
