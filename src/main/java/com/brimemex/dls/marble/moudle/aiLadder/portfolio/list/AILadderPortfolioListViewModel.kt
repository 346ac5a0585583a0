/*
 * Loads pages of AI ladder work results for one portfolio into the inherited dataList state.
 * loadData builds a flow from the listAiWorks call, passes it through the base class's load-more
 * status handling, then collects it with a ListCollector that carries that call's refresh flag.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.list

import com.brimemex.dls.marble.moudle.aiLadder.base.BaseLoadMoreViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import ai.model.AiLadderWorkResultDateItem
import ai.model.AiLadderWorkResultResponse

class AILadderPortfolioListViewModel(
    val portfolioId: Long,
) : BaseLoadMoreViewModel<AiLadderWorkResultDateItem>() {

    /**
     * loadParam is passed to listAiWorks unchanged, and only the response's data field travels
     * down the flow.
     */
    override suspend fun loadData(refresh: Boolean, loadParam: String?) {
        val dataFlow = suspendService
            .launch { listAiWorks(portfolioId, loadParam) }.map { it.data }
        dataFlow.applyLoadMorePageStatus().collect(ListCollector(refresh, this))
    }

    //用于接收数据
    private class ListCollector(
        private val refresh: Boolean,
        private val model: AILadderPortfolioListViewModel,
    ) : FlowCollector<AiLadderWorkResultResponse?> {
        /**
         * A null response, or one with a null list, reaches handleResult as null, and the
         * non-refresh branch then sets dataList to null.
         */
        override suspend fun emit(value: AiLadderWorkResultResponse?) = handleResult(value)

        suspend fun handleResult(result: AiLadderWorkResultResponse?) {
            if (refresh)
                model.dataList.update { it.orEmpty() + result?.list.orEmpty() }
            else
                model.dataList.value = result?.list
        }
    }

}
