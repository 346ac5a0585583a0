/*
 * Binds a flat list of EventBean items that mixes event rows, period headers, placeholders,
 * reminder rows and loading or error rows, each with its own layout. getItemViewType maps the item
 * type to a layout id, so the view type doubles as the layout to inflate. viewBindData then fills
 * the row by item type. Event rows get an expand icon, an importance icon and indentation from
 * getLevelDepth, and taps go out through itemClickListener or reloadListener. Reminder rows record
 * tapped event ids in receivedEventIds, so rebound rows keep the tapped colour and a second tap
 * does nothing.
 */
package valtanex.ui

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.moudle.valtaNex.valtaNexHome.model.bean.EventBean
import app.recycler.ItemType
import app.util.ResUtils
import app.view.setOutlineStrokeWidth
import app.view.setVisibleOrGone

class ValtaNexAdapter : SingleLayoutAdapter<EventBean>() {

    /**
     * 已发消息的 id 集合
     */
    private val receivedEventIds: HashSet<String> by lazy { HashSet() }

    /**
     * item 点击监听
     */
    var itemClickListener: ((View, Int, EventBean) -> Unit)? = null

    /**
     * 重新加载监听
     */
    var reloadListener: ((EventBean) -> Unit)? = null

    /**
     * 视图类型即布局 id
     */
    override fun getLayoutId(position: Int): Int {
        // Returns its argument as the layout id, so the value passed in must be one of the layout
        // ids from getItemViewType rather than an adapter position.
        return position
    }

    override fun getItemViewType(position: Int, t: EventBean): Int {
        // Several types share a layout: placeholder and waiting, no-sub and wait-sub, both
        // reminder kinds, and empty and error. Unknown types fall back to the event layout, and
        // viewBindData then binds nothing for them.
        return when (t.itemType) {
            ItemType.TYPE_CONTENT -> R.layout.item_chinese_history

            EventBean.TYPE_NO_EXPAND -> R.layout.item_chinese_history_no_expand

            EventBean.TYPE_PERIOD -> R.layout.item_chinese_history_period

            ItemType.TYPE_LOADING -> R.layout.item_chinese_history_loading

            ItemType.TYPE_PLACE_HOLDER, ItemType.TYPE_WAITING -> R.layout.item_chinese_history_empty_main

            EventBean.TYPE_NONE_SUB, EventBean.TYPE_WAIT_SUB -> R.layout.item_chinese_history_empty_sub

            EventBean.TYPE_REMIND, EventBean.TYPE_REMIND_SUB -> R.layout.item_chinese_history_remind

            ItemType.TYPE_EMPTY, ItemType.TYPE_ERROR -> R.layout.item_chinese_history_error

            else -> R.layout.item_chinese_history
        }
    }

    override fun viewBindData(holder: RecyclerViewHolder, datas: List<EventBean>, position: Int) {
        val itemData = datas[position]

        when (itemData.itemType) {
            // 加载中的 item 无需绑定数据
            ItemType.TYPE_LOADING -> {}

            ItemType.TYPE_CONTENT -> {
                holder.setTextVisible(R.id.tv_time, itemData.timeDesc)

                val tvTitle = holder.getView(com.folioreader.R.id.tv_title) as TextView
                tvTitle.setOutlineStrokeWidth(1.5f)
                tvTitle.text = itemData.name

                // 设置展开/收起状态
                when {
                    // Having no next level takes precedence over the collapsed state, so a leaf
                    // shows the no-parent icon whatever isCollapsed holds.
                    !itemData.isHasNextLevel -> holder.setImageResource(
                        R.id.iv_expandIcon,
                        R.drawable.chinese_history_no_parent_icon
                    )

                    itemData.isCollapsed -> holder.setImageResource(
                        R.id.iv_expandIcon,
                        R.drawable.add_icon_red
                    )

                    else -> holder.setImageResource(
                        R.id.iv_expandIcon,
                        R.drawable.minus_icon_red
                    )
                }
                // 设置重要性等级
                holder.setImageResource(
                    R.id.iv_importanceLevel,
                    getLevelIconRes(itemData.level)
                )

                // 根据层级设置左侧 margin
                val layoutContent = holder.getView<View>(R.id.layout_content)
                val marginLayoutParams =
                    layoutContent.layoutParams as ViewGroup.MarginLayoutParams
                val levelDepth = getLevelDepth(itemData)
                // Indents by the rounded pixel size of 12 dp for each ancestor, so depth 2 at 36
                // px per step gives 72 px. Depth 0 resets the margin to 0 on a reused view.
                marginLayoutParams.marginStart = ResUtils.roundDpToPx(12f) * levelDepth

                // 点击监听
                holder.getView<View>(R.id.space_expand).setOnClickListener { itemClickListener?.invoke(it, position, itemData) }

                // 有无背景
                val layout = holder.getView<View>(R.id.layout_content)
                // Top-level rows get plain white and nested rows a bordered background; both
                // branches set a background, so a reused view never keeps the other look.
                if (levelDepth == 0) layout.setBackgroundColor(Color.WHITE) else layout.setBackgroundResource(
                    R.drawable.shape_round_2dp_border_e6e6e6_bg_ffffff
                )

                holder.getView<View>(R.id.iv_summary).setVisibleOrGone(itemData.isHasSummary)

                holder.getView<View>(R.id.iv_simple).setVisibleOrGone(itemData.isHasContent)

                holder.getView<View>(R.id.iv_detail).setVisibleOrGone(itemData.isHasExtContent)
            }

            EventBean.TYPE_NO_EXPAND -> {
                holder.setTextVisible(R.id.tv_time, itemData.timeDesc)

                val tvTitle = holder.getView(com.folioreader.R.id.tv_title) as TextView
                tvTitle.setOutlineStrokeWidth(1.5f)
                tvTitle.text = itemData.name

                // Only no-expand rows show the summary text.
                holder.setText(R.id.tv_desc, itemData.summary)

                // 设置重要性等级
                holder.setImageResource(
                    R.id.iv_importanceLevel,
                    getLevelIconRes(itemData.level)
                )

                holder.getView<View>(R.id.iv_summary).setVisibleOrGone(itemData.isHasSummary)
                holder.getView<View>(R.id.iv_simple).setVisibleOrGone(itemData.isHasContent)
                holder.getView<View>(R.id.iv_detail).setVisibleOrGone(itemData.isHasExtContent)
            }

            EventBean.TYPE_PERIOD -> {
                holder.setTextVisible(com.folioreader.R.id.tv_tip, itemData.name)
            }

            EventBean.TYPE_REMIND, EventBean.TYPE_REMIND_SUB -> {
                val tvUrge = holder.getView(R.id.tv_urge) as TextView
                // The colour is chosen from the set on every bind, so a reused view shows whether
                // this event's reminder was already tapped.
                if (receivedEventIds.contains(itemData.eventId)) {
                    tvUrge.setTextColor(ResUtils.getColor(com.folioreader.R.color.text_1e))
                } else {
                    tvUrge.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_BD5353))
                }
                tvUrge.setOnClickListener {
                    // A repeated tap on the same event returns before showing the toast again; the
                    // set lasts only as long as this adapter.
                    if (receivedEventIds.contains(itemData.eventId)) return@setOnClickListener
                    receivedEventIds.add(itemData.eventId)

                    tvUrge.setTextColor(ResUtils.getColor(com.folioreader.R.color.text_1e))
                    AHToastUtils.showFormattedResToast(R.string.valtaNex_receiveFeedback)
                }

                val params =
                    holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                // Top-level reminders are indented 40 dp and sub-reminders 20 dp, on the row's own
                // layout params.
                if (itemData.itemType == EventBean.TYPE_REMIND) {
                    params.marginStart = ResUtils.roundDpToPx(40.0f)
                } else {
                    params.marginStart = ResUtils.roundDpToPx(20.0f)
                }
            }

            ItemType.TYPE_EMPTY, ItemType.TYPE_ERROR -> {
                // The reload listener receives the empty or error item that was tapped.
                holder.setOnClickListener(R.id.tv_reload) { reloadListener?.invoke(itemData) }
            }
        }
    }

    /**
     * 获取当前所在的层级深度
     */
    fun getLevelDepth(bean: EventBean): Int {
        // Counts parent links up to the root, so a root item is at depth 0 and its child at 1.
        var level = 0
        var current = bean
        while (current.parent != null) {
            current = current.parent!!
            level++
        }
        return level
    }

    /**
     * 获取历史事件等级对应的资源图标
     */
    fun getLevelIconRes(level: Int): Int {
        // Levels other than the three known ones give 0 instead of a drawable id.
        return when (level) {
            EventBean.LEVEL_1 -> R.drawable.icon_wh_level1
            EventBean.LEVEL_2 -> R.drawable.icon_wh_level2
            EventBean.LEVEL_3 -> R.drawable.icon_wh_level3
            else -> 0
        }
    }

}
