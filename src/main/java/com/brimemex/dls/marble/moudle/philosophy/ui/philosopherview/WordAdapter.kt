/*
 * Shows philosopher sayings as collapsible cards in a carousel. The chinese flag picks the layout
 * and slot and is also passed as the carousel's reverse flag. Binding fills the title and content,
 * resets the inner scroll, and shows a count and a refresh icon when there is more than one
 * saying. Expanding a card through postToggle collapses the other active cards, and asks
 * onWordAppear for content if the saying has none. Toggles run inside the host's layout lock and
 * re-measure and re-layout the card; recycling returns the card to its collapsed state.
 */
package com.brimemex.dls.marble.moudle.philosophy.ui.philosopherview

import android.annotation.SuppressLint
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import philosophy.layout.AppearSlot
import philosophy.layout.ProfileNodeAdapter
import philosophy.layout.SummaryProfileNode
import app.view.inflateView

class WordAdapter(
    list: List<ProfileNodeAdapter>,
    val chinese: Boolean = false,
) : PhilosopherCarousel<WordAdapter.WordViewHolder>(list, chinese) {

    /**
     * Invoked with the holder's node adapter when a card expands while its saying content is null.
     */
    var onWordAppear: ((ProfileNodeAdapter) -> Unit)? = null
    /**
     * Invoked with the holder's node adapter once the refresh icon starts spinning.
     */
    var onRefresh: ((ProfileNodeAdapter) -> Unit)? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun createItem(type: Int, parent: ViewGroup): WordViewHolder {
        val layout = if (chinese) R.layout.history_item_philosopher_speek_china else R.layout.history_item_philosopher_speek
        val view = parent.inflateView(layout)
        val holder = WordViewHolder(view)

        val scrollView: ScrollView = holder.view.findViewById(R.id.scroll)
        scrollView.setOnTouchListener { v, event -> onScrollTouch(scrollView, v, event) }

        return holder
    }

    override fun onBindViewHolder(holder: WordViewHolder) {
        val textWord = holder.worldText
        val textDec = holder.descText
        val scroll = holder.scrollView
        val node = holder.yearRange?.profile as SummaryProfileNode
        // Holders are reused across nodes, so the inner scroll starts again at the top on every
        // bind.
        scroll.scrollTo(0, 0)
        textDec.text = node.bean.saying?.content
        textWord.text = node.bean.saying?.title ?: "123"
        // Opens the card once: the flag is cleared before toggling so a rebind does not reopen it.
        // If there is no host yet, the flag stays set for a later bind.
        if (node.bean.needOpenFirst) {
            host?.let {
                node.bean.needOpenFirst = false
                postToggle(it, holder, scroll, node)
            }
        }
        textWord.setOnClickListener {
            onSayingClick(node, holder, scroll, it)
        }

        // When there is one saying or none, both views are GONE, so a listener left from an
        // earlier bind cannot be tapped.
        if (node.bean.count > 1) {
            holder.sayingNumberText.visibility = View.VISIBLE
            holder.refreshImage.visibility = View.VISIBLE
            holder.sayingNumberText.text = node.bean.count.toString()
            holder.refreshImage.setOnClickListener {
                onRefreshClick(node, holder, it)
            }
        } else {
            holder.sayingNumberText.visibility = View.GONE
            holder.refreshImage.visibility = View.GONE
        }
    }

    private fun onSayingClick(node: SummaryProfileNode, holder: WordViewHolder, scroll: ScrollView, v: View) {
        host ?: return

        // With no saying, saying?.id.toString() logs the text "null".
        AnalysisApi.clickModItem(v.context as LifecycleOwner, "Philosopher", "Saying", "SayingID", node.bean.saying?.id.toString())
        postToggle(host!!, holder, scroll, node)
    }

    private fun onRefreshClick(node: SummaryProfileNode, holder: WordViewHolder, it: View) {

        AnalysisApi.clickModItem(it.context as LifecycleOwner, "Philosopher", "sayingChange", "philosopherID", node.bean.id.toString())
        // One full turn around the icon's own center, in 400 ms, at constant speed.
        val rotate = RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.setDuration(400)
        rotate.setInterpolator(LinearInterpolator())

        holder.refreshImage.startAnimation(rotate)
        // yearRange must be a ProfileNodeAdapter or the cast throws.
        onRefresh?.invoke(holder.yearRange as ProfileNodeAdapter)
    }

    /**
     * Flips the card between collapsed and expanded. Collapsing hides the scroll, clears the
     * elevation and resets the arrow. Expanding turns the arrow 180 degrees, shows the scroll and
     * collapses every other active holder, so at most one stays open. In both cases the card is
     * then measured and laid out again.
     */
    fun postToggle(host: PhilosopherView.ViewHelper, holder: WordViewHolder, scroll: ScrollView, node: SummaryProfileNode) {
        host.runWithLayoutLock {
            if (scroll.visibility == View.VISIBLE) {
                scroll.visibility = View.INVISIBLE
                holder.view.elevation = 0f
                holder.arrowImage.rotation = 0F
            } else {

                holder.arrowImage.rotation = 180F
                scroll.visibility = View.VISIBLE
                active.forEach {
                    if (it !== holder) {
                        it.scrollView.visibility = View.INVISIBLE
                        it.view.elevation = 0f
                        it.arrowImage.rotation = 0F
                    }
                }
                if (node.bean.saying?.content == null) {
                    onWordAppear?.invoke(holder.yearRange as ProfileNodeAdapter)
                }
                // Elevation is raised only on API 24 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.view.elevation = 1f
                }
            }
            host.measureItem(holder)
            host.layoutItem(holder)
            holder.view.invalidate()
        }
    }

    /**
     * Every profile gets the same slot: 3 for the chinese variant, 4 otherwise.
     */
    override fun slotOf(profile: AppearSlot): Int {
        if (chinese) {
            return 3
        }
        return 4
    }

    /**
     * Looks up its child views once, when the holder is created.
     */
    class WordViewHolder(view: View) : PhilosopherView.ItemHolder(view) {
        val worldText: TextView = view.findViewById(R.id.tv_world)
        val descText: TextView = view.findViewById(R.id.tv_desc)
        val scrollView: ScrollView = view.findViewById(R.id.scroll)
        val arrowImage: ImageView = view.findViewById(R.id.img_arrow)
        val sayingNumberText: TextView = view.findViewById(R.id.tv_saying_number)
        val refreshImage: ImageView = view.findViewById(R.id.iv_refresh)

        /**
         * Returns the card to its collapsed look, so a reused holder never opens expanded.
         */
        override fun onRecycle() {
            scrollView.visibility = View.INVISIBLE
            arrowImage.rotation = 0F
            view.elevation = 0F
        }
    }

    companion object {
        /**
         * Same gesture hand-off as the bubble adapter: on touch down, a scrollable saying tells
         * the parent not to intercept, and returning false lets the ScrollView still scroll.
         */
        private fun onScrollTouch(scroll: ScrollView, v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (scroll.canScrollVertically(1) || scroll.canScrollVertically(-1)) {
                    v.parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
            return false
        }
    }
}
