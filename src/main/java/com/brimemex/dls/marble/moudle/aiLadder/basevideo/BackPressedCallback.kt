/*
 * Handles back presses for a video activity by adding a fresh WsLadderFragment to it in place of
 * the default back action.
 */
package com.brimemex.dls.marble.moudle.aiLadder.basevideo

import androidx.activity.OnBackPressedCallback
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.WsLadderFragment

class BackPressedCallback(private val activity: BaseVideoProcessActivity<*>) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        activity.addFragment(WsLadderFragment(), true)
    }
}
