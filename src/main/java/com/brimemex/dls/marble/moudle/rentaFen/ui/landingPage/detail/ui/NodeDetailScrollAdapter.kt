/*
 * Connects a pager of detail pages to RentaFenNodeDetailActivity: each String in the data list
 * becomes a DetailScrollable that wraps a NodeDetailFragment. Scroll events are passed to the base
 * handler first, then the adapter reacts only to those from the pager's main scrollable, updating
 * the activity's title, top bar icon or TTS panel. The fragment is created lazily in getAdapter,
 * and until then the item count and range callbacks have no fragment to act on.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.brimemex.dls.marble.common.base.BaseFragment
import com.brimemex.dls.marble.moudle.translationScroll.TransScrollBase
import pager.PageAdapter
import tts.TtsAudio

@StabilityInferred(parameters = 0)
class NodeDetailScrollAdapter(
    var activity: RentaFenNodeDetailActivity,
    dataList: MutableList<String>,
    index: Int,
    private val tabIndex: Int
) : PageAdapter<String>(dataList, index) {

    /**
     * Base handling always runs first; the message types handled below act only when the sender is
     * pager.mainScrollable, and any other type is ignored.
     */
    override fun onScrollEvent(theScrollable: TransScrollBase, msgType: Int, vararg params: Any?) {
        super.onScrollEvent(theScrollable, msgType, *params)
        when (msgType) {
            // title of the main page shown
            2 -> {
                if (theScrollable == pager.mainScrollable) {
                    // The sender must put a String in params[0]; any other type fails the cast
                    // with ClassCastException.
                    val str = params[0] as String
                    activity.setMainTitle(str, false)
                }
            }

            // title of the main page hidden
            3 -> {
                if (theScrollable == pager.mainScrollable) {
                    activity.setMainTitle(null, false)
                }
            }

            4 -> {
                // Only type 4 from the main scrollable reaches the activity, as
                // updateTopbarIcon(true).
                if (theScrollable == pager.mainScrollable) activity.updateTopbarIcon(true)
            }

            // audio state of the main page changed
            7 -> {
                if (theScrollable == pager.mainScrollable) {
                    // params[0] must be a Boolean and params[1] a TtsAudio or null, or the cast
                    // throws.
                    activity.showTts((params[0]) as Boolean, params[1] as TtsAudio?)
                }
            }

            else -> {}
        }
    }

    override fun createScrollable(data: String?, index: Int): TransScrollBase {
        // A null entry becomes an empty id rather than failing.
        return DetailScrollable(data ?: "")
    }

    inner class DetailScrollable(var id: String) : TransScrollBase() {
        var content: String? = null
        private var fragment: NodeDetailFragment? = null
        override fun getView(): View? = null

        override fun getAdapter(): BaseFragment? {
            // Each call builds a new fragment and replaces the stored one, so the count and range
            // callbacks act on the latest fragment.
            fragment = NodeDetailFragment.newInstance(id, activity.isTranslationScroll, tabIndex)
            // Reuses the listener inherited from TransScrollBase, so the fragment's scroll events
            // come back through onScrollEvent.
            fragment?.setScrollCallback(listener)
            fragment?.setDetailCallback(this)
            return fragment
        }

        /**
         * Returns 0 until getAdapter has created a fragment.
         */
        override fun getItemCount(): Int = fragment?.refreshScrollOffset() ?: 0
        override fun onRangeInserted(positionStart: Int, itemCount: Int) {
            super.onRangeInserted(positionStart, itemCount)
            // Forwarded only after the base class has processed the insert; with no fragment yet,
            // nothing happens.
            fragment?.scrollBy(positionStart, itemCount)
        }

        override fun onRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onRangeRemoved(positionStart, itemCount)
            fragment?.scrollRelativeToOffset(positionStart, itemCount)
        }
    }

}
