package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.album.data.VideoItem2
import app.binding.SearchVideoItemBinding
import com.bumptech.glide.Glide

/**
 * A video in search results: its cover and title, with the "视频" label when [bind] is asked to
 * show the category. A video result carries no author, time or play count, so those stay hidden.
 */
class VideoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = SearchVideoItemBinding.inflate(LayoutInflater.from(context), this)

    fun bind(video: VideoItem2, showCategory: Boolean) {
        Glide.with(this).load(video.cover).centerCrop().into(binding.coverImage)
        binding.titleView.setTitleAndCategory(video.title, if (showCategory) "视频" else null)
        binding.authorName.visibility = View.GONE
        binding.publishTime.visibility = View.GONE
        binding.videoPlayCount.visibility = View.GONE
    }
}
