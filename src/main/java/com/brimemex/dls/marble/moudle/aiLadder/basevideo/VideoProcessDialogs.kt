/*
 * Opens a new RetryDialog on the given fragment manager with the supplied parameters.
 */
package com.brimemex.dls.marble.moudle.aiLadder.basevideo

import androidx.fragment.app.FragmentManager

fun showVideoProcessDialog(
    fragmentManager: FragmentManager,
    param: RetryDialog.RetryDialogParam
) {
    RetryDialog().showWith(fragmentManager, param)
}
