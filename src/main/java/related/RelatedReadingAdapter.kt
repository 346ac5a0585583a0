/*
 * Binds related-reading entries to list rows, showing title, author, the first cover image and the
 * like and comment counts, and opens the reading in an H5 page when a row is tapped. Items arrive
 * through viewBindData from the preloading base adapter, which inflates the layout passed to its
 * constructor.
 */
package related

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.RelatedReading
import com.brimemex.dls.marble.moudle.webview.model.H5Builder

@StabilityInferred(parameters = 1)
class RelatedReadingAdapter : PreloadingRecyclerAdapter<RelatedReading>(R.layout.item_node_relatedreadings_list) {

   companion object {
       private fun onReadingClick(holder: RecyclerViewHolder, relatedReading: RelatedReading, view: View) {
           H5Builder.from(holder.context)
               .id(2, relatedReading.id)
               .start()
       }
   }

    override fun viewBindData(holder: RecyclerViewHolder?, relatedReading: RelatedReading?, position: Int) {
        // A null item leaves the row's views and click listener as they were last bound.
        if (relatedReading != null) {
            // The title view id comes from the folioreader R class, not the app's own.
            holder!!.setText(com.folioreader.R.id.tv_title, relatedReading.title)
            holder.setText(R.id.tv_author, relatedReading.author)
            // Uses the first image, or an empty string when the list is null or empty.
            val image: String = relatedReading.image?.getOrNull(0) ?: ""
            holder.setImageUrlWithPlaceHolder(
                R.id.riv_article_cover,
                image,
                com.folioreader.R.color.gray
            )
            holder.setText(R.id.tv_likeNum, relatedReading.likeNum.toString())
            holder.setText(R.id.tv_commentNum, relatedReading.commentsNum.toString())

            // The click captures this row's item, so each rebind replaces the target.
            holder.setOnClickListener { view: View ->
                onReadingClick(holder,relatedReading,view)
            }
        }
    }

}
