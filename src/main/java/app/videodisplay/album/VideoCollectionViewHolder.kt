/*
 * Shows an album's episode strip inside a video detail page, with a header that holds the play and
 * episode counts, a horizontal list of the album's videos, a clickable title row when enough
 * episodes exist, and a divider when other sections have content. Callers must run bind after
 * construction. It records the tracking ids, marks the current video as selected, builds a fresh
 * adapter and then scrolls to the selection.
 */
package app.videodisplay.album

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.data.ContentDetail
import app.album.data.VideoItem2
import app.recycler.index.scrollToOffsetAndRefresh
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.moudle.ugc.list.CountFormatter

/**
 * 视频选集
 */
class VideoCollectionViewHolder(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView,
) : BaseTrackingCell(
    recyclerView,
    R.layout.cell_videodisplay_collection
) {


    /**
     * Index of the current video in the album list, and 0 when no video matches.
     */
    var selectedIndex = 0 //所选的位置
    val albumRecyclerView: RecyclerView = findViewById(R.id.rcv_video_collection)
    val collectionNameView: TextView = findViewById(R.id.tv_collection_name)
    val playCountView: TextView = findViewById(R.id.tv_video_play_count)
    val titleView: TextView = findViewById(R.id.tv_video_title)
    val spanView: View = findViewById(R.id.span)
    val titleLayout: ConstraintLayout = findViewById(R.id.ll_title)

    init {
        setHolderClass(CollectionHolder::class.java)
    }


    fun bind(
        detailData: ContentDetail,
        onClickListener: View.OnClickListener,
        onItemClick: (item: VideoItem2) -> Unit,
    ) {

        mediaId = detailData.id ?: ""
        mediaName = detailData.title ?: ""
        albumId = detailData.albumInfo.albumId ?: ""
        albumName = detailData.albumInfo.title ?: ""
        trackingName = "播放页面播单曝光"

        // For 12 episodes the text ends in 次·12集, and a null itemNumber leaves the number out.
        playCountView.text =
            CountFormatter.formatCount(detailData.albumInfo.playTimes).plus("次").plus("·")
                .plus((detailData.albumInfo?.itemNumber ?: "").toString()).plus("集")

        collectionNameView.text = detailData.albumInfo?.title

        // This must run before the adapter is filled, because it sets isSelected on the matching
        // video, which the adapter then shows as playing.
        selectedIndex = detailData.selectCurrentVideo()

        // 视频选集
        val layoutManager = LinearLayoutManager(albumRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = VideoCollectionAdapter(lifecycleOwner, detailData.albumInfo?.title, detailData, onItemClick)
        albumRecyclerView.setLayoutManager(layoutManager)
        albumRecyclerView.setAdapter(adapter)
        adapter.updateAll(detailData.albumInfo.videos)

        // The title only appears when at least 15 episodes are updated, and below that the layout
        // gets no click listener.
        if (detailData.albumInfo.updatedNumber >= 15) {
            titleView.visibility = View.VISIBLE
            titleLayout.setOnClickListener(onClickListener)
        } else {
            titleView.visibility = View.GONE
        }


        detailData.albumInfo?.videos?.let { videos ->
            val videoCount = videos.size

            // Middle items scroll with a 90dp offset, while the first, the last or an unmatched
            // item just scrolls into view. With 10 videos, index 4 uses the offset but index 9 and
            // index 0 do not.
            if (selectedIndex != 0 && selectedIndex < videoCount - 1) {
                albumRecyclerView.scrollToOffsetAndRefresh(selectedIndex, ResUtils.dpToPx(90f).toInt())
            } else {
                albumRecyclerView.scrollToPosition(selectedIndex)
            }
        }


        //判断是否需要显示下面的span
        if (detailData.recommendVideos?.list.isNullOrEmpty() && detailData.recommendAlbums?.list.isNullOrEmpty() &&
            detailData.text?.list.isNullOrEmpty() && detailData.relatedGoods?.list.isNullOrEmpty()
        ) {
            spanView.visibility = View.GONE
        } else {
            spanView.visibility = View.VISIBLE
        }

        notifyDataSetChanged()
    }

    class CollectionHolder(itemView: View) : BaseTrackingCell.TrackingHolder(itemView),
        AnalysisModInfo {
        override var modName: String = "albumModule"
    }


}
