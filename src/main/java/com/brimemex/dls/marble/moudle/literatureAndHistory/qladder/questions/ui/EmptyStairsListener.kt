/*
 * Implements StairsCallback with empty bodies, so retry and loading-state notifications are
 * received and ignored.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import com.brimemex.dls.marble.moudle.stairs.StairsCallback

class EmptyStairsListener: StairsCallback{
    override fun onRetry() {
    }

    override fun onLoadingChanged(loading: Boolean) {
    }
}
