/*
 * Shows a horizontal row of featured article cards, each sized from the screen's short side and a
 * fixed height. getItemViewType marks the last item as type 1 only when there are more than three
 * items. viewBindData narrows that item to a 48dp strip with no end margin and binds no data to
 * it. Type-0 cards get their article fields through bindItemViewV4 and are then measured at the
 * exact card size. Margins and width are reset on every bind because a recycled view keeps the
 * layout params from its previous position.
 */
package app.adapter3

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util.BarUtils
import app.util.ResUtils
import app.util.ViewUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.ItemArticleDTO

/**
 * 精选文章
 */
class FeaturedArticleAdapter : SingleLayoutAdapter<ItemArticleDTO>() {
    /**
     * The screen short side minus 40dp, which equals the 20dp start inset of the first card plus
     * the 20dp end inset of the last. For example, a 1080px short side at density 3 gives 1080 -
     * 120 = 960px.
     */
    private var cardWidth = 0

    private val cardHeight = ResUtils.dpToPxInt(166.5f)

    init {
        cardWidth = BarUtils.getScreenShortSide() - ResUtils.dpToPxInt(40f)
    }


    override fun getLayoutId(position: Int): Int {
        return if (position == 0) {
            R.layout.item_node_detail_featured_article
        } else {
            R.layout.item_node_detail_featuredarticle_rightload
        }
    }

    override fun viewBindData(holder: RecyclerViewHolder?, list: List<ItemArticleDTO>?, position: Int) {
        val layoutParams = holder!!.itemView.layoutParams
        val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.marginStart = ResUtils.dpToPxInt(4f)
        marginLayoutParams.marginEnd = ResUtils.dpToPxInt(4f)
        if (position == 0) {
            marginLayoutParams.marginStart = ResUtils.dpToPxInt(20f)
        }
        ViewUtils.setViewWidth(holder.itemView, this.cardWidth)
        // The tail item replaces the card width just set with 48dp. Otherwise only the last real
        // card gets the 20dp end inset.
        if (getItemViewType(position) == 1) {
            marginLayoutParams.marginEnd = 0
            ViewUtils.setViewWidth(holder.itemView, ResUtils.dpToPx(48f).toInt())
        } else if (position == itemCount - 1) {
            marginLayoutParams.marginEnd = ResUtils.dpToPxInt(20f)
        }
        if (getItemViewType(position) == 0) {
            bindItemViewV4(holder, list!![position])
            holder.itemView.measure(
                View.MeasureSpec.makeMeasureSpec(this.cardWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(this.cardHeight, View.MeasureSpec.EXACTLY)
            )
        }
    }

    override fun getItemViewType(position: Int, dto: ItemArticleDTO?): Int {
        // With four items, position 3 becomes type 1; with three or fewer items, no position does.
        return if (itemCount > 3 && position == mDatas.size - 1) 1 else 0
    }

    private fun bindItemViewV4(holder: RecyclerViewHolder, item: ItemArticleDTO) {
        holder.setText(com.folioreader.R.id.tv_title, item.title)
        holder.setText(R.id.tv_introduction, item.summary)
        val avatarView = holder.getView(R.id.riv_author_icon) as RoundImageView
        val authorName = holder.getView(R.id.tv_author) as TextView
        // Formatted to one decimal, so a score of 4.56 shows as 4.6.
        holder.setText(R.id.tv_score, String.format("%.1f", item.starScore))
        // 没有作者信息时不改动作者区域
        val authorInfo = item.authorInfo ?: return
        // Both views are made visible first, so a recycled view hidden by an earlier empty author
        // shows again. INVISIBLE below keeps their space in the layout.
        authorName.visibility = View.VISIBLE
        avatarView.visibility = View.VISIBLE
        if (TextUtils.isEmpty(authorInfo.avatar) && TextUtils.isEmpty(authorInfo.name)) {
            avatarView.visibility = View.INVISIBLE
            authorName.visibility = View.INVISIBLE
        }
        holder.setImageUrlVisibleWithPlaceHolder(
            R.id.riv_author_icon,
            authorInfo.avatar,
            R.drawable.placeholder_artist_icon
        )
        authorName.text = authorInfo.name
    }
}
