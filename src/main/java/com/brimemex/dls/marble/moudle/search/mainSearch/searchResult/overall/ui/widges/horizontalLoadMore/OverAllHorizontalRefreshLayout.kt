package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.horizontalLoadMore

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.util.ResUtils
import com.scwang.smart.refresh.layout.api.RefreshFooter
import indicator.RefreshIndicator
import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout
import me.dkzwm.widget.srl.SmoothRefreshLayout
import ui.refresh.IRefreshView

/**
 * A row that loads more when pulled past its end: the footer view shows beside the content, and a
 * release past the footer's width (44dp times the footer ratio) calls the load-more listener; the
 * footer stays in view until [finishLoadMore].
 */
class OverAllHorizontalRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalSmoothRefreshLayout(context, attrs) {

    private var footerRatio = 1f
    private var onLoadMore: ((OverAllHorizontalRefreshLayout) -> Unit)? = null

    init {
        setDisableLoadMore(false)
        setDisableRefresh(true)
        setEnableKeepRefreshView(true)
        super.setOnRefreshListener(object : SmoothRefreshLayout.OnRefreshListener {
            override fun onRefreshing() {
            }

            override fun onLoadingMore() {
                onLoadMore?.invoke(this@OverAllHorizontalRefreshLayout)
            }
        })
    }

    fun setFooter(footer: RefreshFooter) {
        setFooterView(FooterView(footer.view))
    }

    fun setFooterRatio(ratio: Float) {
        footerRatio = ratio
        requestLayout()
    }

    fun setOnLoadMoreListener(listener: (OverAllHorizontalRefreshLayout) -> Unit) {
        onLoadMore = listener
    }

    /** Turns pulling past the end for more on or off. */
    fun setLoadMoreEnabled(enabled: Boolean) {
        setDisableLoadMore(!enabled)
    }

    fun finishLoadMore() {
        refreshComplete()
    }

    private inner class FooterView(private val footer: View) : IRefreshView<RefreshIndicator> {
        override fun getView(): View = footer
        override fun getStyle(): Int = 0
        override fun getType(): Int = 1
        override fun getCustomHeight(): Int = ResUtils.roundDpToPx(44f * footerRatio)
        override fun onRefreshBegin(layout: SmoothRefreshLayout?) {}
        override fun onRefreshComplete(layout: SmoothRefreshLayout?) {}
        override fun onRefreshReset(layout: SmoothRefreshLayout?, data: RefreshIndicator?) {}
        override fun onRefreshPrepared(layout: SmoothRefreshLayout?, data: RefreshIndicator?) {}
        override fun onRefreshMoved(layout: SmoothRefreshLayout?, isInHeader: Boolean) {}
        override fun onMovementChanged(layout: SmoothRefreshLayout?, action: Byte, data: RefreshIndicator?) {}
        override fun onRefreshStateChanged(layout: SmoothRefreshLayout?, state: Byte, data: RefreshIndicator?) {}
    }
}
