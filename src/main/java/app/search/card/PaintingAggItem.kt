/*
 * Adapts a list of paintings into image thumbnails that share a fixed height of minWidth. Each
 * image's width follows the painting's aspect ratio and is capped at maxWidth. The view and the
 * image request are both sized to the computed width, so the loaded bitmap matches the view.
 * Tapping a thumbnail logs an analytics event and opens an image browser that shows only that
 * painting.
 */
package app.search.card

import android.app.Activity
import android.widget.ImageView
import app.browseimage.BrowseImageBuilder
import app.search.overall.PaintingItem
import app.util.DisplayUtils
import app.util.ViewUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.browseImage.bean.BrowseImageInfo
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.OverallDataType
import image3.ImageLoader
import app.search.result.SearchResultFragment

class PaintingAggItem constructor(
    var fragment: SearchResultFragment,
    var keyword: String,
    var dataType: OverallDataType,
    var position: Int,
    var total: Int,
    data: List<PaintingItem>
) : PreloadingRecyclerAdapter<PaintingItem>(R.layout.item_searchresult_overall2_paintingagg, data) {

    /**
     * minWidth (80dp) is used as the image height and as the fallback width; maxWidth (160dp) caps
     * the width.
     */
    companion object {

        @JvmStatic
        val minWidth = DisplayUtils.dpToPx(80F)
        @JvmStatic
        val maxWidth = DisplayUtils.dpToPx(160F)
    }

    override fun viewBindData(holder: RecyclerViewHolder, painting: PaintingItem, i: Int) {
        // Width keeps the image's aspect ratio at a height of minWidth, capped at maxWidth
        val width = try {
            val w = painting.width.toInt()
            val h = painting.height.toInt()
            // w * minWidth is computed before dividing by h. A 400×300 painting gives about 1.33 ×
            // minWidth, which is under the cap. A 1000×200 painting gives 5 × minWidth and is
            // capped at maxWidth. A very tall, narrow image can scale to 0, which falls back to
            // minWidth.
            val scaleWidth = Math.min(w * minWidth / h, maxWidth).takeIf { it != 0 } ?: minWidth
            val realWidth = Math.min(scaleWidth, maxWidth)
            realWidth
        } catch (e: Exception) {
            // Any exception thrown while converting or scaling the size falls back to minWidth.
            minWidth
        }
        val img = holder.getView<ImageView>(R.id.img)
        ViewUtils.setViewWidth(img, width)
        ImageLoader.newRequest(holder.context)
            .load(painting.imageUrl)
            .setSize(width, minWidth)
            .into(img)
            .start()

        // orderNum comes from the painting's own 0-based orderNum plus one, while orderNuminfo is
        // the adapter index plus one. The casts of holder.context to Activity and of img to
        // ImageView throw if those types do not hold.
        holder.setOnClickListener {
            //analy-begin
            fragment.parentFragment?.let {
                AnalysisApi.clickModItem(it,
                    "overall", "result","type","painting",
                    "cardMode",dataType.paramName, "query",keyword,
                    "pageNum", painting.pageNum.toString(),
                    "ID", painting.id,
                    "orderNum", (painting.orderNum+1).toString(),
                    "orderNuminfo",(i+1).toString(),
                    "queryID",fragment.getQueryId())
            }
            //analy-end
            BrowseImageBuilder.fromActivity(holder.context as Activity)
                .setInfoProvider {
                    return@setInfoProvider buildImageInfos(
                        painting
                    )
                }
                .setPageName("paintPreview")
                .setSourceImage(img as ImageView)
                .show()
        }
    }

    /**
     * Returns a one-element list, so the browser opened from a tap pages through only the tapped
     * painting. Its crop URL is built from imageUrl, and jumpPaintingId carries the painting's id.
     */
    private fun buildImageInfos(paintingItem: PaintingItem): List<BrowseImageInfo>? {
        var imgs: MutableList<BrowseImageInfo> = ArrayList()

        var imageInfo = BrowseImageInfo()
        imageInfo.ldUrl = ImageLoader.buildCropUrl(paintingItem.imageUrl, 0, 0, false)
        imageInfo.title = paintingItem.title
        imageInfo.jumpPaintingId = paintingItem.id
        imgs.add(imageInfo)

        return imgs
    }
}
