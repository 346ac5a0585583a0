/*
 * View and TextView helpers that resolve colors, drawables and strings from resource ids, and
 * apply them as backgrounds, tints, images, text or compound drawables. Colors and drawables
 * resolve through ContextColorUtils with the view's context.
 */
package com.brimemex.dls.marble.common.extensions

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.util.ResUtils
import styledattrs.ContextColorUtils

fun View.getColor(@ColorRes id: Int): Int {
    return ContextColorUtils.getColor(this.context, id)
}

fun View.getDrawable(@DrawableRes id: Int): Drawable? {
    return ContextColorUtils.getDrawable(this.context, id)
}

/**
 * A null id clears the background instead of setting a resource.
 */
fun View.setBackgroundRes(@DrawableRes res: Int?) {
    if (res != null)
        setBackgroundResource(res)
    else background = null
}

fun TextView.setTextColorRes(@ColorRes res: Int) {
    setTextColor(getColor(res))
}

fun TextView.setBackgroundTint(@ColorRes tintRes: Int) {
    // Does nothing when the view has no background. Otherwise it tints the existing background
    // drawable.
    this.background?.setTint(getColor(tintRes))
}

fun TextView.setDrawableTint(
    @ColorRes tintRes: Int
) {
    // The tint list applies to all compound drawables of the view.
    TextViewCompat.setCompoundDrawableTintList(
        this, ContextColorUtils.getColorStateList(context, tintRes)
    )
}

fun ImageView.setImageRes(@DrawableRes res: Int) {
    setImageDrawable(getDrawable(res))
}

fun TextView.setDrawableStart(@DrawableRes res: Int, padding: Float) {
    // setCompoundDrawables draws nothing without bounds, so the bounds are set to the drawable's
    // minimum size. If the drawable is missing, the view is left unchanged.
    val drawable =
        getDrawable(res)?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
    drawable?.let {
        this.setCompoundDrawables(it, null, null, null)
        // Converts padding from dp with the system display metrics. For example, 4 dp at density
        // 2.0 gives 8 px.
        this.compoundDrawablePadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            padding,
            Resources.getSystem().displayMetrics
        ).toInt()
    }
}

fun TextView.setDrawableEnd(@DrawableRes res: Int, padding: Float) {
    val drawable =
        getDrawable(res)?.apply { setBounds(0, 0, this.minimumWidth, this.minimumHeight) }
    drawable?.let {
        // Same as setDrawableStart, but the drawable goes in the end slot and the other three
        // slots are cleared.
        this.setCompoundDrawables(null, null, it, null)
        this.compoundDrawablePadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            padding,
            Resources.getSystem().displayMetrics
        ).toInt()
    }
}

fun TextView.clearCompoundDrawables() {
    setCompoundDrawables(null, null, null, null)
}

fun TextView.setTextRes(@StringRes res: Int) {
    // The string is resolved through ResUtils rather than the view's own context.
    text = ResUtils.getString(res)
}
