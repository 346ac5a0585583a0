/*
 * Single-view cell for the speaker section: an expandable author summary and a nested list of
 * content highlight images. setAudioBook stores the book and refreshes the cell;
 * setAudioBookSilently only stores it. bindSpeakerView fills the views, builds a fresh
 * LightspotContentAdapter, and gives the nested RecyclerView an explicit height from
 * computeHighlightHeight. That height is capped at 500dp until the user expands it. isExpanded
 * lives on the cell instance, so after one expansion every later bind shows the full height,
 * including binds for a newly set book.
 */
package app.audiobook.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import app.util.ViewUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult
import kotlin.math.min

class SpeakerIntroCell(val recyclerview: RecyclerView) : SingleViewAdapter(recyclerview, R.layout.cell_audio_speaker) {

    private var audioBook: AudioBookResult? = null

    fun getAudioBook(): AudioBookResult? {
        return audioBook
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAudioBook(audioBook: AudioBookResult?) {
        this.audioBook = audioBook
        notifyDataSetChanged()
    }

    // 直接设置，不刷新数据
    fun setAudioBookSilently(audioBook: AudioBookResult?) {
        this.audioBook = audioBook
    }

    override fun onBindViewHolder(holder: SingleViewAdapter.SingleViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        audioBook?.let {
            bindSpeakerView(it, holder.itemView)
        }
    }

    fun bindSpeakerView(audioBook: AudioBookResult, view: View) {
        this.audioBook = audioBook

        val summary = view.findViewById<SpanBehindTextLayout>(R.id.tv_speaker_summary)
        val summaryTitle = view.findViewById<TextView>(R.id.tv_speaker_summary_title)
        summaryTitle.text = audioBook.introduction.authorSummaryTitle ?: ""

        val tvClose = view.findViewById<TextView>(R.id.tv_close)
        summary.text = audioBook.introduction.authorSummary ?: ""
        // The summary toggles between 999 lines with the close button shown and 3 lines with it
        // hidden. The tracking event sends state "1" on expand and "2" on collapse. Binding does
        // not reset maxLine, so a rebound view keeps its last toggle.
        view.findViewById<View>(R.id.tv_subtitle).setOnClickListener(ThrottleClickListener(View.OnClickListener {
            summary.maxLine = 999
            tvClose.visibility = View.VISIBLE
            AnalysisApi.trackItem("", "hostDetailButton", "state", "1")
        }))
        tvClose.setOnClickListener(ThrottleClickListener(View.OnClickListener {
            summary.maxLine = 3
            tvClose.visibility = View.GONE
            AnalysisApi.trackItem("", "hostDetailButton", "state", "2")
        }))


        val contentTitle = view.findViewById<TextView>(R.id.tv_content_title)
        contentTitle.text = audioBook.introduction.contentHighlightTitle ?: ""


        val coverFrom = view.findViewById<ImageView>(R.id.iv_more_cover)
        val expandTv = view.findViewById<TextView>(R.id.tv_more)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        // The layout manager and adapter are recreated on every bind. Nested scrolling is turned
        // off so the outer list drives scrolling while this list shows at its fixed height.
        val layoutManager = LinearLayoutManager(view.context)
        recyclerView.layoutManager = layoutManager
        val adapter = LightspotContentAdapter()
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = false
        adapter.updateAll(audioBook.introduction.contentHighlight)

        // 最大展示高度
        val maxDisplayLimitedHeight = min(computeHighlightHeight(audioBook), ResUtils.roundDpToPx(500f))

        // Example: with 500dp at 1500px, a total of 1800px is capped to 1500 with the cover and
        // expand text shown. A total of 900px equals the cap, is not greater, and shows in full.
        // An empty highlight list gives height 0.
        if (computeHighlightHeight(audioBook) > maxDisplayLimitedHeight && !isExpanded) {
            // 此种情况下，显示遮罩条和展开标题，并且设定默认的显示高度
            coverFrom.visibility = View.VISIBLE
            expandTv.visibility = View.VISIBLE
            ViewUtils.setViewHeight(recyclerView, maxDisplayLimitedHeight)
        } else {
            // 其他情况下，不显示遮罩以及展开标题
            coverFrom.visibility = View.GONE
            expandTv.visibility = View.GONE
            // 显示全部内容高度
            ViewUtils.setViewHeight(recyclerView, computeHighlightHeight(audioBook))
        }

        // Expanding only goes one way: it sets isExpanded and shows the full height, and there is
        // no control here to collapse the highlights again.
        expandTv.setOnClickListener(ThrottleClickListener(View.OnClickListener {
            isExpanded = true
            coverFrom.visibility = View.GONE
            expandTv.visibility = View.GONE
            ViewUtils.setViewHeight(recyclerView, computeHighlightHeight(audioBook))
            AnalysisApi.trackItem("", "contentDetails")

        }))
    }

    var isExpanded = false

    var maxLineCount = 1

    /**
     * Repeats LightspotContentAdapter's per-image sizing so the sum equals the rows' real heights.
     * Example at a 1000px width: images of 1000x500 and 1000x2000 give 500 + 2000 = 2500. An image
     * with a zero dimension adds 2000, and an empty list returns 0.
     */
    fun computeHighlightHeight(audioBook: AudioBookResult): Int {
        val height =
            if (audioBook.introduction.contentHighlight.size > 0) {
                var result = 0
                for (media in audioBook.introduction.contentHighlight) {
                    // 内容的宽度，单位px
                    val imgWidth = ResUtils.getScreenShortSide() - ResUtils.dpToPx(32f).toInt()
                    // 内容的高度，单位px
                    val imgHeight = if (media?.height == 0 || media?.width == 0) {
                        imgWidth * 2
                    } else {
                        imgWidth * media!!.height / media.width
                    }
                    result += imgHeight
                }
                result
            } else {
                0
            }
        return height
    }
}
