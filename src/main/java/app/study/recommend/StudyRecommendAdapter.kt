/*
 * Binds search-recommendation rows of several kinds (title headers, audio, video, single audio,
 * single video, ebook) to their own layouts in one recycler list. An item's type string is first
 * mapped to a view type, then to a layout, and viewBindData fills that layout and finds each child
 * view by id, so views missing from a layout are skipped by the null-safe calls. Each bound
 * holder's modParams map is refilled with analytics fields that the click handlers read later.
 * Clicks either open the item's link or, on title rows, tell the callback which content type to
 * show more of.
 */
package app.study.recommend

import app.view.inflateView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.lifecycle.LifecycleOwner
import app.search.overall.HighlightMap
import app.util.ResUtils
import app.view.setMargins
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.bumptech.glide.Glide
import com.folioreader.R as FolioR
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseModHolder
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.moudle.study.model.bean.SearchResultItem2
import logger.Logger2
import app.search.callback.SearchResultTypeCallback

/**
 * Adapter over SearchResultItem2 whose bind step also records search context (keyword, tab) into
 * each holder for click analytics.
 */
class StudyRecommendAdapter(
    lifecycleOwner: LifecycleOwner,
    keyword: String,
    tabName: String,
    listener: SearchResultTypeCallback? = null
) :
    SingleLayoutAdapter<SearchResultItem2>() {
    /**
     * keyword and tabName are only copied into modParams as "query" and "tabName" on every bind.
     */
    val lifecycleOwner: LifecycleOwner = lifecycleOwner
    val keyword: String = keyword
    val tabName: String = tabName
    /**
     * Mutable, so the callback for "more" clicks can be swapped after construction; a null
     * listener makes those clicks only log analytics.
     */
    var listener: SearchResultTypeCallback? = listener

    /**
     * Unknown or null types fall back to TYPE_DEFAULT, the same view type as audio and
     * single_audio.
     */
    override fun getItemViewType(position: Int, item: SearchResultItem2?): Int {
        return when (item?.type) {
            // Example: an item of type "audio" gets TYPE_DEFAULT (1), which getLayoutId sends to
            // item_study_recommend_audio_without_text, while "single_audio_text" gets
            // TYPE_SINGLE_AUDIO_TEXT (0) and the item_study_recommend_audio layout.
            KEY_AUDIO, KEY_SINGLE_AUDIO -> TYPE_DEFAULT
            KEY_VIDEO -> TYPE_VIDEO
            KEY_SINGLE_VIDEO -> TYPE_SINGLE_VIDEO
            KEY_SINGLE_AUDIO_TEXT -> TYPE_SINGLE_AUDIO_TEXT
            KEY_TITLE -> TYPE_TITLE_ITEM
            KEY_EBOOK -> TYPE_EBOOK
            else -> {
                TYPE_DEFAULT
            }
        }
    }

    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // The condition tests a non-empty literal, so every holder built here is a BaseModHolder
        // tagged "searchResult" with a fresh empty HashMap; the casts to BaseModHolder in the
        // click handlers depend on this.
        return if ("searchResult".isNotEmpty())
            BaseModHolder(
                parent.inflateView(
                    getLayoutId(viewType),
                    false
                ), parent.context, "searchResult", HashMap()
            ) else
            RecyclerViewHolder(
                parent.inflateView(getLayoutId(viewType), false),
                parent.context
            )
    }

    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            TYPE_TITLE_ITEM -> R.layout.item_study_search_title
            TYPE_SINGLE_VIDEO -> R.layout.item_study_recommend_video_without_text
            // TYPE_AUDIO_ITEM shares the audio layout with TYPE_SINGLE_AUDIO_TEXT.
            TYPE_SINGLE_AUDIO_TEXT, TYPE_AUDIO_ITEM -> R.layout.item_study_recommend_audio
            TYPE_VIDEO -> R.layout.item_study_recommend_video
            TYPE_EBOOK -> R.layout.item_study_recommend_book
            else -> R.layout.item_study_recommend_audio_without_text
        }
    }

    /**
     * Fills the row in a fixed order: shared fields first, then type-specific overrides, then the
     * click listener, then the analytics params. Because holders are recycled, every field a type
     * uses is set again on each bind.
     */
    override fun viewBindData(
        holder: RecyclerViewHolder?,
        list: MutableList<SearchResultItem2>?,
        position: Int
    ) {
        val item = list?.get(position)
        val itemView = holder?.itemView
        // For a title row, tv_title is set here and again by the shared title code below, which
        // adds highlighting.
        if (item?.type == KEY_TITLE) {
            itemView?.findViewById<TextView>(FolioR.id.tv_title)?.apply {
                this.text = item.title ?: ""

            }
        }

        // The cover loads only when the layout has iv_cover; the placeholder shows until Glide
        // finishes or when the cover URL is null.
        val ivCover = itemView?.findViewById<ImageFilterView>(R.id.iv_cover)
        if (itemView != null && ivCover != null) {
            Glide.with(itemView.context)
                .load(item?.cover)
                .placeholder(R.drawable.icon_loading_logo)
                .into(ivCover)
        }
        val tvGoPlay = itemView?.findViewById<TextView>(R.id.tv_go_play)
        // The plain title set here is replaced at once by the highlighted version from
        // HighlightMap, drawn in the theme color.
        val tvTitle = itemView?.findViewById<TextView>(FolioR.id.tv_title)?.apply {
            this.text = item?.title ?: ""
        }
        // Every type writes subTitle here first; the ebook branch later overwrites this same view
        // with the title.
        itemView?.findViewById<TextView>(R.id.tv_subtitle)?.apply {
            this.text = item?.subTitle ?: ""
        }
        tvTitle?.also {
            it.text = HighlightMap.buildHighLightString(
                item?.title,
                item?.highMap?.title,
                ResUtils.getColor(R.color.themecolor)
            )
        }

        // Type-specific overrides run after the shared fields, so a value set here wins over the
        // one set above.
        when (item?.type) {
            //type为single_video时 icon展示为视频
            KEY_SINGLE_VIDEO -> {
                itemView?.findViewById<ImageView>(R.id.icon_video_or_audio)
                    ?.setImageResource(R.drawable.icon_study_recommend_video)
                tvGoPlay?.text = "去试看"
                // The margin choice needs the final line count, which the TextView only knows
                // after layout, so it is posted to run after the next layout pass.
                tvTitle?.apply {
                    post {
                        applyTitlePadding(this)
                    }
                }
            }

            //type为audio时 描述和icon展示为音频
            KEY_AUDIO, KEY_SINGLE_AUDIO_TEXT -> {
                itemView?.findViewById<TextView>(R.id.tv_summary)?.apply {
                    this.text = item.summary ?: ""
                }?.also {
                    it.text = HighlightMap.buildHighLightString(
                        item.summary,
                        item.highMap?.summary,
                        ResUtils.getColor(R.color.themecolor)
                    )
                }
                itemView?.findViewById<ImageView>(R.id.icon_video_or_audio)
                    ?.setImageResource(R.drawable.icon_study_recommend_audio)
                tvGoPlay?.text = "去试听"
            }
            // Ebook rows hide the summary and the subtitle when their source text is null or
            // empty, and highlight each one when shown.
            KEY_EBOOK -> {
                itemView?.findViewById<TextView>(R.id.tv_summary)?.apply {
                    this.text = item.summary ?: ""
                    this.visibility = if (item.summary.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }?.also {
                    it.text = HighlightMap.buildHighLightString(
                        item.summary,
                        item.highMap?.summary,
                        ResUtils.getColor(R.color.themecolor)
                    )
                }
                // On ebook rows tv_subtitle shows the highlighted title instead of subTitle.
                itemView?.findViewById<TextView>(R.id.tv_subtitle)?.apply {
                    this.text = item.title ?: ""
                    this.visibility = if (item.title.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }?.also {
                    it.text = HighlightMap.buildHighLightString(
                        item.title,
                        item.highMap?.title,
                        ResUtils.getColor(R.color.themecolor)
                    )
                }
                // Shows the chapter total; a null total is printed by string templating as "null".
                itemView?.findViewById<TextView>(R.id.tv_count)?.apply {
                    this.text = "共有${item.total}章"
                }
            }
            // Title rows show the "more" view only when showMore is exactly true; null counts as
            // false.
            KEY_TITLE -> {
                itemView?.findViewById<TextView>(R.id.tv_more)?.apply {
                    visibility = if (item.showMore == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // The listener is set on every bind, so the item captured is the one bound
                    // most recently to this row.
                    setOnClickListener {
                        listener?.onResultTypeSelected(item.contentType)
                        // Reads modParams when clicked, after the bind below has filled it, so the
                        // logged fields match the current item.
                        AnalysisApi.clickItemMap(
                            lifecycleOwner,
                            holder as BaseModHolder,
                            "more",
                            (holder as BaseModHolder).modParams as HashMap<String, Any>
                        )
                    }
                }
            }
            //type为video时 描述和icon展示为视频
            KEY_VIDEO -> {
                itemView?.findViewById<TextView>(R.id.tv_summary)?.apply {
                    this.text = item.summary ?: ""
                    this.visibility = if (item.summary.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                itemView?.findViewById<ImageView>(R.id.icon_video_or_audio)
                    ?.setImageResource(R.drawable.icon_study_recommend_video)
                tvGoPlay?.text = "去试看"
            }
            KEY_SINGLE_AUDIO -> {
                itemView?.findViewById<ImageView>(R.id.icon_video_or_audio)
                    ?.setImageResource(R.drawable.icon_study_recommend_audio)
                tvGoPlay?.text = "去试听"
            }
            else -> {
                // Fallback for other types, which writes an episode count into the summary view.
                itemView?.findViewById<TextView>(R.id.tv_summary)?.apply {
                    text = "共有${item?.total}集"
                }
            }
        }
        // Title rows still get this throttled listener, but its body does nothing for them, so
        // their only action is the "more" view's handler.
        itemView?.setOnClickListener(ThrottleClickListener {
            if (item?.type != KEY_TITLE) {
                item?.linkUrl?.let { handleLink2(it) }
                AnalysisApi.clickItemMap(
                    lifecycleOwner,
                    holder as BaseModHolder,
                    "result",
                    (holder as BaseModHolder).modParams as HashMap<String, Any>
                )
            }
        })

        // Overwrites the same keys on each bind so that a recycled holder never reports the
        // previous item. A null contentType becomes the string "null" through toString before
        // lowercasing.
        if (holder is BaseModHolder) {
            holder.modParams.put("detailType", item?.type ?: "")
            holder.modParams.put(
                "moreType",
                item?.contentType.toString().lowercase()
            )
            holder.modParams.put("ID", item?.itemId ?: "")
            holder.modParams.put("contentName", item?.title ?: "")
            holder.modParams.put("tabName", tabName)
            holder.modParams.put("query", keyword)
        }
    }

    /**
     * View-type ints are local to this adapter; the KEY strings must match the type values in
     * SearchResultItem2.
     */
    companion object {
        const val TYPE_SINGLE_AUDIO_TEXT = 0
        const val TYPE_DEFAULT = 1
        const val TYPE_SINGLE_VIDEO = 2
        const val TYPE_EBOOK = 3
        const val TYPE_VIDEO = 4
        const val TYPE_TITLE_ITEM = 5
        const val TYPE_AUDIO_ITEM = 6

        const val KEY_TITLE = "title"
        const val KEY_AUDIO = "audio"
        const val KEY_VIDEO = "video"
        const val KEY_EBOOK = "ebook"
        const val KEY_SINGLE_AUDIO = "single_audio"
        const val KEY_SINGLE_AUDIO_TEXT = "single_audio_text"
        const val KEY_SINGLE_VIDEO = "single_video"
        /**
         * Sets the title margins from its line count; values are dp converted and rounded to
         * pixels.
         */
        fun applyTitlePadding(tv: TextView) {
            // 根据行数动态调整边距
            val lineCount = tv.lineCount
            Logger2.debug("lineCount=============$lineCount")
            // One line: 10, 5, 10 and 0 passed to setMargins. Two or more lines: 10, 0, 16 and 0.
            // A lineCount of 0, seen before layout, takes the multi-line branch.
            if (lineCount == 1) {
                tv.setMargins(
                    ResUtils.roundDpToPx(10f),
                    ResUtils.roundDpToPx(5f),
                    ResUtils.roundDpToPx(10f),
                    0
                )
            } else {
                tv.setMargins(
                    ResUtils.roundDpToPx(10f),
                    0,
                    ResUtils.roundDpToPx(16f),
                    0
                )
            }
        }
    }
}
