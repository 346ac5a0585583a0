/*
 * Binds community search results into a grouped recycler list, choosing one of four row layouts by
 * whether a post has a playable video and how many images it has. Each bind fills in the title,
 * partition, author, time and counts, colors every case-insensitive keyword match in the title,
 * and makes taps open the post detail screen. Content and author text are highlighted after layout
 * by a one-shot pre-draw listener, which may cut out the middle of the text so the first match
 * stays visible. The keywords array must be set before binding. matchLength is shared state that
 * findFirstMatch writes and the listener then reads.
 */
package app.community3

import app.view.inflateView
import app.util.ResUtils
import app.util.highlightKeywords
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.bratelor.dls.marble.baseui.textRelated.linktextview.bean.LinkTextStyle
import com.folioreader.R
import com.brimemex.dls.marble.R as MarbleR
import com.brimemex.dls.marble.moudle.community.bean.PostPageBean
import com.brimemex.dls.marble.moudle.community.ui.CommunityDetailActivity
import com.brimemex.dls.marble.moudle.community.ui.CommunitySearchActivity
import com.brimemex.dls.marble.moudle.video.view.controlview.ListVideoControlView
import com.brimemex.dls.marble.moudle.video.view.playview.VideoPlayView



import app.video.state.VideoModel

import java.util.regex.Pattern

import kotlin.math.max
import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
class SearchResultAdapter(private val activity: CommunitySearchActivity) : GroupItem<RecyclerViewHolder>() {

    /**
     * Resolved once per adapter and used for the title's keyword spans; it is also passed on to
     * the content and author highlighting.
     */
    private val highlightColor = ResUtils.getColor(R.color.color_FF7963)

    /**
     * Null gives zero items, but getItemViewType and onBindViewHolder dereference it with !!, so
     * it must be set before they run.
     */
    var data: List<PostPageBean.CommunityPostItem>? = null
    var keywords: Array<String>? = null
    /**
     * Written by findFirstMatch as a side effect and read by EllipsizeOnPreDraw straight after
     * that call, so it only holds for the text searched last.
     */
    private var matchLength: Int = 0

    var onItemClickListener: ((PostPageBean.CommunityPostItem) -> Unit)? = null

    /**
     * Searches each keyword literally and case-insensitively, keeps the earliest start, and
     * records that keyword's length. For example, with "dog" at 10 and "cat" at 25, it returns 10
     * and sets matchLength to 3. If nothing matches, it returns -1 and leaves matchLength
     * unchanged.
     */
    private fun findFirstMatch(content: String): Int {
        val keywords = keywords
        if (keywords == null || keywords.isEmpty()) return -1

        var minIndex = Int.MAX_VALUE
        for (keyword in keywords) {
            val pattern = Pattern.compile("(?i)" + Pattern.quote(keyword))
            val matcher = pattern.matcher(content)
            val idx = if (matcher.find()) matcher.start() else -1
            val safeIdx = if (idx >= 0) idx else Int.MAX_VALUE
            // The strict comparison keeps the earlier keyword on a tie, so that keyword's length
            // is the one recorded.
            if (minIndex > safeIdx) {
                minIndex = safeIdx
                matchLength = keyword.length
            }
        }
        return if (minIndex == Int.MAX_VALUE || minIndex < 0) -1 else minIndex
    }

    /**
     * The loop overwrites total on every line, so only the last line counts. That is its ellipsis
     * start offset when it is ellipsized, otherwise its end, which gives the number of characters
     * actually shown.
     */
    private fun computeVisibleChars(view: TextView): Int {
        var total = 0
        for (i in 0 until view.layout.lineCount) {
            total = when {
                i == view.layout.lineCount - 1 && view.layout.getEllipsisCount(i) > 0 ->
                    view.layout.getLineStart(i) + view.layout.getEllipsisStart(i)
                else -> view.layout.getLineEnd(i)
            }
        }
        return total
    }

    // When the text fills all lines and the first keyword lies past the visible part,
    // the middle is cut out so that the keyword stays visible.
    private class EllipsizeOnPreDraw(
        private val view: TextView,
        private val adapter: SearchResultAdapter,
        private val text: String,
        private val threshold: Int,
        private val color: Int,
        private val keywords: Array<out String>,
        private val offset: Int
    ) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Without a layout nothing can be measured, so the listener removes itself and the
            // plain text set earlier stays.
            if (view.layout == null) {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }

            // Only text that fills every allowed line can be truncated; shorter text is
            // highlighted in full.
            if (view.layout.lineCount == view.maxLines) {
                val totalVisibleChars = adapter.computeVisibleChars(view)
                val matchIdx = adapter.findFirstMatch(text)
                // The full text is kept when the match starts within the first five characters, or
                // when its end plus one still falls inside the visible characters.
                if (matchIdx <= threshold || (matchIdx + adapter.matchLength + 1) < totalVisibleChars) {
                    view.text = text.highlightKeywords(color, *keywords)
                } else {
                    // Example: 60 visible characters, a match at 100 of length 3 and offset 8 give
                    // a head of 49 characters and a tail from index 95. The head never drops below
                    // 6 characters.
                    val head = text.substring(0, max(totalVisibleChars - adapter.matchLength - offset, 6))
                    val tail = text.substring(max(matchIdx - threshold, 0))
                    val combined = head + "……" + tail
                    view.text = combined.highlightKeywords(color, *keywords)
                }
            } else {
                view.text = text.highlightKeywords(color, *keywords)
            }
            // Removing itself makes the listener run once per bind. Returning true lets the
            // current frame draw.
            view.viewTreeObserver.removeOnPreDrawListener(this)
            return true
        }
    }

    override fun getItemCount(): Int = data?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val item = data!![position]
        if (item.video.isNotEmpty() && item.video[0] != null && !TextUtils.isEmpty(
                (item.video[0] as PostPageBean.CommunityPostItem.PostVideo).videoURL
            )
        ) {
            // -1 marks a post whose first video has a non-empty URL. This check comes before the
            // image count, so a video post always gets the video layout.
            return -1
        }
        val imageCount = item.image?.size ?: 0
        return when (imageCount) {
            0 -> 0
            1 -> 1
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val item = data!![position]

        val sb = SpannableStringBuilder()
        sb.append(item.title.trim().toString())
        val titleView = holder.getView<TextView>(R.id.tv_title)

        if (!item.titleInnerLink.isNullOrEmpty()) {
            item.titleInnerLink.forEach { span ->
                val end = minOf(span.paramOffset + span.wordLength, sb.length)
                sb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Cancels pending input events, so the same tap is not also delivered as
                        // the title's ordinary click.
                        widget.cancelPendingInputEvents()
                        onItemClickListener?.invoke(item)
                        CommunityDetailActivity.start(activity, item.id)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = LinkTextStyle.defaultLinkTextColor
                        ds.isUnderlineText = false
                    }
                }, span.paramOffset, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // LinkMovementMethod sends touches to the ClickableSpans. Reused holders need it reset
            // to null when a post has no links.
            titleView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            titleView.movementMethod = null
        }

        // Throws if keywords is null when binding. The offsets come from the builder text, so they
        // line up with its character positions.
        for (q in keywords!!) {
            val p: Pattern = Pattern.compile("(?i)" + Pattern.quote(q))
            val matcher = p.matcher(sb)
            while (matcher.find()) {
                sb.setSpan(ForegroundColorSpan(highlightColor), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        titleView.text = sb

        val partitionView: TextView = holder.getView(MarbleR.id.tv_partition)
        if (TextUtils.isEmpty(item.partition)) {
            partitionView.visibility = View.GONE
        } else {
            partitionView.visibility = View.VISIBLE
            partitionView.text = item.partition
        }

        val contentView: TextView = holder.getView(MarbleR.id.tv_content)
        // Shows only the first line. When both keywords and content are non-empty,
        // highlightAfterLayout below replaces this with the full content.
        contentView.text = item.content.lines().first()

        holder.setText(MarbleR.id.tv_author, item.authorName)
        val authorView: TextView = holder.getView(MarbleR.id.tv_author)
        // Shows the small grade icon only for grade 1. Passing 0 clears any icon left over from a
        // recycled row.
        authorView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, if (item.author_grade == 1) MarbleR.drawable.icon_grade_1_small else 0, 0
        )
        holder.setText(MarbleR.id.tv_time, ResUtils.getFormattedString(MarbleR.string.last_update_time, item.last_comment_time))
        holder.setText(MarbleR.id.tv_num_favour, item.like_num.toString())
        holder.setText(MarbleR.id.tv_num_reply, item.comment_num.toString())
        holder.setCircleImageUrlVisibleWithPlaceHolder(MarbleR.id.img_author, item.author_avatar, MarbleR.drawable.default_other_user_profile)

        titleView.setOnClickListener {
            onItemClickListener?.invoke(item)
            CommunityDetailActivity.start(it.context, item.id)
        }
        // Clicks on the whole row and on the title do the same thing: notify the listener, then
        // open the detail screen.
        holder.setOnClickListener {
            onItemClickListener?.invoke(item)
            CommunityDetailActivity.start(it.context, item.id)
        }

        // Works out the view type again, so this branch matches the layout that onCreateViewHolder
        // inflated.
        when (getItemViewType(position)) {
            -1 -> {
                val videoPlayView: VideoPlayView = holder.getView(MarbleR.id.videoPlayView)
                val videoControlView: ListVideoControlView = holder.getView(MarbleR.id.videoControlView)
                val video = item.video[0] as PostPageBean.CommunityPostItem.PostVideo
                val videoModel = VideoModel(item.id + video.videoURL, video.videoURL, video.frontCover)
                videoModel.setHeight(video.duration.roundToInt())
                videoModel.setIndex(video.width)
                videoModel.setWidth(video.height)
                videoModel.setTitle(item.title)
                videoControlView.setVideoPlayView(videoPlayView)
                videoControlView.setVideoModel(videoModel)
                videoControlView.disableControls()
                videoControlView.setOnClickListener {
                    onItemClickListener?.invoke(item)
                    CommunityDetailActivity.start(it.context, item.id)
                }
            }
            0 -> {
                // no-op
            }
            1 -> {
                holder.setImageUrlVisibleNeadCut(MarbleR.id.img_one, item.image!![0].imageURL, ResUtils.roundDpToPx(180f), ResUtils.roundDpToPx(135f))
            }
            2 -> {
                // Hidden first because holders are reused; it is shown again below only when a
                // third image exists.
                holder.setVisibility(MarbleR.id.img_three, View.INVISIBLE)
                holder.setImageUrlVisibleNeadCut(MarbleR.id.img_one, item.image!![0].imageURL, ResUtils.roundDpToPx(113f), ResUtils.roundDpToPx(85f))
                holder.setImageUrlVisibleNeadCut(MarbleR.id.img_two, item.image!![1].imageURL, ResUtils.roundDpToPx(113f), ResUtils.roundDpToPx(85f))
                if (item.image!!.size >= 3) {
                    holder.setVisibility(MarbleR.id.img_three, View.VISIBLE)
                    holder.setImageUrlVisibleNeadCut(MarbleR.id.img_three, item.image!![2].imageURL, ResUtils.roundDpToPx(113f), ResUtils.roundDpToPx(85f))
                    // For example, five images give "+2". With exactly three the text is "+0", but
                    // the check below keeps it hidden.
                    holder.setText(MarbleR.id.tv_more_img, "+" + (item.image!!.size - 3))
                }
                if (item.image!!.size > 3) {
                    holder.setVisibility(MarbleR.id.tv_more_img, View.VISIBLE)
                } else {
                    holder.setVisibility(MarbleR.id.tv_more_img, View.INVISIBLE)
                }
            }
        }

        // Author and content highlighting is skipped when keywords are null or empty, so those
        // views keep the text set above.
        if (keywords != null && keywords!!.isNotEmpty()) {
            if (!TextUtils.isEmpty(item.content)) {
                highlightAfterLayout(contentView, item.content, highlightColor, *keywords!!)
            }
            if (!TextUtils.isEmpty(item.authorName)) {
                highlightAfterLayout(authorView, item.authorName, highlightColor, *keywords!!)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // Maps the types from getItemViewType to layouts. Any type other than -1, 0 or 1 falls
        // through to the three-image layout.
        val view: View = parent.inflateView(
            when (viewType) {
                -1 -> MarbleR.layout.item_community_style_video
                0 -> MarbleR.layout.item_community_style_text
                1 -> MarbleR.layout.item_community_style_one_img
                else -> MarbleR.layout.item_community_style_three_img
            }
        )
        return RecyclerViewHolder(view, parent.context)
    }

    private fun highlightAfterLayout(view: TextView, text: String, color: Int, vararg keywords: String) {
        view.text = text
        // Sets the plain text now so layout can measure it. The listener, with threshold 5 and
        // offset 8, then swaps in the highlighted and possibly shortened text before drawing.
        view.viewTreeObserver.addOnPreDrawListener(EllipsizeOnPreDraw(view, this, text, 5, color, keywords, 8))
    }
}
