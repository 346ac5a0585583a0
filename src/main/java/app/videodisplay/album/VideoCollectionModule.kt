/*
 * Shows the recommended videos of a ContentDetail as a horizontal strip inside a tracking cell.
 * bindData sets the tracking fields and hides the play count. It then attaches a new
 * SimpleVideoCollectionAdapter, whose row clicks hand the matching VideoItem2 to the caller, and
 * loads the related video list. Last, it decides whether the video title view and its clickable
 * title row are shown, and whether the divider below the cell appears.
 */
package app.videodisplay.album

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.data.ContentDetail
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo

class VideoCollectionModule constructor(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView
) : BaseTrackingCell(recyclerView, R.layout.cell_videodisplay_collection) {

    private val videoCollectionRecycler: RecyclerView
    private val collectionNameView: TextView
    private val playCountView: TextView
    private val videoTitleView: TextView
    private val titleLayout: ConstraintLayout
    private val spanView: View

    init {
        videoCollectionRecycler = findViewById(R.id.rcv_video_collection)
        collectionNameView = findViewById(R.id.tv_collection_name)
        playCountView = findViewById(R.id.tv_video_play_count)
        videoTitleView = findViewById(R.id.tv_video_title)
        titleLayout = findViewById(R.id.ll_title)
        spanView = findViewById(R.id.span)

        setHolderClass(VideoCollectionHolder::class.java)
    }

    fun bindData(
        detailData: ContentDetail,
        onClickListener: View.OnClickListener,
        onItemClick: (allItems: ContentDetail.VideoItem2) -> Unit
    ) {
        trackingName = "播放页面视频推荐曝光"

        mediaId = detailData.id ?: ""
        mediaName = detailData.title ?: ""

        // The play count is hidden on every bind, and nothing here shows it again.
        playCountView.visibility = View.GONE
        collectionNameView.text = detailData.relatedVideoList.title

        val layoutManager = LinearLayoutManager(videoCollectionRecycler.context, RecyclerView.HORIZONTAL, false)
        val adapter = SimpleVideoCollectionAdapter()

        videoCollectionRecycler.layoutManager = layoutManager
        videoCollectionRecycler.adapter = adapter

        detailData.relatedVideoList?.apply {
            videoList?.let {
                // With 15 or more videos, the title view shows and the title row starts forwarding
                // clicks; with 14 it is hidden. A null list leaves both untouched.
                if (it.size >= 15) {
                    videoTitleView.visibility = View.VISIBLE
                    titleLayout.setOnClickListener(onClickListener)
                } else {
                    videoTitleView.visibility = View.GONE
                }
            }
        }

        // The clicked position indexes the adapter's current list, so the callback gets the video
        // shown in that row.
        adapter.setOnItemClickListener { _, position, _ ->
            onItemClick(adapter.data[position])
        }

        // With a null video list, the new adapter gets no items from this bind.
        detailData.relatedVideoList?.videoList?.apply {
            adapter.updateAll(this)
        }

        // The divider hides only when videos, handout entries and related goods are all empty or
        // null; a single goods item is enough to show it.
        if (detailData.relatedVideoList?.videoList.isNullOrEmpty() &&
            detailData.text.list.isNullOrEmpty() &&
            detailData.relatedGoods.list.isNullOrEmpty()) {
            spanView.visibility = View.GONE
        } else {
            spanView.visibility = View.VISIBLE
        }
    }

    fun getTitleLayout(): ConstraintLayout {
        return titleLayout
    }

    fun getVideoCollectionRecycler(): RecyclerView {
        return videoCollectionRecycler
    }

    fun getSpanView(): View {
        return spanView
    }

    fun getCollectionNameView(): TextView {
        return collectionNameView
    }

    fun getPlayCountView(): TextView {
        return playCountView
    }

    fun getVideoTitleView(): TextView {
        return videoTitleView
    }

    /**
     * Also implements AnalysisModInfo. The mod name defaults to "videoRecommendModule" until
     * it is set.
     */
    class VideoCollectionHolder(itemView: View) : BaseTrackingCell.TrackingHolder(itemView), AnalysisModInfo {
        override var modName: String = "videoRecommendModule"
    }
}
