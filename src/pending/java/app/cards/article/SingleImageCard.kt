/*
 * Renders an article card with one cover on the right, for items whose action is "oneImage" and
 * whose title is non-empty. renderItem runs after the base bindContent. It fits the title's line
 * count to whether content is shown, then loads the cover through ImageLoader, using the video
 * thumbnail when the item has a video.
 */
package app.cards.article

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.PostArticleCardInfo
import image3.ImageLoader
import time.DurationFormatter

class SingleImageCard(lifecycleOwner: LifecycleOwner, tabName: String) :
    BaseArticleCard(lifecycleOwner, tabName) {


    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        val infoObj = items[position].infoObj
        return infoObj is PostArticleCardInfo &&
                infoObj.action == "oneImage" &&
                !infoObj.title.isNullOrEmpty()
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CardViewHolder(parent, R.layout.card_v2_text_image_right)

    override fun renderItem(
        cardBean: CardBean,
        lifecycleOwner: LifecycleOwner,
        holder: CardViewHolder,
        info: PostArticleCardInfo,
        position: Int,
    ) {
        // 显示内容
        if (info.content.isNullOrEmpty()) {
            // These settings override bindContent, which has already run. Without content the
            // title keeps two lines; with content it drops to one, leaving room for the content
            // beside the cover.
            holder.getView<TextView>(com.folioreader.R.id.tv_title).maxLines = 2
            holder.getView<TextView>(R.id.tv_content).visibility = View.GONE
        } else {
            holder.getView<TextView>(com.folioreader.R.id.tv_title).maxLines = 1
            holder.getView<TextView>(R.id.tv_content).visibility = View.VISIBLE
        }

        val cover = holder.getView<ImageView>(R.id.riv_cover)
        // In the video branch, the play icon and duration are shown, and a null duration is shown
        // as zero. The cover's background is cleared and a placeholder color is used instead.
        if (info.video != null) {
            val video = info.video
            holder.setVisibility(R.id.iv_icon_video, View.VISIBLE)
            holder.setVisibility(R.id.tv_duration, View.VISIBLE)

            holder.setText(
                R.id.tv_duration,
                DurationFormatter.formatDuration((video.duration ?: 0).toLong())
            )
            cover.background = null
            ImageLoader.newRequest(holder.context)
                .load(video.videoThumb)
                .setCache(true, true)
                .placeholder(R.color.color_f6f8f9)
                .into(cover)
                .start()

        } else {
            // Both are hidden here because a reused holder may still show them from a video item.
            holder.setVisibility(R.id.iv_icon_video, View.GONE)
            holder.setVisibility(R.id.tv_duration, View.GONE)
            // The loading drawable stays as the background behind the image while it loads.
            cover.background =
                ResUtils.getDrawable(R.drawable.image_loading_f6f8f9_small)
            ImageLoader.newRequest(holder.context)
                .load(info.image.url)
                .setCache(true, true)
                .into(cover)
                .start()
        }
    }

}
