/*
 * Shows topic suggestions as rows with the topic name and its post count, and reports a tap on a
 * row with the tag and its position.
 */
package app.editor.adapter

import android.view.View
import android.view.ViewGroup
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.editor.ui.TwoTextGroup
import com.brimemex.dls.marble.moudle.community.bean.TagBean

class TopicTagAdapter : BaseRecyclerAdapter<TagBean>() {
    /**
     * When this is null, taps on a row do nothing.
     */
    var onItemClickListener: ((TagBean, Int) -> Unit)? = null

    override fun createViewHolderInternal(parent: ViewGroup, i: Int): RecyclerViewHolder {
        return RecyclerViewHolder(parent, R.layout.topic_sug_item_layout)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val data = data
        val tag = data[position]
        // The tag and position are captured at bind time and passed to the listener.
        holder.setOnClickListener(View.OnClickListener { v ->
            onItemClickListener?.invoke(tag, position)
        })

        (holder.getView(R.id.twoTextGroup) as TwoTextGroup).showTexts(
            tag.topicName, "${tag.total} 帖子"
        )

    }
}
