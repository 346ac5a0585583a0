/*
 * Shows a placeholder row for items whose type is "localLoading" and pulses its alpha while the
 * row is attached. Binding does nothing; each attach cancels any animator kept in the
 * loadingAnimTag view tag, then starts a new one and stores it there, and each detach cancels it.
 */
package cards.ui

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.animation.ObjectAnimator
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.cards.CardBean

class LoadingDelegate : AdapterDelegate<List<CardBean>>() {
    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        return items[position].type == "localLoading"
    }

    override fun onBindViewHolder(
        items: List<CardBean>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {

    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RecyclerViewHolder(parent, R.layout.history_item_square_recommend_loading)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val view = holder.itemView
        (holder.itemView.getTag(R.id.loadingAnimTag) as? ObjectAnimator)?.cancel()

        val animator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.5f)
        animator?.duration = 500
        animator?.repeatCount = ObjectAnimator.INFINITE
        // With REVERSE and INFINITE, alpha falls from 1.0 to 0.5 over 500 ms, rises back, and
        // repeats until cancelled.
        animator?.repeatMode = ObjectAnimator.REVERSE
        animator?.start()
        // Keeping the animator on the view lets the next attach or detach find and cancel it, so a
        // reused view never runs two at once.
        holder.itemView.setTag(R.id.loadingAnimTag, animator)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder.itemView.getTag(R.id.loadingAnimTag) as? ObjectAnimator)?.cancel()
    }
}
