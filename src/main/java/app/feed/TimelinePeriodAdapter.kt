/*
 * Renders search items with elemType 0 or 1 as period rows: period time, title, description and a
 * 95dp square cover with rounded corners, decoded as RGB_565 at low priority. Tapping the content
 * area sends the adapter index, the item's order and its id to the EventClickListener declared in
 * TimelineEventAdapter. Unlike event rows, the position passed here is where the row sits in the
 * list.
 */
package app.feed

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import app.channel2.SegmentedSearch
import com.bumptech.glide.request.RequestOptions as GlideOptions
import kotlin.math.roundToInt
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.util.ResUtils
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import imageloader.ImageLoader
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter

@StabilityInferred(parameters = 0)
class TimelinePeriodAdapter() : ItemDelegate<SegmentedSearch.SearchItem>() {

    /**
     * Set only by the secondary constructor; it must be initialized before any tap reaches
     * handleItemClick.
     */
    private lateinit var itemClick: TimelineEventAdapter.EventClickListener

    constructor(itemClick: TimelineEventAdapter.EventClickListener) : this() {
        this.itemClick = itemClick
    }

    override fun getLayoutRes(): Int {
        return R.layout.all_timesug_period_item_layout
    }

    /**
     * Accepts elemType 0 or 1, which never overlaps the event adapter's 2, so at most one of the
     * two delegates matches any item.
     */
    override fun matchesItem(o: SegmentedSearch.SearchItem?, index: Int): Boolean {
        return (o != null && o.elemType != null && o.elemType == 1) ||
                (o != null && o.elemType != null && o.elemType == 0)
    }

    @SuppressLint("CheckResult")
    override fun onBindItem(
        itemAdapter: MultiTypeAdapter,
        holder: RecyclerViewHolder,
        `object`: SegmentedSearch.SearchItem,
        index: Int,
        payloads: MutableList<Any>?
    ) {
        // The index is captured at bind time and passed as the position.
        holder.setOnClickListener(R.id.clt_content, View.OnClickListener {
            handleItemClick(index, `object`, it)
        })
        holder.setText(R.id.tv_time_desc, `object`.periodTime)
            .setText(com.folioreader.R.id.tv_title, `object`.showTitle)
            .setText(R.id.tv_desc, `object`.showDesc)

        // 封面图片
        ImageLoader.withContext(holder.itemView.context)
            .load(
                image3.ImageLoader.buildCropUrl(
                    `object`.url,
                    ResUtils.dpToPx(95f).toInt(),
                    ResUtils.dpToPx(95f).toInt(),
                    true
                )
            )
            .apply(
                GlideOptions().format(DecodeFormat.PREFER_RGB_565)
            )
            .transform(RoundedCorners(ResUtils.dpToPx(2f).roundToInt()))
            .priority(Priority.LOW)
            .into(holder.getView<ImageView>(R.id.im_cover))
    }

    /**
     * The position is the adapter index from the bind, while order is read from the item and
     * converted to Int.
     */
    private fun handleItemClick(position: Int, item: SegmentedSearch.SearchItem, view: View) {
        val order = item.order.toInt()
        val id = item.id
        itemClick.onItemClick(position, order, id)
    }
}
