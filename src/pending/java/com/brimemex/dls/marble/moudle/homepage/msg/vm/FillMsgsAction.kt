/*
 * Appends fetched messages to the adapter, then may request another page.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.vm

import com.brimemex.dls.marble.common.im.model.IMessage

/**
 * 回填拉取到的消息。
 */
class FillMsgsAction(
    private val viewModel: SessionDetailViewModel,
    private val messages: List<IMessage>,
) {
    suspend fun run() {
        viewModel.messageAdapter().addAll(messages)
        // The refresh indicator is cleared only when another page is requested.
        if (viewModel.shouldLoadMore()) {
            viewModel.loadMore()
            viewModel.setRefreshing(false)
        }
    }
}
