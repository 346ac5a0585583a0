package homepage.widgets

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import nb.d_2

/**
 * Placeholder card for items of type "Loading1"; it binds no data and only pulses the item's
 * alpha.
 */
class Loading1CardDelegate : d_2<List<CardBean>>() {

    companion object {
        const val LOADING_TYPE = "Loading1"
    }

    override fun a(items: List<CardBean>, position: Int): Boolean {
        return items[position].type == LOADING_TYPE
    }

    override fun b(items: List<CardBean>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {

    }

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return CardViewHolder(parent, R.layout.ah_card_loading1)
    }

    override fun e(holder: RecyclerView.ViewHolder) {
        super.e(holder)
        val itemView = holder.itemView
        // The animator lives in the view's tag so it stays with the recycled view; an earlier one
        // is cancelled first so only one infinite animator runs per view.
        var animator = holder.itemView.getTag(R.id.loadingAnimTag) as? ObjectAnimator
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(itemView, "alpha", 1f, 0.5f).apply {
            duration = 500
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }
        holder.itemView.setTag(R.id.loadingAnimTag, animator)
    }

    override fun f(holder: RecyclerView.ViewHolder) {
        super.f(holder)
        val animator = holder.itemView.getTag(R.id.loadingAnimTag) as? ObjectAnimator
        // With infinite repeat this cancel is the only stop shown; alpha stays wherever it was
        // when cancelled.
        animator?.cancel()
    }
}
