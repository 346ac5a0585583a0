/*
 * Binds LabelItem entries that have an optional label, a text body and an optional cover image.
 * Each bind makes a StairChipContentBinding from the item view. A tap on the cover first sends a
 * picture analytics click carrying pointId and ladderId. It then opens the image with
 * BrowseImageBuilder from the RecyclerView's context.
 */
package app.knowledge.detail

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.StairChipContentBinding
import app.browseimage.BrowseImageBuilder
import app.stairs.LabelItem
import app.view.setMargins
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics

class StairChipAdapter(val lifecycleOwner: LifecycleOwner, val recyclerView: RecyclerView, val pointId: String, val ladderId: String) : PreloadingRecyclerAdapter<LabelItem>(R.layout.item_stair_chip_content), StudyPlanAnalytics {
    override fun viewBindData(holder: RecyclerViewHolder?, item: LabelItem?, position: Int) {

        val binding = holder?.itemView?.let { StairChipContentBinding.bind(it) }
        // A null or empty label hides the label text and removes the top margin of chipContent. A
        // label restores a top margin of R.dimen.dp_10.
        if (item?.label.isNullOrEmpty()) {
            binding?.labelText?.visibility = View.GONE
            binding?.chipContent?.setMargins(0, 0, 0, 0)
        } else {
            binding?.labelText?.visibility = View.VISIBLE
            binding?.labelText?.text = item?.label
            binding?.chipContent?.setMargins(0, R.dimen.dp_10.getDimen().toInt(), 0, 0)
        }
        binding?.contentText?.text = item?.content
        // The cover is visible only when imageUrl is non-empty, and setImageUrl is still called
        // with a null or empty url.
        holder?.setVisible(R.id.iv_cover, !item?.imageUrl.isNullOrEmpty())
        holder?.setImageUrl(R.id.iv_cover, item?.imageUrl)

        binding?.coverImage?.setOnClickListener {
            anlsClick("picture", "") {
                it.put("knowledgepointID", pointId)
                it.put("ladderID", ladderId)
            }

            // The RecyclerView's context must be an Activity, or this cast throws when the cover
            // is tapped.
            BrowseImageBuilder.fromActivity(recyclerView.context as Activity).setUrls(item?.imageUrl).setNeedTransformIn(false)
                .setNeedTransformOut(false)
                .show()
        }
    }

    /**
     * Hands the adapter's lifecycleOwner to StudyPlanAnalytics.
     */
    override fun anlsLifecycleOwner(): LifecycleOwner? = lifecycleOwner
}
