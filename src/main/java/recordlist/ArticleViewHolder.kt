/*
 * Binds one FeedItem into an article or video row: a title with fallbacks, an author avatar and
 * name, a grade badge, a cover chosen by style type, and a selection checkmark. bind draws the row
 * from the item and the adapter's selectionMode. toggleSelection flips the item's flag and asks
 * the adapter to redraw that row, so the next bind shows the new checkmark.
 */
package recordlist

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.notification.model.FeedItem
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import image3.ImageLoader

class ArticleViewHolder(parent: ViewGroup) : RecordViewHolder2(parent, R.layout.item_record_article) {

    val coverView = itemView.findViewById<RoundImageView>(R.id.riv_cover)
    val titleView = itemView.findViewById<TextView>(com.folioreader.R.id.tv_title)
    val checkView = itemView.findViewById<ImageView>(R.id.iv_check)
    val avatarView = itemView.findViewById<RoundImageView>(R.id.riv_avatar)
    val gradeView = itemView.findViewById<ImageView>(R.id.iv_grade)
    val authorView = itemView.findViewById<TextView>(R.id.tv_author_name)
    var videoIconView=itemView.findViewById<ImageView>(R.id.iv_icon_video)


    override fun bind(item: FeedItem) {
        // The title falls back to the summary and then to a fixed bracketed label, so the row
        // never shows an empty title.
        if (!TextUtils.isEmpty(item.title)) {
            titleView.visibility = View.VISIBLE
            titleView.text = item.title
        } else if (!TextUtils.isEmpty(item.summary)) {
            titleView.text = item.summary
        } else {
            titleView.text = "[帖子]"
        }
        ImageLoader.newRequest(itemView.context).load(item.avatar)
            .placeholder(R.drawable.default_user_head)
            .circleCrop()
            .into(avatarView)
            .start()
        gradeView.visibility = if (item.grade > 0) View.VISIBLE else View.GONE
        authorView.text = item.userName

        // A recycled row may still hold the previous item's cover or a pending load, so that load
        // is cancelled and the loading drawable is set first. Style types other than article and
        // video keep only that drawable.
        videoIconView.visibility = View.GONE
        ImageLoader.cancelRequest(itemView.context, coverView)
        coverView.setImageResource(R.drawable.default_video_loading)
        if (item.styleType==FeedItem.TYPE_ARTICLE){
            videoIconView.visibility = View.GONE
            ImageLoader.newRequest(itemView.context)
                .load(item.cover)
                .placeholder(R.drawable.default_video_loading)
                .into(coverView)
                .start()
        }else if (item.styleType==FeedItem.TYPE_VIDEO){
            videoIconView.visibility = View.VISIBLE
            // A video item without videoItem keeps the loading drawable set above.
            item.videoItem?.let{
                ImageLoader.newRequest(itemView.context)
                    .load(it.videoThumb)
                    .placeholder(R.drawable.default_video_loading)
                    .into(coverView)
                    .start()
            }
        }

        // Mode 0 means not editing, so the checkmark is hidden whatever isSelected holds.
        if (adapter.selectionMode == 0) {
            checkView.visibility = View.GONE
        } else {
            checkView.visibility = View.VISIBLE
            if (item.isSelected)
                checkView.setImageResource(R.drawable.icon_checked)
            else
                checkView.setImageResource(R.drawable.favorite_unchecked)
        }
    }

    override fun toggleSelection(item: FeedItem) {
        // Outside selection mode a click leaves the flag unchanged, so a stray tap cannot select
        // anything.
        if (adapter.selectionMode != 0) {
            item.isSelected = !item.isSelected
            adapter.notifyItemChanged(getItemPosition())
        }
    }

}
