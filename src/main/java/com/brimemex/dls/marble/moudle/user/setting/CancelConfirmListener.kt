/*
 * Custom H5 view behavior: any click, whatever its id, shows a WarningDialog over the currently
 * tracked activity.
 */
package com.brimemex.dls.marble.moudle.user.setting

import activity.ActivityTracker
import com.brimemex.dls.marble.moudle.auth.ui.WarningDialog
import com.brimemex.dls.marble.moudle.webview.model.H5Builder

class CancelConfirmListener : H5Builder.CustomBehavior() {
    override fun onClick(id: Int) {
        WarningDialog(ActivityTracker.getInstance().currentActivity).show()
    }
}
