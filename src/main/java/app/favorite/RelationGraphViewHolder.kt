/*
 * Binds a relation-graph favorite into its row. bindItem loads the cover, fills in the title,
 * author, like count and comment count, and shows the check box only when the adapter's select
 * mode is nonzero. A click in that mode toggles the item's selection and refreshes its row.
 * Otherwise the item's mainLink is handed to SchemeHandler.
 */
package app.favorite

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.util.NumberFormatter
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.router.SchemeHandler
import app.favorite.item.FavoriteItem
import image3.ImageRequestBuilder

/**
 * 关联图均采用此ViewHolder进行处理
 */
class RelationGraphViewHolder(parent: ViewGroup)
    : BaseItemViewHolder(parent, R.layout.item_favorite_relation_graph) {

    private val coverImage = itemView.findViewById(R.id.iv_cover) as RoundImageView
    private val titleText = itemView.findViewById(com.folioreader.R.id.tv_title) as TextView
    private val authorText = itemView.findViewById(R.id.tv_author) as TextView
    private val likeNumText = itemView.findViewById(R.id.tv_like_num) as TextView
    private val commentNumText = itemView.findViewById(R.id.tv_comment_num) as TextView

    private val checkImage = itemView.findViewById(R.id.iv_check) as ImageView

    override fun bindItem(item: FavoriteItem) {

        ImageRequestBuilder(itemView.context)
          .url(item.imageUrl)
          .placeholderRes(R.drawable.placeholder_circle)
          .into(coverImage)
          .load()

        titleText.text = item.title
        authorText.text = item.authorName
        // Both counts go through NumberFormatter.formatCountOrZero rather than being shown as raw
        // numbers.
        likeNumText.text = NumberFormatter.formatCountOrZero(item.numLike)
        commentNumText.text = NumberFormatter.formatCountOrZero(item.numComment)

        // 编辑模式下显示选择框
        if (adapter.getSelectMode() != 0) {
            checkImage.visibility = View.VISIBLE
            if (item.isSelected) {
                checkImage.setImageResource(R.drawable.favorite_checked)
            } else {
                checkImage.setImageResource(R.drawable.favorite_unchecked)
            }
        } else {
            checkImage.visibility = View.GONE
        }

    }

    override fun onItemClicked(position: Int) {
        // 编辑模式
        if (adapter.getSelectMode() != 0) {
            item.isSelected = !item.isSelected
            // getItemPosition maps adapterPosition through adapter.getPosition, and the refresh
            // uses that mapped position.
            adapter.notifyItemChanged(getItemPosition())
            return
        }

        // Outside select mode the click is routed as a link. The true flag and 22 are passed
        // unchanged to handleLink.
        SchemeHandler.getInstance().handleLink(item.mainLink, true, 22)


    }

}
