/*
 * Wraps the news audio card request in a suspend (CoroutineScope) -> Unit block so it can be
 * launched as a refresh.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import kotlinx.coroutines.CoroutineScope

class RefreshCoroutine(
    private val fragment: NewsAudioPlayFragment
) : suspend (CoroutineScope) -> Unit {
    fun run() {
        fragment.newsViewModel().getNewsAudioCards()
    }

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }
}
