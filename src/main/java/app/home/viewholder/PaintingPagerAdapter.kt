/*
 * Builds one rounded, padded cover image page per painting for a ViewPager and opens that
 * painting's detail screen when the page is tapped. instantiateItem creates the view, starts an
 * uncached image load sized to the container's measured size minus the padding, adds the view to
 * the container and returns the view itself as the page key. isViewFromObject matches that key by
 * identity, and destroyItem removes it.
 */
package app.home.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager.widget.PagerAdapter
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui.PaintingDetailActivity
import com.brimemex.dls.marble.moudle.homepage.homepage.model.bean.HomeCard
import image3.ImageRequestBuilder
import app.util.ResUtils

@StabilityInferred(parameters = 0)
class PaintingPagerAdapter(
    val paintings: List<HomeCard.PaintingInfo2>
) : PagerAdapter() {

    companion object {
        private fun openPaintingDetail(paintingInfo: HomeCard.PaintingInfo2, view: View) {
            // Only the painting's refId is passed on, and the tapped view supplies the context
            // used to start the screen.
            PaintingDetailActivity.actionStart(view.context, paintingInfo.refId)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // The item is the View that instantiateItem returned, so the cast holds for every page
        // this adapter created.
        container.removeView(item as View)
    }

    override fun getCount(): Int {
        return paintings.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val paintingInfo = paintings[position]
        val cover = RoundImageView(container.context)
        cover.setBackgroundResource(R.drawable.background_roundcorners_2dp_white)
        cover.setRadius(ResUtils.dpToPxInt(2f))
        cover.scaleType = ImageView.ScaleType.CENTER_CROP
        val padding = ResUtils.dpToPxInt(12f)
        cover.setPadding(padding, padding, padding, padding)
        // The thumbnail request subtracts the padding on both sides of each axis. For example, if
        // 12dp comes out as 36px, a 1080px-wide container asks for a 1008px-wide image.
        ImageRequestBuilder(container.context).url(paintingInfo.imgUrl).thumbnailSize(
            container.measuredWidth - 2 * padding, container.measuredHeight - 2 * padding
        ).noCache().placeholderRes(R.drawable.shape_solid_f6f7f9).into(cover).load()
        container.addView(cover, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        cover.setOnClickListener {
            openPaintingDetail(paintingInfo, it)
        }
        cover.elevation = 12f
        return cover
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        // Identity check, because each page's key object is its own view.
        return view === item
    }


}
