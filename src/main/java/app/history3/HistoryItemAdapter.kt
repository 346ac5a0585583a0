/*
 * Binds search history rows, using a placeholder layout for items without an id, and highlights
 * keywords in each row's title and summary. Highlighting waits for a one-shot pre-draw listener
 * because it needs the measured text layout. When the text fills maxLines and the earliest keyword
 * match would fall past the visible characters, the middle of the text is cut out so that the
 * match can be seen. findKeywordIndex sets matchLength as a side effect, and highlightText reads
 * it right after the call, so the two stay paired inside the same pre-draw pass.
 */
package app.history3

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import app.domainhistory.HistoryItem
import app.util.ResUtils
import app.util.StringUtils
import app.view.setVisibleOrGone
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.folioreader.R
import com.brimemex.dls.marble.ahcommon.ifNotEmpty
import java.util.regex.Pattern
import com.brimemex.dls.marble.R as MarbleR

class HistoryItemAdapter : SingleLayoutAdapter<HistoryItem>() {
    private val titleWidthPx = ResUtils.roundDpToPx(92f)
    private val highlightColor = ResUtils.getColor(R.color.color_FF7963)
    var keywords: Array<String>? = null
    /**
     * Length of the keyword that produced the last earliest match, written by findKeywordIndex.
     */
    private var matchLength = 0
    private fun findKeywordIndex(text: String): Int {
        if (keywords?.isEmpty() == false) {
            // 按所有关键词index最小的来，如果都无法匹配则返回-1
            var minIndex = Int.MAX_VALUE
            // Each keyword is searched literally and case-insensitively, and a miss counts as
            // Int.MAX_VALUE. With keywords cat and dog in "Dog and cat", cat gives 8 and then dog
            // gives 0, so the result is 0 and matchLength is 3. On a tie, the earlier keyword
            // keeps matchLength.
            for (k in keywords!!) {
                val index = Pattern.compile("(?i)" + Pattern.quote(k)).matcher(text)
                    .let { if (it.find()) it.start() else -1 }
                    .let { if (it < 0) Int.MAX_VALUE else it }
                if (minIndex > index) {
                    matchLength = k.length
                    minIndex = index
                }
            }
            if (minIndex != Int.MAX_VALUE && minIndex >= 0) return minIndex
        }
        return -1
    }

    override fun getItemViewType(position: Int, item: HistoryItem?): Int {
        return when (item?.id) {
            null -> MarbleR.layout.item_science_history_empty
            else -> MarbleR.layout.item_science_history
        }
    }

    /**
     * Adds up each line's character span. On an ellipsized last line it counts only up to the
     * ellipsis start, so lines of 20 and 20 with the ellipsis at 12 give 32.
     */
    private fun computeVisibleCharCount(textView: TextView): Int {
        return (0 until textView.layout.lineCount).sumOf { i ->
            when (i) {
                textView.layout.lineCount - 1 -> if (textView.layout.getEllipsisCount(i) > 0) {
                    textView.layout.getEllipsisStart(i)
                } else {
                    textView.layout.getLineEnd(i) - textView.layout.getLineStart(i)
                }
                else -> textView.layout.getLineEnd(i) - textView.layout.getLineStart(i)
            }
        }
    }

    private fun highlightText(
        textView: TextView, text: String, color: Int, vararg textArr: String
    ) {
        // The plain text is set first so that a layout gets measured; the listener then replaces
        // it with the highlighted version.
        textView.text = text
        val charOffset = 5
        val aroundMargin = 8
        // layout在绘制前才可用，所以在OnPreDraw中查看layout，截断显示的文字
        textView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (textView.layout == null) {
                    textView.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                } else if (textView.layout.lineCount == textView.maxLines) {
                    // 该字符串是否刚好显示超过了最大行
                    // 显示的最大字符数量
                    val visibleCharCount = computeVisibleCharCount(textView)
                    val keywordIndex = findKeywordIndex(text)
                    // The cut happens only when the match starts after the first charOffset
                    // characters and its end reaches the visible limit. With 60 visible
                    // characters, matchLength 4 and the keyword at 80, the head is cut at 48,
                    // followed by "……" and the text from index 75. This puts the keyword at about
                    // position 55, within view.
                    if (keywordIndex > charOffset && (keywordIndex + 1 + matchLength) >= visibleCharCount) {
                        val index = (visibleCharCount - matchLength - aroundMargin).coerceAtLeast(
                            charOffset + 1
                        )
                        val excerpt = text.substring(0, index) + "……" + text.substring(
                            (keywordIndex - charOffset).coerceAtLeast(0)
                        )
                        textView.text = StringUtils.highlightKeywords(excerpt, color, *textArr)
                    } else {
                        textView.text = StringUtils.highlightKeywords(text, color, *textArr)
                    }
                } else {
                    textView.text = StringUtils.highlightKeywords(text, color, *textArr)
                }
                // The listener is removed on every path, so it runs once per bind, and returning
                // true lets the frame draw.
                textView.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    override fun getLayoutId(viewType: Int): Int {
        return viewType
    }

    override fun viewBindData(
        holder: RecyclerViewHolder,
        datas: MutableList<HistoryItem>,
        position: Int
    ) {
        // Items with no id use the placeholder layout, so no fields are bound for them.
        val item = datas[position] ?: return
        // 空view
        if (item.id == null) return
        // Each area is prefixed with the separator and the leading one is then dropped, so [A, B]
        // becomes "A、B".
        val areaText = StringBuilder().apply {
            item.area?.forEach { s ->
                append("、").append(s)
            }
        }.toString().ifNotEmpty {
            it.substring(1)
        }
        holder.setTextVisible(MarbleR.id.tv_time, item.time)
        holder.setText(MarbleR.id.tv_areas, areaText)
        // The divider shows only when there is area text.
        holder.getView<View>(MarbleR.id.v_line).setVisibleOrGone(areaText.isNotEmpty())
        // 设置图片宽高
        holder.setImageUrlWithPlaceHolderAndSize(
            R.id.iv_icon,
            item.image?.url,
            R.color.gray,
            titleWidthPx,
            titleWidthPx
        )
        val tvTitle = holder.getView(R.id.tv_title) as TextView
        tvTitle.text = item.title
        holder.setText(MarbleR.id.tv_desc, item.summary)
        val tvDesc = holder.getView(MarbleR.id.tv_desc) as TextView
        // Without keywords, the title and summary keep the plain text set above.
        if (keywords?.isEmpty() == false) {
            highlightText(tvTitle, item.title, highlightColor, *keywords!!)
            highlightText(tvDesc, item.summary, highlightColor, *keywords!!)
        }
    }
}
