/*
 * Maps each network result onto a live-data emission, dropping loading states and using a preset
 * string for errors.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import androidx.lifecycle.LiveDataScope
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits successful results to the live data, and the fallback (if any) on errors.
 */
internal class OriginalHtmlLiveDataCollector(
    private val liveData: LiveDataScope<String>,
    private val fallback: String?,
) : FlowCollector<NetWorkResult<out String>> {
    override suspend fun emit(value: NetWorkResult<out String>) {
        when (value) {
            is NetWorkResult.Success -> {
                liveData.emit(value.data)
            }
            is NetWorkResult.Error -> {
                // With a null fallback, an error emits nothing, so observers keep the last emitted
                // value.
                fallback?.let { liveData.emit(it) }
            }
            // Loading is matched by equality rather than by type and produces no emission.
            NetWorkResult.Loading -> Unit
        }
    }
}
