/*
 * Shows one board's paged card list under a collapsing header whose title, summary and image come
 * from the view model. initDatas creates ReligionBoardViewModel with the board id from the intent
 * and requests the first page. initViews wires item clicks and header styling, then subscribes to
 * three view-model streams. Page status drives the loading, error, empty and load-more states, the
 * board page fills the header and registers a cell for each listed card type, and items feed the
 * adapter. Load-more and retry call back into the view model, so the activity keeps no paging
 * state of its own.
 */
package com.brimemex.dls.marble.moudle.religion.billboard.content.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.appbar.OffsetStateListener
import app.binding.ReligionBillboardBinding
import app.cards.MultiCellAdapter
import app.util.BarUtils
import app.util.ResUtils
import app.view.setMargins
import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations
import com.google.android.material.appbar.AppBarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.RentaFenNodeDetailActivity
import com.brimemex.dls.marble.moudle.list.ListBaseActivity
import com.brimemex.dls.marble.moudle.religion.AllCardType
import billboard.BillboardCard
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import image3.ImageLoader
import image3.*
import religion.board.ReligionBoardViewModel
import status.handler.StatusHandler

class ReligionBillboardActivity<T> : ListBaseActivity<T>() {
    companion object {

        @JvmStatic
        fun actionStart(context: Context, boardId: Int) {
            context.startActivity(Intent(context, ReligionBillboardActivity::class.java).putExtra("boardId",boardId))
        }
    }
    lateinit var viewModel: ReligionBoardViewModel
    lateinit var binding: ReligionBillboardBinding
    lateinit var adapter: MultiCellAdapter<BillboardCard>

    /**
     * Must run after initDatas has assigned viewModel and after getAdapter2 has created adapter,
     * because both are lateinit and reading either earlier throws.
     */
    private fun observe(){
        viewModel.pageStatus.observeInLifecycle(this){
            // Codes other than those listed are ignored. Codes 0 and 5 both call finishLoadMore(),
            // and 0 also shows content.
            when(it){
                1->{
                    showLoading()
                }
                0 -> {
                    showContent()
                    binding.refreshLayout.finishLoadMore()
                }
                -1 -> {
                    showError()

                }
                2 -> {
                    showEmpty()
                }
                3 -> {
                    // Ends the load-more with the no-more-data state rather than a plain finish.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                5 -> {
                    binding.refreshLayout.finishLoadMore()
                }

            }
        }
        viewModel.boardPage.observeInLifecycle(this){
            // A null page leaves the header as it was.
            if(it==null)return@observeInLifecycle
            topbar.setMainTitle(it.title)
            binding.description.text=it.summary
            ImageLoader.newRequest(this).roundCorners().into(binding.headerImage).url(it.headerIcon).placeholderRes(
                R.drawable.placeholder_allhistory_pic
            ).setSize(
                BarUtils.getScreenShortSide(),
                ResUtils.dpToPxInt(232f)
            ).load()
            // Cell types are registered as each page arrives, so a card type missing from teplist
            // gets no cell from this code.
            it.teplist?.forEach {type->
                adapter.registerCell(type,AllCardType.getCard(type,1))

            }
        }
        viewModel.items.observeInLifecycle(this){
            // Appends only the new tail when the list grew: with 20 items shown and 30 received,
            // it adds indices 20 to 29. A list of equal or smaller size, or null, replaces the
            // adapter contents through updateAll.
            val count =adapter.getItemCount()
            if((it?.size?:0)>count){
                adapter.addAll(it?.subList(count,it.size))
            }else{
                adapter.updateAll(it)
            }
        }

    }

    override fun createContentView(): View {
        binding = app.binding.ReligionBillboardBinding.inflate(layoutInflater)
        return binding.getRoot()
    }

    override fun createStatusHandler(): StatusHandler {
        val handler = super.createStatusHandler()
        val errorView = ErrorViewWithTopBar(this)
        errorView.loadingListener = View.OnClickListener { reloadData() }
        handler.errorView = errorView
        return handler
    }

    override fun getContentViewID(): Int {
        return 0
    }

    /**
     * Reads binding, so createContentView must already have run; the same adapter instance is both
     * attached to the list and returned to the base class.
     */
    override fun getAdapter2(): AdapterOperations<*> {
        adapter= MultiCellAdapter()
        binding.billboardList.adapter=adapter
        return adapter
    }

    override fun getRecyclerViewId(): Int {
        return R.id.rv_religion_billboard
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    override fun getRefreshLayoutId(): Int {
        return R.id.srl_religion_billboard
    }

    override fun onRefresh() {
    }

    override fun onLoadMore() {
        viewModel.loadNextPage()
    }

    override fun onRetry() {
        viewModel.loadFirstPage()
    }

    override fun reloadData() {
        viewModel.loadFirstPage()
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // ViewModelProvider keeps the same instance for this activity across configuration
        // changes, but boardId is set again and loadFirstPage runs again each time initDatas is
        // called.
        viewModel= ViewModelProvider(this)[ReligionBoardViewModel::class.java].apply {
            boardId = intent.getIntExtra("boardId",0)
        }
        viewModel.loadFirstPage()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparentLight(window)
        // Pushes the description down by the status bar height plus 46dp.
        binding.description.setMargins(top = ResUtils.roundDpToPx(46f)+BarUtils.getStatusBarHeight(this))
        binding.billboardList.layoutManager=LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Only "entry" and "article" items navigate; clicks on any other type do nothing.
        adapter.setOnItemClickListener { view, pos, data ->
            if(data.type == "entry"){
                RentaFenNodeDetailActivity.actionStart(
                    this,
                    "",
                    arrayListOf(data.id),
                    0,
                    false,
                    RentaFenNodeDetailActivity.PAGE_TYPE_DEFAULT
                )
            }else if (data.type=="article"){
                H5Builder(this).id(2,data.id).start()
            }
        }
        topbar.setMainTitleTextColor(ResUtils.getColor(R.color.white))
        // The scrim threshold is the 45dp plus status bar height, close to the description offset
        // set above.
        binding.collapsingToolbar.setScrimVisibleHeightTrigger(ResUtils.roundDpToPx(45f)+BarUtils.getStatusBarHeight(this))
        binding.appBar.addOnOffsetChangedListener(object:OffsetStateListener(){
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: Int) {
                // State 1 gives the top bar a white background with a dark title and back icon;
                // every other state restores white text on a transparent background, matching the
                // initial title color.
                if(state!=1){
                    topbar.setMainTitleTextColor(ResUtils.getColor(R.color.white))
                    topbar.setLeftImage(ResUtils.getDrawable(R.drawable.back_actually_white))
                    topbar.setBackgroundColor(ResUtils.getColor(R.color.transparent))
                }else{
                    topbar.setMainTitleTextColor(ResUtils.getColor(R.color.text_1e))
                    topbar.setLeftImage(ResUtils.getDrawable(R.drawable.history_icon_back_black))
                    topbar.setBackgroundColor(ResUtils.getColor(R.color.white))
                }

            }
        })
        observe()
    }
}
