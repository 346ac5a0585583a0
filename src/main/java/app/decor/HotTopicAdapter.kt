/*
 * Shows a fixed list of TopicInfo as rows with an avatar, a name and a count line, and opens the
 * topic screen on tap. onCreateViewHolder stores the parent's context in a field that
 * onBindViewHolder passes to the image loader, so binding relies on a holder having been created
 * first. Each click reports the row position and topic id against the supplied AnalysisModInfo.
 */
package app.decor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.feed3.TopicInfo
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.moudle.homepage.square.topic.TopicMainActivity
import image3.ImageLoader

class HotTopicAdapter(
  val list: List<TopicInfo>,
  val lifecycleOwner: LifecycleOwner,
  val modHolder: AnalysisModInfo
) : RecyclerView.Adapter<HotTopicAdapter.HotTopicViewHolder>() {
  /**
   * Written in onCreateViewHolder and read in onBindViewHolder for image requests.
   */
  private var context: Context? = null

  override fun onBindViewHolder(holder: HotTopicViewHolder, position: Int) {
    val topicInfo = list[position]

    // A null or blank avatar sets the placeholder resource directly without starting a load.
    // Otherwise the same drawable serves as both placeholder and error image.
    if (!topicInfo.avatar.isNullOrBlank()) {
      ImageLoader.newRequest(context).setCache(true, true).load(topicInfo.avatar)
        .into(holder.cover).placeholder(R.drawable.image_loading_small).error(R.drawable.image_loading_small).start()
    } else {
      holder.cover.setImageResource(R.drawable.image_loading_small)
    }

    holder.nameText.text = topicInfo.name
    // For example, contentCount 12 and viewNum 340 produce "12篇内容 | 340浏览".
    holder.contentText.text = "${topicInfo.contentCount}篇内容 | ${topicInfo.viewNum}浏览"

    // position is captured at bind time and reported as "itemPosition" alongside the topic id.
    holder.itemView.setOnClickListener {
      AnalysisApi.clickHolderItem(
        lifecycleOwner, modHolder, "allCardClick-many",
        "itemPosition", position.toString(),
        "ID", topicInfo.id
      )

      TopicMainActivity.launch(it.context, topicInfo.id)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotTopicViewHolder {
    val view = LayoutInflater.from(parent.context.also { context = it }).inflate(
      R.layout.history_item_hot_topic_item, parent, false
    )
    return HotTopicViewHolder(view)
  }

  override fun getItemCount(): Int {
    return list.size
  }

  class HotTopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val cover: RoundImageView = itemView.findViewById(R.id.iv_topic_pic)
    val nameText: TextView = itemView.findViewById(R.id.tv_topic_name)
    val contentText: TextView = itemView.findViewById(R.id.tv_content_view)
  }
}
