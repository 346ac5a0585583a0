/*
 * Reports the start and end of each touch gesture to an optional listener. It does not change how
 * touches are dispatched to children or whether they are consumed.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.JvmOverloads

class VideoHolderConstraintLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet) {
    var mTouchTrackingListener: TouchTrackingListener? = null

    interface TouchTrackingListener {
        fun onTouchUp()
        fun onTouchDown()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Children are dispatched first, so the listener fires after they have handled the event,
        // and their result is returned unchanged.
        val handled = super.dispatchTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mTouchTrackingListener?.onTouchDown()
            }
            MotionEvent.ACTION_UP -> {
                mTouchTrackingListener?.onTouchUp()
            }
            else -> {
            }
        }

        return handled
    }
}
