/*
 * Draws a fixed two-tab header, music and painting, with an indicator view that follows the linked
 * ViewPager. An inner ViewPagerTabLayoutBase subclass receives page events. It moves the indicator
 * directly while scrolling, animates it when a tab becomes selected, and restyles the tab text
 * views. Tab clicks select a page through that listener and then call clickListener with the
 * position and the tab text.
 */
package com.brimemex.dls.marble.moudle.topBillboard

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.binding.TabTopBillboardBinding
import app.util.ResUtils
import com.brimemex.dls.marble.R
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import tablayout.ViewPagerTabLayoutBase

class TopBillboardTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this as the parent places the tab views inside this layout.
     */
    val bind = TabTopBillboardBinding.inflate(LayoutInflater.from(context), this)

    private val unselectedColor = ResUtils.getColor(R.color.text_color_sub_content)
    private val selectedColor = ResUtils.getColor(R.color.text_color_important)

    /**
     * Both sizes are in dip, since applySelectedStyle and applyUnselectedStyle pass
     * COMPLEX_UNIT_DIP.
     */
    private val unselectedTextSize = 17.0f
    private val selectedTextSize = 18.0f
    var clickListener: ((position: Int, title: String) -> Unit)? = null


    private val pageChangeListener = TabPageChangeListener()
    /**
     * Kept so that a running slide can be cancelled when a new selection or drag arrives.
     */
    private var indicatorAnimator: ValueAnimator? = null

    inner class TabPageChangeListener : ViewPagerTabLayoutBase() {
        override val tabCount: Int
            get() = this@TopBillboardTabLayout.tabCount

        fun select(position: Int) = selectPosition(position, true)

        override fun refreshTabs() {
        }

        /**
         * The slide starts from the indicator's current translationX, so an interrupted slide
         * carries on from where it stopped; it runs over 300 ms.
         */
        override fun onTabSelectedChanged(position: Int) {
            if (indicatorAnimator != null) {
                indicatorAnimator!!.cancel()
            }
            val indicatorX = computeIndicatorX(position, 0f)
            val animator = ObjectAnimator.ofFloat(
                bind.indicator, "translationX",
                bind.indicator.translationX, indicatorX
            )
            indicatorAnimator = animator
            animator.interpolator = FastOutSlowInInterpolator()
            animator.duration = 300
            animator.start()
        }

        /**
         * This only restyles text: the given tab becomes bold at 18 and every other tab becomes
         * normal at 17.
         */
        override fun smoothScrollToTab(position: Int) {
            applySelectedStyle(position)
            for (i in 0 until tabCount) {
                if (i != position) {
                    applyUnselectedStyle(i)
                }
            }
        }

        /**
         * Cancelling first keeps a pending slide from overriding the position set by the drag.
         */
        override fun updateIndicator(position: Int, positionOffset: Float) {
            if (indicatorAnimator != null) {
                indicatorAnimator!!.cancel()
            }
            val indicatorX = computeIndicatorX(position, positionOffset)
            bind.indicator.translationX = indicatorX
        }

        override fun setScrollPosition(position: Int, positionOffset: Float) {

        }
    }


    init {
        bind.tvMusic.setOnClickListener {
            pageChangeListener.select(0)
            clickListener?.invoke(0, bind.tvMusic.text.toString())
        }
        bind.tvPainting.setOnClickListener {
            pageChangeListener.select(1)
            clickListener?.invoke(1, bind.tvPainting.text.toString())
        }
    }

    private val tabCount : Int
        get() {
            return 2
        }

    /**
     * Centres the indicator under a tab and, while dragging, interpolates toward the next tab.
     * With tab left 100, tab width 80 and indicator width 20, x is 130. A next tab at left 200
     * gives 230, so an offset of 0.25 yields 0.75*130 + 0.25*230 = 155.
     */
    fun computeIndicatorX(position: Int, positionOffset: Float): Float {
        val currentTabView: TextView = getTabTextView(position)
        var indicatorX = currentTabView.left + (currentTabView.width - bind.indicator.width) / 2f
        // The last tab has no next tab, so its offset is ignored.
        if (positionOffset > 0 && position < tabCount - 1) {
            val TextView = getTabTextView(position + 1)
            val nextTabIndicatorX = TextView.left + (TextView.width - bind.indicator.width) / 2
            indicatorX = (1 - positionOffset) * indicatorX + positionOffset * nextTabIndicatorX
        }
        return indicatorX
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        pageChangeListener.setupWithViewPager2(
            viewPager
        )
    }

    /**
     * Any position other than 1 maps to the music tab.
     */
    fun getTabTextView(position : Int) : TextView{
        if (position == 1){
            return bind.tvPainting
        }else{
            return bind.tvMusic
        }
    }

    fun applySelectedStyle(position: Int){
        getTabTextView(position).let {
            it.setTextColor(selectedColor)
            it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectedTextSize)
            it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    fun applyUnselectedStyle(position: Int){
        getTabTextView(position).let {
            it.setTextColor(unselectedColor)
            it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, unselectedTextSize)
            it.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

}
