/*
 * Binds a painting favorite into its row. bindItem sizes the image from the item's aspect ratio,
 * appends the painting time to the title in gray, loads the painting and the author avatar, and
 * shows the check box only when the adapter's select mode is nonzero. A click in that mode toggles
 * selection; otherwise it opens the painting detail page.
 */
package app.favorite

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.util.BarUtils
import app.util.DisplayUtils
import app.util.ResUtils
import app.util.ViewUtils
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui.PaintingDetailActivity
import app.favorite.item.FavoriteItem
import image3.ImageRequestBuilder

/**
 * 收藏-绘画
 */
class PaintingViewHolder(parent: ViewGroup)
    : BaseItemViewHolder(parent, R.layout.item_favorite_painting) {

    /**
     * Base size is half the screen's short side less 23dp. It is also the lower width bound, and
     * it is passed to setViewSize as the second size for every item.
     */
    private val imageWidth: Int = (BarUtils.getScreenShortSide() / 2f - DisplayUtils.dpToPx(23f)).toInt()
    private val minImageWidth = imageWidth
    /**
     * Upper width bound: the screen's long side less 139dp.
     */
    private val maxImageWidth = (BarUtils.getScreenLongSide() - DisplayUtils.dpToPx(139f)).toInt()

    private val imgPainting = itemView.findViewById<RoundImageView>(R.id.iv_painting)
    private val tvName = itemView.findViewById<TextView>(com.folioreader.R.id.tv_title)
    private val imgAvatar = itemView.findViewById<ImageView>(R.id.iv_avatar)
    private val tvAuthor = itemView.findViewById<TextView>(R.id.tv_author)

    private val checkImage = itemView.findViewById<ImageView>(R.id.iv_check)

    override fun bindItem(item: FavoriteItem) {

        var finalWidth = minImageWidth
        // When either dimension is zero, the ratio step is skipped and the width stays at the
        // minimum.
        if (item.width != 0 && item.height != 0) {
            // This is base * height / width. For example, base 471 and a 400x800 image give 471 /
            // 0.5 = 942. That result is then clamped between minImageWidth and maxImageWidth.
            val width = (imageWidth / (item.width * 1f / item.height)).toInt()
            finalWidth = minOf(maxOf(width, minImageWidth), maxImageWidth)
        }
        ViewUtils.setViewSize(imgPainting, finalWidth, imageWidth)

        val tvNameContent = item.title
        if (!TextUtils.isEmpty(item.paintingTime)) {
            var times = "(" + item.paintingTime + ")"
            // The gray span starts at the title's length, so only the appended parenthesized time
            // is colored.
            val sb = SpannableStringBuilder(tvNameContent + times)
            sb.setSpan(ForegroundColorSpan(Color.GRAY), tvNameContent.length, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvName.text = sb
        } else {
            tvName.text = tvNameContent
        }

        ImageRequestBuilder(itemView.context)
          .url(item.imageUrl)
          .placeholderRes(R.drawable.shape_solid_f6f7f9)
          .into(imgPainting)
          .load()

        ImageRequestBuilder(itemView.context)
          .url(item.authorUrl)
          .placeholderRes(R.drawable.placeholder_circle)
          .thumbnailSize(ResUtils.dpToPx(20f).toInt(), ResUtils.dpToPx(20f).toInt())
          .into(imgAvatar)
          .load()

        tvAuthor.text = item.authorName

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
            // In select mode the click toggles selection and redraws this row instead of opening
            // the detail page.
            item.isSelected = !item.isSelected
            adapter.notifyItemChanged(getItemPosition())
            return
        }

        PaintingDetailActivity.actionStart(itemView.context, item.socialId)
    }

}
