/*
 * Shows one tab per area from AreaViewModel, each tab a WarContentFragment in a ViewPager, and
 * drives content, loading, empty and error views from the view model's integer page status.
 * loadData creates the view model and initViews then registers observers before calling loadAreas,
 * so loadData has to run first. The id of the selected area is saved to preferences on pause and
 * used to pick the opening tab when the list next arrives. A lazily built UrlListController turns
 * URL clicks into scrolls on the current page. Every activity call casts mActivity to WarActivity,
 * so any other host throws.
 */
package com.brimemex.dls.marble.moudle.allWar.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import wardata.WarningRegion as WarArea
import webview.article.UrlListController
import webview.article.UrlViewModel
import app.binding.WarBinding
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackPage
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.PrimaryFragmentPagerAdapter
import com.brimemex.dls.marble.common.status_handler.EmptyViewTransparent
import com.brimemex.dls.marble.common.status_handler.ErrorViewTransparent
import com.bratelor.dls.marble.baseui.webview.model.bean.UrlInfo
import status.handler.StatusHandler
import app.util.PrefsUtils
import app.war.AreaViewModel

class AreaTabFragment : BaseViewBindFragment<WarBinding>() {
    lateinit var viewModel: AreaViewModel
    companion object{
        const val spAreaFileName="sp_area_file_name"
        const val keyArea="key_area"
    }
    var filterViewModel: UrlViewModel?=null
    lateinit var fragmentList: List<WarContentFragment>
    lateinit var areaList: List<WarArea>
    var imgUrl: String?=null

    /**
     * Built on first access, so it takes whatever filterViewModel holds then, which may be null;
     * setViewModel assigns the field before touching this property and also passes the model to
     * the controller.
     */
    private val lazyAreaPresenter by lazy { createAreaPresenter() }
    private fun createAreaPresenter(): UrlListController {
        val presenter= UrlListController(mActivity as WarActivity, filterViewModel, 9)
        presenter.setUrlClickListener {
            onAreaSelected(it)
        }
        return presenter
    }
    /**
     * Status codes: 0 content, 1 loading, 2 empty, -1 error; null or any other value leaves the
     * current view as it is.
     */
    private fun pageAdaptStatus(status:Int?){
        when(status){
            0->{
                showContent()
            }
            1->{
                showLoading()
            }
            2->{
                showEmpty()
            }
            -1->{
                showError()
            }
        }
    }
    fun setViewModel(viewModel: UrlViewModel) {
        filterViewModel=viewModel
        lazyAreaPresenter.setViewModel(viewModel)
    }

    /**
     * Swaps in transparent error and empty views; the error view's retry listener reloads the
     * areas.
     */
    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        val handler= super.createStatusHandler(result)
        val errorView= ErrorViewTransparent(mContext)
        errorView.setLoadingListener {
            retryLoad(it)
        }
        handler.setErrorView(errorView)
        val emptyView= EmptyViewTransparent(mContext)
        handler.setEmptyView(emptyView)
        return handler
    }

    /**
     * Besides reloading the area list, it asks the activity to refresh its sequence-reading menu.
     */
    private fun retryLoad(view: View?) {
        viewModel.loadAreas()

        openWarMenu()
    }

    private fun openWarMenu() {
        (mActivity as WarActivity).refreshSequenceReading()
    }
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // ViewPager treats values below 1 as 1, so neighbouring pages are still kept alive.
        bind.pager.offscreenPageLimit=0
        bind.pager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // areaList and fragmentList come from the same emission, so one position indexes both;
            // the image URL is kept for onResume.
            override fun onPageSelected(position: Int) {
                (mActivity as WarActivity).loadBackgroundImage(areaList[position].imgUrl?:"")
                imgUrl=areaList[position].imgUrl
                fragmentList[position].reportPeriodExposure()
            }
        })
        // Tapping the tab that is already selected scrolls its page to the top and collapses the
        // app bar; other taps only switch pages through setupWithViewPager.
        bind.tabLayout.setTabClicklistener {index->
            if(index==bind.pager.currentItem){
                fragmentList[index].scrollToTop()
                (mActivity as WarActivity).collapseAppBar()
            }
        }
        // Observers are registered before loadAreas so the first emitted list and status are
        // handled.
        observe()
        bindAreaAdapter()
        viewModel.loadAreas()
    }
    private fun bindAreaAdapter() {
        // The controller is handed to the activity only when it is not loading.
        if (!lazyAreaPresenter.isLoading()) {
            (mActivity as WarActivity).setSequenceReadingExpand(lazyAreaPresenter)
        }
    }

    private fun observe(){
        // Each emission rebuilds every page fragment and the adapter from scratch.
        viewModel.areaList.observe(this,{
            areaList=it
            fragmentList=it.map {
                WarContentFragment.newInstance(this,it.id)
            }
            bind.tabLayout.setupWithViewPager(bind.pager)
            val titles = it.map { it.name }.toTypedArray()
            val adapter = PrimaryFragmentPagerAdapter(childFragmentManager,fragmentList, titles)
            bind.pager.adapter=adapter
            bind.pager.currentItem=findSaveAreaPosition()
            onAreaToastReport()
        })
        viewModel.pageStatus.observe(this,{
            pageAdaptStatus(it)
        })
    }

    /**
     * Returns -1 when no area has the saved id; the default id is 0 when nothing was saved.
     */
    private fun findSaveAreaPosition(): Int {
        val areaId=PrefsUtils.getInt(spAreaFileName,keyArea,0)
        return areaList.indexOfFirst {
            it.id==areaId
        }
    }

    private fun onAreaToastReport() {
        fragmentList[bind.pager.currentItem].reportPeriodExposure()
    }

    /**
     * viewModel is lateinit, so this must run before initViews, which observes it and calls
     * loadAreas.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        viewModel =
            ViewModelProvider(this).get(AreaViewModel::class.java)
    }

    /**
     * Lets lifecycle callbacks tell whether the first area list has arrived yet.
     */
    fun hasAreaList() = this::areaList.isInitialized

    fun hasFragmentList() = this::fragmentList.isInitialized
    override fun onPause() {
        super.onPause()
        val currentItem = bind.pager.currentItem
        // Saves the area id, not the position, so the same area reopens even if the list order
        // changes.
        if(currentItem>-1&&hasAreaList()){
            PrefsUtils.putInt(spAreaFileName, keyArea,areaList[bind.pager.currentItem].id)
        }
        if(hasFragmentList()){
            fragmentList[bind.pager.currentItem].trackContentList()
        }
    }

    override fun onResume() {
        super.onResume()
        (mActivity as WarActivity).loadBackgroundImage(imgUrl?:"")
        // Page tracking is skipped while the controller is still loading.
        if(!lazyAreaPresenter.isLoading()){
            AnalysisApi.trackPage(this,"allWar")
        }
    }



    /**
     * A click from the controller scrolls the visible page to that item, hides the entrance view
     * and tracks the page.
     */
    private fun onAreaSelected(info: UrlInfo) {
        fragmentList[bind.pager.currentItem].scrollToUrlInfo(info)
        (mActivity as WarActivity).hideEntranceView()
        AnalysisApi.trackPage(this,"allWar")
    }
}
