/*
 * Binds hot-topic rows with a title and a content-count label; the title view id is taken from the
 * com.folioreader R class, not this module's R.
 */
package app.ui.list

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.editor.bean.TopicTop

class HotTopicAdapter(dataList: List<TopicTop>) :
    PreloadingRecyclerAdapter<TopicTop>(R.layout.item_hot_topic, dataList) {
    override fun viewBindData(holder: RecyclerViewHolder?, item: TopicTop?, position: Int) {
        if (holder == null) return
        if (item == null) return

        holder.setText(com.folioreader.R.id.tv_title, item.name)
        // A count below 1, zero or negative, leaves the label empty; otherwise it reads "5篇内容" for
        // a count of 5.
        holder.setText(
            R.id.tv_article_count,
            if (item.contentCount < 1) "" else "${item.contentCount}篇内容"
        )
    }
}
