/*
 * Adapter for a tree of history events shown as a flat list. `getItemViewType` turns each bean's
 * `itemType` into a layout id, and `getLayoutId` hands that id back unchanged. `viewBindData`
 * fills content, period, remind and error rows. Content rows are indented by depth, which is
 * counted through the `parent` chain. Clicks are passed to the three nullable listener properties.
 * The adapter itself keeps only `receivedIds`, the set of events whose remind button has been
 * tapped.
 */
package app.lorrora

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.recycler.ItemType
import app.util.ResUtils
import app.view.setOutlineStrokeWidth
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.moudle.lorroRa.model.bean.EventBean

internal class LorroRaAdapter : SingleLayoutAdapter<EventBean>() {

    // The view type is the layout id of the item
    override fun getItemViewType(position: Int, t: EventBean): Int {
        // Several constants share a layout. For example, `TYPE_PLACE_HOLDER` and `TYPE_WAITING`
        // both use the empty-main layout, and any unlisted type falls back to
        // `item_chinese_history`.
        return when (t.itemType) {
            ItemType.TYPE_CONTENT -> R.layout.item_world_history
            EventBean.TYPE_NO_EXPAND -> R.layout.item_world_history_no_expand
            EventBean.TYPE_PERIOD -> R.layout.item_chinese_history_period
            ItemType.TYPE_LOADING -> R.layout.item_chinese_history_loading
            ItemType.TYPE_PLACE_HOLDER, ItemType.TYPE_WAITING -> R.layout.item_chinese_history_empty_main
            EventBean.TYPE_NONE_SUB, EventBean.TYPE_WAIT_SUB -> R.layout.item_chinese_history_empty_sub
            EventBean.TYPE_REMIND,EventBean.TYPE_REMIND_SUB-> R.layout.item_chinese_history_remind
            ItemType.TYPE_EMPTY,ItemType.TYPE_ERROR -> R.layout.item_chinese_history_error
            else -> R.layout.item_chinese_history
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        // This works only because view types are already layout ids.
        return viewType
    }

    override fun viewBindData(holder: RecyclerViewHolder, datas: MutableList<EventBean>, position: Int) {
        val eventBean = datas[position]
        // Types with no branch here, such as placeholder, waiting and the empty sub types, get no
        // binding beyond their inflated layout.
        when (eventBean.itemType) {
            ItemType.TYPE_LOADING -> {}
            ItemType.TYPE_CONTENT -> {
                holder.setTextVisible(R.id.tv_time, eventBean.timeDesc)
                var titleView = holder.getView<TextView>(com.folioreader.R.id.tv_title)
                titleView.setOutlineStrokeWidth(1.5f)
                titleView.text = eventBean.name

                // The icon depends on the event: no children shows the no-parent icon, collapsed
                // children show plus, and expanded children show minus.
                if (!eventBean.isHasNextLevel) {
                    holder.setImageResource(R.id.iv_expandIcon, R.drawable.chinese_history_no_parent_icon)
                } else if (eventBean.isCollapsed) {
                    holder.setImageResource(R.id.iv_expandIcon, R.drawable.add_icon_red)
                } else {
                    holder.setImageResource(R.id.iv_expandIcon, R.drawable.minus_icon_red)
                }

                // Levels other than the three constants map to resource 0.
                holder.setImageResource(R.id.iv_importanceLevel, getLevelIcon(eventBean.level))

                var layoutContent = holder.getView<View>(R.id.layout_content)
                var layoutContentParams = layoutContent.layoutParams as ViewGroup.MarginLayoutParams
                var depth = getDepth(eventBean)
                // Indentation grows 12dp per ancestor. For example, a grandchild (depth 2) gets a
                // 24dp start margin converted to pixels.
                layoutContentParams.marginStart = depth * ResUtils.roundDpToPx(12f)
                var spaceExpandView = holder.getView<View>(R.id.space_expand)
                spaceExpandView.setOnClickListener {
                    // The listener receives the position captured when this row was bound, along
                    // with its bean.
                    itemClickListener?.invoke(it, position, eventBean)
                }
                // Top-level rows get a plain white background, and nested rows get the rounded
                // bordered drawable.
                if (getDepth(eventBean) == 0) {
                    layoutContent.setBackgroundColor(Color.WHITE)
                } else {
                    layoutContent.setBackgroundResource(R.drawable.shape_round_2dp_border_e6e6e6_bg_ffffff)
                }
                bindRelatedView(holder, eventBean)
            }

            EventBean.TYPE_NO_EXPAND -> {
                holder.setTextVisible(R.id.tv_time, eventBean.timeDesc)
                var titleView = holder.getView<TextView>(com.folioreader.R.id.tv_title)
                titleView.setOutlineStrokeWidth(1.5f)
                titleView.text = eventBean.name
                holder.setText(R.id.tv_desc, eventBean.summary)
                holder.setImageResource(R.id.iv_importanceLevel, getLevelIcon(eventBean.level))
                bindRelatedView(holder, eventBean)
            }

            EventBean.TYPE_PERIOD -> {
                holder.setTextVisible(com.folioreader.R.id.tv_tip, eventBean.name)
            }

            EventBean.TYPE_REMIND, EventBean.TYPE_REMIND_SUB -> {
                val tvUrge = holder.getView<TextView>(R.id.tv_urge)
                // The colour comes from adapter state rather than the view, so a recycled row
                // shows the correct state for its event.
                if (receivedIds.contains(eventBean.eventId)) {
                    tvUrge.setTextColor(ResUtils.getColor(com.folioreader.R.color.text_1e))
                } else {
                    tvUrge.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_BD5353))
                }
                tvUrge.setOnClickListener { v ->
                    if (!receivedIds.contains(eventBean.eventId)) {
                        receivedIds.add(eventBean.eventId)
                        tvUrge.setTextColor(ResUtils.getColor(com.folioreader.R.color.text_1e))
                        AHToastUtils.showFormattedResToast(R.string.valtaNex_receiveFeedback)
                    }
                }

                var layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                // Remind rows are inset 40dp and remind sub rows 20dp, set on the item view's own
                // margin.
                if (eventBean.itemType == EventBean.TYPE_REMIND) {
                    layoutParams.marginStart = ResUtils.roundDpToPx(40f)
                } else {
                    layoutParams.marginStart = ResUtils.roundDpToPx(20f)
                }
            }

            ItemType.TYPE_ERROR,
            ItemType.TYPE_EMPTY-> {
                holder.setOnClickListener(R.id.tv_reload){
                    // The error or empty row's bean is passed back so the caller knows which
                    // section to reload.
                    reloadClickListener?.invoke(eventBean)
                }
            }
        }
    }

    /**
     * All three listeners are invoked with safe calls, so clicks do nothing while they are unset.
     */
    var itemClickListener: ((View, Int, EventBean) -> Unit)? = null
    var reloadClickListener: ((EventBean) -> Unit)? = null
    var relatedClickListener: ((EventBean)->Unit)? = null

    // Ids of events whose remind has already been sent
    private val receivedIds by lazy { HashSet<String?>() }

    private fun getLevelIcon(level: Int): Int {
        return when (level) {
            EventBean.LEVEL_1 -> R.drawable.icon_wh_level1
            EventBean.LEVEL_2 -> R.drawable.icon_wh_level2
            EventBean.LEVEL_3 -> R.drawable.icon_wh_level3
            else -> 0
        }
    }

    /**
     * Used by content and no-expand rows. The safe call skips layouts that lack the related view.
     * The view is hidden when `relatedCountry` is null or empty, and otherwise shown with a click
     * that reports the item.
     */
    fun bindRelatedView(holder: RecyclerViewHolder, item: EventBean) {
        holder.getView<View>(R.id.iv_relatedView)?.let {
            if (item.relatedCountry.isNullOrEmpty()) {
                it.visibility = View.GONE
            } else {
                it.setOnClickListener {
                    relatedClickListener?.invoke(item)
                }
                it.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Counts links up the `parent` chain: a root is 0, its child 1, and its grandchild 2. The
     * chain must end in null for the loop to stop.
     */
    fun getDepth(item: EventBean): Int {
        var depth = 0
        var parent = item.parent
        while (parent != null) {
            parent = parent.parent
            depth++
        }
        return depth
    }
}
