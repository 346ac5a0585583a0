/*
 * Loads a time-axis tree through TimeAxisTreePresenter and shows one tab per item, each a
 * NodeListFragment in a ViewPager. As the NodeListView, this fragment receives the presenter's
 * loading, empty, error and loaded callbacks and maps them to the base class's state views;
 * presenter work runs on lifecycleScope. The selected tab position is saved to preferences on
 * pause and applied again once the list loads. An activity result with request and result code 1
 * scrolls the current page to the returned id.
 */
package com.brimemex.dls.marble.moudle.allWar.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding.MilitaryTechnologyBinding
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackPage
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.PrimaryFragmentPagerAdapter
import com.brimemex.dls.marble.common.status_handler.EmptyViewTransparent
import com.brimemex.dls.marble.common.status_handler.ErrorViewTransparent
import kotlinx.coroutines.CoroutineScope
import app.listing.NodeListView
import status.handler.StatusHandler
import timeaxis2.TimeAxisItem
import knowledge.timeline.TimeAxisTreePresenter
import app.util.PrefsUtils
import java.util.ArrayList

class MilitaryTechTabFragment : BaseViewBindFragment<MilitaryTechnologyBinding>(),NodeListView {
    lateinit var fragmentList: List<NodeListFragment>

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

    override fun onLoading() {
        showLoading()
    }

    override fun onEmpty() {
        showEmpty()
    }

    /**
     * Read from preferences in loadData and applied only after onTreeListLoaded has set the
     * adapter.
     */
    private var lastIndex = 0
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.xTabLayout.setTabClicklistener {index->
            if(index==bind.vpWar.currentItem){
                (mActivity as WarActivity).collapseAppBar()
            }
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // Uses the same file and key pair that onPause writes.
        lastIndex = PrefsUtils.getInt("MilitaryTechnologyFragment", "lastIndex", 0)
        presenter = TimeAxisTreePresenter(this)
        // Loading starts at once; results come back through the NodeListView callbacks on this
        // fragment.
        presenter.loadTreeList(ArrayList<Int>(), "CREATE_ASC")
    }

    override fun getCoroutineScope(): CoroutineScope {
        return lifecycleScope
    }

    /**
     * hasNext is not used; a null title becomes an empty tab title and a null id an empty fragment
     * argument.
     */
    override fun onTreeListLoaded(itemList: List<TimeAxisItem>, hasNext: Boolean) {
        showContent()
        bind.xTabLayout.setupWithViewPager(bind.vpWar)
        val titles = itemList.map { it.title?:"" }.toTypedArray()
        fragmentList = itemList.map {
            NodeListFragment.newInstance(it.timeAxisId?:"")
        }
        val adapter = PrimaryFragmentPagerAdapter(childFragmentManager,fragmentList,titles)
        bind.vpWar.adapter=adapter
        // Position is restored by index, so a list in a different order opens a different item.
        bind.vpWar.currentItem=lastIndex
    }

    lateinit var presenter: TimeAxisTreePresenter
    override fun onError() {
        showError()
    }


    override fun onPause() {
        super.onPause()
        // Saves the position only, not the item's id.
        PrefsUtils.putInt("MilitaryTechnologyFragment", "lastIndex",bind.vpWar.currentItem)
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.trackPage(this,"weapon")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Needs a string extra "id", with an empty string when it is missing; fragmentList must
        // already be set by a loaded list.
        if(requestCode==1&&resultCode==1&&data!=null){
            val timeAxisId = data.getStringExtra("id") ?: ""
            fragmentList[bind.vpWar.currentItem].scrollToLastRead(timeAxisId)
        }
    }
}
