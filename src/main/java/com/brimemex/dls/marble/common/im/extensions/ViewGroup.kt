/*
 * Adds a ViewGroup shortcut that inflates a layout with the group as its parent.
 */
package com.brimemex.dls.marble.common.im.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * 拓展ViewGroup for inflate的扩展支持
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    // When attachToRoot is true, the inflater returns this group instead of the inflated view.
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}
