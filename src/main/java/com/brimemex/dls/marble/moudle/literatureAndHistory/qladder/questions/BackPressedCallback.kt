/*
 * Registers as enabled from the start, so every back press it receives opens a new
 * WsLadderFragment over the activity's content.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.activity.OnBackPressedCallback
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.WsLadderFragment

class BackPressedCallback(val activity: QLadderMemActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.addFragment(
            WsLadderFragment(),
            true
        )
    }
}
