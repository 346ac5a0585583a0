/*
 * Binds one painter billboard row: the artist's icon, name, country, lifespan and description, up
 * to five painting thumbnails, a count of further works, and tap targets. viewBindData fills the
 * holder for each item and hands taps to private companion helpers. Each helper first reports the
 * click through AnalysisApi and then starts a detail activity. Each image load is posted to its
 * painting view so that it runs after layout. openArtistWorks reads the adapter's maxPaintings to
 * choose which painting's id it passes on.
 */
package app.billboard

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.util.ResUtils
import app.util.ViewUtils
import app.view.dpToPx
import app.view.setVisibleOrGone
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting
import com.brimemex.dls.marble.moudle.allPainting.artist.ui.ArtistActivity
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui.PaintingDetailActivity
import billboard.PainterItem as PainterBillboardBean
import time.TimeFormatter
import image3.ImageLoader

class PainterBillboardAdapter : PreloadingRecyclerAdapter<PainterBillboardBean>(R.layout.item_painter_billboard) {
    companion object {
        /**
         * Requests a thumbnail sized to the view's current width and height, with caching turned
         * off and a gray placeholder; callers post this call so that those sizes come from a
         * finished layout rather than the zeros an unmeasured view reports.
         */
        private fun loadPaintingImage(view: ImageView, painting: Painting) {
            ImageLoader.newRequest(view.context)
                .url(painting.imageUrl)
                .thumbnailSize(view.width, view.height)
                .into(view)
                .noCache()
                .placeholderRes(com.folioreader.R.color.gray)
                .load()

        }

        /**
         * The cast assumes the view sits in a FragmentActivity, and the painting id must be
         * non-null or the !! throws before navigation starts.
         */
        private fun openPainting(item: PainterBillboardBean, painting: Painting, view: View) {
            AnalysisApi.clickModItem(
                view.context as FragmentActivity,
                "contentArea",
                "artistWork",
                "billboardCardID", item.artistId,
                "PaintingID", painting.id
            )
            PaintingDetailActivity.actionStart(view.context, painting.id!!)
        }

        /**
         * Passes the id of the painting at index maxPaintings - 1, the last one shown on the card,
         * which with five slots is paintings[4]; this is reached only from the more-works label.
         */
        private fun openArtistWorks(item: PainterBillboardBean,adapter:PainterBillboardAdapter, view: View) {
            AnalysisApi.clickModItem(
                view.context as FragmentActivity,
                "contentArea",
                "more",
                "billboardCardID", item.artistId
            )
            ArtistActivity.actionStart(
                view.context,
                item.itemId,
                (item.paintings[adapter.maxPaintings - 1] as Painting).id
            )
        }

        /**
         * Opens the artist page with an empty painting id, whereas openArtistWorks supplies the
         * last painting shown on the card.
         */
        private fun openArtistInfo(item: PainterBillboardBean, view: View) {
            AnalysisApi.clickModItem(
                view.context as FragmentActivity,
                "contentArea",
                "artistInfo",
                "billboardCardID", item.artistId, "itemID", item.itemId
            )
            ArtistActivity.actionStart(view.context, item.itemId,"")
        }
    }

    /**
     * Slot views in display order, where index i shows paintings[i], so this list needs at least
     * maxPaintings entries.
     */
    private val paintingViewIds = arrayListOf(
        R.id.iv_painting1, R.id.iv_painting2,
        R.id.iv_painting3, R.id.iv_painting4, R.id.iv_painting5
    )
    private val paintingImageHeight = 152f.dpToPx()
    private val maxPaintings = 5

    override fun viewBindData(holder: RecyclerViewHolder, item: PainterBillboardBean, position: Int) {
        holder.setCircleImageUrlVisibleWithPlaceHolder(R.id.iv_painterIcon, item.itemImageUrl,R.drawable.placeholder_artist_icon)
        holder.setTextVisible(R.id.tv_painterName, item.itemName)
        holder.setText(R.id.tv_painterCountry,item.countryName)
        holder.setText(R.id.tv_painterBirth,TimeFormatter.formatLifespan(item.birth,item.death))
        holder.setTextVisible(R.id.tv_painterDesc, item.desc)
        // A slot is shown only if a painting exists for it; for example, with three paintings,
        // slots 0 to 2 get images and click listeners while slots 3 and 4 are set to gone.
        for (i in 0 until maxPaintings) {
            val paintingView = holder.getView(paintingViewIds[i]) as ImageView
            paintingView.setVisibleOrGone(item.paintings.size > i)
            if (item.paintings.size > i) {
                val painting = item.paintings[i] as Painting
                // Only the first slot is forced to the fixed 152dp height, and the other slots
                // keep their layout height.
                if (i == 0) {
                    if (paintingView.height != paintingImageHeight) {
                        ViewUtils.setViewHeight(paintingView, paintingImageHeight)
                    }
                }
                paintingView.post {
                    loadPaintingImage(paintingView,painting)
                }
                paintingView.setOnClickListener {
                    openPainting(item,painting,it)
                }
            }
        }
        //当数量为2时，主图宽度跟2个图片的宽度一样
        val mainPaintingView = holder.getView(paintingViewIds[1]) as ImageView
        val lp = mainPaintingView.layoutParams
        val constraintLayout_layoutParams = lp as ConstraintLayout.LayoutParams
        // The weight is set back to 1 in every other case because a recycled holder would
        // otherwise keep the 2 from an earlier two-painting item.
        if (item.paintings.size == 2) {
            constraintLayout_layoutParams.horizontalWeight = 2f
        } else {
            constraintLayout_layoutParams.horizontalWeight = 1f
        }
        mainPaintingView.layoutParams = constraintLayout_layoutParams
        val tvWorkNum = holder.getView(R.id.tv_workNum) as TextView
        // For example, a workNum of 12 shows the paintingNumber string formatted with 7, the works
        // beyond the five slots, while a workNum of 5 or fewer hides the label.
        if (item.workNum > maxPaintings) {
            tvWorkNum.visibility = View.VISIBLE
            tvWorkNum.text =
                ResUtils.getFormattedString(R.string.paintingNumber, item.workNum - maxPaintings)
            tvWorkNum.setOnClickListener {
                openArtistWorks(item,this,it)
            }
        } else {
            tvWorkNum.visibility = View.GONE
        }
        // A single listener on the layer_head Layer opens the artist info page for this item.
        val layerHead = holder.getView(R.id.layer_head) as Layer
        layerHead.setOnClickListener {
            openArtistInfo(item,it)
        }
    }

}
