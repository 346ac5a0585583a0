/*
 * Handles back presses for QLadderAITestActivity. It is enabled from construction, and each press
 * adds a new WsLadderFragment through the activity.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions

import androidx.activity.OnBackPressedCallback
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.WsLadderFragment

class BackPressCallback(private val activity: QLadderAITestActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.addFragment(WsLadderFragment(), true)
    }
}
