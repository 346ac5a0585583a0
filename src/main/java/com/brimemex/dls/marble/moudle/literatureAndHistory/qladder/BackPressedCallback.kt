/*
 * Handles back presses for a QLadderVideoActivity: each press adds a new WsLadderFragment to that
 * activity instead of running the default back navigation.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.activity.OnBackPressedCallback
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.WsLadderFragment

class BackPressedCallback(private val activity: QLadderVideoActivity) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        activity.addFragment(WsLadderFragment(), true)
    }

}
