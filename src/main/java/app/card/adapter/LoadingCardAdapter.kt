/*
 * Adapter delegate for loading placeholder cards, whose type is "Loading", that pulses the
 * background tint of the card's leaf views while the card is on screen. onCreateViewHolder
 * flattens the inflated layout into its non-ViewGroup descendants and keeps that list in a view
 * tag. onViewAttachedToWindow cancels any animator already tagged on the item, then starts a new
 * repeating colour animator that tints those views on every frame and tags it.
 * onViewDetachedFromWindow cancels that animator. Binding does nothing, since the card shows no
 * data.
 */
package app.card.adapter

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class LoadingCardAdapter : AdapterDelegate<List<CardBean>>() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val holder = CardViewHolder(parent, R.layout.card_v2_loading1)
        val views = ArrayList<View>()
        collectLeafViews(holder.itemView as ViewGroup, views)
        // leaf views whose tint is animated while the card is attached
        holder.itemView.setTag(R.id.views, views)
        holder.modName = "loading"
        return holder
    }

    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        return items[position].type == LOADING_TYPE
    }

    override fun onBindViewHolder(
        items: List<CardBean>,
        position: Int,
        holder: ViewHolder,
        payloads: MutableList<Any>
    ) {
    }

    /**
     * Depth-first walk that appends only leaf views; ViewGroups are recursed into but never added,
     * so a nested container's own background is not tinted, and an empty group adds nothing.
     */
    fun collectLeafViews(viewGroup: ViewGroup, views: MutableList<View>) {
        for (index in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(index)
            if (child is ViewGroup) {
                collectLeafViews(child, views)
                continue
            }
            views.add(child)
        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // This cast only holds for holders built by onCreateViewHolder, which sets this tag.
        val items = holder.itemView.getTag(R.id.views) as List<*>
        val anim = holder.itemView.getTag(R.id.loadingAnimTag)
        // A holder that is attached again still carries its earlier animator in the tag;
        // cancelling it here keeps two animators from tinting the same views at once.
        if (anim is ValueAnimator) {
            anim.cancel()
        }
        // Swings between the two colours over 500 ms each way and repeats until it is cancelled in
        // onViewAttachedToWindow or onViewDetachedFromWindow.
        val animation = ValueAnimator.ofArgb(-1447447, -1973791).apply {
            duration = 500L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
        animation.start()
        animation.addUpdateListener {
            updateLoadingColors(items, it);
        }
        // Stored on the item so the detach callback and the next attach can find this animator and
        // cancel it.
        holder.itemView.setTag(R.id.loadingAnimTag, animation)
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val animator = holder.itemView.getTag(R.id.loadingAnimTag)
        if (animator is ValueAnimator) {
            animator.cancel()
        }
    }

    companion object {
        const val LOADING_TYPE = "Loading"
        private fun updateLoadingColors(items: List<*>, animator: ValueAnimator) {
            // ofArgb yields Int colour values, so this cast matches the animator built in
            // onViewAttachedToWindow; entries that are not Views are skipped.
            val value = animator.animatedValue as Int
            for (item in items) {
                if (item is View) {
                    ViewCompat.setBackgroundTintList(item, ColorStateList.valueOf(value))
                }
            }
        }
    }

}
