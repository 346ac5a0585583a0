/*
 * Binds a feed entry row without a cover image. Apart from the cover, the steps match the image
 * row: text fields, the dot via bindDot, the depth-based time indent, the connecting line below
 * the root level and the optional level icon.
 */
package app.religion.feed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.religion.model.FeedEntry
import app.religion.model.TreeNode
import app.util.ResUtils
import app.view.setMargins
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.folioreader.R.id as ViewIds
import com.brimemex.dls.marble.R
import image3.ImageLoader

class NoImageFeedItem : FeedItemBase() {
    override fun getLayoutRes(): Int {
        return R.layout.item_religion_feed_no_image
    }

    override fun bind(
        holder: RecyclerViewHolder,
        item: TreeNode<FeedEntry>,
        pos: Int
    ) {
        val data = item.getData()
        val tvTime = holder.getView<View>(R.id.tv_time)
        (tvTime as TextView).text= data.time
        holder.setText(ViewIds.tv_title, data.title)
        holder.setText(R.id.tv_desc, data.summary)
        val dot = holder.getView(R.id.iv_dot) as ImageView
        bindDot(dot,pos,item)
        val margin = (ResUtils.dpToPx(26f) + ResUtils.dpToPx(16f) * getDepth(item)).toInt()
        tvTime.setMargins(margin, 0, 0, 0)

        val viewLine = holder.getView<View>(R.id.view_line)
        // Root entries at depth 0 hide the connecting line, and every deeper entry shows it.
        if (getDepth(item)==0){
            viewLine.visibility=View.GONE
        }else{
            viewLine.visibility=View.VISIBLE
        }

        val ivLevel = holder.getView(R.id.iv_level) as ImageView

        if (item.data.data.levelIcon!=null){
            ivLevel.visibility=View.VISIBLE
            ImageLoader.newRequest(ivLevel.context)
                .url(item.data.data.levelIcon.url)
                .into(ivLevel)
                .load()
        }else{
            ivLevel.visibility=View.GONE
        }


    }



}
