/*
 * Click listener that calls isNeedIntercept on every click: when it returns true, interceptAction
 * runs and then interceptMoreAction, and the original action is skipped; otherwise the clicked
 * view goes to originalAction.
 */
package com.brimemex.dls.marble.common.extensions

import android.view.View

class InterceptClickListener(
    private val isNeedIntercept: () -> Boolean,
    private val interceptAction: () -> Unit,
    private val interceptMoreAction: () -> Unit,
    private val originalAction: (view: View) -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (isNeedIntercept.invoke()) {
            interceptAction.invoke()
            interceptMoreAction.invoke()
        } else {
            originalAction.invoke(view)
        }
    }
}
