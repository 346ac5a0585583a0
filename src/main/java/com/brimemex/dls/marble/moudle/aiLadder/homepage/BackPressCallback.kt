package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.activity.OnBackPressedCallback

/**
 * Passing true enables the callback from construction.
 */
class BackPressCallback : OnBackPressedCallback(true) {
    // Consumes back presses without any action while enabled.
    override fun handleOnBackPressed() {}
}
