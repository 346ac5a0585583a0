/*
 * Renders the avatar-header variant of the article card. It claims only items whose info is a
 * PostArticleCardInfo with action "textWithHead", a non-null avatar and a non-empty title.
 * onCreateViewHolder inflates the text card layout into an ImageGridHolder, whose horizontal image
 * list uses a recycled view pool owned by this delegate. renderItem fills the header, the titles
 * and the image grid. Tapping an image opens the article's link and reports the click.
 */
package app.cards.article

import app.view.inflateView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cards.adapter.ImageGridAdapter
import app.deeplink.DeepLinkRouter2
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.v2.delegate.ImageItemDecoration
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.PostArticleCardInfo
import image3.ImageLoader

/**
 * 带头像头部的文章卡片，显示标题、副标题和图片列表
 */
class PostArticleTextDelegate(lifecycleOwner: LifecycleOwner, tabName: String) : BaseArticleCard(lifecycleOwner,tabName) {

    /**
     * There is one pool per delegate, and it is given to every holder's inner grid. Image item
     * views can then be reused across rows instead of each row keeping its own.
     */
    private val sharedPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = parent.inflateView(R.layout.card_v2_text)
        return ImageGridHolder(itemView)
    }

    override fun renderItem(item: CardBean, lifecycleOwner: LifecycleOwner, holder: CardViewHolder, data: PostArticleCardInfo, position: Int) {
        with(holder as ImageGridHolder) {
            // The plain title is hidden and the avatar header shown on every bind; this variant's
            // text goes into tv_mainTitle and tv_secondTitle.
            setVisibility(com.folioreader.R.id.tv_title, View.GONE)
            setVisibility(R.id.item_head, View.VISIBLE)
            // The default user head drawable is shown as a placeholder while the avatar loads.
            ImageLoader.newRequest(context).load(data.avatar).setCache(true, true)
                    .placeholder(ResUtils.getDrawable(R.drawable.default_user_head))
                    .into(holder.getView(R.id.riv_head) as ImageView).start()


            setText(R.id.tv_mainTitle, data.title)
            setText(R.id.tv_secondTitle, data.subTitle)

            // A null or empty image list only hides the grid. The adapter is not updated, so it
            // keeps whatever it held before, but that stays invisible.
            if (data.images.isNullOrEmpty()) {
                setVisibility(R.id.image_grid, View.GONE)
            } else {
                setVisibility(R.id.image_grid, View.VISIBLE)
                // Fewer than three images shows one, otherwise three are shown: 2 images give
                // maxDisplayCount 1, while 5 images give 3.
                if (data.images.size < 3) {
                    adapter.maxDisplayCount = 1
                } else {
                    adapter.maxDisplayCount = 3
                }
                adapter.updateAll(data.images)
                // This is reassigned on each bind, so a tap uses the data of the item now shown
                // rather than an earlier item bound to this holder.
                adapter.onPreviewClick = { openArticle(data, holder, lifecycleOwner) }
            }
        }
    }

    /**
     * All four checks must pass. For example, a "textWithHead" item with an empty title is not
     * handled by this delegate.
     */
    override fun isForViewType(items: List<CardBean>, position: Int): Boolean = with(items[position].infoObj) {
        return if (this is PostArticleCardInfo && action == "textWithHead" && avatar != null && !title.isNullOrEmpty()) {
            true
        } else {
            false
        }
    }

    /**
     * Inner class, so its grid can use the delegate's sharedPool. The grid is wired once here, and
     * renderItem only changes the adapter's settings and contents.
     */
    inner class ImageGridHolder(view: View) : CardViewHolder(view) {
        val imageGrid: RecyclerView = view.findViewById(R.id.image_grid)
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val adapter = ImageGridAdapter()

        init {
            imageGrid.setRecycledViewPool(sharedPool)
            // Turning off nested scrolling keeps the inner horizontal list from taking part in the
            // outer list's nested scrolling.
            imageGrid.isNestedScrollingEnabled = false
            imageGrid.layoutManager = layoutManager
            imageGrid.adapter = adapter
            // The decoration is added only in init, so rebinding the holder does not stack
            // decorations.
            imageGrid.addItemDecoration(ImageItemDecoration())
        }
    }

    private fun openArticle(info: PostArticleCardInfo, holder: CardViewHolder, lifecycleOwner: LifecycleOwner) {
        // If the link does not resolve to a route, nothing opens, but the next line still reports
        // the click to analytics.
        DeepLinkRouter2.resolveString(info.linkUrl)?.let { it.start((holder as ImageGridHolder).context as ActivityContext) }
        AnalysisApi.clickHolderItem(lifecycleOwner, holder, "allCardClick-alone")
    }
}
