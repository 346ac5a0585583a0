/*
 * Loads pages of question test records and exposes the outcome as several LiveData views for one
 * screen. Each submitted pair of a request and a replace flag goes into requestTrigger. switchMap
 * then runs one network call per value, emitting Loading first and then Success or Error, each
 * tagged with that flag. The empty, error, records, loading and hasMore LiveData are all mapped
 * from this single recordsResult stream. Paging reads its parameters from currentRequest, which
 * only updateRequestParams changes, so callers update it before calling loadNextPage or
 * reloadFirstPage.
 */
package com.brimemex.dls.marble.moudle.teachassistant.record

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.im.result.getData
import com.brimemex.dls.marble.common.im.result.getShowLoading
import com.brimemex.dls.marble.common.im.result.isError
import com.brimemex.dls.marble.moudle.teachassistant.backend.QuestionRecordRequest
import com.brimemex.dls.marble.moudle.teachassistant.model.QuestionRecordResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * 答疑测试记录页面的ViewModel。
 */
class QuestionTestRecordViewModel : BaseViewModel() {

    /**
     * These helpers turn one tagged result into the value each derived LiveData needs; the Boolean
     * in every input pair is the replace flag.
     */
    companion object {
        @JvmStatic
        private fun isLoading(it: Pair<NetWorkResult<NetBaseBean<QuestionRecordResponse>>, Boolean>): Boolean {
            return it.first.getShowLoading()
        }

        @JvmStatic
        private fun isEmptyResult(it: Pair<NetWorkResult<NetBaseBean<QuestionRecordResponse>>, Boolean>): Boolean {
            // runCatching guards the read of data, so a missing body, a failed read or a null list
            // all count as not empty.
            val isEmpty = it.first.getData()
                ?.let { baseBean -> kotlin.runCatching { baseBean.data } }?.getOrNull()?.list?.isEmpty()
                ?: false
            // An empty list from an append request is not an empty page, so only replace results
            // can show the empty state.
            return it.second && isEmpty
        }

        @JvmStatic
        private fun isError(it: Pair<NetWorkResult<NetBaseBean<QuestionRecordResponse>>, Boolean>): Boolean {
            // A failed append leaves this false, so the rows already loaded stay visible.
            return it.second && it.first.isError

        }

        /**
         * The replace flag is passed along so the UI can either swap or append the list; data is
         * null for Loading and Error results.
         */
        fun extractRecords(it: Pair<NetWorkResult<NetBaseBean<QuestionRecordResponse>>, Boolean>): Pair<QuestionRecordResponse?, Boolean> {
            return Pair(
                first = it.first.getData()
                    ?.let { baseBean -> kotlin.runCatching { baseBean.data } }?.getOrNull(),
                second = it.second,
            )
        }

        private fun extractHasMore(it: Pair<NetWorkResult<NetBaseBean<QuestionRecordResponse>>, Boolean>): Pair<Boolean, Boolean> {
            val isLoading = it.first.getShowLoading()
            // With no data yet, as for Loading or Error, hasMore falls back to true so paging is
            // not stopped by a passing state.
            val hasMore = it.first.getData()
                ?.let { baseBean -> kotlin.runCatching { baseBean.data } }?.getOrNull()?.hasMore
                ?: true
            return Pair(first = isLoading, second = hasMore)
        }
    }

    /**
     * switchMap cancels the previous request's liveData block whenever a new value arrives here.
     */
    private val requestTrigger = MutableLiveData<Pair<QuestionRecordRequest, Boolean>>()

    /**
     * Starts as a default request in replace mode; retryRequest resends this pair unchanged.
     */
    var currentRequest: Pair<QuestionRecordRequest, Boolean> = QuestionRecordRequest() to true


    /**
     * 核心数据结果LiveData。
     * 它响应requestTrigger的变化，发出加载中、成功、失败事件，并附带请求类型 (isReplace)。
     * 这是所有数据流的唯一来源。
     */
    val recordsResult: LiveData<Pair<NetWorkResult<NetBaseBean<QuestionRecordResponse>>, Boolean>> =
        requestTrigger.switchMap { request ->
            liveData {
                // Loading is emitted before the call starts, and each item the flow yields becomes
                // a Success result.
                suspendService.launch {
                    listQuestionRecords(request.first)
                }.map<NetBaseBean<QuestionRecordResponse>, NetWorkResult<NetBaseBean<QuestionRecordResponse>>> {
                    NetWorkResult.Success(data = it)
                }
                    .onStart { emit(NetWorkResult.Loading) }
                    .catch {
                        // Only a NetworkException becomes an Error result carrying its message and
                        // response code; any other exception ends the flow without emitting
                        // anything.
                        if (it is NetworkException) {
                            emit(
                                NetWorkResult.Error(
                                    message = it.message,
                                    exception = it,
                                    code = it.responseCode
                                )
                            )
                        }
                    }
                    .collect {
                        // Each result is tagged with the replace flag of the request that produced
                        // it.
                        emit(it to request.second)
                    }
            }
        }

    /**
     * 页面是否显示空状态的LiveData。
     * 当"替换模式"的请求成功返回且列表为空时，此LiveData为true。
     */
    val emptyResult: LiveData<Boolean> = recordsResult.map { isEmptyResult(it) }

    /**
     * 页面是否显示错误状态的LiveData。
     * 当"替换模式"的请求失败时，此LiveData为true。
     */
    val errorResult: LiveData<Boolean> = recordsResult.map { isError(it) }

    /**
     * 页面应展示的记录数据。
     * 它从请求成功的结果中提取数据。
     */
    val records: LiveData<Pair<QuestionRecordResponse?, Boolean>> =
        recordsResult.map {
            extractRecords(it)
        }

    /**
     * 页面是否显示加载指示器的LiveData。
     * 请求加载中时为true。
     */
    val loading: LiveData<Boolean> = recordsResult.map { isLoading(it) }

    /**
     * 加载状态与是否还有更多数据。
     */
    val loadingAndHasMore: LiveData<Pair<Boolean, Boolean>> =
        recordsResult.map {
            extractHasMore(it)
        }

    /**
     * 请求加载下一页。
     * (追加模式, isReplace = false)
     */
    fun loadNextPage() {
        val current = currentRequest.first
        // The next offset is the current offset plus the limit; for example, offset 20 with limit
        // 20 gives offset 40.
        val newRequest = QuestionRecordRequest(
            offset = current.offset + current.limit,
            limit = current.limit,
            orderBy = current.orderBy
        )
        // false means append mode, so the empty and error states stay false for this page.
        submitRequest(newRequest to false)
    }


    /**
     * 重新加载第一页。
     * (重置模式, isReplace = true)
     */
    fun reloadFirstPage() {
        val current = currentRequest.first
        // limit and orderBy are kept, and offset resets to 0 for a full reload.
        val newRequest = QuestionRecordRequest(
            offset = 0,
            limit = current.limit,
            orderBy = current.orderBy
        )
        submitRequest(newRequest to true)
    }

    /**
     * Changes the request object inside currentRequest in place and leaves its replace flag as it
     * is.
     */
    fun updateRequestParams(offset: Int, limit: Int, orderBy: String = "") {
        currentRequest.first.also {
            it.offset = offset
            it.limit = limit
            it.orderBy = orderBy
        }
    }


    /**
     * 提交一个新的请求到请求触发器。
     */
    fun submitRequest(request: Pair<QuestionRecordRequest, Boolean>) {
        // setValue must run on the main thread, and switchMap only receives the value while
        // recordsResult is observed.
        requestTrigger.value = request
    }


    /**
     * 供UI层调用的公共重试函数。
     * 它会重新提交当前的请求参数。
     */
    fun retryRequest() {
        // Resends currentRequest with its stored flag, not necessarily the last pair passed to
        // submitRequest.
        submitRequest(currentRequest)
    }
}
