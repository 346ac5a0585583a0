/*
 * Fragment that shows only the empty state, over transparent error and empty views, and asks its
 * host WarActivity to load a background image each time it resumes.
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

class MilitaryTechnologyFragment : BaseFragment() {

    /** 背景图 URL */
    private var imageUrl: String? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_military_technology
    }

    /**
     * Replaces the default error and empty views with transparent ones; retrying from the error
     * view calls reloadData.
     */
    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        val handler = super.createStatusHandler(result)
        // error 状态设置透明背景
        val errorView = ErrorViewTransparent(context)
        errorView.setLoadingListener { reloadData() }
        handler.setErrorView(errorView)
        // empty 状态设置透明背景
        val emptyView = EmptyViewTransparent(context)
        handler.setEmptyView(emptyView)
        return handler
    }

    override fun loadData(arguments: Bundle?) {
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {



        // The empty view is shown as soon as the views are created, and loadData does nothing.
        showEmpty()


    }

    /**
     * Runs on every resume, including each time WarActivity shows this tab with a RESUMED max
     * lifecycle, so the background is loaded again on each switch to this tab.
     */
    override fun onResume() {
        super.onResume()
        val imgUrl = imageUrl ?: ""
        // The cast requires the host to be WarActivity; any other host throws ClassCastException
        // on resume.
        val warActivity = mActivity as WarActivity
        warActivity.loadBackgroundImage(imgUrl)
    }
}
