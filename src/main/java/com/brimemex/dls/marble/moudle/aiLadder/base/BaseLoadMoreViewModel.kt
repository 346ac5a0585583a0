/*
 * Shared paging state for list screens. A subclass overrides loadData and passes its result flow
 * through applyLoadMorePageStatus, which maps each result onto pageStatusLiveData (1 loading, -1
 * error, 2 empty, 0 content), loadState and isLoading. loadMoreData and refreshData set the state
 * first, then launch loadData. hasItems reads dataList, which this class never writes, so
 * subclasses fill it.
 */
package com.brimemex.dls.marble.moudle.aiLadder.base

import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import ai.model.ParamSource

open class BaseLoadMoreViewModel<T> : BaseViewModel() {

    /**
     * Holds only the load-more coroutine so refreshData can cancel it; refresh launches are not
     * stored.
     */
    var loadMoreJob: Job? = null

    val dataList = MutableStateFlow<List<T>?>(null)

    val isLoading = MutableStateFlow(false)

    /**
     * Starts as NoMore, so no load-more can begin until a successful result reports more data.
     */
    val loadState = MutableStateFlow<LoadMoreStatus>(LoadMoreStatus.NoMore)

    /**
     * Both launchers set isLoading to true before calling this, and only applyLoadMorePageStatus
     * sets it back to false.
     */
    open suspend fun loadData(isLoadMore: Boolean = false, param: String? = null) {}

    fun <T : ParamSource?> Flow<T>.applyLoadMorePageStatus(): Flow<T> {
        return this
            // 加载前数据为空时显示加载中
            .onStart {
                isLoading.value = true
                // The full-page loading status shows only when no items exist, so a load-more
                // keeps the current list visible.
                if (!hasItems()) {
                    // 加载中
                    pageStatusLiveData.value = 1
                }
            }
            // 加载失败时如果数据为空则显示错误页
            .catch { e ->
                ensureActive()
                // The ensureActive above rethrows when the collecting coroutine was cancelled, as
                // when refreshData cancels a load-more, so a cancellation never reaches the error
                // handling.
                val hasData = hasItems()

                e.printStackTrace()
                if (!hasData) {
                    // 错误页
                    pageStatusLiveData.value = -1
                }
                val currentState = loadState.value
                // Only a failed load-more becomes Error, and it keeps its nextParam so a retry can
                // reuse it; a failed refresh leaves loadState unchanged.
                if (currentState is LoadMoreStatus.LoadingMore) {
                    loadState.value = LoadMoreStatus.Error(currentState.nextParam)
                }
                isLoading.value = false
            }
            // 加载成功后更新页面状态和加载状态
            .onEach { item ->
                if (!hasItems() && item?.hasData() != true) {
                    // 空数据
                    pageStatusLiveData.value = 2
                    // Reached only when both the existing list and the new result are empty; for
                    // example, an empty dataList and a null item give status 2.
                    loadState.value = LoadMoreStatus.NoMore
                } else {
                    // 内容
                    pageStatusLiveData.value = 0
                    if (item?.hasMoreData() == true) {
                        // A null next param becomes an empty string here.
                        loadState.value = LoadMoreStatus.HasMore(item.getNextParam() ?: "")
                    } else {
                        loadState.value = LoadMoreStatus.NoMore
                    }
                }
                isLoading.value = false
            }
    }

    /**
     * A null list and an empty list both count as no items.
     */
    private fun hasItems():Boolean =  dataList.value?.isNotEmpty() == true

    fun loadMoreData(loadParam: String) {
        // 设置加载更多状态
        loadState.value = LoadMoreStatus.LoadingMore(loadParam)
        isLoading.value = true
        loadMoreJob = viewModelScope.launch { loadData(true, loadParam) }
    }

    fun refreshData() {
        // 取消正在进行的加载更多任务
        val previous = loadMoreJob
        // The job is cancelled before loadState is touched, so the cancelled load cannot later
        // overwrite the restored state.
        if (previous != null) {
            previous.cancel()
        }
        loadMoreJob = null

        // 如果之前是LoadingMore状态，恢复为HasMore状态
        while (true) {
            val oldValue = loadState.value
            var newValue:LoadMoreStatus = oldValue

            // For example, LoadingMore("p2") becomes HasMore("p2"), so paging can resume from the
            // same param; Error and NoMore are left unchanged.
            newValue =   if (newValue is LoadMoreStatus.LoadingMore) {
                LoadMoreStatus.HasMore(newValue.nextParam)
            } else {
                // 其他状态保持不变
                newValue
            }
            // The compare-and-set retries the loop whenever another writer changed loadState
            // between the read and the write.
            if (loadState.compareAndSet(oldValue, newValue)) break
        }
        // 开始刷新，无论loadState是什么状态，都将isLoading置为true
        isLoading.value = true
        // This refresh job is not stored, so neither a later refresh nor a later load-more cancels
        // it.
        viewModelScope.launch {
            loadData(false, null)
        }
    }

    /**
     * 是否正在刷新
     *
     * 当 [isLoading] 为 true 且 [loadState] 不是 [LoadMoreStatus.LoadingMore] 时，
     * 则认为当前正在刷新。
     */
    val isRefresh = isLoading.combine(loadState) { _, _ ->
        isLoading.value && loadState.value !is LoadMoreStatus.LoadingMore
    }
}
