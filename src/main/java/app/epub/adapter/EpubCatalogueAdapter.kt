/*
 * Lists chapters as rows with a title and a status tag whose look depends on the chapter's url. A
 * null or blank url gets the premium tag background and the 985d02 colour, and any other url gets
 * the free-read background with white text. Row taps are throttled and passed to the onItemClick
 * callback.
 */
package app.epub.adapter

import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.moudle.epub.bean.Chapter

class EpubCatalogueAdapter(lifecycleOwner: LifecycleOwner, val onItemClick: (Chapter?) -> Unit) :
    PreloadingRecyclerAdapter<Chapter>(R.layout.item_epub_catalogue) {

    override fun viewBindData(holder: RecyclerViewHolder?, data: Chapter?, position: Int) {
        holder?.getView<TextView>(R.id.tv_catalogue_title)?.apply {
            text = data?.title
        }
        holder?.getView<TextView>(R.id.tv_catalogue_status)?.apply {
            text = data?.iconTitle
            // Both branches set the background and the text colour, so a recycled row never keeps
            // the other style.
            if (data?.url.isNullOrBlank()) {
                setBackgroundResource(R.drawable.icon_premium_iv_tag_bg)
                setTextColor(ResUtils.getColor(R.color.color_985d02))
            } else {
                setBackgroundResource(R.drawable.icon_free_read)
                setTextColor(ResUtils.getColor(R.color.white))
            }
        }
        holder?.itemView?.setOnClickListener(ThrottleClickListener({ onChapterClicked(data) }))
    }

    private fun onChapterClicked(chapter: Chapter?) {
        // The chapter is passed through unchanged, so the callback can receive null.
        onItemClick(chapter)
    }
}
