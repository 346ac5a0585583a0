/*
 * A LinearLayoutManager whose scrolling on each axis is off until a flag enables it.
 * scrollToPosition still works because it briefly turns scrolling on.
 */
package com.brimemex.dls.marble.ahcommon.util

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager

@StabilityInferred(parameters = 0)
class FlexibleLinearLayoutManager(
    cxt: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(cxt, orientation, reverseLayout) {

    /**
     * Both flags start false, so touch scrolling is blocked by default.
     */
    var horizontalScrollable: Boolean = false
    var verticalScrollable: Boolean = false

    override fun canScrollHorizontally(): Boolean {
        return horizontalScrollable
    }

    override fun canScrollVertically(): Boolean {
        return verticalScrollable
    }

    /**
     * Scrolling on the layout's own axis is switched on only around the super call. Afterwards it
     * is set to false even if the caller had enabled it.
     */
    override fun scrollToPosition(position: Int) {
        if (orientation == HORIZONTAL) {
            horizontalScrollable = true
        } else {
            verticalScrollable = true
        }
        super.scrollToPosition(position)
        if (orientation == HORIZONTAL){
            horizontalScrollable = false
        }else{
            verticalScrollable = false
        }
    }
}
