/*
 * Renders article cards that may carry images as a horizontal strip. isForViewType accepts any
 * article info with a non-empty title, a test that also covers every item SingleImageCard and
 * VideoCard accept. Each holder owns its own ImageGridAdapter, while all holders created by one
 * card instance share one RecycledViewPool. renderItem feeds the adapter either the single image
 * or the image list, and sends preview taps to the same link and analytics as a card tap.
 */
package app.cards.article

import app.view.inflateView
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cards.adapter.ImageGridAdapter
import app.deeplink.DeepLinkRouter2
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.v2.delegate.ImageItemDecoration
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.PostArticleCardInfo

class PostArticleImageCard(
    lifecycleOwner: LifecycleOwner,
    tabName: String,
) : BaseArticleCard(lifecycleOwner, tabName) {

    /**
     * Shared by every ImageGridHolder of this instance, because the holder is an inner class.
     * Image item views can therefore be reused across rows.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        val infoObj = items[position].infoObj
        return infoObj is PostArticleCardInfo &&
                !infoObj.title.isNullOrEmpty()
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ImageGridHolder(parent.inflateView(R.layout.card_v2_text))

    override fun renderItem(
        cardBean: CardBean,
        lifecycleOwner: LifecycleOwner,
        holder: CardViewHolder,
        info: PostArticleCardInfo,
        position: Int,
    ) {
        holder as ImageGridHolder
        // A single image takes priority over the list. In the else branch image is null, so the
        // outer test guarantees that images is non-empty.
        if (info.images.isNullOrEmpty().not() || (info.image != null)) {
            holder.setVisibility(R.id.image_grid, View.VISIBLE)
            if (info.image != null) {
                holder.adapter.maxDisplayCount = 1
                holder.adapter.updateAll(mutableListOf(info.image))
            } else {
                // Fewer than three images shows one, and three or more shows up to three. For
                // example, 2 images gives maxDisplayCount 1 and 5 images gives 3.
                if (info.images.size < 3) {
                    holder.adapter.maxDisplayCount = 1
                } else {
                    holder.adapter.maxDisplayCount = 3
                }
                holder.adapter.updateAll(info.images)
            }
            // Reassigned on every bind, so a preview tap always uses the info of the item
            // currently shown.
            holder.adapter.onPreviewClick = {
                onImageClick(info, holder, lifecycleOwner)
            }
        } else {
            // The grid is hidden when there is neither an image nor a non-empty list.
            holder.setVisibility(R.id.image_grid, View.GONE)
        }

    }

    private fun onImageClick(
        info: PostArticleCardInfo,
        holder: ImageGridHolder,
        lifecycleOwner: LifecycleOwner
    ) {
        DeepLinkRouter2.resolveString(info.linkUrl)?.start(holder.context as ActivityContext)
        AnalysisApi.clickHolderItem(lifecycleOwner, holder, "allCardClick-alone")
    }

    inner class ImageGridHolder(itemView: View) : CardViewHolder(itemView) {
        val imageGrid: RecyclerView
        val adapter = ImageGridAdapter()
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        init {
            imageGrid = itemView.findViewById(R.id.image_grid)
            imageGrid.setRecycledViewPool(recycledViewPool)
            // Turns off nested scrolling for the strip inside the outer list.
            imageGrid.isNestedScrollingEnabled = false
            imageGrid.layoutManager = layoutManager
            imageGrid.adapter = adapter
            imageGrid.addItemDecoration(ImageItemDecoration())
        }
    }

}
