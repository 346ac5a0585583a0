/*
 * Supplies a popup dismiss listener whose callback does nothing.
 */
package com.brimemex.dls.marble.moudle.user.ui

import android.widget.PopupWindow

object RenameDismissListener : PopupWindow.OnDismissListener {
    override fun onDismiss() {}
}
