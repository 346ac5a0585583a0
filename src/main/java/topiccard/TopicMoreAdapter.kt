/*
 * Supplies the "read more" card for a RecyclerView of CardBean items, matched by the
 * LocalSquareTopicMore type string. Binding stores the topic's position and id as analytics
 * key-values on the CardViewHolder and wires a click that reports those values and opens the topic
 * screen. When the view attaches, an exposure event is sent only if the parent RecyclerView counts
 * as exposed. RecyclerView binds a holder before attaching it, so the key-values sent on attach
 * are those set by the most recent bind.
 */
package topiccard

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.homepage.square.topic.TopicMainActivity
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.feed3.TopicInfo

class TopicMoreAdapter(
    private val lifecycleOwner: LifecycleOwner,
    val tabName: String,
) : AdapterDelegate<List<CardBean>>() {
    companion object {
        const val cardType = "LocalSquareTopicMore"
    }

    /**
     * Matching is by exact string equality on the card's type, so a list can mix this delegate
     * with others such as TopicTitleAdapter.
     */
    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        return items[position].type == cardType
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The holder starts with visible = false, and nothing in this adapter sets it back to
        // true.
        return CardViewHolder(parent, R.layout.card_square_topic_posts_more).apply { visible = false }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        // parent is null when the view is not in a hierarchy, and then no exposure event is sent.
        holder.itemView.parent?.takeIf {
            it is View
                    && ExposureTracker.isExposed(it)
        }
            ?.let {
                // onCreateViewHolder always builds a CardViewHolder, so this cast holds for
                // holders this delegate created.
                holder as CardViewHolder
                AnalysisApi.showCurrentItem(
                    lifecycleOwner,
                    "readMore_show",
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
        // The card's infoObj must be a TopicInfo, or this cast throws ClassCastException during
        // binding.
        val topicInfo = items[position].infoObj as TopicInfo
        // These four strings are the pairs spread into both the show and click analytics calls,
        // for example position "3" and the topic's id.
        holder.setKeyValues("position", topicInfo.topicCollectionPos.toString(), "topicID", topicInfo.id)

        holder.setOnClickListener { openTopic(topicInfo, it, holder) }
    }

    private fun openTopic(topicInfo: TopicInfo, view: View, holder: RecyclerView.ViewHolder) {
        AnalysisApi.clickModItem(
            lifecycleOwner,
            "",
            "readMoreclick",
            *(holder as CardViewHolder).keyValues
        )

        TopicMainActivity.launch(holder.context, topicInfo.id)
    }
}
