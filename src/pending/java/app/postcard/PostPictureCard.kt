/*
 * Shows feed items that are "interaction" posts with images and no video as a card with a nested
 * image grid. matchesCard selects those items, createHolder inflates the picture layout into a
 * PictureHolder, and bindExtras sets the grid's span count and passes the images to the holder's
 * adapter. All PictureHolders made by one card share that card's view pool, and image clicks are
 * reported to AnalysisApi as "postPicture".
 */
package app.postcard

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.dls.marble.common.im.extensions.inflate
import app.imagegrid.ImageGridAdapter
import app.imagegrid.PostArticleHolder
import app.imagegrid.SpacingItemDecoration
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.postArticle.PostArticleBean

class PostPictureCard constructor(lifecycleOwner: LifecycleOwner, tabName: String) : PostArticleAdapter(lifecycleOwner, tabName) {
    /**
     * Every nested grid this card creates shares this pool, so image item views can be reused
     * across post cards instead of each grid keeping its own.
     */
    private val recycledPool = RecyclerView.RecycledViewPool()

    override fun matchesCard(items: List<CardBean>, position: Int): Boolean {
        val infoObj = items[position].infoObj
        if (infoObj is PostArticleBean) {
            // A post matches only if action is "interaction", the video list is null or empty, and
            // the image list is non-null and non-empty. For example, one image with no video
            // matches, but one image with one video does not.
            return infoObj.action == "interaction" && (infoObj.video == null || infoObj.video!!.isEmpty()) && (infoObj.images != null && infoObj.images!!.isNotEmpty())
        }
        return false
    }

    override fun createHolder(parent: ViewGroup): PostArticleHolder {
        return PictureHolder(parent.inflate(R.layout.card_post_article_pic))
    }

    override fun bindExtras(lifecycleOwner: LifecycleOwner, holder: CardViewHolder, data: PostArticleBean, position: Int) {
        holder as PictureHolder
        // The adapter's max count is set to the same value as the full span count.
        holder.imageAdapter.setMaxCount(Companion.spanCount)
        // A single image gets the full row with span 1, and any other count uses 3 columns, so 4
        // images lay out as 3 then 1. Both branches assign the span because recycled holders keep
        // the span from their last item.
        if (data.images.size == 1) {
            holder.gridLayoutManager.spanCount = 1
        } else {
            holder.gridLayoutManager.spanCount = Companion.spanCount
        }
        holder.imageAdapter.updateAll(data.images)
    }

    inner class PictureHolder constructor(view: View) : PostArticleHolder(view) {

        /**
         * Image taps in the grid are only reported to analytics here.
         */
        val imageAdapter = ImageGridAdapter {
            trackPictureClick()
        }
        /**
         * Starts with 3 spans, and bindExtras resets this for every item.
         */
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        private val imageGrid: RecyclerView = view.findViewById(R.id.image_grid)

        init {
            imageGrid.run {
                setRecycledViewPool(recycledPool)
                // With nested scrolling off, the inner grid does not pass nested scroll events up
                // to the outer list.
                isNestedScrollingEnabled = false
                layoutManager = gridLayoutManager
                adapter = imageAdapter
                addItemDecoration(SpacingItemDecoration(6f))
            }
        }

        private fun trackPictureClick() {
            AnalysisApi.clickHolderItem(
                this@PostPictureCard.lifecycleOwner,
                this@PictureHolder,
                "postPicture"
            )
        }

    }

    override fun onCreateViewHolder(
        group: ViewGroup
    ): RecyclerView.ViewHolder = createHolder(group)

    /**
     * Payload binds change nothing on this card.
     */
    override fun bindChildPayloads(
        holder: CardViewHolder,
        bean: PostArticleBean,
        position: Int,
        data: MutableList<Any>?
    ) {
    }

    companion object {
        const val spanCount = 3
    }
}
