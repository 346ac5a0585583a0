/*
 * Renders one article search result as a cover image, a title with an optional category label, and
 * a summary, with search hits in the title and summary drawn in the theme color. The views are
 * inflated and looked up once in init. bindArticle then switches between a layout with a cover and
 * a text-only layout, and it sets the cover's visibility and the line limits in both branches, so
 * a reused view keeps nothing from its previous article.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.search.overall.ArticleBean
import app.search.overall.HighlightMap
import app.util.DisplayUtils
import app.util.ResUtils
import app.util.ViewUtils
import com.brimemex.dls.marble.R
import image3.ImageLoader
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class ArticleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var coverImage: ImageView
    private var titleView: TitleStickView
    private var summaryView: TextView

    fun bindArticle(articleInfo: ArticleBean, showCategory: Boolean) {
        if (coverImage == null) {
            return
        }
        // With a cover, the title gets two lines and the summary one; without one, the cover is
        // gone, the title takes one line with a 6dp top margin, and the summary gets three lines.
        if (articleInfo.image?.isNotBlank() == true) {
            ImageLoader.newRequest(context)
                .url(articleInfo.image)
                .setCache(true, true)
                .into(coverImage)
                .load()
            coverImage.visibility = View.VISIBLE
            summaryView.maxLines = 1
            titleView.setMaxLines(2)
            ViewUtils.setViewMargins(titleView, 0, 0, 0, 0)
        } else {
            coverImage.visibility = View.GONE
            summaryView.maxLines = 3
            titleView.setMaxLines(1)
            ViewUtils.setViewMargins(titleView, 0, TITLE_MARGIN_TOP, 0, 0)
        }
        run {
            val title = articleInfo.title
            val hightMap = articleInfo.hightMap
            // A null hightMap passes null highlight data for the title to buildHighLightString.
            titleView.setTitle(HighlightMap.buildHighLightString(title, hightMap?.title, ResUtils.getColor(R.color.themecolor)))
            titleView.setCategory(if (showCategory) "文章" else null)
        }
        // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
        // summary.
        if (TextUtils.isEmpty(articleInfo.summary)) {
            summaryView.visibility = View.GONE
        } else {
            val hightMap = articleInfo.hightMap
            summaryView.text = SpannableStringBuilder(
                HighlightMap.buildHighLightString(
                    articleInfo.summary,
                    hightMap?.summary,
                    ResUtils.getColor(R.color.themecolor)
                )
            )
            summaryView.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Converted from 6dp once, when the companion is first initialised, not on every bind.
         */
        private val TITLE_MARGIN_TOP = DisplayUtils.dpToPx(6f)

        @JvmStatic
        val TITLE_MAIGINTOP_WITH_ICON: Int
            get() = titleMarginTop

        @JvmStatic
        fun prepare() {
        }

        val titleMarginTop: Int
            get() = TITLE_MARGIN_TOP
    }

    init {
        inflate(context, R.layout.layout_searchresult_articleitem, this);
        coverImage = findViewById(R.id.img)
        titleView = findViewById(R.id.titleStickView)
        summaryView = findViewById(R.id.tv_summary)
    }
}
