/*
 * Suspending helper that scrolls the given ScrollState back to offset 0, so it must run in a
 * coroutine.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.foundation.ScrollState

suspend fun scrollToStart(scrollState: ScrollState) {
    scrollState.scrollTo(0)
}
