/*
 * Renders one book search result: a cover, a title with an optional category label, and then
 * either an author line with a description or up to three key-value info lines. bindBook picks the
 * mode by whether desc is empty. Both modes set the visibility of all five text views, so a reused
 * view does not keep stale lines. formatInfo builds each info line with its key in bold.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.search.overall.HighlightMap
import app.util.ResUtils
import app.util.StringUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.bean.BookBean
import kotlin.jvm.JvmOverloads

class BookItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var coverView: BookCoverView
    private var titleView: TitleStickView
    private var authorView: TextView
    private var summaryView: TextView
    private var info1View: TextView
    private var info2View: TextView
    private var info3View: TextView
    /**
     * Joins key and value with a full-width colon and bolds the key and the colon: for the key
     * "Press", the bold span covers indices 0 to 6, "Press：". A null input returns null.
     */
    fun formatInfo(info: BookBean.BookInfo2?): CharSequence? {
        if (info != null) {
            val s = SpannableString(info.key + "：" + info.showValue)
            s.setSpan(StyleSpan(Typeface.BOLD), 0, info.key.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return s
        }
        return null
    }

    fun bindBook(bookInfo: BookBean, showCategory: Boolean, highlight: Boolean) {
        if (coverView == null) {
            return
        }
        // BookBean is passed where a BookCover is expected, so the cover loads from the same bean.
        coverView.setBook(bookInfo)
        // Search hits in the title are colored only when highlight is set; otherwise the raw title
        // is shown.
        val title: CharSequence = if (highlight) {
            val title = bookInfo.title
            val hightMap = bookInfo.hightMap
            HighlightMap.buildHighLightString(title, hightMap?.title, ResUtils.getColor(R.color.themecolor))
        } else {
            bookInfo.title
        }
        titleView.setTitleAndCategory(title, if (showCategory) "书籍" else null)
        if (bookInfo.desc == null || bookInfo.desc.isEmpty()) {
            authorView.visibility = View.GONE
            summaryView.visibility = View.GONE
            // The let block returns Unit, which is non-null, so the run branch hides a view only
            // when infos has no entry at that index; with two infos, the first two info views show
            // and the third is hidden.
            bookInfo.infos.getOrNull(0)?.let { info ->
                info1View.text = formatInfo(info)
                info1View.visibility = View.VISIBLE
            } ?: run {
                info1View.visibility = View.GONE
            }
            bookInfo.infos.getOrNull(1)?.let { info ->
                info2View.text = formatInfo(info)
                info2View.visibility = View.VISIBLE
            } ?: run {
                info2View.visibility = View.GONE
            }
            bookInfo.infos.getOrNull(2)?.let { info ->
                info3View.text = formatInfo(info)
                info3View.visibility = View.VISIBLE
            } ?: run {
                info3View.visibility = View.GONE
            }
        } else {
            // Authors are joined with commas; a null or blank result hides the author view.
            val author = StringUtils.joinWith(bookInfo.bookAuthor, ",")
            if (author?.isNotBlank() == true) {
                authorView.text = author
                authorView.visibility = View.VISIBLE
            } else {
                authorView.visibility = View.GONE
            }
            summaryView.text = bookInfo.desc
            summaryView.visibility = View.VISIBLE
            info1View.visibility = View.GONE
            info2View.visibility = View.GONE
            info3View.visibility = View.GONE
        }
    }

    init {
        inflate(context, R.layout.layout_searchresult_bookitem, this);
        coverView = findViewById(R.id.bookCover)
        titleView = findViewById(R.id.titleStickView)
        authorView = findViewById(R.id.tv_author)
        summaryView = findViewById(R.id.tv_summary)
        info1View = findViewById(R.id.tv_info1)
        info2View = findViewById(R.id.tv_info2)
        info3View = findViewById(R.id.tv_info3)
    }
}
