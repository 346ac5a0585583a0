/*
 * Shows the related goods of a ContentDetail as a horizontal strip inside a tracking cell.
 * bindData sets the media id, name and tracking name used for exposure reporting. It then attaches
 * a new RelatedGoodsAdapter, routes its row clicks to the caller, loads the goods list and
 * refreshes the cell. The getters hand out views that are looked up once when the cell is built.
 */
package app.videodisplay.album

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.data.ContentDetail
import app.album.data.ContentItem
import com.brimemex.dls.marble.R

class RelatedGoodsModule constructor(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView
) : BaseTrackingCell(recyclerView, R.layout.cell_videodisplay_goods) {

    private val goodsRecycler: RecyclerView
    private val goodsNameView: TextView
    private val videoTitleView: TextView
    private val spanView: View
    private val titleLayout: ConstraintLayout

    init {
        goodsRecycler = findViewById(R.id.rcv_goods_collection)
        goodsNameView = findViewById(R.id.tv_goods_name)
        videoTitleView = findViewById(R.id.tv_video_title)
        spanView = findViewById(R.id.span)
        titleLayout = findViewById(R.id.ll_title)

        // RelatedGoodsHolder carries the "productModule" name, matching the rows built by
        // RelatedGoodsAdapter.
        setHolderClass(RelatedGoodsHolder::class.java)
    }

    fun bindData(
        detailData: ContentDetail,
        onClickListener: View.OnClickListener,
        onItemClick: (allItems: ContentItem) -> Unit
    ) {
        mediaId = detailData.id ?: ""
        mediaName = detailData.title ?: ""
        trackingName = "播放页面商品链接曝光"

        goodsNameView.text = detailData.relatedGoods.title

        // A new layout manager and adapter are made on every bind, so earlier items and click
        // handlers are dropped.
        val layoutManager = LinearLayoutManager(goodsRecycler.context, RecyclerView.HORIZONTAL, false)
        val adapter = RelatedGoodsAdapter()

        goodsRecycler.layoutManager = layoutManager
        goodsRecycler.adapter = adapter

        // The clicked position indexes the adapter's current list, so the callback gets the
        // ContentItem shown in that row.
        adapter.setOnItemClickListener { _, position, _ ->
            onItemClick(adapter.data[position])
        }

        adapter.updateAll(detailData.relatedGoods.list)
        // The divider is hidden here whatever the data.
        spanView.visibility = View.GONE
        notifyDataSetChanged()
    }

    fun getTitleLayout(): ConstraintLayout {
        return titleLayout
    }

    fun getGoodsRecycler(): RecyclerView {
        return goodsRecycler
    }

    fun getSpanView(): View {
        return spanView
    }

    fun getGoodsNameView(): TextView {
        return goodsNameView
    }

    fun getVideoTitleView(): TextView {
        return videoTitleView
    }

    class RelatedGoodsHolder(itemView: View) : BaseTrackingCell.TrackingHolder(itemView) {
        override var modName: String = "productModule"
    }
}
