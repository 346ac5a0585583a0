/*
 * Holds the views of a feed card's bottom bar, looked up once when the holder is created, and
 * fills them from a ProfileFeedItem in bind. Every lookup is nullable, so layouts that lack some
 * of these views still construct the holder. bind hides the whole bar when the item has no
 * authorInfo. Otherwise it shows either the author or, for the first item of certain content
 * types, a view count, followed by the like state.
 */
package app.profile.feed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.SpanTextUtils
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.profile.bean.ProfileFeedItem
import image3.ImageLoader

open class ProfileFeedViewHolder(itemView: View) : CardViewHolder(itemView) {


    /**
     * Each field is null when the inflated layout has no view with that id.
     */
    val bottomBar: LinearLayout? = itemView.findViewById<LinearLayout>(R.id.bottom_bar)
    val authorAvatar: RoundImageView? = itemView.findViewById<RoundImageView>(R.id.iv_author)
    val authorName: TextView? = itemView.findViewById<TextView>(R.id.tv_author_name)
    val vipIcon: ImageView? = itemView.findViewById<ImageView>(R.id.iv_vip)
    val likeIcon: ImageView? = itemView.findViewById<ImageView>(R.id.icon_like)
    val likeCount: TextView? = itemView.findViewById<TextView>(R.id.tv_like_count)
    val avatarArea: FrameLayout? = itemView.findViewById<FrameLayout>(R.id.area_avatar)
    val viewNum: TextView? = itemView.findViewById<TextView>(R.id.tv_view_num)

    fun bind(data: ProfileFeedItem, position: Int) {
        bottomBar?.apply {
            data.authorInfo?.let {
                visibility = View.VISIBLE

                // Only position 0 of article, ugcArticle, post or video items swaps the avatar and
                // name for a formatted view count; every other case shows the author.
                if (position == 0 && (data.contentType == "article"
                            || data.contentType == "ugcArticle"
                            || data.contentType == "post"
                            || data.contentType == "video")) {
                    avatarArea?.visibility = View.GONE
                    authorName?.visibility = View.GONE
                    viewNum?.visibility = View.VISIBLE
                    viewNum?.text = SpanTextUtils.formatCount(data.viewNum) + "浏览"
                } else {
                    avatarArea?.visibility = View.VISIBLE
                    authorName?.visibility = View.VISIBLE
                    viewNum?.visibility = View.GONE

                    // Loads the author's avatar into authorAvatar, with the default head drawable
                    // as placeholder, using the holder's context.
                    ImageLoader.newRequest(this@ProfileFeedViewHolder.context)
                        .url(it.avatar ?: "")
                        .placeholderRes(R.drawable.default_user_head)
                        .into(authorAvatar!!)
                        .load()

                    // A grade of 0 hides the VIP icon, and any other grade shows it.
                    vipIcon?.visibility = if (it.grade == 0) View.GONE else View.VISIBLE

                    authorName?.text = it.name ?: ""
                }

                // The liked state picks both the icon drawable and the count colour.
                likeIcon?.setImageResource(if (data.isLike) R.drawable.icon_liked else R.drawable.icon_like)
                likeCount?.text = SpanTextUtils.formatCount(data.likeNum)
                likeCount?.setTextColor(ResUtils.getColor(if (data.isLike) R.color.color_f75252 else R.color.color_212937))

                // The count needs likeNum above 0 and isShowLike, while the icon needs only
                // isShowLike. Example: likeNum 0 with isShowLike true shows the icon without a
                // count.
                likeCount?.visibility = if (data.likeNum > 0 && data.isShowLike) View.VISIBLE else View.GONE
                likeIcon?.visibility = if (data.isShowLike) View.VISIBLE else View.GONE
            } ?: run {
                visibility = View.GONE
            }
        }
    }
}
