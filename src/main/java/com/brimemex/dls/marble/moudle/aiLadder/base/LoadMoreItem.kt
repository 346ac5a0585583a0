/*
 * Builds a lazy-list footer that pages data from a view model. loadMoreItem turns the view model's
 * status and loading flag into state for LoadMoreItemView, whose callback forwards a page
 * parameter to loadMoreData. The view requests the next page itself when more data exists and
 * nothing is loading, and shows a spinner, a label or a retry target depending on the status.
 */
package com.brimemex.dls.marble.moudle.aiLadder.base

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale

@Composable
fun LoadMoreItemView(
    loadMoreStatus: State<LoadMoreStatus>,
    isLoading: State<Boolean>,
    loadMore:(String) -> Unit
){
    val status = loadMoreStatus.value
    val isLoadingValue = isLoading.value

    // Keyed on both values, so it reruns on each change; a finished load that reports HasMore
    // again requests the following page at once while the footer stays composed.
    LaunchedEffect(status, isLoadingValue) {
        // 仅在有更多数据且未加载时触发
        if (status is LoadMoreStatus.HasMore && !isLoadingValue) {
            loadMore(status.nextParam)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = (20 * getScreenScale()).dp)
            .height((40 * getScreenScale()).dp),
        contentAlignment = Alignment.Center
    ) {
        when (status) {
            is LoadMoreStatus.LoadingMore -> {
                CircularProgressIndicator(
                    modifier = Modifier.size((40 * getScreenScale()).dp)
                )
            }

            is LoadMoreStatus.HasMore -> {
                Text("加载更多")
            }

            is LoadMoreStatus.NoMore -> {
                Text("暂无更多数据")
            }
            is LoadMoreStatus.Error -> {
                // The retry target exists only while no load runs, so a tap cannot start a second
                // request; during a load this branch draws nothing.
                if (!isLoadingValue) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickWithSound { onRetryClick(loadMore, status) },
                        contentAlignment = Alignment.Center
                    ) { Text("加载失败") }
                }
            }
        }
    }
}

private fun onRetryClick(loadMore: (String) -> Unit, status: LoadMoreStatus) {
    // The cast holds because the only caller sits in the Error branch, and the retry reuses the
    // failed page's parameter.
    val error = status as LoadMoreStatus.Error
    loadMore(error.nextParam)
}

fun <T> LazyListScope.loadMoreItem(viewModel: BaseLoadMoreViewModel<T>) {
    item {
        LoadMoreItemView(
            viewModel.loadState.collectAsState(LoadMoreStatus.NoMore),
            viewModel.isLoading.collectAsState()
        ) { nextParam ->
            viewModel.loadMoreData(nextParam)
        }
    }
}
