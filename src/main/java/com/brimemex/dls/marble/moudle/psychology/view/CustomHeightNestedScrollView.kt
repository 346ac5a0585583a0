/*
 * Makes a NestedScrollView pass its own height constraint down to its child during measurement and
 * forwards every scroll change to an optional callback. Both measuring overrides build the child
 * specs with getChildMeasureSpec. They subtract padding, plus margins where those apply, from the
 * parent's height spec, so a match_parent child is sized to this view rather than left unbounded.
 */
package com.brimemex.dls.marble.moudle.psychology.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * NestedScrollView that measures children against its own height spec
 * and reports scroll changes to [scrollListener].
 */
class CustomHeightNestedScrollView @kotlin.jvm.JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : androidx.core.widget.NestedScrollView(context, attrs, defStyleAttr) {

    var scrollListener: ((l: Int, t: Int, oldl: Int, oldt: Int) -> Unit)? = null
    override fun measureChild(
        child: View, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int
    ) {
        val lp = child.layoutParams
        val childWidthMeasureSpec = getChildMeasureSpec(
            parentWidthMeasureSpec, paddingLeft + paddingRight, lp.width
        )
        // For example, an EXACTLY 800px height spec with 16px top and 16px bottom padding gives a
        // match_parent child an EXACTLY 768px spec.
        val childHeightMeasureSpec = getChildMeasureSpec(
            parentHeightMeasureSpec, paddingTop + paddingBottom, lp.height
        )
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    override fun measureChildWithMargins(
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        val lp = child.layoutParams
        // The smart cast requires MarginLayoutParams, and any other params type throws
        // ClassCastException here.
        lp as MarginLayoutParams
        val childWidthMeasureSpec = getChildMeasureSpec(
            parentWidthMeasureSpec,
            paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin + widthUsed,
            lp.width
        )
        val childHeightMeasureSpec = getChildMeasureSpec(
            parentHeightMeasureSpec,
            paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin + heightUsed,
            lp.height
        )
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // The callback runs after the base handling, and a null listener skips it.
        scrollListener?.invoke(l, t, oldl, oldt)
    }
}
