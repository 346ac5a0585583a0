package ui.history

import android.widget.TextView
import app.util.ResUtils
import article.ArticleEntry
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R

class HistoryRuleAdapter(private val onItemClick:(data:ArticleEntry,pos: Int)->Unit) :
    PreloadingRecyclerAdapter<ArticleEntry>(R.layout.item_history_rule) {
    /**
     * Binds an article's cover, title and summary into a 105 dp row. After layout, it limits the
     * summary to the lines that fit below the measured title, and passes the item and position to
     * the click callback.
     */
    override fun viewBindData(holder: RecyclerViewHolder, item: ArticleEntry?, pos: Int) {
        if (item == null) {
            return
        }
        holder.setImageUrlWithPlaceHolderAndSize(
            R.id.img_history_rule, item.articleCoverUrl,
            com.folioreader.R.color.gray, ResUtils.roundDpToPx(105f), ResUtils.roundDpToPx(105f)
        )
        holder.setText(R.id.tv_history_rule_title, item.articleName ?:"")
        holder.setText(R.id.tv_history_rule_summary, item.articleSummary ?:"")

        //AutoSize: the summary gets the lines left over below the title
        val tvHistoryRuleTitle = holder.getView<TextView>(R.id.tv_history_rule_title)
        // The item id stored here is what the posted block compares with.
        tvHistoryRuleTitle.tag = item.id
        val tvHistoryRuleSummary = holder.getView<TextView>(R.id.tv_history_rule_summary)

        // Posting defers the step until after layout, when the title's measuredHeight is valid.
        tvHistoryRuleTitle.post {
            // the view may have been rebound to another item before this runs
            if (tvHistoryRuleTitle.tag == item.id) {
                // If 1 dp equals 2 px, the sum is (210 − 32 − 60) / 36 = 3.27, which gives 3
                // lines.
                tvHistoryRuleSummary.maxLines = (
                        (ResUtils.dpToPx(105f).toFloat()
                                - ResUtils.dpToPx(16f).toFloat()
                                - tvHistoryRuleTitle.measuredHeight)
                                / tvHistoryRuleSummary.lineHeight).toInt()
            }
        }

        holder.setOnClickListener {
            onItemClick.invoke(item,pos)
        }

    }
}
