/*
 * Tracks whether a card has been seen. Given its parent RecyclerView, checkExposure schedules
 * delayedCheck once the card's center is above a band 140dp from the list bottom, and cancels it
 * if the center leaves. If the center stays for 5 seconds, onDelayedCheck sets exposedOnce and
 * checks again. From then on, any check with the card's bottom (less 40dp) above that band runs
 * exposureListener. onPause cancels and resets, so onResume starts a new dwell.
 */
package app.imagegrid

import app.view.inflateView
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.postArticle.PostArticleBean

open class PostArticleHolder(view: View) : CardViewHolder(view) {

    constructor(viewParent: ViewGroup, layoutId: Int) : this(viewParent.inflateView(layoutId))

    /**
     * 绑定后，从这个字段取数据
     */
    lateinit var bindingBean: PostArticleBean

    private val delayedCheck = Runnable { onDelayedCheck() }

    var exposureListener: Runnable? = null

    private var exposedOnce = false

    /**
     * 延迟检查是否已在预定
     */
    private var scheduled = false

    private fun postCheck() {
        // Assumes the item's parent is a RecyclerView; the cast fails otherwise.
        itemView.parent?.let { checkExposure(it as RecyclerView) }
    }

    private fun onDelayedCheck() {
        exposedOnce = true
        scheduled = false
        itemView.parent?.let { checkExposure(it as RecyclerView) }
    }

    open fun onResume(lifecycleOwner: LifecycleOwner) {
        itemView.post { postCheck() }
    }

    open fun onPause(lifecycleOwner: LifecycleOwner) {
        if (scheduled) {
            itemView.removeCallbacks(delayedCheck)
            scheduled = false
        }

        exposedOnce = false
    }

    /**
     * 中心在可见区域停留5秒后记为已曝光；已曝光后底部可见时回调exposureListener
     */
    fun checkExposure(list: RecyclerView) {
        val recyclerHeight: Int = list.height

        val itemViewCenter = (itemView.top + itemView.bottom) / 2
        val flag = exposedOnce

        if (flag) {
            val itemBotoom = itemView.bottom - ResUtils.roundDpToPx(40F)

            // The listener runs on every check that meets this, not only once.
            if (itemBotoom < recyclerHeight - ResUtils.dpToPxInt(140f)) {
                exposureListener?.run()
            }
        } else {

            // Example: a list 2000px high at density 3 gives the range 1 until 1580; a center at 0
            // or above the top does not count.
            if (itemViewCenter in 1 until (recyclerHeight - ResUtils.dpToPxInt(140f))) {
                if (!scheduled) {
                    itemView.postDelayed(delayedCheck, 5000)
                    scheduled = true
                }
            } else {
                if (scheduled) {
                    itemView.removeCallbacks(delayedCheck)
                    scheduled = false
                }
            }
        }
    }
}
