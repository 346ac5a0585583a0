/*
 * Fills the playback page's video recommendation cell much like AlbumRecommendCell, but shows
 * recommended videos through VideoDisplayCollectionAdapter and delivers clicks as Episode.
 * bindData sets the tracking fields, title, list and the visibility of the title row and span
 * view, then calls notifyDataSetChanged so the base binding copies the tracking values into the
 * VideoRecommendHolder.
 */
package app.videodisplay.album

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.data.ContentDetail
import app.album.data.Episode
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo

class VideoRecommendCell(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView
) : BaseTrackingCell(recyclerView, R.layout.cell_videodisplay_collection) {
    val recommendRecyclerView: RecyclerView = findViewById(R.id.rcv_video_collection)
    val collectionNameView: TextView = findViewById(R.id.tv_collection_name)
    val playCountView: TextView = findViewById(R.id.tv_video_play_count)
    val titleView: TextView = findViewById(R.id.tv_video_title)
    val titleLayout: ConstraintLayout = findViewById(R.id.ll_title)
    val spanView: View = findViewById(R.id.span)

    init {
        // Registers the AnalysisModInfo holder type that the base binding writes tracking params
        // into.
        setHolderClass(VideoRecommendHolder::class.java)
    }

    fun bindData(
        detailData: ContentDetail,
        onClickListener: View.OnClickListener,
        onItemClick: (data: Episode) -> Unit,
    ) {
        trackingName = "播放页面视频推荐曝光"
        mediaId = detailData.id ?: ""
        mediaName = detailData.title ?: ""
        playCountView.visibility = View.GONE

        collectionNameView.text = detailData.recommendVideos.title
        recommendRecyclerView.layoutManager = LinearLayoutManager(recommendRecyclerView.context, RecyclerView.HORIZONTAL, false)
        val adapter = VideoDisplayCollectionAdapter()
        recommendRecyclerView.adapter = adapter

        detailData.recommendVideos?.totalElements?.let {
            // 15 or more videos show the title and wire the title row to the caller's listener,
            // e.g. 15 shows it and 14 hides it; a null group or total changes neither.
            if (it >= 15) {
                titleView.visibility = View.VISIBLE
                titleLayout.setOnClickListener(onClickListener)
            } else {
                titleView.visibility = View.GONE
            }
        }

        adapter.setOnItemClickListener { _, position, _ ->
            val episodeInfo: Episode = adapter.data[position]
            onItemClick(episodeInfo)
        }

        // A null list leaves the freshly created adapter without items.
        detailData.recommendVideos?.list?.let {
            adapter.updateAll(it)
        }

        // The span hides only when the album, text and related-goods lists are all null or empty;
        // any one non-empty list keeps it visible.
        if (detailData.recommendAlbums?.list.isNullOrEmpty() &&
            detailData.text.list.isNullOrEmpty() &&
            detailData.relatedGoods.list.isNullOrEmpty()
        ) {
            spanView.visibility = View.GONE
        } else {
            spanView.visibility = View.VISIBLE
        }
        notifyDataSetChanged()
    }

    class VideoRecommendHolder(itemView: View) : TrackingHolder(itemView), AnalysisModInfo {
        override var modName: String = "videoRecommendModule"
    }
}
