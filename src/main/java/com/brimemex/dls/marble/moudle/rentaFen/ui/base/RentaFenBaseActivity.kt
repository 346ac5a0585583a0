/*
 * Serves as an abstract base for view-binding activities that act as a NodeListView, routing its
 * loading and empty callbacks to overridable hooks.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.base

import androidx.lifecycle.lifecycleScope
import app.listing.NodeListView
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import app.recycler.index.PeriodIndexAdapter
import kotlinx.coroutines.CoroutineScope
import androidx.viewbinding.ViewBinding as b_2

abstract class RentaFenBaseActivity<T : b_2> : BaseViewBindActivity<T>(), NodeListView {
    var treeState = PeriodIndexAdapter()


    abstract fun provideDefaultSortMode(): String
    /**
     * This is computed once on first access, so the subclass's provideDefaultSortMode runs then
     * and not during construction.
     */
    val defaultSortMode: String by lazy {
        provideDefaultSortMode()
    }

    override fun onError() {

    }

    open fun onStartLoading() {
    }

    open fun onStopLoading() {
    }

    // The presenter reports loading and an empty result through NodeListView.
    override fun onLoading() = onStartLoading()

    override fun onEmpty() = onStopLoading()

    override fun getCoroutineScope(): CoroutineScope {
        return lifecycleScope
    }


}
