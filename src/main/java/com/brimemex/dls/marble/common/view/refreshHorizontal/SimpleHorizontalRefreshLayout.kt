/*
 * A horizontal refresh layout set up for load-more only. Pull-to-refresh is off, the custom footer
 * stays shown while loading, and one internal listener is installed through the superclass. That
 * listener passes each onLoadingMore on to the listeners registered with addOnLoadMoreListener.
 * The public setOnRefreshListener override does nothing, so callers cannot replace the internal
 * listener. Calling refresh ends the current load-more state.
 */
package com.brimemex.dls.marble.common.view.refreshHorizontal

import android.content.Context
import android.util.AttributeSet
import listener.OnLoadMoreListener
import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout
import me.dkzwm.widget.srl.SmoothRefreshLayout

class SimpleHorizontalRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HorizontalSmoothRefreshLayout(context, attrs) {
    /**
     * Created only on first use; the add check keeps each listener in it once, so each one is
     * called once per load-more event.
     */
    private val listenerPool: Lazy<MutableList<OnLoadMoreListener>> = lazy { mutableListOf() }

    private val onLoadMoreListenerPool get() = listenerPool.value

    init {
        setDisableLoadMore(false)
        setDisableRefresh(true)
        setEnableKeepRefreshView(true)
        setFooterView(CustomHorizontalFooter(context))
        // Goes through super because this class's own override ignores every listener passed to
        // it.
        super.setOnRefreshListener(object : SmoothRefreshLayout.OnRefreshListener {
            override fun onLoadingMore() {
                // Listeners are called in the order they were added.
                onLoadMoreListenerPool.forEach { it.onLoadMore() }
            }

            override fun onRefreshing() {

            }
        })
    }

    @Deprecated("调用该方法无效", ReplaceWith("addOnLoadMoreListener / removeOnLoadMoreListener"))
    override fun <T : SmoothRefreshLayout.OnRefreshListener> setOnRefreshListener(listener: T?) {

    }

    fun addOnLoadMoreListener(listener: OnLoadMoreListener) {
        if (!onLoadMoreListenerPool.contains(listener)) {
            onLoadMoreListenerPool.add(listener)
        }
    }

    fun removeOnLoadMoreListener(listener: OnLoadMoreListener) {
        // Removing a listener that was never added does nothing.
        if (onLoadMoreListenerPool.contains(listener)) {
            onLoadMoreListenerPool.remove(listener)
        }
    }

    /**
     * Only ends the ongoing loading state so the footer can be pulled again; it starts no new
     * load.
     */
    fun refresh() {
        refreshComplete()
    }
}
