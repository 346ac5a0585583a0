/*
 * Binds one community search result into an inflated layout: a title with a fixed category label,
 * an optional summary, and a thumbnail chosen by the item's type. Title and summary get
 * theme-coloured highlights from the item's highlight map. The line limits for title and summary
 * are traded against each other depending on whether a thumbnail is shown.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.LayoutSearchresultCommunityitemBinding
import app.search.community.CommunityItem
import app.search.overall.HighlightMap
import com.brimemex.dls.marble.R
import image3.ImageLoader
import app.util.ResUtils

class CommunityItemView : FrameLayout {
    /**
     * Inflated and attached at construction, so every child view exists before setCommunity runs.
     */
    val bind = LayoutSearchresultCommunityitemBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)

    fun setCommunity(community: CommunityItem) {
        bind.titleStick.setTitleAndCategory(
            HighlightMap.buildHighLightString(community.title, community.hightMap?.title, ResUtils.getColor(R.color.themecolor)),
            ResUtils.getString(R.string.discuss)
        )
        // Null or empty content hides the summary; otherwise the summary is shown with the summary
        // highlight ranges.
        if (TextUtils.isEmpty(community.content)) {
            bind.contentText.visibility = GONE
        } else {
            bind.contentText.text = HighlightMap.buildHighLightString(community.content, community.hightMap?.summary,
                    ResUtils.getColor(R.color.themecolor))
            bind.contentText.visibility = VISIBLE
        }
        // Type 0 shows a video cover and type 1 shows images; any other type changes none of the
        // icon, count or thumbnail views, so they keep what an earlier bind set.
        when(community.type) {
            0 -> {
                bind.videoPlayIcon.visibility = VISIBLE
                bind.imageCountText.visibility = INVISIBLE
                // community.video must hold at least one entry, because the first element's cover
                // is read; the thumbnail is requested at 80dp square.
                ImageLoader.newRequest(context)
                    .load(community.video[0].frontCover)
                    .into(bind.communityImage)
                    .placeholder(R.color.gray)
                    .setSize(ResUtils.dpToPxInt(80f), ResUtils.dpToPxInt(80f))
                    .centerCrop()
                    .circleCrop()
                    .start()
                bind.communityImage.visibility = VISIBLE
                bind.contentText.maxLines = 1
                bind.titleStick.setMaxLines(2)
            }
            1 -> {
                bind.videoPlayIcon.visibility = GONE
                val images = community.image
                if (images.isNotEmpty()) {
                    bind.contentText.maxLines = 1
                    bind.titleStick.setMaxLines(2)
                    ImageLoader.newRequest(context)
                        .load(images[0].imageURL)
                        .placeholder(R.color.gray)
                        .into(bind.communityImage)
                        .setSize(ResUtils.dpToPxInt(80f), ResUtils.dpToPxInt(80f))
                        .centerCrop()
                        .start()
                    bind.communityImage.visibility = VISIBLE
                    // The label shows the total image count, so three images read "+3"; a single
                    // image hides the label with INVISIBLE, which keeps its space in the layout.
                    if (images.size > 1) {
                        bind.imageCountText.visibility = VISIBLE
                        bind.imageCountText.text = "+" + images.size
                    } else {
                        bind.imageCountText.visibility = INVISIBLE
                    }
                } else {
                    // With no images the thumbnail is removed, which frees width so the summary
                    // may use three lines while the title keeps one.
                    bind.imageCountText.visibility = GONE
                    bind.communityImage.visibility = GONE
                    bind.contentText.maxLines = 3
                    bind.titleStick.setMaxLines(1)
                }
            }
        }
    }
}
