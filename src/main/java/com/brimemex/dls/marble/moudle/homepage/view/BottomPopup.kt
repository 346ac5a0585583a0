package com.brimemex.dls.marble.moudle.homepage.view

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Full-width panel that rises from the bottom of its activity's window. A tap outside closes it.
 */
class BottomPopup(contentView: View) :
    PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    var focusable: Boolean
        @JvmName("getFocusableValue") get() = isFocusable
        @JvmName("setFocusableValue") set(value) {
            isFocusable = value
        }

    init {
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show() {
        var context = contentView.context
        while (context !is Activity && context is ContextWrapper) {
            context = context.baseContext
        }
        val parent = (context as? Activity)?.window?.decorView ?: return
        showAtLocation(parent, Gravity.BOTTOM, 0, 0)
    }
}
