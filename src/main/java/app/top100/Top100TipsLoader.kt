/*
 * Shows Top100 items, converted to TipItems, in a LoopTipsView. The inherited loader emits head
 * plus page items, and the listener added in init replaces the view's tips. The playing flag
 * records whether the caller last started or stopped looping, so each new list restarts the loop
 * only in the started state.
 */
package app.top100

import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.common.view.LoopTipsView
import com.brimemex.dls.marble.moudle.monument.main.bean.TipItem
import com.brimemex.dls.marble.moudle.top100.home.bean.Top100Item

/**
 * Top100 轮播Tips加载器
 */
class Top100TipsLoader(
    listType: Int,
    lifecycleOwner: LifecycleOwner,
    private val loopTipsView: LoopTipsView,
    lazyLoad: Boolean = true
) : Top100ListLoader<TipItem>(listType, lifecycleOwner, converter = { it: Top100Item -> it.toTipItem() }, lazyLoad) {
    // Starts true, so the first emitted list begins looping without an explicit startLoop().
    private var playing = true

    init {
        addListener { list ->
            // 更新轮播Tips
            loopTipsView.setTips(list)
            if (playing) loopTipsView.startLoop()
        }
    }


    fun startLoop() {
        playing = true
        loopTipsView.startLoop()
    }

    fun stopLoop() {
        // Clearing this flag means later data updates replace the tips without restarting the
        // loop.
        playing = false
        loopTipsView.stopLoop()
    }
}
