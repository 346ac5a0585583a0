package app.territory.binder

import android.view.View
import android.widget.TextView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.territoryEvolution.bean.PeriodEventInfoBean
import com.brimemex.dls.marble.moudle.territoryEvolution.viewHolder.TextViewViewGroup
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter

/**
 * 疆域演变事件列表中的事件行：时间、标题（有详情时带后缀）与疆域图；点击图片或标题分别回调。
 */
class EventListAdapter(private val listener: OnEventClickListener) : ItemDelegate<PeriodEventInfoBean.EventListBean>() {

    interface OnEventClickListener {
        fun onPicClick(position: Int, item: PeriodEventInfoBean.EventListBean)

        fun onSummaryClick(position: Int, item: PeriodEventInfoBean.EventListBean)
    }

    override fun getLayoutRes(): Int = R.layout.index_territory_evolve_list_event_item

    override fun onBindItem(
        adapter: MultiTypeAdapter,
        holder: RecyclerViewHolder,
        item: PeriodEventInfoBean.EventListBean,
        position: Int,
        totalItems: List<Any>?
    ) {
        holder.getView<TextView>(R.id.tv_time).text = item.time
        holder.getView<TextViewViewGroup>(R.id.tv_title).setTextAndSuffixVisible(item.title ?: "", item.isHasDesc)
        holder.setImageUrl(R.id.im_mapbg, item.mapUrl)
        holder.getView<View>(R.id.im_mapbg).setOnClickListener { listener.onPicClick(position, item) }
        holder.getView<View>(R.id.tv_title).setOnClickListener { listener.onSummaryClick(position, item) }
    }
}
