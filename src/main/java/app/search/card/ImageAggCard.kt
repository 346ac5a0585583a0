/*
 * Binds the image aggregation card, which has a highlighted title, a total count, an optional
 * "view more" control and a horizontal strip of thumbnails filled by the inner adapter. Two
 * actions ask the callback to switch to the image result type: tapping "view more" and pulling the
 * strip to load more. Both send the same "more" analytics event, and the pull waits 500 ms before
 * doing so and then ends its loading state. Tapping a thumbnail sends a "result" event and opens
 * an image browser showing just that picture. Thumbnail sizes come from the companion's pixel
 * values.
 */
package app.search.card

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.browseimage.BrowseImageBuilder
import app.search.callback.SearchResultTypeCallback
import app.search.overall.HighlightMap
import app.search.overall.PictureAggCard
import app.util.DisplayUtils
import app.util.ResUtils
import app.util.ViewUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.browseImage.bean.BrowseImageInfo
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.model.SearchResultType
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.image.model.bean.SearchImageInfo
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.horizontalLoadMore.OverAllHorizontalRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import image3.ImageLoader
import kotlin.jvm.JvmStatic
import app.search.result.SearchResultFragment
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter

/** 图片聚合 */
class ImageAggCard(
    var fragment: SearchResultFragment,
    var keyword: String,
    var callback: SearchResultTypeCallback? = null
) : ItemDelegate<PictureAggCard>() {

    override fun getLayoutRes(): Int {
        return R.layout.cell_searchresult_overall2_pic_agg
    }

    override fun onBindItem(
        adapter: MultiTypeAdapter,
        holder: RecyclerViewHolder,
        model: PictureAggCard,
        position: Int,
        payloads: List<Any>?
    ) {
        // The highlight source is hightMap's title, and a null map passes null.
        val tvTitle = holder.getView(com.folioreader.R.id.tv_title) as TextView
        tvTitle.text = HighlightMap.buildHighLightString(
            model.showName,
            if (model.hightMap == null) null else model.hightMap!!.title,
            ResUtils.getColor(R.color.themecolor)
        )
        // The count is written only when allNum > 0, for example 12 becomes "(12张)". Otherwise the
        // label is cleared.
        if (model.allNum > 0) {
            (holder.getView(R.id.tv_sumCount) as TextView).text = "(" + model.allNum + "张)"
        } else {
            (holder.getView(R.id.tv_sumCount) as TextView).text = ""
        }
        // isContentFull drives both the "view more" control and whether pulling the strip can load
        // more.
        if (model.isContentFull) {
            holder.setVisible(R.id.layout_viewMore, true)
            holder.setOnClickListener(
                R.id.layout_viewMore,
                onViewMoreClick(position)
            )
        } else {
            holder.setVisible(R.id.layout_viewMore, false)
        }
        val rvAgg =
            holder.getView(R.id.rv_agg) as RecyclerView
        val refreshLayout =
            holder.getView(R.id.refreshLayout) as OverAllHorizontalRefreshLayout

        // A null cardContent hides the whole strip. Otherwise a new adapter and layout manager are
        // set on every bind, and the adapter gets the card's pageNum and position for analytics.
        if (model.cardContent != null) {
            refreshLayout.visibility = View.VISIBLE
            refreshLayout.setLoadMoreEnabled(model.isContentFull)
            refreshLayout.setOnLoadMoreListener { onRefresh(position, it) }
            rvAgg.adapter = ImageAggAdapter(model.cardContent!!, model.pageNum, position)
            rvAgg.layoutManager = LinearLayoutManager(holder.context, RecyclerView.HORIZONTAL, false)
        } else {
            refreshLayout.visibility = View.GONE
        }
    }

    /**
     * The listener is rebuilt on each bind and captures position, so the third card reports
     * orderNum "3".
     */
    private fun onViewMoreClick(position: Int) = View.OnClickListener {
        // The let parameter shadows the property, so this.fragment, where this is the enclosing
        // card, still reaches the SearchResultFragment for the query id.
        fragment.parentFragment?.let { fragment ->
            AnalysisApi.clickModItem(
                fragment,
                "overall",
                "more",
                "query",
                keyword,
                "orderNum",
                (position + 1).toString(),
                "cardMode",
                "pic",
                "queryID",
                this.fragment.getQueryId()
            )
        }
        callback?.onResultTypeSelected(SearchResultType.IMAGE)
    }

    /**
     * If the cast to View fails, nothing is posted and finishLoadMore is never called.
     */
    private fun onRefresh(position: Int, refreshLayout: OverAllHorizontalRefreshLayout) {
        (refreshLayout as? View)?.postDelayed({
            fragment.parentFragment?.let { fragment ->
                AnalysisApi.clickModItem(
                    fragment,
                    "overall",
                    "more",
                    "query",
                    keyword,
                    "orderNum",
                    (position + 1).toString(),
                    "cardMode",
                    "pic",
                    "queryID",
                    this.fragment.getQueryId()
                )
            }
            callback?.onResultTypeSelected(SearchResultType.IMAGE)
            // This ends the load-more state after the type switch has been requested.
            refreshLayout.finishLoadMore()
        }, 500)
    }

    /**
     * pageNum and cardNum are used only for the analytics fields of thumbnail clicks.
     */
    inner class ImageAggAdapter(
        data: List<SearchImageInfo>,
        var pageNum: Int,
        var cardNum: Int
    ) : PreloadingRecyclerAdapter<SearchImageInfo>(R.layout.item_searchresult_overall2_picagg, data) {
        override fun viewBindData(holder: RecyclerViewHolder, pic: SearchImageInfo, position: Int) {
            val imgWidth: Int
            var imgHeight = thumbHeight
            // The width is scaled to thumbHeight with the aspect ratio kept, using integer
            // arithmetic and capped at thumbWidth. With thumbHeight 160 px and thumbWidth 320 px,
            // a 900x600 picture gives 240, and a 3000x600 picture gives 800, capped to 320. A zero
            // result falls back to a square thumbnail. A zero height throws ArithmeticException,
            // which is caught and also gives a square.
            imgWidth = try {
                val imgWidth1 = pic.width * thumbHeight / pic.height
                if (imgWidth1 == 0) thumbHeight else if (imgWidth1 > thumbWidth) thumbWidth else imgWidth1
            } catch (e: Exception) {
                thumbHeight
            }
            val imgView: View = holder.getView(R.id.img)
            ViewUtils.setViewWidth(imgView, imgWidth)
            ImageLoader.newRequest(holder.context)
                .load(pic.url)
                .setSize(imgWidth, thumbHeight)
                .into(imgView as ImageView)
                .start()
            val isPainting = "painting" == pic.type
            // 0 and 4 are View.VISIBLE and View.INVISIBLE, so a hidden label still keeps its
            // space.
            holder.setVisibility(R.id.paintingLable, if (isPainting) 0 else 4)
            holder.setOnClickListener(onPicClick(holder, isPainting, imgView, pic, position))
        }

        private fun onPicClick(
            holder: RecyclerViewHolder,
            isPainting: Boolean,
            view: View,
            cd: SearchImageInfo,
            index: Int
        ) = View.OnClickListener {
            // orderNum is the card's position + 1 and orderNuminfo is the thumbnail's index + 1.
            // The qualified this@ImageAggCard is needed because the let parameter shadows
            // fragment.
            fragment.parentFragment?.let { fragment ->
                AnalysisApi.clickModItem(
                    fragment,
                    "overall",
                    "result",
                    "type",
                    if (isPainting) "painting" else "pic",
                    "cardMode",
                    "pic",
                    "query",
                    keyword,
                    "pageNum",
                    pageNum.toString(),
                    "ID",
                    cd.id,
                    "orderNum",
                    (cardNum + 1).toString(),
                    "orderNuminfo",
                    (index + 1).toString(),
                    "queryID",
                    this@ImageAggCard.fragment.getQueryId()
                )
            }

            // The holder's context is cast to Activity. Paintings open under the page name
            // "paintPreview", while other pictures pass an empty name.
            BrowseImageBuilder.fromActivity(holder.context as Activity)
                .setInfoProvider { buildPreviewList(cd, isPainting) }
                .setPageName(if (isPainting) "paintPreview" else "")
                .setSourceImage(view as ImageView)
                .show()
        }

        /**
         * The preview list always holds exactly one entry, the tapped image. jumpPaintingId is
         * filled only for paintings.
         */
        private fun buildPreviewList(cd: SearchImageInfo, isPainting: Boolean): List<BrowseImageInfo> {
            val list: MutableList<BrowseImageInfo> = ArrayList<BrowseImageInfo>()
            list.add(
                BrowseImageInfo().apply {
                    setLDUrl(ImageLoader.buildCropUrl(cd.url, 0, 0, false))
                    title = cd.title
                    jumpPaintingId = if (isPainting) cd.id else ""
                }
            )
            return list
        }
    }

    companion object {
        /**
         * Thumbnails are 160 dp by 80 dp, converted to pixels once when the companion is first
         * used.
         */
        private val THUMB_WIDTH = DisplayUtils.dpToPx(160f)
        private val THUMB_HEIGHT = DisplayUtils.dpToPx(80f)

        @JvmStatic
        val thumbWidth: Int
            get() = THUMB_WIDTH
        @JvmStatic
        val thumbHeight: Int
            get() = THUMB_HEIGHT
    }
}
