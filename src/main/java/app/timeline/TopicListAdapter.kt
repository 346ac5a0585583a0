/*
 * Shows topics as fixed-width cards with one highlighted selection and a badge for new topics.
 * Selection state lives in each Topic's isSelected flag, while selectedPosition and
 * selectedTopicId record the current selection. selectTopicById, binding and taps all update these
 * fields and refresh the affected rows through notifyItemChanged. Taps also report the chosen
 * topic to onItemClick.
 */
package app.timeline

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.channel2.Topic
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R

class TopicListAdapter(
    list: List<Topic>?, private val onItemClick: (topId: Topic) -> Unit,
    private var selectedTopicId: Int
) : PreloadingRecyclerAdapter<Topic>(R.layout.item_timeline_topic_list, list) {

    /**
     * Splits the screen width, minus 77dp, between two cards. If dpToPx(77f) is 231 on a 1080
     * screen, this gives 424.5, which is truncated to 424 at bind.
     */
    private val itemWidth = (ResUtils.getScreenWidth() - ResUtils.dpToPx(77f)) / 2
    /**
     * -1 means no row has been recorded as selected.
     */
    private var selectedPosition = -1

    private fun clearSelection() {
        // The bounds check covers an unset position and a list that has shrunk since the position
        // was recorded.
        if (selectedPosition > -1 && selectedPosition < mDatas.size) {
            mDatas[selectedPosition]?.isSelected = false
            notifyItemChanged(selectedPosition)
        }
    }

    fun selectTopicById(topicId: Int) {
        this.selectedTopicId = topicId
        // If no topic matches, nothing is cleared, so the old highlight stays while
        // selectedTopicId changes.
        val topic = mDatas.filter {
            it.topicId == topicId
        }
        topic.forEach {
            clearSelection()
            it.isSelected = true
            selectedPosition = mDatas.indexOf(it)
            notifyItemChanged(selectedPosition)
        }
    }

    override fun viewBindData(holder: RecyclerViewHolder?, topic: Topic?, position: Int) {
        if (topic != null) {
            // Binding marks the topic whose id matches selectedTopicId. It never clears a flag;
            // only clearSelection does that.
            if (topic.topicId == selectedTopicId) {
                topic.isSelected = true
                selectedPosition = position
            }
        }
        // 宽度要动态
        val layoutParams = holder!!.itemView.layoutParams
        layoutParams.width = itemWidth.toInt()
        holder.itemView.layoutParams = layoutParams

        // A one-space string is passed in place of an empty or null URL, together with the
        // placeholder drawable.
        holder.setImageUrlWithPlaceHolder(
            R.id.img_topic,
            if (TextUtils.isEmpty(topic?.imageUrl)) " " else topic?.imageUrl,
            R.drawable.background_roundcorners_5dp_f7f7f7
        )
        val title = topic?.name ?: ""
        holder.setText(R.id.tv_topic_title, title)
        // 当前topic选中状态
        val frameLayout = holder.itemView.findViewById<FrameLayout>(R.id.ft_topic)
        if (topic?.isSelected == true) {
            frameLayout.background = ResUtils.getDrawable(R.drawable.background_roundcorners5dp_stroke_e75e60)
        } else {
            frameLayout.background = null
        }
        // 是否是新专题
        val textView = holder.itemView.findViewById<TextView>(R.id.tv_new)
        if (topic?.isNovel == true) {
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
        // position is the value captured at this bind. The new-topic flag is cleared after the
        // callback, and the refresh hides the badge on rebind.
        holder.setOnClickListener {
            if (topic != null) {
                clearSelection()
                topic.isSelected = true
                selectedPosition = position
                selectedTopicId = topic.topicId
                onItemClick.invoke(topic)
                if (topic.isNovel) {
                    topic.isNovel = false
                }
                notifyItemChanged(position)
            }
        }
    }
}
