/*
 * Binds ladder cards into activity rows showing a title, a description and an image. A tap opens
 * the card's link and records an analytics event.
 */
package dorbelor

import app.certificate.LadderCard
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem

class TeenActivityBinder : PreloadingRecyclerAdapter<LadderCard>(R.layout.item_teen_activity) {
    override fun viewBindData(holder: RecyclerViewHolder, t: LadderCard, position: Int) {
        holder.setText(com.lihang.R.id.line1, t.title)
        holder.setText(R.id.line2, t.description)
        holder.setImageUrl(R.id.iv_activity, t.imgUrl)
        // The listener is debounced and plays the click sound under the "dorbeLor" name. The link
        // opens only when linkUrl is non-null, but the tracking event is always sent, with empty
        // strings for a missing title or link.
        holder.itemView.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            t.linkUrl?.let { it.handleLink2() }
            AnalysisApi.trackItem("", "operationalActivities", "activitiesName", t.title ?: "", "activitiesURL", t.linkUrl ?: "")
        })
    }
}
