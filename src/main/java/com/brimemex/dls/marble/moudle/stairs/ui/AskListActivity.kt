/*
 * Shows the questions a user has asked for one ladder, grouped under knowledge points and loaded
 * page by page through AskListViewModel. initDatas reads the ladder id and requests the first
 * page. initViews sets up the adapter and load-more, and observer maps the view model's page
 * status, paging and list LiveData onto the status handler, the refresh footer and the adapter. A
 * global AskDetail callback is registered in CommonCallbackManager.cachedMap and removed on
 * destroy by CallbackUnregisterObserver. When it fires, it patches one point's questions into the
 * cached response and rebuilds the flat list of point headers and questions.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.binding.LadderAskListBinding
import app.knowledge.detail.LadderAskAdapter
import app.stairs.AskDetail
import app.stairs.QuestionAnswer
import app.stairs.convert2Question
import app.util.BarUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.common.status_handler.EmptyViewTransparent
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.moudle.stairs.vm.AskListViewModel
import status.handler.StatusHandler
import status.handler.StatusHandlerDelegate

class AskListActivity : BaseVMActivity<LadderAskListBinding, AskListViewModel>() {
    override fun isFullScreen() = true
    /**
     * Holds the id read from the intent; it is passed to the adapter, used for paging and retry,
     * and reported with the page view.
     */
    var ladderId: Long? = 0

    override fun createViewModel(): AskListViewModel {
        return AskListViewModel()
    }

    override fun getTopbarID(): Int {
        return 0
    }

    override fun createStatusHandler(): StatusHandler {
        // Status views are hosted in askContainer, which the observer shows for the error and
        // empty states and hides for content.
        val handler = StatusHandlerDelegate(bind.askContainer)
        val errorLayout = ErrorView(context)
        errorLayout.setLoadingListener {
            reloadData()
        }
        handler.setErrorView(errorLayout)
        val emptyLayout = EmptyViewTransparent(context)
        emptyLayout.setEmptyViewHead(R.drawable.empty_ladder_practice)
        emptyLayout.setEmptyTip("你还没有提问哦")
        emptyLayout.setEmptyTipTextColor(R.color.color_737a88)
        handler.setEmptyView(emptyLayout)
        return handler
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // A missing extra yields 0, so ladderId is non-null after this assignment.
        val id = intent.getLongExtra("ladderId", 0)
        ladderId = id
        viewModel.refresh(id)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.topbar.setPadding(0, BarUtils.getStatusBarHeight(this), 0, 0)
        bind.topbar.setOnTopbarClickListener(ThrottleClickListener({
            finish()
        }))
        bind.topbar.setMainTitleTextColor(Color.WHITE)
        adapter = LadderAskAdapter(
            this@AskListActivity,
            bind.recyclerview,
            ArrayList(),
            ladderId,
        )
        bind.recyclerview.adapter = adapter
        bind.refresh.setEnableLoadMore(true)
        bind.refresh.setNestedScrollingEnabled(false)
        bind.refresh.setEnableAutoLoadMore(true)
        // Requests the next page through the view model; the footer is closed again by the status
        // and hasNext observers.
        bind.refresh.setOnLoadMoreListener {
            ladderId?.let { viewModel.loadMore(it) }
        }
        callBack()
        observer()
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "questionListPage", "ladderID", ladderId.toString())
    }

    /**
     * Also triggered by the error view's retry listener; it restarts from the first page.
     */
    override fun reloadData() {
        super.reloadData()
        ladderId?.let { viewModel.refresh(it) }
    }

    var adapter: LadderAskAdapter? = null
    fun callBack() {
        // Ignores null events; otherwise keeps items whose type is 0 or 2, turns status 2 into 3
        // and converts each item to a QuestionAnswer.
        val callback = IGlobalCallback<AskDetail> { t ->
            if (t == null) {
                return@IGlobalCallback
            }
            val askListResponse = viewModel.askListLiveData.value
            val list = arrayListOf<QuestionAnswer>()
            t.list?.forEach {
                if ((it.type != null && it.type == 0) || (it.type != null && it.type == 2)) {
                    if (it.status != null && it.status == 2) {
                        it.status = 3
                    }
                    val question = convert2Question(it)
                    list.add(question)
                }
            }
            // Finds the section whose pointId, as a string, equals the first converted question's
            // pointId; if several match, the last one wins because index is overwritten, and with
            // no converted questions nothing matches and no section is replaced.
            if (askListResponse?.list.isNullOrEmpty().not()) {
                var index = -1
                askListResponse?.list!!.forEachIndexed { i, sectionPointInfo ->
                    if (list.isNotEmpty().let { p ->
                            if (p) {
                                sectionPointInfo.pointId.toString() == list[0].pointId
                            } else {
                                false
                            }
                        }
                    ) {
                        index = i
                    }
                }
                if (index >= 0) {
                    askListResponse?.list!![index].questions = list
                }
            }
            // Flattens the sections into adapter rows: one type-0 header per point, followed by
            // that point's questions retagged as type 1. For example, point 5 with two questions
            // and point 7 with one give five rows: header 5, q, q, header 7, q.
            val questionList = arrayListOf<QuestionAnswer>()
            askListResponse?.list?.let { pointList ->
                pointList.forEach { item ->
                    val questionAnswer = QuestionAnswer()
                    questionAnswer.point = item
                    questionAnswer.type = 0
                    questionAnswer.pointId = item.pointId.toString()
                    questionList.add(questionAnswer)
                    item.questions?.forEach {
                        it.type = 1
                        it.pointId = item.pointId.toString()
                        questionList.add(it)
                    }
                }
                adapter?.updateAll(questionList)
                // Stores the rebuilt rows in the cached response so that a later askListLiveData
                // emission shows the same list.
                viewModel.askListLiveData.value?.questionList = questionList
            }
        }
        // Callbacks are kept per event class in a shared deque that is created on first use; the
        // lifecycle observer removes this one on destroy so the destroyed activity is no longer
        // called.
        val callbacks = CommonCallbackManager.cachedMap
        if (callbacks[AskDetail::class.java] == null) {
            callbacks[AskDetail::class.java] = ArrayDeque<IGlobalCallback<AskDetail>>()
        }
        (callbacks[AskDetail::class.java] as ArrayDeque<IGlobalCallback<AskDetail>>).add(callback)
        lifecycle.addObserver(CallbackUnregisterObserver(callback))
    }

    fun observer() {
        // Page status codes reported by the view model
        viewModel.pageStatusLiveData.observeInLifecycle(this) {
            when (it) {
                1 -> {
                    showLoading()
                }
                0 -> {
                    // Content state: hide the status host and close any pending load-more footer.
                    bind.askContainer.visibility = View.GONE
                    bind.refresh.finishLoadMore()
                    showContent()
                }
                -1 -> {
                    bind.askContainer.visibility = View.VISIBLE
                    showError()
                }
                2 -> {
                    bind.askContainer.visibility = View.VISIBLE
                    showEmpty()
                }
                // Last page reached: close the footer and block further load-more.
                3 -> {
                    bind.refresh.finishLoadMore()
                    bind.refresh.setNoMoreData(true)
                    showContent()
                }
            }
        }

        // A null count leaves the no-more-data flag unchanged; a count of zero or less disables
        // further loading.
        viewModel.hasNextLiveData.observeInLifecycle(this) {
            bind.refresh.finishLoadMore()
            it?.let {
                bind.refresh.setNoMoreData(it <= 0)
            }
        }

        viewModel.askListLiveData.observeInLifecycle(this) {
            it?.let {
                bind.tvMyAskValue.text = "我的提问值剩余：" + it.askCoin
                adapter?.updateAll(it.questionList)
            }
        }
    }

    companion object {
        /**
         * The extra key must match the "ladderId" read in initDatas.
         */
        fun start(context: Context, ladderId: Long? = 0): AskListActivity {
            val activity = AskListActivity()
            val intent = Intent(context, AskListActivity::class.java)
            intent.putExtra("ladderId", ladderId)
            context.startActivity(intent)
            return activity
        }
    }
}
