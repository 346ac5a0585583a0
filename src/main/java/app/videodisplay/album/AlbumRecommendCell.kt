/*
 * Fills the playback page's album recommendation cell: bindData sets the inherited tracking
 * fields, the section title and a horizontal list of recommended albums, and toggles the title row
 * and span view. Album clicks are looked up by position and passed to the caller. The final
 * notifyDataSetChanged lets the base onBindViewHolder copy the new tracking values into the
 * holder.
 */
package app.videodisplay.album

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.data.AlbumInfo2
import app.album.data.ContentDetail
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo

class AlbumRecommendCell(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView
) : BaseTrackingCell(recyclerView, R.layout.cell_videodisplay_collection) {
    val albumRecyclerView: RecyclerView = findViewById<RecyclerView>( R.id.rcv_video_collection)
    val collectionNameView: TextView = findViewById(R.id.tv_collection_name)
    val playCountView: TextView = findViewById(R.id.tv_video_play_count)
    val titleView: TextView = findViewById(R.id.tv_video_title)
    val spanView: View = findViewById(R.id.span)
    val titleLayout: ConstraintLayout = findViewById(R.id.ll_title)

    init {
        // Registers the holder type; it implements AnalysisModInfo, which the base
        // onBindViewHolder requires before it writes tracking params.
        setHolderClass(AlbumRecommendHolder::class.java)
    }

    fun bindData(
        detailData: ContentDetail,
        onClickListener: View.OnClickListener,
        onItemClick: (data: AlbumInfo2) -> Unit,
    ) {
        // Null id or title become empty strings, so the tracking values stay non-null.
        mediaId = detailData.id ?: ""
        mediaName = detailData.title ?: ""
        trackingName = "播放页面专辑推荐曝光"
        playCountView.visibility = View.GONE

        collectionNameView.setText(detailData.recommendAlbums.title)
        albumRecyclerView.layoutManager = LinearLayoutManager(albumRecyclerView.context, RecyclerView.HORIZONTAL, false)
        // A new adapter and layout manager are created on every bind, replacing any list shown
        // before.
        val recommendAdapter = LadderVideoCollectionAdapter()
        albumRecyclerView.adapter = recommendAdapter
        recommendAdapter.setOnItemClickListener { view, position, id ->
            val albumInfo: AlbumInfo2 = recommendAdapter.getData().get(position)
            onItemClick(albumInfo)
        }

        // With 15 or more albums the title shows and the whole title row opens the caller's
        // listener, e.g. 20 shows it and 10 hides it; a null total leaves both as they were.
        detailData.recommendAlbums.totalElements?.let {
            if (it >= 15) {
                titleView.visibility = View.VISIBLE
                titleLayout.setOnClickListener(onClickListener)
            } else {
                titleView.visibility = View.GONE
            }
        }

        recommendAdapter.updateAll(detailData.recommendAlbums.list)

        // The span hides only when both the text and related-goods lists are null or empty; a
        // single related item keeps it visible.
        if (detailData.text.list.isNullOrEmpty() && detailData.relatedGoods.list.isNullOrEmpty()) {
            spanView.visibility = View.GONE
        } else {
            spanView.visibility = View.VISIBLE
        }

        notifyDataSetChanged()
    }


    class AlbumRecommendHolder(itemView: View) : TrackingHolder(itemView), AnalysisModInfo {
        override var modName: String = "albumRecommendModule"
    }
}
