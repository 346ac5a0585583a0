/*
 * Supplies the rows of a lazy list, one PlayListItem per entry in the player view model's
 * itemsSnapshot. Clicking a row starts that episode, moves the news view model's selection to this
 * player a frame later and then navigates back.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayManager
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.ui.compose.PlayListItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AudioBookItems(
    private val state: MutableState<AudioPlayViewModel?>,
    private val fragment: NewsAudioBookFragment
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        addAudioBookItems(lazyListScope)
    }

    private fun addAudioBookItems(lazyListScope: LazyListScope) {
        // Throws if no player view model is set. The list is read once per call.
        val audioPlayVM = state.value!!
        val list = audioPlayVM.itemsSnapshot
        lazyListScope.items(list) { items ->
            PlayListItem(items, state.value!!) {
                // Clicks do nothing while the loaded book has no id. The old selection loses one
                // from playState and the new one later gains one, so picking the same player again
                // at 1 goes 1, 0, 1.
                state.value?.audioBookLiveData?.value?.id?.let { bookId ->
                    fragment.newsViewModel().audioPlayState.value?.let { selected ->
                        selected.playState = selected.playState - 1
                    }
                    fragment.newsViewModel().audioPlayState.value = null
                    // Select the current player again a frame later, then leave the page
                    fragment.lifecycleScope.launch {
                        delay(16)
                        fragment.newsViewModel().audioPlayState.value =
                            state.value
                        state.value?.let { playing ->
                            playing.playState = playing.playState + 1
                        }
                        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                    // Runs at once, before the delayed block resumes, because launch does not wait
                    // for it.
                    AudioPlayManager.playAudio(bookId, items.serialNum)
                }
            }
        }
    }
}
