/*
 * Picks a popup name from the shared index and step states and passes it to
 * NewsAudioPlayFragment.showPrivilegePopup.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableIntState

class PrivilegePopupShower(
    private val fragment: NewsAudioPlayFragment,
    private val currentIndex: MutableIntState,
    private val currentStep: MutableIntState
) {
    fun run() {
        val selection = currentIndex.intValue
        // Index 0 takes priority over the step; otherwise step 0 picks the start-time name and any
        // other step picks the end-time name.
        val anchorId = when {
            selection == 0 -> "purchasePopup"
            currentStep.intValue == 0 ->
                "starttimePopup"
            else -> "endtimePopup"
        }
        NewsAudioPlayFragment.showPrivilegePopup(fragment, anchorId)
    }
}
