/*
 * Shows a row of page dots for a ViewPager2, with one ImageView per adapter item. setViewPager2
 * builds the row and registers a page callback. On each page change, setSelectedItem switches the
 * old item to the unselected drawable and the new one to the selected drawable. Sizes, spacing and
 * the two drawables come from XML attributes when the view is created.
 */
package com.brimemex.dls.marble.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.brimemex.dls.marble.R
import app.common.util.DensityUtils as DensityUtil

class ViewPager2Indicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /**
     * lateinit: calling updateIndicator before setViewPager2 throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewPager2: ViewPager2

    private var currentPosition = 0
    private var itemSpacing = DensityUtil.dp2px(6f)
    private var itemWidth = 0
    private var itemHeight = 0
    private var selectedDrawable: Drawable? = null
    private var unselectedDrawable: Drawable? = null


    /**
     * Reads attributes by index in the ViewPager2Indicator styleable: 2 is the width (6dp
     * default), 1 the height (defaults to the width), 0 the spacing, and 3 and 4 the drawables.
     */
    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ViewPager2Indicator)
        itemWidth = ta.getDimensionPixelSize(2, DensityUtil.dp2px(6f))
        itemHeight = ta.getDimensionPixelSize(1, itemWidth)
        itemSpacing = ta.getDimensionPixelSize(0, itemSpacing)
        selectedDrawable = ta.getDrawable(3)
        unselectedDrawable = ta.getDrawable(4)
        ta.recycle()
    }

    /**
     * Returns early on the current position; otherwise it unselects the old item before selecting
     * the new one and then records the position.
     */
    private fun setSelectedItem(position: Int) {
        if (currentPosition == position) return
        updateIndicator(currentPosition, false)
        updateIndicator(position, true)
        currentPosition = position
    }


    fun updateIndicator(index: Int, selected: Boolean) {
        val count = viewPager2.adapter?.itemCount ?: 0
        // Skips indices past either the adapter count or the number of built children, for example
        // after the adapter grows without a rebuild.
        if (index >= count || index >= childCount) return
        val imageView = getChildAt(index) as ImageView
        // With no drawable for the requested state, the image is left unchanged.
        if (selected) {
            if (selectedDrawable != null) {
                imageView.setImageDrawable(selectedDrawable)
                return
            }
        }
        if (!selected) {
            if (unselectedDrawable != null) {
                imageView.setImageDrawable(unselectedDrawable)
            }
        }
    }

    /**
     * The adapter must be set before this call, and the item count is read only here. Each call
     * registers another page callback. currentPosition is taken from the pager, so the item of its
     * current page is marked as selected.
     */
    fun setViewPager2(viewPager2: ViewPager2) {
        this.viewPager2 = viewPager2
        this.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setSelectedItem(position)
            }
        })
        currentPosition = this.viewPager2.currentItem
        // Clears the old items so that each call rebuilds the row to the current item count.
        removeAllViews()
        val itemCount = this.viewPager2.adapter?.itemCount ?: 0
        repeat(itemCount) {
            val imageView = ImageView(context)
            val params = LinearLayout.LayoutParams(itemWidth, itemHeight)
            // Every item after the first gets the spacing as its left margin; with 3 items and 6dp
            // spacing, the margins are 0, 6dp and 6dp.
            if (it != 0) {
                params.leftMargin = itemSpacing
            }
            imageView.layoutParams = params
            if (it == currentPosition) {
                if (selectedDrawable != null) {
                    imageView.setImageDrawable(selectedDrawable)
                }
            } else {
                if (unselectedDrawable != null) {
                    imageView.setImageDrawable(unselectedDrawable)
                }
            }
            addView(imageView)
        }

    }
}
