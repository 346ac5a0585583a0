/*
 * Handles system back presses for NewsAudioBookFragment by switching it to tab 0, and is enabled
 * from construction.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.activity.OnBackPressedCallback

class BackPressCallback(private val fragment: NewsAudioBookFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.switchToTab(0)
    }

}
