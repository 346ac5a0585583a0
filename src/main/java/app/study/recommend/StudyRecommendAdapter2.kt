/*
 * Shows StudyCourseItem entries as recommendation cards in a RecyclerView, choosing each card's
 * layout from the item's type string and the screen orientation. getItemViewType turns the type
 * into a view-type number, getLayoutId turns that number into a layout, and
 * createViewHolderInternal inflates it into a holder. viewBindData fills the cover, texts and
 * icon, and stores the item's type, ID and title in the holder's modParams. On click,
 * handleItemClick opens the item's link and sends those parameters to AnalysisApi.clickItemMap.
 */
package app.study.recommend

import app.view.inflateView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.lifecycle.LifecycleOwner
import app.orientation.ScreenOrientationManager
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.bumptech.glide.Glide
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.moudle.study.model.bean.StudyCourseItem

class StudyRecommendAdapter2(val lifecycleOwner: LifecycleOwner) :
    SingleLayoutAdapter<StudyCourseItem>() {
    /**
     * getItemViewType returns these view-type numbers and getLayoutId reads them; the strings
     * below are the StudyCourseItem.type values that select them.
     */
    companion object {
        const val TYPE_AUDIO_WITH_TEXT = 0x00
        const val TYPE_AUDIO = 0x01
        const val TYPE_VIDEO = 0x02
        const val TYPE_EBOOK = 0x03

        const val AUDIO_TYPE = "audio"
        const val VIDEO_TYPE = "video"
        const val EBOOK_TYPE = "ebook"

        const val SINGLE_AUDIO_TYPE = "single_audio"
        const val SINGLE_AUDIO_TEXT_TYPE = "single_audio_text"
        const val SINGLE_VIDEO_TYPE = "single_video"

        /**
         * Runs on a throttled card click: opens the item's linkUrl when there is one, then reports
         * the click with the holder's modParams, so it depends on viewBindData having filled them
         * and on the holder being a ModuleItemHolder.
         */
        private fun handleItemClick(
            item: StudyCourseItem?,
            adapter: StudyRecommendAdapter2,
            holder: RecyclerViewHolder?,
            view: View
        ) {
            item?.linkUrl?.handleLink2()
            AnalysisApi.clickItemMap(
                adapter.lifecycleOwner,
                holder as ModuleItemHolder,
                "result",
                holder.modParams as HashMap<String, Any>
            )
        }
    }

    override fun createViewHolderInternal(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerViewHolder {
        val itemView = parent.inflateView(
            getLayoutId(viewType), false)
        // The tested literal is non-empty, so this branch always yields a ModuleItemHolder whose
        // empty parameter map viewBindData fills later.
        return if ("vipRecommendModule".isNotEmpty())
            ModuleItemHolder(itemView, parent.context, "vipRecommendModule", hashMapOf())
        else
            RecyclerViewHolder(itemView, parent.context)
    }

    /**
     * Each known view type has two layouts, picked by ScreenOrientationManager.isPortrait(); any
     * other number, such as the 4 given to VIDEO_TYPE, gets the audio layout without text.
     */
    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            TYPE_AUDIO_WITH_TEXT ->
                if (ScreenOrientationManager.isPortrait()) {
                    R.layout.item_study_recommend_audio_land
                } else {
                    R.layout.item_study_recommend_audio
                }
            TYPE_AUDIO ->
                if (ScreenOrientationManager.isPortrait()) {
                    R.layout.item_study_recommend_audio_without_text_land
                } else {
                    R.layout.item_study_recommend_audio_without_text
                }
            TYPE_VIDEO ->
                if (ScreenOrientationManager.isPortrait()) {
                    R.layout.item_study_recommend_video_without_text_land
                } else {
                    R.layout.item_study_recommend_video_without_text
                }
            TYPE_EBOOK ->
                if (ScreenOrientationManager.isPortrait()) {
                    R.layout.item_study_recommend_book_land
                } else {
                    R.layout.item_study_recommend_book
                }
            else ->
                if (ScreenOrientationManager.isPortrait()) {
                    R.layout.item_study_recommend_audio_without_text_land
                } else {
                    R.layout.item_study_recommend_audio_without_text
                }
        }
    }

    override fun viewBindData(
        holder: RecyclerViewHolder?,
        list: List<StudyCourseItem>?,
        position: Int
    ) {
        val item = list?.get(position)
        val itemView = holder?.getItemView()
        // findViewById returns null for views the chosen layout lacks, so each binding step below
        // is skipped on layouts without that view.
        itemView?.findViewById<ImageFilterView>(R.id.iv_cover)?.apply {
            itemView.context?.let {
                Glide.with(it).load(item?.cover)
                    .placeholder(R.drawable.icon_loading_logo)
                    .into(this)
            }
        }
        itemView?.findViewById<TextView>(com.folioreader.R.id.tv_title)?.apply {
            text = item?.title ?: ""
        }
        // Views are recycled, so the VISIBLE branch is needed to undo a GONE left by an earlier
        // item with no subtitle.
        itemView?.findViewById<TextView>(R.id.tv_subtitle)?.apply {
            text = item?.subTitle ?: ""
            if (item?.subTitle.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
        val goPlayText = itemView?.findViewById<TextView>(R.id.tv_go_play)
        // Branches on the raw type string, not the view type, so VIDEO_TYPE items and unknown
        // types both reach the else branch and show an episode count in tv_summary.
        when (item?.type) {
            SINGLE_AUDIO_TYPE -> {
                itemView?.findViewById<ImageView>(R.id.icon_video_or_audio)
                    ?.setImageResource(R.drawable.icon_study_recommend_audio)
                goPlayText?.text = "去试听"
            }
            SINGLE_AUDIO_TEXT_TYPE -> {
                itemView?.findViewById<TextView>(R.id.tv_summary)?.apply {
                    text = item?.summary ?: ""
                }
                itemView?.findViewById<ImageView>(R.id.icon_video_or_audio)
                    ?.setImageResource(R.drawable.icon_study_recommend_audio)
                goPlayText?.text = "去试听"
            }
            SINGLE_VIDEO_TYPE -> {
                itemView?.findViewById<ImageView>(R.id.icon_video_or_audio)
                    ?.setImageResource(R.drawable.icon_study_recommend_video)
                goPlayText?.text = "去试看"
            }
            EBOOK_TYPE -> {
                itemView?.findViewById<TextView>(R.id.tv_summary)?.apply {
                    text = item?.summary ?: ""
                    if (item?.summary.isNullOrEmpty()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                    }
                }
                // For e-books the subtitle view is rebound with the title, replacing the subTitle
                // text set above, and tv_count shows the chapter total.
                itemView?.findViewById<TextView>(R.id.tv_subtitle)?.apply {
                    text = item?.title ?: ""
                    if (item?.title.isNullOrEmpty()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                    }
                }
                itemView?.findViewById<TextView>(R.id.tv_count)?.apply {
                    this.text = "共有" + item?.total + "章"
                }
            }
            else -> {
                itemView?.findViewById<TextView>(R.id.tv_summary)?.apply {
                    text = "共有" + item?.total + "集"
                }
            }
        }
        // handleItemClick reads these parameters back; missing values are stored as empty strings
        // so the map never holds null.
        if (holder is ModuleItemHolder) {
            holder.modParams.apply {
                this["detailType"] = item?.type ?: ""
                this["ID"] = item?.itemId ?: ""
                this["contentName"] = item?.title ?: ""
            }
        }
        // The listener captures this position's item and holder; it returns early when the clicked
        // view is null.
        itemView?.setOnClickListener(ThrottleClickListener {
            handleItemClick(item, this, holder, it ?: return@ThrottleClickListener)
        })
    }

    /**
     * Example: type "ebook" gives TYPE_EBOOK (3) and the book layout, "video" gives 4, which has
     * no named constant, and null or unrecognised types share TYPE_AUDIO with "single_audio".
     */
    override fun getItemViewType(position: Int, item: StudyCourseItem?): Int {
        return when (item?.type) {
            SINGLE_AUDIO_TEXT_TYPE -> TYPE_AUDIO_WITH_TEXT
            SINGLE_AUDIO_TYPE -> TYPE_AUDIO
            EBOOK_TYPE -> TYPE_EBOOK
            VIDEO_TYPE -> 4
            SINGLE_VIDEO_TYPE -> TYPE_VIDEO
            else -> TYPE_AUDIO
        }
    }
}
