/*
 * Shows post cards whose content is pictures as a nested image grid inside each card holder.
 * isForViewType picks post beans with action "content", no video and at least one image.
 * bindExtraContent then feeds the images to the holder's grid adapter and sets its column count.
 * Every picture holder's inner grid uses one shared recycled view pool, so image views can move
 * between cards.
 */
package app.card.post

import app.view.inflateView
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imagegrid.GridSpacingItemDecoration
import app.imagegrid.ImageGridAdapter
import app.imagegrid.PostArticleHolder
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.postArticle.PostArticleBean
import kotlin.math.roundToInt

class PostPictureAdapter(
    lifecycleOwner: LifecycleOwner,
    tabName: String
) : PostArticleHelper(lifecycleOwner, tabName) {

    /**
     * Shared by the inner grid of every PictureViewHolder this adapter creates, so image item
     * views are reused across cards instead of inflated per card.
     */
    private val recycledPool = RecyclerView.RecycledViewPool()

    init {
        tabIndex = 0
    }

    override fun createItemView(parent: ViewGroup): PostArticleHolder {
        return PictureViewHolder(
            parent.inflateView(
                R.layout.card_post_article_pic_content
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return createItemView(parent)
    }

    /**
     * A bean with no images goes to PostTextAdapter's test instead, so for these beans the two
     * adapters never both match.
     */
    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        val data = items[position].infoObj
        if (data is PostArticleBean && data.action == "content"
            && data.video.isNullOrEmpty()
            && !data.images.isNullOrEmpty()
        ) {
            return true
        }
        return false
    }

    override fun bindExtraContent(
        lifecycleOwner: LifecycleOwner,
        holder: CardViewHolder,
        data: PostArticleBean,
        position: Int
    ) {
        val picHolder = holder as PictureViewHolder
        // The second image is removed from the bean's own list, so the grid never shows exactly
        // two pictures; for example [a, b] becomes [a] and then gets one column. Later binds of
        // the same bean see only one image.
        if (data.images.size == 2) {
            data.images.removeAt(1)
        }
        picHolder.imageAdapter.updateAll(data.images)
        // One image fills the full width with a single column; two or more use three columns,
        // matching the adapter's maxCount of 3.
        if (data.images.size == 1) {
            picHolder.gridLayoutManager.spanCount = 1
        } else {
            picHolder.gridLayoutManager.spanCount = 3
        }
    }

    override fun bindChildPayloads(
        holder: CardViewHolder,
        bean: PostArticleBean,
        position: Int,
        payloads: List<Any>?
    ) {
    }

    inner class PictureViewHolder(view: View) : PostArticleHolder(view) {
        val imageAdapter: ImageGridAdapter
        val gridLayoutManager: GridLayoutManager
        private val imageGrid: RecyclerView
        init {
            // The lambda receives the tapped image position and passes it on to trackPictureClick.
            imageAdapter = ImageGridAdapter {
                trackPictureClick(this@PostPictureAdapter, this@PictureViewHolder, it)
            }
            gridLayoutManager = GridLayoutManager(context, 3)

            imageGrid = view.findViewById(R.id.image_grid)
            imageAdapter.maxCount = 3
            imageAdapter.sizeCallback = { total, pos, sizes ->
                measureImageSize(total, pos, sizes)
            }
            imageGrid.run {
                setRecycledViewPool(recycledPool)
                // With nested scrolling off, the inner grid does not scroll on its own inside the
                // outer card list.
                isNestedScrollingEnabled = false
                layoutManager = gridLayoutManager
                adapter = imageAdapter
                addItemDecoration(GridSpacingItemDecoration())
            }
        }

        private fun trackPictureClick(
            adapter: PostPictureAdapter,
            pictureViewHolder: PictureViewHolder,
            pos: Int
        ) {
            AnalysisApi.clickHolderItem(adapter.lifecycleOwner, pictureViewHolder, "postPicture")
        }

        // width: 80% of the screen side minus margins; height: half the width
        private fun measureImageSize(total: Int, pos: Int, sizes: IntArray) {
            // For example, a short side of 1080 px and 40 dp equal to 120 px gives (1080 − 120) ×
            // 0.8 = 768 px wide and 384 px high. The same size is written whatever total and pos
            // are.
            sizes[0] = ResUtils.getScreenShortSide().minus(ResUtils.dpToPx(40f))
                .times(0.8f).roundToInt()
            sizes[1] = sizes[0].div(2)

        }

    }
}
