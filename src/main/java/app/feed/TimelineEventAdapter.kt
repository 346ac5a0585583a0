/*
 * Renders search items with elemType 2 as event rows: period time, title, description, subtitle, a
 * position counter and a 66x67dp cover with rounded corners, decoded as RGB_565 at low priority.
 * Tapping the content area reads position, order and id from the item itself and sends them to the
 * EventClickListener. TimelinePeriodAdapter uses the same listener interface for its rows.
 */
package app.feed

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
class TimelineEventAdapter() : ItemDelegate<SegmentedSearch.SearchItem>() {

    /**
     * Receives the row's position and order as Ints, plus its id.
     */
    interface EventClickListener {
        fun onItemClick(position: Int, order: Int, id: String)
    }

    /**
     * This is the only constructor that sets itemClick, and handleItemClick needs it to be
     * initialized.
     */
    constructor(itemClick: EventClickListener) : this() {
        this.itemClick = itemClick
    }

    private lateinit var itemClick: EventClickListener

    override fun getLayoutRes(): Int {
        return R.layout.all_timesug_event_item_layout
    }

    /**
     * Accepts only elemType 2; a null item or a null elemType never matches.
     */
    override fun matchesItem(o: SegmentedSearch.SearchItem?, index: Int): Boolean {
        return o != null && o.elemType != null && o.elemType == 2
    }

    override fun onBindItem(
        itemAdapter: MultiTypeAdapter,
        holder: RecyclerViewHolder,
        `object`: SegmentedSearch.SearchItem,
        index: Int,
        payloads: MutableList<Any>?
    ) {
        holder.setOnClickListener(R.id.clt_content, View.OnClickListener {
            handleItemClick(`object`, it)
        })
        // The counter uses full-width parentheses; for example, position 3 and subTitleNum 10
        // render as "（3/10）".
        holder.setText(R.id.tv_time_desc, `object`.periodTime)
            .setText(com.folioreader.R.id.tv_title, `object`.showTitle)
            .setText(R.id.tv_desc, `object`.showDesc)
            .setText(R.id.tv_subTitle, `object`.showSubTitle)
            .setText(
                R.id.tv_postion_all,
                "（" + `object`.position + "/" + `object`.subTitleNum + "）"
            )
        // 封面图片
        ImageLoader.withContext(holder.itemView.context)
            .load(
                image3.ImageLoader.buildCropUrl(
                    `object`.url,
                    ResUtils.dpToPx(66f).toInt(),
                    ResUtils.dpToPx(67f).toInt(),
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
     * The position comes from the item's own field, not the adapter index; both it and order are
     * converted with toInt before the callback.
     */
    private fun handleItemClick(item: SegmentedSearch.SearchItem, view: View) {
        val position = item.position.toInt()
        val order = item.order.toInt()
        val id = item.id
        itemClick.onItemClick(position, order, id)
    }


}
