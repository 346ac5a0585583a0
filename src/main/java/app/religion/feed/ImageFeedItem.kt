/*
 * Binds a feed entry row that has a cover image. It fills the time, title and summary text and
 * loads the entry's first image as the cover. It then hands the dot to bindDot, indents the time
 * by tree depth, toggles the connecting line and shows a level icon when the entry has one.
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
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.folioreader.R.id as ViewIds
import com.brimemex.dls.marble.R
import image3.ImageLoader

class ImageFeedItem : FeedItemBase() {

    override fun getLayoutRes(): Int {
        return R.layout.item_religion_feed_with_image
    }

    override fun bind(holder: RecyclerViewHolder, item: TreeNode<FeedEntry>, pos: Int) {
        val data = item.getData()
        val tv_time = holder.getView(R.id.tv_time) as TextView
        tv_time.text=data.time
        holder.setText(ViewIds.tv_title,data.title)
        holder.setText(R.id.tv_desc,data.summary)
        val iv_cover = holder.getView(R.id.riv_cover) as RoundImageView
        var chooseImage= item.data.images
        // A null or empty image list skips the cover load; only index 0 is ever used.
        if (chooseImage!=null&&!chooseImage.isEmpty()){
            //没有图就不展示
            ImageLoader.newRequest(holder.getContext())
                .url(item.data.images[0].url)
                .placeholderRes(R.drawable.icon_place_holder)
                .into(iv_cover).load()

        }

        val dot = holder.getView( R.id.iv_dot)as ImageView
        bindDot(dot,pos,item)
        // Same indent rule as the holder card: 26dp plus 16dp per depth level, so depth 1 gives
        // 42dp.
        val margin = (ResUtils.dpToPx(26f) + ResUtils.dpToPx(16f) * getDepth(item)).toInt()
        tv_time.setMargins(margin, 0, 0, 0);
        val viewLine = holder.getView<View>(R.id.view_line)
        if (getDepth(item)==0){
            viewLine.visibility=View.GONE
        }else{
            viewLine.visibility=View.VISIBLE
        }

        val ivLevel = holder.getView(R.id.iv_level) as ImageView

        // Visibility is set in both branches because the same view is rebound for different
        // entries.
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
