/*
 * Binds a classical-text book card. bind fills the book name through a formatted string resource,
 * builds the author line from a label plus a comma-joined author list, and gives the first
 * character of the description its own span, while onClick opens BookDetailActivity with the
 * card's refId.
 */
package app.home.viewholder

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import app.homepage.list.HomepageViewHolder
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.textRelated.span.RelativeSizeAndDownSpan
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookDetailActivity
import com.brimemex.dls.marble.moudle.homepage.homepage.model.bean.HomeCard

/**
 * 首页古籍文言文
 */
class BookTextViewHolder constructor(parent: ViewGroup) :
    HomepageViewHolder(parent, R.layout.item_home_page_book_text) {
    private val desc: TextView = itemView.findViewById(R.id.tv_desc)
    private val bookName: TextView = itemView.findViewById(R.id.tv_bookName)
    private val author: TextView = itemView.findViewById(R.id.tv_author)

    @SuppressLint("SetTextI18n")
    override fun bind(item: HomeCard) {
        bookName.text = ResUtils.getFormattedString(R.string.book_quote, item.name)
        // Authors ["A", "B"] become "A,B". A null or empty list takes the ?: branch, so only the
        // label is shown and reduce never runs on an empty list.
        author.text = ResUtils.getString(R.string.book_author) + (item.bookAuthors?.takeIf { it.isNotEmpty() }?.reduce { acc, s -> acc + "," + s }
            ?: "")

        // When desc is null or empty, the view is cleared.
        if (!TextUtils.isEmpty(item.desc)) {
            val spannableString = SpannableStringBuilder(item.desc)
            // Five spaces go after the first character, so "ABC" becomes "A     BC". The span
            // below covers only index 0 to 1, the first character, with 1.75f and 5dp converted to
            // pixels as its arguments.
            spannableString.insert(1, "     ")
            spannableString.setSpan(
                RelativeSizeAndDownSpan(1.75f, ResUtils.dpToPxInt(5f)),
                0,
                1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            desc.text = spannableString
        } else {
            desc.text = ""
        }
    }

    override fun onClick() {
        BookDetailActivity.startWithId(itemView.context, item.refId)
    }
}
