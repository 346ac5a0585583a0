package com.brimemex.dls.marble.moudle.download

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.r2_2
import androidx.compose.runtime.t2_2
import androidx.compose.runtime.u5_2
import androidx.compose.runtime.x2_2
import androidx.compose.runtime.internal.c

class DownloadListContent(
    private val viewModel: MaterialsDownloadViewModel,
    private val queryState: x2_2<String>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) = buildLazyItems(lazyColumn)

    fun buildLazyItems(lazyColumn: LazyListScope) {
        // The list is read once, so the item count and both item lambdas share this same instance.
        val list = viewModel.downloadList
        // One lazy item per download entry, without stable keys
        lazyColumn.e(
            list.size,
            null,
            ItemContentTypeFunction(NullItemKey, list),
            c(-632812321, true, DownloadItemContent(list, queryState))
        )
    }

    companion object {
        /**
         * Each public getter or setter delegates to a read or write helper that calls the state's
         * own accessor.
         */
        fun getIntStateValue(state: t2_2): Int = readIntState(state)

        fun setIntStateValue(state: t2_2, value: Int) = writeIntState(state, value)

        fun getFloatStateValue(state: r2_2): Float = readFloatState(state)

        fun setFloatStateValue(state: r2_2, value: Float) = writeFloatState(state, value)

        fun getAnimatedFloatValue(state: u5_2<Float>): Float = readAnimatedFloat(state)

        fun readIntState(state: t2_2): Int = state.h()

        fun writeIntState(state: t2_2, value: Int) = state.a(value)

        fun readFloatState(state: r2_2): Float = state.e()

        fun writeFloatState(state: r2_2, value: Float) = state.w(value)

        /**
         * The value is read as a Number and converted to Float. A non-numeric value throws
         * ClassCastException.
         */
        fun readAnimatedFloat(state: u5_2<Float>): Float = (state.value as Number).toFloat()
    }
}
