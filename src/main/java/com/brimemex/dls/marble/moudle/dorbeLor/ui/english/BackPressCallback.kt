/*
 * Replaces the default back action: each back press, while this callback is enabled, shows a new
 * LadderTipFragment through the activity.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.english

import androidx.activity.OnBackPressedCallback
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.LadderTipFragment

class BackPressCallback(private val activity: LadderEnglishProcessActivity) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        activity.showFragment(LadderTipFragment(), true)
    }
}
