/*
 * Supplies the topic title card for a RecyclerView of CardBean items, matched by the
 * LocalSquareTopicTitle type string. Binding fills the title, a summary with formatted content and
 * view counts, and a cover image. It also stores the topic's position and id as analytics
 * key-values on the CardViewHolder, which both the exposure report on attach and the click report
 * send. Clicking the background view logs the click and opens the topic screen for that id.
 * Exposure is reported only when the parent RecyclerView is judged exposed by ExposureTracker.
 */
package topiccard

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.channel.util.ChannelHelper
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.homepage.square.topic.TopicMainActivity
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.feed3.TopicInfo
import app.util.ResUtils

class TopicTitleAdapter(
    private val lifecycleOwner: LifecycleOwner,
    val tabName: String,
) : AdapterDelegate<List<CardBean>>() {
    companion object {
        /**
         * Matched by exact equality against CardBean.type in isForViewType.
         */
        const val cardType = "LocalSquareTopicTitle"
    }

    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        return items[position].type == cardType
    }

    /**
     * Unlike TopicMoreAdapter, this holder keeps its default visibility.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CardViewHolder(parent, R.layout.card_square_topic_posts_title)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        // A detached view has a null parent, which skips the report. The exposure check runs on
        // the parent list, not on this item.
        holder.itemView.parent?.takeIf {
            it is View
                    && ExposureTracker.isExposed(it)
        }
            ?.let {
                holder as CardViewHolder
                AnalysisApi.showCurrentItem(
                    lifecycleOwner,
                    "topicCollection_show",
                    *holder.keyValues
                )
            }
    }

    override fun onBindViewHolder(
        items: List<CardBean>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>,
    ) {
        holder as CardViewHolder
        val topicInfo = items[position].infoObj as TopicInfo
        // These key-values must be set before the attach and click handlers read holder.keyValues,
        // which the bind-then-attach order ensures.
        holder.setKeyValues("position", topicInfo.topicCollectionPos.toString(), "topicID", topicInfo.id)

        // The topic name is shown with a "#" prefix, so a name "travel" displays as "#travel".
        holder.setText(com.folioreader.R.id.tv_title, "#${topicInfo.name}")

        // The string resource is used as a format pattern whose two arguments are the content
        // count and view count, each passed through ChannelHelper.formatCount first.
        val summary = ResUtils.getString(R.string.topic_content_dot_view)
            .format(
                ChannelHelper.formatCount(topicInfo.contentCount),
                ChannelHelper.formatCount(topicInfo.viewNum)
            )
        holder.setText(R.id.tv_summary, summary)

        // A small loading drawable serves as the placeholder while the avatar URL loads.
        holder.setImageUrlVisibleWithPlaceHolder(R.id.riv_cover, topicInfo.avatar, R.drawable.image_loading_small)

        // Only the bg view takes clicks, not the whole item view, so taps outside bg do not open
        // the topic.
        holder.getView<View>(R.id.bg).setOnClickListener { openTopic(topicInfo, it, holder) }
    }

    private fun openTopic(topicInfo: TopicInfo, view: View, holder: RecyclerView.ViewHolder) {
        AnalysisApi.clickModItem(
            lifecycleOwner,
            "",
            "topicCollectionclick",
            *(holder as CardViewHolder).keyValues
        )

        // The view's context starts the activity; it is the clicked bg view passed in from the
        // listener.
        TopicMainActivity.launch(view.context, topicInfo.id)
    }
}
