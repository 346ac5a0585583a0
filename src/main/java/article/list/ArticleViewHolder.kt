/*
 * Holds the views of one article row. They are looked up once when the holder is created, so each
 * bind can set them directly.
 */
package article.list

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.folioreader.R.id as ViewIds
import com.brimemex.dls.marble.R.id as IdRes

/**
 * The context is the parent's context; the adapter uses it for Glide and resources.
 */
class ArticleViewHolder(val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val coverImage: ImageView = itemView.findViewById(IdRes.img_cover)
    /**
     * This id comes from a different R class than the others. The inflated layout must still
     * contain it, or construction fails on the non-null field.
     */
    val titleView: TextView = itemView.findViewById(ViewIds.tv_title)
    val authorView: TextView = itemView.findViewById(IdRes.tv_author)
    val timeView: TextView = itemView.findViewById(IdRes.tv_time)
    val commentNumView: TextView = itemView.findViewById(IdRes.tv_comment_num)
    val likeNumView: TextView = itemView.findViewById(IdRes.tv_like_num)
    val tagView: TextView = itemView.findViewById(IdRes.tv_tag)
}
