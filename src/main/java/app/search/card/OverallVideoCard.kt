/*
 * Binds a VideoAggItem into a vertical list of videos inside a search result card. A single
 * PreloadingRecyclerAdapter, created once per card instance, is attached to the holder's list on
 * each bind and given the item's list. Each row binds a VideoItemView, shows a divider except
 * after the last row, and opens the video detail page when tapped, after reporting the click.
 */
package app.search.card

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.VideoItemView
import com.brimemex.dls.marble.moudle.videoDisplay.ui.VideoDisplayDetailActivity
import app.search.result.SearchResultFragment
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter
import videoresult.VideoAggItem
import app.album.data.VideoItem2

/**
 * 视频卡片
 */
@StabilityInferred(parameters = 0)
class OverallVideoCard(
    var fragment: SearchResultFragment,
    var keyword: String) : ItemDelegate<VideoAggItem>() {

    override fun getLayoutRes(): Int {
        return R.layout.cell_searchresult_overall2_video
    }

    override fun onBindItem(
        adapter: MultiTypeAdapter,
        holder: RecyclerViewHolder,
        result: VideoAggItem,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        val rvVideo = holder.getView<RecyclerView>(R.id.rv_videos)
        // The layout manager and adapter are reassigned on every bind, and setData replaces the
        // rows the shared adapter shows.
        rvVideo.layoutManager = LinearLayoutManager(holder.context)
        rvVideo.adapter = videoAdapter
        videoAdapter.setData(result.list)
    }

    val videoAdapter = object : PreloadingRecyclerAdapter<VideoItem2>(R.layout.searchresult_video_item) {
        override fun viewBindData(holder: RecyclerViewHolder, item: VideoItem2, position: Int) {
            (holder.getView(R.id.video_item) as VideoItemView?)?.bind(item,true)
            // The divider is hidden only on the last row: with three videos, rows 0 and 1 show it
            // and row 2 does not.
            holder.setVisible(R.id.decoration, position < data.size - 1)
            holder.setOnClickListener {
                onVideoClick(holder, item, position, it)
            }
        }
    }


    /**
     * The click is reported with fixed pageNum "1" and orderNuminfo "1", and with orderNum as the
     * row position plus one; a null albumId is then passed to the detail page as an empty string.
     */
    private fun onVideoClick(holder: RecyclerViewHolder, item: VideoItem2, position: Int, view: View) {
        //埋点
        fragment.parentFragment?.let { parent ->
            AnalysisApi.clickModItem(
                parent,
                "overall",
                "result",
                "type",
                "video",
                "cardMode",
                "",
                "query",
                keyword,
                "pageNum",
                "1",
                "ID",
                item.id,
                "orderNum",
                (position + 1).toString(),
                "orderNuminfo",
                "1",
                "queryID",
                fragment.getQueryId()
            )
        }
        VideoDisplayDetailActivity.startAuditActivity(holder.context,item.albumId ?: "",item.id)
    }
}
