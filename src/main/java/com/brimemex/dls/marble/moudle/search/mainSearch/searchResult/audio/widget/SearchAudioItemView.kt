/*
 * A search result row that inflates item_search_audio_item into itself and caches its cover, two
 * text views and divider in init. bind fills the row from an AudioItem. It first calls reset so a
 * reused view drops the previous item's cover, texts and divider state. It then loads the cover,
 * sets the title with highlighting when highlight data is present, and installs a throttled click
 * listener.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.audio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.audio.card.AudioItem
import com.google.android.material.imageview.ShapeableImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.moudle.homepage.homepagenew.adapter.loadImage
import app.search.overall.HighlightMap
import app.util.ResUtils

class SearchAudioItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    lateinit var iv: ShapeableImageView
    lateinit var title: TextView
    lateinit var secondTitle: TextView
    lateinit var bottomLine: View

    init {
        LayoutInflater.from(context).inflate(R.layout.item_search_audio_item, this)

        iv = findViewById(R.id.iv_search_audio_left)
        title = findViewById(R.id.tv_search_audio_title)
        secondTitle = findViewById(R.id.tv_search_audio_second_title)
        bottomLine = findViewById(R.id.bottom_line)
    }

    /**
     * Puts every view that bind sets back to its default, so nothing from an earlier binding
     * survives when the new item has null or missing fields.
     */
    private fun reset() {
        iv.loadImage(null)
        title.text = ""
        secondTitle.text = ""
        bottomLine.visibility = View.VISIBLE
    }

    fun bind(
        audioItem: AudioItem,
        showBottomLine: Boolean = true,
        onClick: ((audioItem: AudioItem) -> Unit)? = null,
    ) {
        reset()
        // Covers without a scheme get "https:" in front
        iv.loadImage(audioItem.cover?.let {
            if (!it.startsWith("http") && it.isNotEmpty()) "https:$it" else it
        })
        val hightMap = audioItem.hightMap
        // With highlight data, the parts of the title it marks are colored with the theme color;
        // without it the plain title is shown.
        if (hightMap != null) {
            title.text = HighlightMap.buildHighLightString(
                audioItem.audioItemTitle,
                hightMap.title,
                ResUtils.getColor(R.color.themecolor))
        } else {
            title.text = audioItem.audioItemTitle
        }
        secondTitle.text = audioItem.audioTitle
        bottomLine.visibility = if(showBottomLine) View.VISIBLE else View.GONE

        // Each bind replaces the previous listener. Without an onClick the row still takes clicks
        // but does nothing.
        setOnClickListener(ThrottleClickListener({
            if (onClick != null) {
                onClick(audioItem)
            }
        }))
    }
}
