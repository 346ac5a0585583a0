/*
 * Binds one detail page per TimeLineItem.DetailItem: a picture, its title, its description and a
 * position counter. The picture's height follows the loaded image's aspect ratio through
 * ImageLoadListenerFlex. Tapping a page finishes the hosting Activity.
 */
package app.timeline

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import app.channel2.TimeLineItem
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import listener.ImageLoadListener
import image3.ImageRequestBuilder

class TimelineDetailAdapter(list: MutableList<TimeLineItem.DetailItem>?) :
    PreloadingRecyclerAdapter<TimeLineItem.DetailItem>(
        R.layout.pager_timeline_detail,
        list
    ) {

    @SuppressLint("SetTextI18n")
    override fun viewBindData(
        holder: RecyclerViewHolder,
        item: TimeLineItem.DetailItem?,
        position: Int
    ) {
        // Reads the item from data by position rather than using the item parameter.
        val details = data[position]

        val imageView = holder.getView<ImageView>(com.folioreader.R.id.img_pic)
        val nameTextView: TextView = holder.getView(R.id.tv_img_name)
        val descTextView: TextView = holder.getView(R.id.tv_desc)
        val numTextView: TextView = holder.getView(R.id.tv_img_num)

        val url = details.value
        if (url.isNullOrBlank().not()) {
            ImageRequestBuilder(holder.context)
                .url(url)
                .into(imageView)
                .callback(ImageLoadListenerFlex(imageView))
                .load()
        } else {
            val layoutParams = imageView.layoutParams
            // With no URL, the image collapses to zero height. A later bind with a URL changes
            // this height only after a successful load.
            layoutParams.height = 0
        }
        // The context is cast to Activity, so the holder must come from an Activity context.
        holder.itemView.setOnClickListener { (holder.context as Activity).finish() }
        // The counter is 1-based: position 2 of 5 items shows 3/5.
        numTextView.text = "${position + 1}/${itemCount}"
        descTextView.text = details.desc
        nameTextView.text = details.title
    }

    /**
     * 宽度固定 高度是宽度等比缩放
     */
    class ImageLoadListenerFlex(private val imageView: ImageView) : ImageLoadListener {
        override fun onLoadSuccess(drawable: Drawable) {
            val width = imageView.width
            // For example, width 1080 with an 800x600 drawable gives 1080 * 600 / 800 = 810.
            // Integer division drops any remainder.
            val height = width * drawable.intrinsicHeight / drawable.intrinsicWidth
            imageView.layoutParams.height = height
        }

        /**
         * A failed load leaves the current height unchanged.
         */
        override fun onLoadFail(drawable: Drawable?) {
        }

    }
}
