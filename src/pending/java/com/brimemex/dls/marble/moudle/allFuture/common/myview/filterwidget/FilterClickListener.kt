/*
 * Collapses the given filter widget on click, both for the container (mode 0) and the overlays
 * (mode 1); any other mode throws.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.myview.filterwidget

import android.view.View

class FilterClickListener(private val mode:Int,private val widget:AllFutureFilterWidget):View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode){
            0-> {
                widget.collapse()
            }
            1-> widget.collapse()
            else -> throw NullPointerException()
        }
    }
}
