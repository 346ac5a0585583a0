package entry.ui

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.article.ui.RelatedArticleActivity
import com.brimemex.dls.marble.moudle.book.ui.RelatedBookActivity
import com.brimemex.dls.marble.moudle.entry.model.Entrance
import com.brimemex.dls.marble.moudle.entry.model.bean.EntrySingleInfo
import com.brimemex.dls.marble.moudle.lansaZa.ui.LansaZaActivity
import com.brimemex.dls.marble.moudle.media.MAIN.ui.MediaActivity
import com.brimemex.dls.marble.moudle.media.MediaType
import com.brimemex.dls.marble.moudle.preMap.single.ui.main.SingleTimeMapActivity
import com.brimemex.dls.marble.moudle.drareTecNative.StarDrareTecActivity
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import com.brimemex.dls.marble.moudle.work.MAIN.ui.WorkActivity
import com.brimemex.dls.marble.moudle.work.WorkType

import summary.SummaryItem
import app.util.ResUtils
import app.util.StringUtils
import linktext.LinkTextUtils

// MARK: - Action

fun Entrance.createClickListener(entryId: String, entryName: String): View.OnClickListener? {
    // Each listed Entrance gets its own listener. Any other value yields null, so callers must
    // cope with an entrance that has no action.
    return when (this) {
        Entrance.TIMEMAP          -> View.OnClickListener { openTimeMap(entryId, entryName, it) }
        Entrance.RELATION_NET     -> View.OnClickListener { openDrareTec(entryId, it) }
        Entrance.INDUSTRY_CHART   -> View.OnClickListener { openLansaZa(entryId, entryName, it) }
        Entrance.TIMELINE         -> View.OnClickListener { openTimeline(entryId, it) }
        Entrance.WORK             -> View.OnClickListener { openWork(entryId, entryName, it) }
        Entrance.BOOK             -> View.OnClickListener { openBook(entryId, entryName, it) }
        Entrance.ARTICLE          -> View.OnClickListener { openArticle(entryId, entryName, it) }
        Entrance.MEDIA            -> View.OnClickListener { openMedia(entryId, entryName, it) }
        else                      -> null
    }
}

fun openTimeMap(entryId: String, entryName: String, view: View) {
    SingleTimeMapActivity.actionStart(view.context, entryId, entryName)
}

fun openDrareTec(entryId: String, view: View) {
    StarDrareTecActivity.actionStart(view.context, entryId)
}

fun openLansaZa(entryId: String, entryName: String, view: View) {
    LansaZaActivity.actionStart(view.context, entryId, entryName)
}

fun openTimeline(entryId: String, view: View) {
    // The timeline is opened through H5Builder with the entry id rather than through a dedicated
    // activity.
    H5Builder.from(view.context).id(3, entryId).start()
}

fun openWork(entryId: String, entryName: String, view: View) {
    // Always opens the work screen with WorkType.PAINTING, whatever the entry.
    WorkActivity.actionStart(view.context, entryId, entryName, WorkType.PAINTING)
}

fun openBook(entryId: String, entryName: String, view: View) {
    RelatedBookActivity.actionStart(view.context, entryId, entryName)
}

fun openArticle(entryId: String, entryName: String, view: View) {
    RelatedArticleActivity.actionStart(view.context, entryId, entryName)
}

fun openMedia(entryId: String, entryName: String, view: View) {
    MediaActivity.actionStart(view.context, entryId, entryName, MediaType.IMAGE)
}

// MARK: - SingleInfo Mapping

fun List<EntrySingleInfo>.toSummaryItems(): List<SummaryItem> {
    // Builds a new list in input order. Entries of any other type are dropped, and so are text
    // entries with no lines.
    val items = mutableListOf<SummaryItem>()
    this.forEach { info ->
        if (info.info.type == "text" && info.info.text.count() >= 1) {
            val text = info.info.text
            val content = joinContent(text)
            val item = SummaryItem(
                title = StringUtils.formatKey(info.info.key),
                content = content,
                type = info.info.type,
                timeDesc = null
            )
            items.add(item)
        } else if (info.info.type == "time") {
            // Time entries use startTime as content and carry timeDesc separately, while text
            // entries leave timeDesc null.
            val item = SummaryItem(
                title = StringUtils.formatKey(info.info.key),
                content = info.info.time.startTime,
                type = info.info.type,
                timeDesc = info.info.time.timeDesc
            )
            items.add(item)
        }
    }

    return items
}

fun joinContent(list: List<String>): String {
    val content = StringBuilder()
    // Every line but the last gets a trailing newline, so ["a", "b"] becomes "a\nb" with no
    // newline at the end.
    for (i in 0 until list.size - 1) {
        content.append(list[i]).append("\n")
    }

    // Throws on an empty list, but toSummaryItems only calls this with at least one line.
    content.append(list.last())

    // The joined text is passed through LinkTextUtils.parseLinks, and only its pureContent is
    // returned.
    return LinkTextUtils.parseLinks(content.toString()).pureContent
}

//版权声明
fun  showCopyright(showView:TextView){
    // The colour and click spans cover characters 48 to 54 of this string resource (the word
    // "Details"); if its text changes, these offsets must move too.
    val copyrightSpanString = SpannableString(ResUtils.getString(R.string.copyrightTip))
    // 设置前景色
    copyrightSpanString.setSpan(ForegroundColorSpan(Color.parseColor("#637CFF")), 48, 55, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    // 设置文字可点击
    val clickable: ClickableSpan = object : ClickableSpan() {
        // Clicking the span opens an H5 page through H5Builder, using the context of the widget
        // that was clicked.
        override fun onClick(widget: View) {
            H5Builder.from(widget.context).id(2,"5cf73bf23ae20d000199d43a")
                    .start()
        }
        override fun updateDrawState(ds: TextPaint) {
            // Not calling super keeps ClickableSpan's default link colour and underline from being
            // applied, so the ForegroundColorSpan colour is what shows.
            ds.isUnderlineText = false  //去掉下划线
        }
    }
    //48到55 可点击
    copyrightSpanString.setSpan(clickable, 48, 55, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
    showView.movementMethod = LinkMovementMethod.getInstance()
    showView.text =copyrightSpanString
}
