/*
 * Builds one ViewPager page per Event, showing its title, linked description, a location and time
 * row, and a column of pictures. Setting events calls notifyDataSetChanged. Because
 * getItemPosition returns POSITION_NONE, the pager then drops and rebuilds every page instead of
 * keeping old ones. instantiateItem inflates and fills a page and hands the pictures to
 * populatePictures. setPrimaryItem gives the sliding panel a ScrollSensor over the current page's
 * description ScrollView, so the panel reads the scroll position of whichever page is showing.
 */
package app.country.event

import app.view.inflateView
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.browseimage.BrowseImageBuilder
import app.util.CollectionUtils
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.browseImage.bean.BrowseImageInfo
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Event
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.EventDetail
import image3.ImageLoader
import androidx.viewpager.widget.PagerAdapter
import kotlin.math.min

class CountryEventPagerAdapter(val panel: SimpleSlidingPanel) : PagerAdapter() {

    var events: List<Event>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemPosition(anyObj: Any): Int = PagerAdapter.POSITION_NONE

    @SuppressLint("SetTextI18n")
    override fun instantiateItem(container: ViewGroup, index: Int): Any {
        val view = container.inflateView(R.layout.item_country_event_detail_in_country, false)
        val txt_title = view.findViewById<TextView>(R.id.tv_country_event_title)
        val txt_locAndTime = view.findViewById<TextView>(R.id.tv_country_event_locAndTime)
        val txt_desc = view.findViewById<LinkTextView>(R.id.tv_country_event_desc)
        val img_loc = view.findViewById<ImageView>(R.id.img_loc)
        val layout_locAndTime = view.findViewById<LinearLayout>(R.id.layout_country_event_locAndTime)
        val ll_picture_area = view.findViewById<LinearLayout>(R.id.ll_picture_area)
        // events must be non-null here; getCount() reports 0 pages while it is null.
        val detail: EventDetail? = events!![index].eventDetail
        txt_title.text = detail?.title
        txt_desc.setLinkText(detail?.desc)
        val loc_desc: String? = detail?.location?.desc
        // Defaulting to an empty string keeps a missing time from being printed as text in the
        // concatenation below.
        val timeStr: String = detail?.timeStr ?: ""
        // The whole row is hidden only when both parts are empty, and the location icon shows only
        // when there is a location.
        if (TextUtils.isEmpty(loc_desc) && TextUtils.isEmpty(timeStr)) {
            layout_locAndTime.visibility = View.GONE
        } else {
            layout_locAndTime.visibility = View.VISIBLE
            if (TextUtils.isEmpty(loc_desc)) {
                img_loc.visibility = View.GONE
                txt_locAndTime.text = timeStr
            } else {
                img_loc.visibility = View.VISIBLE
                // Location "Park" and time "10:00" give "Park    10:00", with four spaces; a
                // location alone gives just "Park".
                txt_locAndTime.text = loc_desc + (if (TextUtils.isEmpty(timeStr)) "" else "    ") + timeStr
            }
        }
        populatePictures(events!![index], ll_picture_area)
        container.addView(view)
        return view
    }

    /**
     * Adds one picture card per image to the layout, sized to the screen, and makes each card open
     * an image browser over all of this event's pictures. Empty images hide the area.
     */
    fun populatePictures(event: Event, ll_picture_area: LinearLayout) {
        val images = event.images
        if (CollectionUtils.isCollectionEmpty(images)) {
            ll_picture_area.visibility = View.GONE
            return
        }
        ll_picture_area.visibility = View.VISIBLE
        val list = ArrayList<BrowseImageInfo>()
        for (index in images.indices) {
            val info = images[index]
            val view = LayoutInflater.from(ll_picture_area.context).inflate(R.layout.layout_brief_picture, ll_picture_area, false)
            // With a short side of 1080 px and 24dp equal to 72 px, the width is 1080 - 144 = 936
            // px.
            val width = ResUtils.getScreenShortSide() - ResUtils.roundDpToPx(24f) * 2 /*两侧边距*/
            // An 800x600 image at width 936 gives 600 / 800 * 936 = 702 px. A reported height of 0
            // gives 0.
            var h = (info.height.toFloat() / info.width * width).toInt()
            if (h == 0) {//如果后台给的宽高为0 设置默认高度
                h = ResUtils.roundDpToPx(229f)
            }
            // The height is capped at the long side minus 60dp, so with 1920 px and 180 px the
            // limit is 1740 px.
            h = min(h, ResUtils.getScreenLongSide() - ResUtils.roundDpToPx(60f))

            val img_brief_picture = view.findViewById<RoundImageView>(R.id.img_brief_picture)
            val txt_brief_picture_title = view.findViewById<TextView>(R.id.txt_brief_picture_title)
            val txt_brief_picture_desc = view.findViewById<TextView>(R.id.txt_brief_picture_desc)
            img_brief_picture.layoutParams.height = h
            img_brief_picture.layoutParams.width = width
            ImageLoader.newRequest(ll_picture_area.context)
                    .load(info.originalUrl)
                    .placeholder(ColorDrawable(0xFFE6E6E6.toInt()))
                    .into(img_brief_picture)
                    .start()

            val title = info.title
            val desc: CharSequence? = info.desc
            // A null title leaves the layout's own text in place.
            if (title != null) {
                txt_brief_picture_title.text = title
            }
            if (desc == null || desc.isEmpty()) {
                txt_brief_picture_desc.visibility = View.GONE
            } else {
                txt_brief_picture_desc.visibility = View.VISIBLE
                txt_brief_picture_desc.text = desc
            }
            // All cards share one list, so by the time a card is clicked it holds every image of
            // the event, and the browser starts at this card's index.
            val singleImageInfo = BrowseImageInfo()
            singleImageInfo.ldUrl = info.originalUrl
            singleImageInfo.title = info.title
            singleImageInfo.desc = info.desc
            list.add(singleImageInfo)
            view.setOnClickListener {
                // The card's context must be an Activity, or this cast throws when the card is
                // clicked.
                BrowseImageBuilder.fromActivity(ll_picture_area.context as Activity)
                        .setInfos(list)
                        .setFirstPosition(index)
                        .show()
            }
            ll_picture_area.addView(view)
        }
    }


    override fun getCount(): Int = events?.size ?: 0

    /**
     * instantiateItem returns the page view itself, so identity is the match.
     */
    override fun isViewFromObject(view: View, anyObj: Any): Boolean = view === anyObj

    override fun destroyItem(container: ViewGroup, index: Int, anyObj: Any) {
        // The object is the page view that instantiateItem returned and added to the container.
        container.removeView(anyObj as View)
    }

    override fun setPrimaryItem(container: ViewGroup, index: Int, anyObj: Any) {
        val scrollView = (anyObj as View).findViewById<ScrollView>(R.id.scrollview_country_event_detail_desc)
        // Each time a page becomes primary, the panel gets a new sensor bound to that page's
        // ScrollView.
        anyObj.run {panel.setInnerScrollSensor(ScrollSensor(scrollView))}
    }


    /**
     * Lets the panel reset the page's description scroll to the top and read how far it has
     * scrolled.
     */
    class ScrollSensor(private val scrollView: ScrollView) : SimpleSlidingPanel.InnerScrollSensor {
        override fun scrollToTop() {
            scrollView.scrollTo(0, 0)
        }

        override fun getScrollOffset(): Float {
            return scrollView.scrollY.toFloat()
        }
    }

}
