/*
 * Shows insight suggestions as single text rows and passes taps on a row's item layout to an
 * optional listener. Rows are built as ModuleItemHolder with a fixed "messageDialogue_show" string
 * and an empty map. setItemClickListener returns the adapter so it can be chained after
 * construction.
 */
package adapter

import app.view.inflateView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.common.im.recyclerview.BaseImAdapter
import com.brimemex.dls.marble.moudle.ugc.article.model.ResponseInsight

class InsightAdapter : BaseImAdapter<ResponseInsight>() {


    private var itemClickListener: ItemClickEvent<ResponseInsight>? = null


    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view =
                parent.inflateView(R.layout.item_ugc_article_posting_insight_search)
        return ModuleItemHolder(view, parent.context, "messageDialogue_show", hashMapOf())
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // A null entry returns early and clears nothing, so a recycled holder keeps the previous
        // row's text and click handler.
        val item = mDatas[position] ?: return
        (holder.getViewTry(R.id.ll_item) as LinearLayout?)?.setOnClickListener(
            ThrottleClickListener{
                dispatchItemClick(item,position,it)
            })
        (holder.getViewTry(R.id.tv_content) as TextView?)?.text = item.content
    }


    /**
     * Does nothing when no listener has been set. The position passed on is the one captured at
     * bind time.
     */
    private fun dispatchItemClick(item: ResponseInsight, position: Int, view: View?) {
        itemClickListener?.onItemClicked(item, position)
    }

    fun setItemClickListener(listener: ItemClickEvent<ResponseInsight>?): InsightAdapter {
        itemClickListener = listener
        return this
    }
}
