/*
 * Shows a row of banners, each with an image and a title, in a paged carousel that scrolls on its
 * own and pauses while it is touched. The init block inflates the layout, hands its ViewPager2 to
 * a LoopBannerHelper with the adapter, and links the page indicator to the same helper. setData
 * swaps in new banners. Auto-scroll starts when the view is attached, stops on touch-down or
 * detach, and restarts when a touch ends.
 */
package com.brimemex.dls.marble.moudle.homepage.square.channel

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.BannerIndicator
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.LoopBannerHelper
import com.brimemex.dls.marble.moudle.homepage.square.common.bean.Banner

class ImageWithTitleBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each page shows the banner's imageUrl and description. A tap first calls onClick with the
     * banner and its adapter position, then opens linkUrl through SchemeHandler with true and 22.
     */
    private val bannerAdapter = object : PreloadingRecyclerAdapter<Banner>(R.layout.history_item_square_channel_recommend_content) {
        override fun viewBindData(holder: RecyclerViewHolder, data: Banner, position: Int) {
            holder.setImageUrl(R.id.iv_recommend_cover, data.imageUrl)
            holder.setText(R.id.tv_recommend_title, data.description)
            holder.setOnClickListener {
                onClick?.invoke(data, position)
                SchemeHandler.getInstance().handleLink(data.linkUrl, true, 22)
            }
        }
    }
    /**
     * May stay null; a tap still opens the banner's link.
     */
    var onClick: ((banner: Banner, position: Int) -> Unit)? = null

    val bannerHelper: LoopBannerHelper

    /**
     * Asks the helper rather than this layout, so anyone checking whether this view can scroll
     * sideways gets the pager's answer for that direction.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return bannerHelper.canScroll(direction)
    }

    /**
     * Inflation must come first, because both vp and indicator are looked up in the inflated
     * layout.
     */
    init {
        View.inflate(context, R.layout.ah_layout_image_title_banner, this)
        val bannerRv = findViewById<ViewPager2>(R.id.vp)
        bannerHelper = LoopBannerHelper(bannerRv)
        bannerHelper.setAdapter(bannerAdapter)
        findViewById<BannerIndicator>(R.id.indicator).setBannerHelper(bannerHelper)
    }

    /**
     * Replaces every item; an empty list leaves the carousel with no pages.
     */
    fun setData(data: List<Banner>) {
        bannerAdapter.updateAll(data)
    }

    /**
     * The event is only watched here, never consumed, so children still get their clicks. Down
     * pauses scrolling under the finger. Up or cancel restarts it at 4 * 1000 = 4000 ms.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                bannerHelper.stopAutoScroll()
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                bannerHelper.startAutoScroll(4 * 1000)
            }
            else -> {

            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bannerHelper.startAutoScroll(4 * 1000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bannerHelper.stopAutoScroll()
    }
}
