/*
 * Shows one header cell for a ContentDetail in a RecyclerView. updateDetail stores the detail and
 * asks the list to rebind everything, and onBindViewHolder passes the stored detail to bindDetail
 * only after one has been set. The lifecycle owner passed in is also returned to the
 * StudyPlanAnalytics interface.
 */
package app.videodisplay.album

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.album.data.ContentDetail
import app.binding.LightspotTitleBinding
import app.knowledge.detail.SimpleViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics

class DetailAdapter(val lifecycleOwner: LifecycleOwner, val recyclerView: RecyclerView) :
    RecyclerView.Adapter<SimpleViewHolder>(), StudyPlanAnalytics {
    var detail: ContentDetail? = null
    var mode: Int = 1

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // Before updateDetail runs, detail is null and the inflated cell is left unbound.
        detail?.also { detail ->
            bindDetail(detail, holder.itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val itemViewApi = LayoutInflater.from(parent.context)
            .inflate(R.layout.cell_content_lightspot_title, parent, false)
        return SimpleViewHolder(itemViewApi)
    }

    override fun getItemViewType(position: Int): Int {
        // The layout id also serves as the view type, so every row has the same type.
        return R.layout.cell_content_lightspot_title
    }

    fun updateDetail(detail: ContentDetail) {
        this.detail = detail
        notifyDataSetChanged()
    }

    fun bindDetail(detail: ContentDetail, itemView: View) {
        this.detail = detail
        val binding = LightspotTitleBinding.bind(itemView)

    }

    override fun anlsLifecycleOwner(): LifecycleOwner {
        return lifecycleOwner
    }

    override fun getItemCount(): Int {
        // The count is fixed at one, so the row exists even while detail is still null.
        return 1
    }
}
