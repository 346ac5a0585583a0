/*
 * Runnable that opens the current point guide's link, if present, and then clears the guide after
 * a 500 ms delay on the given scope.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.runtime.MutableState
import ai.model.AIPointGuide
import com.brimemex.dls.marble.common.extensions.handleLink2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OpenLinkRunnable(
    private val scope: CoroutineScope,
    private val pointGuideState: MutableState<AIPointGuide?>
) : Runnable {
    override fun run() {
        pointGuideState.value?.linkUrl?.let { nonNullUrl ->
            handleLink2(nonNullUrl)
        }
        scope.launch {
            // Clearing waits 500 ms, so the guide stays in state briefly after the link is
            // handled; the value is nulled even when no link existed.
            delay(500)
            pointGuideState.value = null
        }
    }
}
