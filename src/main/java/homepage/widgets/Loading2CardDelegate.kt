/*
 * Works the same way as Loading1CardDelegate, except that it claims "Loading2" entries and
 * inflates the second loading layout. Each attached card pulses its alpha through an animator kept
 * in the item view's tag under loadingAnimTag, so the two delegates share that tag key.
 */
package homepage.widgets

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class Loading2CardDelegate : AdapterDelegate<List<CardBean>>() {

    companion object {
        const val LOADING_TYPE = "Loading2"
    }

    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        return items[position].type == LOADING_TYPE
    }

    /**
     * The placeholder binds no data; the inflated layout is all it shows.
     */
    override fun onBindViewHolder(items: List<CardBean>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {

    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CardViewHolder(parent, R.layout.ah_card_loading2)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val itemView = holder.itemView
        // Any animator already on the view is stopped first, so repeated attaches never leave two
        // infinite pulses running.
        var animator = holder.itemView.getTag(R.id.loadingAnimTag) as? ObjectAnimator
        animator?.cancel()
        // The pulse fades from full alpha to half over 500 ms, reverses, and repeats without end.
        animator = ObjectAnimator.ofFloat(itemView, "alpha", 1f, 0.5f).apply {
            duration = 500
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }
        // The tag is the only link between attach and detach, so onViewDetachedFromWindow reads
        // the animator back from it.
        holder.itemView.setTag(R.id.loadingAnimTag, animator)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Once detached the pulse stops. If no animator was ever stored, the safe cast yields null
        // and nothing happens.
        val animator = holder.itemView.getTag(R.id.loadingAnimTag) as? ObjectAnimator
        animator?.cancel()
    }
}
