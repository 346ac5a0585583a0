package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.viewImage

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import app.util.ResUtils

/**
 * Wraps the image pager: when "view more" is enabled, dragging left past the last image by more
 * than 60dp runs the view-more block. The pager is its own child, or else its sibling.
 */
class LoadMoreContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var viewMoreEnable = false
    private var onViewMore: (() -> Unit)? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val threshold = ResUtils.dpToPx(60f)
    private var downX = 0f

    fun setViewMoreEnable(enable: Boolean) {
        viewMoreEnable = enable
    }

    fun setOnViewMoreBlock(block: () -> Unit) {
        onViewMore = block
    }

    private fun findPager(group: ViewGroup?): ViewPager2? {
        group ?: return null
        for (i in 0 until group.childCount) {
            val child: View = group.getChildAt(i)
            if (child is ViewPager2) return child
        }
        return null
    }

    private fun atLastPage(): Boolean {
        val pager = findPager(this) ?: findPager(parent as? ViewGroup) ?: return false
        val count = pager.adapter?.itemCount ?: 0
        return count > 0 && pager.currentItem == count - 1
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!viewMoreEnable) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = ev.x
            MotionEvent.ACTION_MOVE -> if (downX - ev.x > touchSlop && atLastPage()) return true
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!viewMoreEnable) return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = ev.x
            MotionEvent.ACTION_UP -> if (downX - ev.x > threshold && atLastPage()) onViewMore?.invoke()
        }
        return true
    }
}
