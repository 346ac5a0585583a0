/*
 * Shows one vote widget inside a recycler view, inflating its layout through the single-view
 * adapter base and binding vote data with the given lifecycle owner.
 */
package app.community3

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.view.vote.VoteWidget

import vote.VoteBean

@StabilityInferred(parameters = 0)
class VoteViewHolder(val lifecycleOwner: LifecycleOwner, val recyclerView: RecyclerView) :
    SingleViewAdapter(recyclerView, R.layout.layout_vote_layout) {

    /**
     * Looks up the widget on every call and binds it with enabled set to true.
     */
    fun bindVote(vote: VoteBean) {
        findViewById<VoteWidget>(R.id.vote_widget).bind(lifecycleOwner, vote = vote, enabled = true)
    }
}
