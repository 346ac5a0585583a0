/*
 * Shows the military technology layout in its empty state: initViews calls showEmpty and loadData
 * starts no loading. Transparent error and empty views replace the defaults, and the error view's
 * retry calls reloadData. On resume it passes title, or an empty string when null, to the
 * activity's loadBackgroundImage.
 */
package com.brimemex.dls.marble.moudle.allWar.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseFragment
import com.brimemex.dls.marble.common.status_handler.EmptyViewTransparent
import com.brimemex.dls.marble.common.status_handler.ErrorViewTransparent
import status.handler.StatusHandler

class MilitaryTechFragment : BaseFragment() {
    var title:String?=null
    override fun getLayoutId(): Int {
        return R.layout.fragment_military_technology
    }

    private fun retryLoad(view: View?) {
        reloadData()
    }

    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        val handler= super.createStatusHandler(result)
        val errorView= ErrorViewTransparent(context)
        errorView.setLoadingListener {
            retryLoad(it)
        }
        handler.setErrorView(errorView)
        val emptyView= EmptyViewTransparent(context)
        handler.setEmptyView(emptyView)
        return handler
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        showEmpty()

    }

    override fun loadData(savedInstanceState: Bundle?) {

    }

    /**
     * title goes to loadBackgroundImage, so it is treated as an image address.
     */
    override fun onResume() {
        super.onResume()
        (mActivity as WarActivity).loadBackgroundImage(title?:"")
    }
}
