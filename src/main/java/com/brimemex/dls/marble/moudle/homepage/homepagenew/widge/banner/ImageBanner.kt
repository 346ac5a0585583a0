/*
 * Hosts a looping ViewPager2 image carousel and a BannerIndicator, and wires both to one
 * LoopBannerHelper in init. setData fills the adapter, whose item views load images, apply gap
 * padding and corner radius, and send clicks through onBannerClick to the link handler and then to
 * bannerClickListener. While running is set by startWhenIdle, every idle scroll state and the
 * first pre-draw that succeeds after setData report the visible real positions to
 * bannerVisibleWhenIdleListener. Auto-scroll follows window attachment, and an optional rounded
 * outline clips the whole banner.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.ImageBannerBinding2
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity

class ImageBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    val bind: ImageBannerBinding2
    val bannerHelper: LoopBannerHelper
    var bannerClickListener: ((position: Int, data: IImageBannerData) -> Unit)? = null

    /**
     * 未在滚动状态时可见的 item，并且已触发 [startWhenIdle] 时，才会触发
     */
    var bannerVisibleWhenIdleListener: ((position: Int, data: IImageBannerData) -> Unit)? = null
    /**
     * Gate for idle dispatch; only startWhenIdle and stopWhenIdle change it.
     */
    private var running = false

    /**
     * Delegates to the helper, so parents that ask whether this view can scroll get the pager's
     * answer.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return bannerHelper.canScroll(direction)
    }

    /**
     * Returns true only when running is set, a listener is present and the helper reports at least
     * one visible real position. Each position indexes adapter.data, so positions [0, 1] call the
     * listener twice. The pre-draw retry in setData depends on this result.
     */
    private fun dispatchVisibleWhenIdle(): Boolean {
        if (!running) {
            return false
        }
        bannerVisibleWhenIdleListener?.also { listener ->
            val positions = bannerHelper.getVisibleRealPositions()
            if (!positions.isNullOrEmpty()) {
                positions.forEach {
                    listener.invoke(it, adapter.data[it])
                }
                return true
            }
        }
        return false
    }

    /**
     * 开始在滚动停止时分发可见 item
     * */
    fun startWhenIdle() {
        running = true
        // Dispatches right away, so items already on screen are reported without waiting for the
        // next scroll to stop.
        dispatchVisibleWhenIdle()
    }

    /**
     * 停止在滚动停止时分发可见 item
     * */
    fun stopWhenIdle() {
        running = false
    }

    /**
     * Declared above init so it already exists when init hands it to the helper. The gap is read
     * when a holder is created and imageRadius when it is bound, so later changes reach only views
     * created or bound afterwards.
     */
    private val adapter =
        object : PreloadingRecyclerAdapter<IImageBannerData>(R.layout.ah_item_imagebanner) {
            override fun viewBindData(holder: RecyclerViewHolder, data: IImageBannerData, position: Int) {
                holder.setImageUrl(R.id.img, data.imageUrl)
                val imgView = holder.getView<RoundImageView>(R.id.img)
                imgView.setRadius(imageRadius)
                // The click reports the position captured at bind time.
                holder.setOnClickListener { view -> onBannerClick(data, this@ImageBanner, position, view) }
            }

            override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
                val holder = super.createViewHolderInternal(parent, viewType)
                holder.getItemView().setPadding(gap, 0, gap, 0)
                return holder
            }

            // Keeps the pager's inner RecyclerView for setRvNestedScrollEnabled.
            override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
                super.onAttachedToRecyclerView(recyclerView)
                this@ImageBanner.recyclerView = recyclerView
            }
        }

    private var recyclerView: RecyclerView? = null

    /**
     * Horizontal padding in pixels, set on both sides of each item view when its holder is
     * created.
     */
    var gap = 0

    private var outRadius = 0

    /**
     * A positive radius turns on outline clipping with the rounded provider; zero or a negative
     * value removes both.
     */
    fun setOutRadius(outRadius: Int) {
        this.outRadius = outRadius
        if (outRadius > 0) {
            clipToOutline = true
            outlineProvider = roundRectOutlineProvider
        } else {
            clipToOutline = false
            outlineProvider = null
        }
    }

    /**
     * Defaults to 4dp and is passed to each RoundImageView at bind.
     */
    private var imageRadius: Int = ResUtils.dpToPxInt(4.0f)

    fun setImageRadius(imageRadius: Int) {
        this.imageRadius = imageRadius
    }

    init {
        // Inflates into this view. An offscreen limit of 1 keeps one neighbouring page built on
        // each side of the current one.
        bind = ImageBannerBinding2.inflate(LayoutInflater.from(context), this)
        bind.viewPager.offscreenPageLimit = 1
        bannerHelper = LoopBannerHelper(bind.viewPager)
        bannerHelper.setAdapter(adapter)
        // The indicator and the idle listener below both subscribe to the same helper.
        bind.indicator.setBannerHelper(bannerHelper)
        bannerHelper.addBannerListener(object : LoopBannerHelper.BannerListenerAdapter() {
            /**
             * 滚动停止时分发当前可见的 item
             * */
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    dispatchVisibleWhenIdle()
                }
            }
        })
    }

    private val roundRectOutlineProvider = object: ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Uses the view bounds inset by padding, with outRadius read each time the outline is
            // computed.
            outline.setRoundRect(view.paddingLeft, view.paddingTop, view.width - view.paddingRight, view.height - view.paddingBottom, outRadius.toFloat())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Auto-scroll runs only while the view is attached, and detaching stops it.
        bannerHelper.startAutoScroll(4000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bannerHelper.stopAutoScroll()
    }

    private var pendingPreDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    fun setData(data: List<IImageBannerData>) {
        adapter.updateAll(data)
        // Retries on every frame until a dispatch succeeds. Returning true lets drawing proceed,
        // and each setData call replaces any pending listener.
        pendingPreDrawListener?.let { bind.viewPager.viewTreeObserver.removeOnPreDrawListener(it) }
        val listener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (dispatchVisibleWhenIdle()) {
                    bind.viewPager.viewTreeObserver.removeOnPreDrawListener(this)
                    // Clears the field only while it still points at this listener, so a newer
                    // listener is never dropped.
                    if (pendingPreDrawListener === this) {
                        pendingPreDrawListener = null
                    }
                }
                return true
            }
        }
        pendingPreDrawListener = listener
        bind.viewPager.viewTreeObserver.addOnPreDrawListener(listener)
    }

    /**
     * Passes the link to SchemeHandler and records "circle" as the payment source before notifying
     * bannerClickListener. The shown caller always passes this banner as ref.
     */
    private fun onBannerClick(data: IImageBannerData, ref: ImageBanner, position: Int, view: View) {
        SchemeHandler.getInstance().handleLink(data.linkUrl, true, 23)
        PaymentActivity.setPaySource("circle")
        ref.bannerClickListener?.invoke(position, data)
    }


    /**
     * Has no effect until the adapter is attached to a RecyclerView, because the field stays null
     * until then.
     */
    fun setRvNestedScrollEnabled(b: Boolean) {
        recyclerView?.isNestedScrollingEnabled = b
    }
}
