/*
 * Builds the download list rows. It reads the view model's downloadList, wraps it with the query
 * state in one ContentRootItemContent, and emits one lazy item per entry. The companion offers
 * thin getters and setters over Compose int, float and animated float state. The download actions
 * use these setters to write the row's state value.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class DownloadListContent(
    private val viewModel: MaterialsDownloadViewModel,
    private val queryState: MutableState<String>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) = buildLazyItems(lazyColumn)

    fun buildLazyItems(lazyColumn: LazyListScope) {
        // The item count is the list size at the moment this block runs.
        val list = viewModel.downloadList
        // One itemContent instance is shared by every row, and each row passes itself and its
        // index to it.
        val itemContent = ContentRootItemContent(list, queryState)
        // One lazy item per download entry, without stable keys
        lazyColumn.items(
            list.size,
            null,
            ItemContentTypeFunction(NullItemKey, list)
        ) { index -> itemContent(this, index) }
    }

    companion object {
        /**
         * Each public accessor delegates to a read or write function below and adds no logic of
         * its own.
         */
        fun getIntStateValue(state: MutableIntState): Int = readIntState(state)

        fun setIntStateValue(state: MutableIntState, value: Int) = writeIntState(state, value)

        fun getFloatStateValue(state: MutableFloatState): Float = readFloatState(state)

        fun setFloatStateValue(state: MutableFloatState, value: Float) = writeFloatState(state, value)

        fun getAnimatedFloatValue(state: State<Float>): Float = readAnimatedFloat(state)

        fun readIntState(state: MutableIntState): Int = state.intValue

        fun writeIntState(state: MutableIntState, value: Int) { state.intValue = value }

        fun readFloatState(state: MutableFloatState): Float = state.floatValue

        fun writeFloatState(state: MutableFloatState, value: Float) { state.floatValue = value }

        fun readAnimatedFloat(state: State<Float>): Float = (state.value as Number).toFloat()
    }
}
