/*
 * Wraps an ImageBanner row in a single-view recycler adapter, wiring the click and idle-visibility
 * callbacks and the item gap at construction. Callers switch between a pulsing loading placeholder
 * and the banner with showLoading, feed images through setData, and drive auto-scroll and release
 * through the banner's helper.
 */
package homepage.widgets

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.IImageBannerData
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.ImageBanner

class BannerViewHolder(recyclerView: RecyclerView, gap: Int,
    bannerClickListener: ((Int, IImageBannerData) -> Unit)? = null,
    bannerVisibleWhenIdleListener: ((Int, IImageBannerData) -> Unit)? = null,
    layoutResId: Int = R.layout.ah_layout_homepage_imagebanner
) : SingleViewAdapter(recyclerView, layoutResId) {

    /**
     * A custom layoutResId must contain views with both the banner id and the loading id; the cast
     * requires the banner view to be an ImageBanner.
     */
    private val banner = findViewById(R.id.banner) as ImageBanner
    private val loadingView: View = findViewById(com.folioreader.R.id.loading)
    /**
     * Kept so each showLoading call can cancel the previous pulse before starting a new one or
     * hiding the placeholder.
     */
    private var loadingAnimator: ObjectAnimator? = null

    init {
        banner.bannerClickListener = bannerClickListener
        banner.bannerVisibleWhenIdleListener = bannerVisibleWhenIdleListener
        banner.gap = gap
    }

    fun releaseBanner() {
        banner.bannerHelper.release()
    }

    fun setData(data: List<IImageBannerData>) {
        banner.setData(data)
        banner.requestLayout()
    }


    fun showLoading(show: Boolean) {
        if(show){
            loadingView.visibility = View.VISIBLE
            banner.visibility = View.INVISIBLE

            // Cancelling first stops repeated showLoading(true) calls from stacking infinite
            // animators on the same view.
            loadingAnimator?.cancel()
            // Alpha runs from 1 to 0.5 over 500 ms and back, repeating until the next showLoading
            // call cancels it.
            loadingAnimator = ObjectAnimator.ofFloat(loadingView, "alpha", 1f, 0.5f).apply {
                duration = 500
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                start()
            }
            // The banner is invisible while loading, so its idle auto-scroll is stopped as well.
            banner.stopWhenIdle()
        }else{
            loadingView.visibility = View.INVISIBLE
            banner.visibility = View.VISIBLE

            // Cancelling leaves the alpha wherever the pulse stopped, which is not seen because
            // the view is now invisible.
            loadingAnimator?.cancel()
            banner.startWhenIdle()
        }
    }

    /** Sets the interval and (re)starts auto-scroll, as the pages do on resume after stopAutoScroll. */
    fun setAutoScrollInterval(interval: Long) {
        banner.bannerHelper.interval = interval
        banner.bannerHelper.startAutoScroll(interval)
    }

    fun stopAutoScroll() {
        banner.bannerHelper.stopAutoScroll()
    }

}
