/*
 * Draws a row of image dots, one for each page of a ViewPager2, and gives the dot of the current
 * page the selected drawable. The dot size, gap and both drawables are read from XML attributes in
 * init. setViewPager2 must run before buildIndicators, isValidIndex or updateIndicator, because
 * all of them read the lateinit pager. setViewPager2 registers a page callback, records the
 * current page and builds the dots. After that, each page selection swaps the drawables of the old
 * and new dots.
 */
package com.bratelor.dls.marble.baseui.viewpagerRelated

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.util.DisplayUtils
import com.bratelor.dls.marble.baseui.R

class ViewPager2Indicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {


    /**
     * Reading this before setViewPager2 throws UninitializedPropertyAccessException.
     */
    private lateinit var viewPager2: ViewPager2

    fun setViewPager2(viewPager2: ViewPager2) {
        this.viewPager2 = viewPager2
        this.viewPager2.registerOnPageChangeCallback(object:ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setSelectedItem(position)

            }

        })
        // This is set before the dots are built so that the current page's dot starts out
        // selected.
        selectedIndex = viewPager2.currentItem
        buildIndicators()
    }

    private var selectedIndex = 0
    private var itemGap = DisplayUtils.dpToPx(6f)
    private var indicatorWidth = 0
    private var indicatorHeight = 0
    private var selectedDrawable: Drawable? = null
    private var unselectedDrawable: Drawable? = null

    init {
        val a = context.obtainStyledAttributes(attrs,R.styleable.ViewPager2Indicator)
        indicatorWidth = a.getDimensionPixelSize(R.styleable.ViewPager2Indicator_indicatorWidth,
            DisplayUtils.dpToPx(6f)
        )
        // The height defaults to the width, so setting only the width gives square dots.
        indicatorHeight = a.getDimensionPixelSize(R.styleable.ViewPager2Indicator_indicatorHeight, indicatorWidth)
        itemGap = a.getDimensionPixelSize(R.styleable.ViewPager2Indicator_indicatorGap,itemGap)
        selectedDrawable = a.getDrawable(R.styleable.ViewPager2Indicator_selectedDrawable)
        unselectedDrawable = a.getDrawable(R.styleable.ViewPager2Indicator_unselectedDrawable)
        a.recycle()


    }

    /**
     * For example, moving from page 2 to page 3 unselects dot 2 and selects dot 3. Selecting the
     * same page again returns early and changes nothing.
     */
    private fun setSelectedItem(position: Int) {
        val lastSelect = selectedIndex
        if (lastSelect==position) return

        updateIndicator(lastSelect,false)
        updateIndicator(position,true)

        selectedIndex = position
    }

    /**
     * Rebuilds every dot from scratch, so it must be called again if the adapter's item count
     * changes. A null adapter gives no dots. Only dots after the first get the left-margin gap, so
     * n dots of width w with gap g span n·w + (n-1)·g. A null drawable leaves that dot's image
     * empty.
     */
    fun buildIndicators(){
        removeAllViews()
        val count = viewPager2.adapter?.itemCount ?: 0
        for (i in 0 until count) {
            val imageView = ImageView(context)
            val layoutParams = LayoutParams(indicatorWidth, indicatorHeight)
            if (i!=0){
                layoutParams.leftMargin = itemGap
            }
            imageView.layoutParams = layoutParams
            if (i == selectedIndex) {
                selectedDrawable?.let {
                    imageView.setImageDrawable(it)
                }
            } else {
                unselectedDrawable?.let {
                    imageView.setImageDrawable(it)
                }
            }
            addView(imageView)
        }
    }

    fun isValidIndex(index: Int): Boolean {
        val count = viewPager2.adapter?.itemCount ?: 0
        // The index must be below both the adapter count and the number of dots. Pages added
        // without a rebuild are therefore ignored.
        return index < count && index < childCount
    }

    /**
     * When selecting and there is no selected drawable, the dot is left unchanged. The unselect
     * branch does not run in that case.
     */
    fun updateIndicator(index: Int, isSelected: Boolean) {
        if (isValidIndex(index)) {
            val view = getChildAt(index) as ImageView
            if (isSelected) {
                selectedDrawable?.let {
                    view.setImageDrawable(selectedDrawable)
                    return
                }
            }
            if (!isSelected) {
                unselectedDrawable?.let {
                    view.setImageDrawable(unselectedDrawable)
                }

            }
        }
    }

}
