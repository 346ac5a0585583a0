/*
 * Binds an article favorite into its own row: the title, the author name and avatar, the like and
 * comment counts, an optional cover and a check icon. The check icon's presence follows the owning
 * FavoriteGroupAdapter's select mode. BaseItemViewHolder supplies adapter, item and
 * getItemPosition, and FavoriteGroupAdapter sets adapter and item before bindItem runs. A tap
 * either opens the article's web page or toggles the item's selection and redraws this row.
 */
package app.favorite

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import image3.ImageRequestBuilder
import app.favorite.item.FavoriteItem
import app.util.NumberFormatter
import app.util.ResUtils

class ArticleViewHolder(parent: ViewGroup) : BaseItemViewHolder(parent, R.layout.item_favorite_article) {

    private val summaryView = itemView.findViewById<TextView>(R.id.tv_summary)
    private val avatarView = itemView.findViewById<RoundImageView>(R.id.iv_avatar)
    private val authorView = itemView.findViewById<TextView>(R.id.tv_author)
    private val likeCountView = itemView.findViewById<TextView>(R.id.tv_like_num)
    private val commentCountView = itemView.findViewById<TextView>(R.id.tv_comment_num)
    private val coverView = itemView.findViewById<RoundImageView>(R.id.iv_cover)
    private val checkView = itemView.findViewById<ImageView>(R.id.iv_check)

    override fun bindItem(item: FavoriteItem) {
        // The item's title, not its summary, fills the summary view.
        summaryView.text = item.title
        summaryView.requestLayout()
        authorView.text = item.authorName
        likeCountView.text = NumberFormatter.formatCountOrZero(item.numLike)
        commentCountView.text = NumberFormatter.formatCountOrZero(item.numComment)

        // The avatar is a 16dp square thumbnail with the default profile image as placeholder.
        ImageRequestBuilder(itemView.context)
                .url(item.authorUrl)
                .placeholderRes(R.drawable.default_other_user_profile)
                .thumbnailSize(ResUtils.dpToPx(16f).toInt(), ResUtils.dpToPx(16f).toInt())
                .into(avatarView)
                .load()
        // An empty imageUrl removes the cover from the layout with GONE; otherwise the cover loads
        // as a rounded 108dp by 92dp thumbnail.
        if (item.imageUrl.isNotEmpty()) {
            coverView.visibility = View.VISIBLE
            ImageRequestBuilder(itemView.context)
                    .url(item.imageUrl)
                    .placeholderRes(R.drawable.shape_solid_f6f7f9)
                    .roundCorners()
                    .thumbnailSize(ResUtils.dpToPx(108f).toInt(), ResUtils.dpToPx(92f).toInt())
                    .into(coverView)
                    .load()
        } else {
            coverView.visibility = View.GONE
        }

        // Only SELECT_NONE hides the check; any other mode shows it in the item's current state.
        if (adapter.getSelectMode() == FavoriteGroupAdapter.SELECT_NONE) {
            checkView.visibility = View.GONE
        } else {
            checkView.visibility = View.VISIBLE
            if (item.isSelected) {
                checkView.setImageResource(R.drawable.favorite_checked)
            } else {
                checkView.setImageResource(R.drawable.favorite_unchecked)
            }
        }
    }

    /**
     * In SELECT_NONE mode a tap opens the article page through H5Builder using socialId. In any
     * other mode it flips isSelected and asks the adapter to redraw just this row's position.
     */
    override fun onItemClicked(position: Int) {
        if (adapter.getSelectMode() == FavoriteGroupAdapter.SELECT_NONE) {
            H5Builder.from(itemView.context)
                    .id(2, item.socialId)
                    .start()
        } else {
            item.isSelected = !item.isSelected
            adapter.notifyItemChanged(getItemPosition())
        }
    }
}
