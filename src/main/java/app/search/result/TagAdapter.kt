/*
 * Renders each tag string of a result row as a small grey TextView prefixed with a hash. Keyword
 * matches are highlighted in the color taken from the owning SearchResultAdapter, and views are
 * created with the row holder's context.
 */
package app.search.result

import android.view.View
import android.widget.TextView
import app.search.highlight.KeywordHighlighter
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.view.flowLayout.FlowLayout
import com.bratelor.dls.marble.baseui.view.flowLayout.FlowTagAdapter
import com.folioreader.R

class TagAdapter(
    private val holder: RecyclerViewHolder,
    private val highlighter: KeywordHighlighter,
    private val adapter: SearchResultAdapter,
    list: MutableList<String>?,
) : FlowTagAdapter<String>(list)  {
    override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
        // A new view is built on every call, with no reuse of earlier ones.
        val textView = TextView(holder.context)
        textView.setTextColor(ResUtils.getColor(R.color.color_B3B3B3))
        textView.textSize = 12f
        textView.text = highlighter.highlight("#$t", adapter.highlightColor)
        return textView
    }
}
