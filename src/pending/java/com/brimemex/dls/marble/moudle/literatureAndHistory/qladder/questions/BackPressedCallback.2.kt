package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.activity.OnBackPressedCallback
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.WsLadderFragment

/**
 * Enabled from construction and never disabled here, so every back press adds another
 * WsLadderFragment.
 */
class BackPressedCallback(val activity: QLadderUnit1Activity) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        activity.addFragment(WsLadderFragment(), true)
    }
}
