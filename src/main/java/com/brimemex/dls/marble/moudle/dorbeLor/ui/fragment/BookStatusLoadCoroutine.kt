/*
 * Wraps one view-model call as a suspend block that takes a CoroutineScope, so it can be launched
 * directly; the call receives the current item's id and the shared loading state.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.compose.support.LoadState
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult
import kotlinx.coroutines.CoroutineScope

class BookStatusLoadCoroutine(
    private val fragment: NewsAudioPlayFragment,
    private val currentItem: AudioBookResult.Items?,
    private val localStatusState: MutableState<LoadState>
) : suspend (CoroutineScope) -> Unit {
    fun run() {
        // The scope is unused and nothing here suspends; a null item or null id sends 0L instead.
        fragment.newsViewModel().getNewsAudioItemMindMap(currentItem?.id ?: 0L, localStatusState)
    }

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }
}
