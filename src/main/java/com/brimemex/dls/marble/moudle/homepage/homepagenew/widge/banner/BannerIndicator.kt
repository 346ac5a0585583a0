/*
 * Draws one dot per banner item as a row of ImageViews and keeps the selected dot's size and
 * drawable in step with the page of a LoopBannerHelper. setBannerHelper subscribes to item-count
 * and page events. A count change rebuilds every dot, while a page change restyles only the old
 * and the new dot through updateDot. Sizes, gap and drawables come from styled attributes read
 * once in init, with a 6dp by 3dp default size.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.util.DisplayUtils
import app.util.ViewUtils
import com.brimemex.dls.marble.R
import kotlin.properties.Delegates

class BannerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Fallback dot size in pixels for both states; the 6dp width is also the default gap.
     */
    private val defaultWidth = DisplayUtils.dpToPx(6f)
    private val defaultHeight = DisplayUtils.dpToPx(3f)

    private var selectedWidth: Int
    private var selectedHeight: Int
    private var normalWidth: Int
    private var normalHeight: Int
    /**
     * The notNull delegate throws if gap is read before init assigns it, which happens before any
     * dot can be built.
     */
    private var gap by Delegates.notNull<Int>()
    private var selectedDrawable: Drawable? = null
    private var normalDrawable: Drawable? = null
    private var bannerHelper: LoopBannerHelper? = null
    /**
     * Index of the dot styled as selected; it starts at 0, so the first build highlights the first
     * dot.
     */
    private var selectedItem: Int = 0

    fun setBannerHelper(bannerHelper: LoopBannerHelper) {
        this.bannerHelper = bannerHelper
        // With one item or none the row turns GONE without rebuilding, so any earlier dots stay as
        // hidden children.
        bannerHelper.addBannerListener(object : LoopBannerHelper.BannerListenerAdapter() {
            override fun onItemCountChanged(count: Int) {
                if (count > 1) {
                    visibility = View.VISIBLE
                    rebuildDots()
                } else {
                    visibility = View.GONE
                }
            }

            override fun onPageSelected(position: Int) {
                setSelectedItem(position)
            }
        })
        // Applies the same visibility rule to the current count at once, so the row is right
        // before any count event arrives.
        if (bannerHelper.getItemCount() > 1) {
            visibility = View.VISIBLE
            rebuildDots()
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Returns early for the same position; otherwise the old dot is reset before the new one is
     * styled. For example, moving from 2 to 3 shrinks dot 2 to the normal size and grows dot 3 to
     * the selected size.
     */
    private fun setSelectedItem(position: Int) {
        if (selectedItem == position) {
            return
        }
        updateDot(selectedItem, false)
        updateDot(position, true)
        selectedItem = position
    }

    init {
        // Each index reads one attribute of R.styleable.BannerIndicator. A missing dimension falls
        // back to the defaults and a missing drawable stays null; recycle must follow the last
        // read.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.BannerIndicator)
        selectedWidth = ta.getDimensionPixelSize(2, defaultWidth)
        selectedHeight =
            ta.getDimensionPixelSize(1, defaultHeight)
        normalWidth = ta.getDimensionPixelSize(5, defaultWidth)
        normalHeight =
            ta.getDimensionPixelSize(4, defaultHeight)
        gap = ta.getDimensionPixelSize(0, defaultWidth)
        selectedDrawable = ta.getDrawable(3)
        normalDrawable = ta.getDrawable(6)
        ta.recycle()
    }

    /**
     * Clears the children first, so a call without a helper leaves an empty row. Only the first
     * dot has no left margin: 3 items with a 6dp gap give margins of 0, 6dp and 6dp.
     */
    fun rebuildDots() {
        removeAllViews()
        val helper = bannerHelper ?: return
        val count = helper.getItemCount()
        var i = 0
        while (i < count) {
            val dot = ImageView(context)
            val lp: LinearLayout.LayoutParams
            if (i == selectedItem) {
                lp = LinearLayout.LayoutParams(selectedWidth, selectedHeight)
            } else {
                lp = LinearLayout.LayoutParams(normalWidth, normalHeight)
            }
            if (i != 0) {
                lp.leftMargin = gap
            }
            dot.layoutParams = lp

            // With a null drawable the ImageView stays empty, and only its size marks its state.
            if (i == selectedItem) {
                if (selectedDrawable != null) {
                    dot.setImageDrawable(selectedDrawable)
                }
            } else {
                if (normalDrawable != null) {
                    dot.setImageDrawable(normalDrawable)
                }
            }
            addView(dot)
            i++
        }
    }

    /**
     * True only when position is below both the item count and the child count, so a dot requested
     * before a rebuild, or after the count drops, is skipped.
     */
    fun hasDot(position: Int): Boolean {
        return position < (bannerHelper?.getItemCount() ?: 0) && position < childCount
    }

    /**
     * Resizes through ViewUtils and then swaps the drawable; when the matching drawable is null,
     * the dot keeps whatever image it had.
     */
    fun updateDot(position: Int, isSelected: Boolean) {
        if (hasDot(position)) {
            val dot = getChildAt(position) as ImageView
            ViewUtils.setViewSize(dot, if (isSelected) selectedHeight else normalHeight, if (isSelected) selectedWidth else normalWidth)
            if (isSelected && selectedDrawable != null) {
                dot.setImageDrawable(selectedDrawable)
            } else if (!isSelected && normalDrawable != null) {
                dot.setImageDrawable(normalDrawable)
            }
        }
    }
}
