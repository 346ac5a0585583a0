/*
 * Pages topics for the ViewPager2 board, where each page is a list of topics shown through an
 * inner TopicItemAdapter. Binding page 0 also measures its view and reports the height through
 * onHeightFixed, which lets the caller size the pager. Item clicks send analytics through
 * modHolder with the topic's position across the whole board. They then open the topic page.
 */
package square.topic

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.channel.util.ChannelHelper
import app.feed3.TopicInfo
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.moudle.homepage.square.topic.TopicMainActivity

class TopicPagerAdapter(
    val lifecycleOwner: LifecycleOwner,
    val onHeightFixed: (Int) -> Unit,
    val modHolder: AnalysisModInfo
) :
    PreloadingRecyclerAdapter<List<TopicInfo>>(R.layout.history_item_square_topic_top_board_page) {

    override fun viewBindData(holder: RecyclerViewHolder?, item: List<TopicInfo>?, position: Int) {
        if (item == null) {
            return
        }
        // Throws if the holder is null while an item is present.
        holder!!
        holder.getView<RecyclerView>(R.id.rv_topic).adapter =
            TopicItemAdapter(item, this, position)
        // Only the first page is measured, and its height is applied to the whole pager.
        if (position == 0) {
            // UNSPECIFIED on both axes measures the page at its full content height, without a
            // parent limit.
            holder.itemView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            onHeightFixed.invoke(holder.itemView.measuredHeight)
        }
    }

    /**
     * Topic item
     */
    private class TopicItemAdapter(
        data: List<TopicInfo>,
        private val pager: TopicPagerAdapter,
        private val pageIndex: Int
    ) :
        PreloadingRecyclerAdapter<TopicInfo>(
            R.layout.history_item_square_topic_top_topic_item,
            data
        ) {

        override fun viewBindData(holder: RecyclerViewHolder?, item: TopicInfo?, position: Int) {
            if (item == null) {
                return
            }
            holder!!
            holder.setText(com.folioreader.R.id.tv_title, "#${item.name}")
            // The view count is formatted first and then inserted into the localized template.
            holder.setText(
                R.id.tv_summary,
                String.format(
                    ResUtils.getString(R.string.topic_view_num),
                    ChannelHelper.formatCount(item.viewNum)
                )
            )
            // The reported position is pageIndex * 6 + position, so the fourth item on the third
            // page reports 15. The 6 must match the page size used when the board was split.
            holder.setOnClickListener {
                // 点击话题 跳转到话题页
                AnalysisApi.clickHolderItem(
                    pager.lifecycleOwner,
                    pager.modHolder, "hotTopicname",
                    "ID", item.id,
                    "position", (pageIndex * 6 + position).toString(),
                    "orManMade", item.orManMade ?: "",
                )
                TopicMainActivity.launch(holder.context, item.id)
            }
        }
    }

}
