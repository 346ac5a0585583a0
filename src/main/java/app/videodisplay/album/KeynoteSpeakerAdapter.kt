/*
 * Adapter that always shows exactly one keynote-speaker row, filled with the author summary title
 * and text from a ContentDetail. Callers either push data through updateDetail, which stores it
 * and redraws, or bind an existing view directly with bindDetail, which also stores the detail. It
 * hands its lifecycle owner to StudyPlanAnalytics.
 */
package app.videodisplay.album

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.album.data.ContentDetail
import app.binding.CellKeynoteSpeakerBinding
import app.knowledge.detail.SimpleViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics

class KeynoteSpeakerAdapter(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView,
) : RecyclerView.Adapter<SimpleViewHolder>(), StudyPlanAnalytics {

    var detail: ContentDetail? = null

    var displayMode: Int = 1

    fun updateDetail(detail: ContentDetail) {
        this.detail = detail
        notifyDataSetChanged()
    }

    fun bindDetail(detail: ContentDetail, view: View) {
        this.detail = detail
        val binding = CellKeynoteSpeakerBinding.bind(view)
        binding.summaryTitleText.text = detail.introduction.authorSummaryTitle ?: ""
        // Null summary fields show as empty text, so a reused row does not keep its earlier
        // content.
        binding.summaryText.text = detail.introduction.authorSummary ?: ""
    }

    override fun getItemCount(): Int = 1

    /**
     * The layout id doubles as the view type, so only one type exists.
     */
    override fun getItemViewType(position: Int): Int = R.layout.cell_keynote_speaker

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        return SimpleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_keynote_speaker, parent, false))
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // Before any detail is stored the row is inflated but left unbound.
        detail?.let { detail ->
            bindDetail(detail, holder.itemView)
        }
    }

    override fun anlsLifecycleOwner(): LifecycleOwner {
        return lifecycleOwner
    }
}
