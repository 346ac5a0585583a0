/*
 * Binds a HardInsertSection into a single promotional row in the search results, using only the
 * section's first item. onBindItem fills the image, title, tag and badge views and attaches the
 * click handlers. A tap on the row goes to onHardInsertClick, which reports the click with the
 * card's keyword and then opens the item's link.
 */
package app.search.card

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.moudle.homepage.homepagenew.adapter.loadImage
import com.brimemex.dls.marble.moudle.homepage.homepagenew.adapter.setBoldText
import hardinsert.HardInsertItem
import hardinsert.HardInsertSection
import app.search.result.SearchResultFragment
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter

/**
 * 硬核植入
 */
@StabilityInferred(parameters = 0)
class OverallHardInsertCard(
    var fragment: SearchResultFragment,
    var keyword: String
) : ItemDelegate<HardInsertSection>() {

    override fun getLayoutRes(): Int {
        return R.layout.item_search_hard_insert_style_1
    }

    override fun onBindItem(
        adapter: MultiTypeAdapter,
        holder: RecyclerViewHolder,
        result: HardInsertSection,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // A null or empty list returns before any view is touched, so list[0] below is only read
        // when at least one item exists.
        if (result.list.isNullOrEmpty()) return
        val item = result.list[0]
        val sivImg = holder.getViewTry<ShapeableImageView>(R.id.iv_hard_insert_left)
        // A non-empty image value that does not start with "http", such as one starting with "//",
        // gets "https:" prepended; empty strings and values already starting with "http" pass
        // through unchanged.
        sivImg?.loadImage(item.image?.let { url ->
            if (url.isNotEmpty() && !url.startsWith("http")) "https:$url" else url
        })
        holder.getViewTry<TextView>(R.id.tv_hard_insert_title)?.let {
            it.setBoldText()
            it.text = item.title
        }
        holder.getViewTry<TextView>(R.id.tv_hard_insert_second_title)?.let {
            it.text = item.tag
            // The tag and badge views are hidden when their text is null or empty, so a missing
            // value collapses its view instead of leaving a blank label.
            it.isVisible = !item.tag.isNullOrEmpty()
        }
        holder.getViewTry<TextView>(R.id.tv_hard_insert_tag)?.let {
            it.text = item.badge
            it.isVisible = !item.badge.isNullOrEmpty()
        }
        holder.getViewTry<ImageView>(R.id.iv_hard_insert_close)?.setOnClickListener {
            onCloseClick(it)
        }
        holder.getViewTry<ConstraintLayout>(R.id.item_hard_insert_1)?.setOnClickListener(
            ThrottleClickListener(View.OnClickListener {
                onHardInsertClick(item,result,it)

            })
        )
    }

    fun onCloseClick(view:View){

    }

    /**
     * The click event is sent only when the result fragment has a parent fragment; the link at the
     * end is handled either way, but only when linkUrl is non-null.
     */
    private fun onHardInsertClick(item: HardInsertItem, result: HardInsertSection, view: View) {
        //埋点
        fragment.parentFragment?.let { parent ->
            AnalysisApi.clickModItem(
                parent,
                "overall",
                "result",
                "cardMode", result.cardType,
                "query", keyword,
                "ID", item.id?.toString(),
                "resourceTypeDesc", item.resourceTypeDesc,
                "contentID", item.resourceId,
                "contentName", item.title
            )
        }
        item.linkUrl?.handleLink2()
    }
}
