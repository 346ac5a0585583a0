/*
 * Shows recommended books as cells with a title, a Glide-loaded cover with a default placeholder,
 * and an optional tag label. A tap first records a click through StudyPlanAnalytics under
 * "similarBook" with the book's id and name. It then opens the book's linkUrl through
 * SchemeHandler. Cells are created as ModuleItemHolder with the same "similarBook" tag and the
 * shared params map, and anlsLifecycleOwner supplies the owner the analytics interface asks for.
 */
package app.epub.adapter

import app.view.inflateView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.book2.RecommendedBook
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bumptech.glide.Glide
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics

class EpubMoreBookAdapter(val lifecycleOwner: LifecycleOwner) :
    PreloadingRecyclerAdapter<RecommendedBook>(R.layout.item_cell_epub_detail_more_book), StudyPlanAnalytics {

    /**
     * The same map instance goes to every holder made in createViewHolderInternal, and each
     * viewBindData call overwrites its two keys.
     */
    val params: MutableMap<String, Any> = HashMap()

    override fun viewBindData(holder: RecyclerViewHolder?, data: RecommendedBook?, position: Int) {
        holder?.getView<TextView>(R.id.tv_book_name)?.apply {
            text = data?.title ?: ""
        }

        holder?.getView<ImageView>(R.id.iv_book_cover)?.apply {
            Glide.with(holder.itemView)
                .load(data?.cover)
                .placeholder(R.drawable.icon_epub_default_book)
                .into(this)
        }
        // The tag shows only when iconTitle is not blank and is not the literal "无". Otherwise it
        // is set to GONE, so a recycled cell hides an earlier book's tag.
        if (!data?.iconTitle.isNullOrBlank() && data?.iconTitle != "无") {
            holder?.getView<TextView>(R.id.tv_vip_icon)?.visibility = View.VISIBLE
            holder?.getView<TextView>(R.id.tv_vip_icon)?.text = "${data?.iconTitle}"
        } else {
            holder?.getView<TextView>(R.id.tv_vip_icon)?.visibility = View.GONE
        }

        // A null book or field is stored as an empty string, so the map never holds null.
        params["albumID"] = data?.itemId ?: ""
        params["albumName"] = data?.title ?: ""

        holder?.itemView?.setOnClickListener(
            ThrottleClickListener({ onBookClicked(data) })
        )
    }

    private fun onBookClicked(data: RecommendedBook?) {
        // Analytics is sent before navigation, and its parameters are filled by
        // buildAnalyticsParams into the map that anlsClick hands to the lambda.
        anlsClick("alikeBebook", "", "similarBook") { buildAnalyticsParams(data, it) }
        SchemeHandler.getInstance().handleUrl(data?.linkUrl)
    }

    /**
     * This parameter shadows the params field, so these writes go to the caller's map and not to
     * the adapter's shared one.
     */
    private fun buildAnalyticsParams(data: RecommendedBook?, params: HashMap<String, Any>) {
        params["albumID"] = data?.itemId ?: ""
        params["albumName"] = data?.title ?: ""
    }

    /**
     * Overrides holder creation so that each cell is a ModuleItemHolder carrying the "similarBook"
     * tag and the shared params.
     */
    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = parent.inflateView(R.layout.item_cell_epub_detail_more_book)
        return ModuleItemHolder(view, parent.context, "similarBook", params)
    }

    override fun anlsLifecycleOwner(): LifecycleOwner {
        return lifecycleOwner
    }
}
