/*
 * Asks the fragment's view model to load the question data for the current item, handing over a
 * mutable load state that the view model can update.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.compose.support.LoadState
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult

@Suppress("KotlinFunctionalExpressionCanBeReplacedWithCallableReference")
data class SetCurrentItemStatusLambda(
    private val fragment: NewsAudioPlayFragment,
    private val currentItem: AudioBookResult.Items?,
    private val localStatusState: MutableState<LoadState>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // A null item sends id 0L instead of skipping the request.
        fragment.newsViewModel().getNewsAudioItemQuestion(currentItem?.id ?: 0L, localStatusState)
    }
}
