/*
 * Renders either a knowledge entry or a time-space pillar search result in one layout made of an
 * icon, a title with a category, a tip line and a summary. bindEntry works through the
 * EntryItemModel interface and decides icon visibility, the summary line count, an optional
 * disambiguation tip and the title's top margin. bindPillar hides the icon and tip, then chooses
 * between highlight-map highlighting and keyword highlighting. Both methods write into views that
 * the constructor looks up, so neither can run before construction.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.pillar.TimelineConstants
import app.search.overall.HighlightMap
import app.search.overall.PillarEntry
import app.time.TimeFormatter
import com.brimemex.dls.marble.R
import image3.ImageLoader
import app.util.DisplayUtils
import app.util.ResUtils
import app.util.StringUtils
import app.util.ViewUtils

class EntryItemView : FrameLayout {
    private var entryIcon: ImageView
    private var titleStick: TitleStickView
    private var tipText: TextView
    private var summaryText: TextView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_searchresult_entryitem, this, true);
        entryIcon = findViewById(R.id.img);
        titleStick = findViewById(R.id.titleStickView);
        tipText = findViewById(R.id.tv_tip);
        summaryText = findViewById(R.id.tv_summary);
    }

    /**
     * Data that a bound entry must supply; icon, description and disambiguation may be null, and
     * the highlight map supplies the title and summary ranges.
     */
    interface EntryItemModel {
        fun getEntryName(): String
        fun getEntryId(): String
        fun getEntryIcon(): String?
        fun getShowName(): String
        fun getEntryDesc(): String?
        fun getEntryDisambiguation(): String?
        fun getHighmap(): HighlightMap?
    }

    fun bindEntry(entry: EntryItemModel, showCategory: Boolean, showDisambiguation: Boolean) {
        if (titleStick == null) return
        // The category label appears only when the caller asks for it, because a null category
        // hides the label.
        val category = if (showCategory) "条目" else null
        titleStick.setCategory(category)

        //如果有一般指而且有限定词需要展示，则：'限定词'一般指'实体'。
        var noIcon = (entry.getEntryIcon() == null || entry.getEntryIcon()!!.isBlank());
        var disambiguation = entry.getEntryDisambiguation();
        var showName = entry.getShowName()
        // When the displayed name is non-blank and differs from the entry name, the disambiguation
        // is replaced by show name, connector text and entry name, so "A" and "B" give "A一般指B".
        if (!showName.isNullOrBlank() && showName != entry.getEntryName()) {
            disambiguation = "${showName}一般指${entry.getEntryName()}";
        }
        // A null or blank icon URL counts as no icon; without an icon the summary gets three
        // lines, with one it gets two.
        if (noIcon) {
            entryIcon.visibility = GONE
            summaryText.maxLines = 3
        } else {
            ImageLoader.newRequest(context)
                    .load(entry.getEntryIcon())
                    .setCache(true, true)
                    .into(entryIcon)
                    .start()
            entryIcon.visibility = VISIBLE
            summaryText.maxLines = 2
        }
        // The tip shows only if the caller allows it and there is text for it; without the tip,
        // the title is pushed down by TITLE_MAIGINTOP_WITHOUT_TIP.
        if (!disambiguation.isNullOrBlank() && showDisambiguation) {
            tipText.visibility = VISIBLE
            tipText.text = disambiguation
            ViewUtils.setViewMargins(titleStick, 0, 0, 0, 0)
        } else {
            tipText.visibility = GONE
            ViewUtils.setViewMargins(titleStick, 0, TITLE_MAIGINTOP_WITHOUT_TIP, 0, 0)
        }
        var highmap = entry.getHighmap();
        // The title uses showName, not the entry name, and is highlighted with the map's title
        // ranges.
        titleStick.setTitle(HighlightMap.buildHighLightString(showName, highmap?.title, ResUtils.getColor(R.color.themecolor)))
        summaryText.text = HighlightMap.buildHighLightString(entry.getEntryDesc(), highmap?.summary, ResUtils.getColor(R.color.themecolor))
    }

    fun bindPillar(pillarItem: PillarEntry, keyword: String? = null) {
        titleStick.setCategory(ResUtils.getString(R.string.time_space_pillar))
        entryIcon.visibility = GONE
        summaryText.maxLines = 3
        tipText.visibility = GONE
        // Summary visibility starts from whether it has text; a non-null highlight map later
        // forces it visible even when it is blank.
        summaryText.visibility = if (pillarItem.summary.isNullOrBlank()) GONE else VISIBLE

        val highMap = pillarItem.highMap
        titleStick.setTitle(HighlightMap.buildHighLightString(pillarItem.title, highMap?.title, ResUtils.getColor(R.color.themecolor)))
        summaryText.text = HighlightMap.buildHighLightString(pillarItem.summary, highMap?.summary, ResUtils.getColor(R.color.themecolor))
        if (highMap != null) {
            summaryText.visibility = VISIBLE
            titleStick.setTitle(HighlightMap.buildHighLightString(pillarItem.title, highMap.title, ResUtils.getColor(R.color.themecolor)))
            summaryText.text = HighlightMap.buildHighLightString(pillarItem.summary, highMap.summary, ResUtils.getColor(R.color.themecolor))
        }
        // Keyword highlighting is used only when there is a keyword and no highlight map.
        if (!keyword.isNullOrBlank() && pillarItem.highMap == null) {
            // For year-type pillars, the title becomes a formatted string around the formatted
            // time, and only the time is highlighted; a time that is not an integer is formatted
            // as 0.
            if (pillarItem.contentType == TimelineConstants.getYearKey()) {
                //默认高亮
                val time = TimeFormatter.formatTime(pillarItem.time.toIntOrNull() ?: 0, true);
                val text = ResUtils.getFormattedString(R.string.search_pillar, time);
                titleStick.setTitle(StringUtils.highlightKeyword(text, time, ResUtils.getColor(R.color.themecolor)))
            } else {
                //关键字分别高亮
                val keywords = keyword.split(" ").toTypedArray()
                titleStick.setTitle(
                        StringUtils.highlightKeywords(pillarItem.title, ResUtils.getColor(R.color.themecolor), *keywords))
                summaryText.text = StringUtils.highlightKeywords(pillarItem.summary, ResUtils.getColor(R.color.themecolor), *keywords)
            }
        }
    }

    companion object {
        const val ZERO = 0

        /**
         * Converted from 6dp to pixels once, when the companion object is first initialised.
         */
        @JvmStatic
        val TITLE_MAIGINTOP_WITHOUT_TIP: Int = DisplayUtils.dpToPx(6f)
    }
}
