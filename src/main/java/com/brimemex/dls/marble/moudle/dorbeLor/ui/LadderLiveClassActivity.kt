/*
 * Shows one grade's live lessons in two tabs, one for lessons still to study and one for ended
 * lessons, and drives a cover image and an action button from the selected lesson. initDatas asks
 * the view model for the lesson list. Each lesson-info emission goes to updateCourseData, which
 * stores courseData, rebuilds the pager and refreshes the selected lesson. currentTabIndex and
 * currentItemIndex are shared by the click handlers and the page callback, and getCurrentClass
 * reads them to pick the lesson from courseData. The action button acts on that lesson's status:
 * it opens a replay, requests a classroom token (whose observer then launches the class), shows a
 * toast or opens payment.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.binding.DorbeLorLiveClassBinding
import app.learning.LiveLessonItem
import app.learning.YearLessons
import app.util.BarUtils

import app.ladder.explanation.LadderLiveClassAdapter

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.ResultState
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.moudle.homepage.homepagenew.adapter.loadImage
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.WsLadderLiveClassReplayActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.LiveClassViewModel
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration

import com.tencent.tcic.TCICClassConfig
import com.tencent.tcic.TCICManager
import com.tencent.tcic.pages.TCICClassActivity

import sound.SoundManager

class LadderLiveClassActivity : BaseVMActivity<DorbeLorLiveClassBinding, LiveClassViewModel>() {

    /**
     * The static start() always puts "-1" under the "grade" extra; this value is passed unchanged
     * to every list request.
     */
    private val grade by typedKeyWithValue("grade", "0")

    /**
     * Together with currentItemIndex this picks the lesson that getCurrentClass returns; 0 means
     * the wait-study tab and 1 the ended tab.
     */
    private var currentTabIndex:Int = 0

    /**
     * This can become -1 after a page change when that page's inner adapter has not been created
     * yet, and getCurrentClass then yields null.
     */
    private var currentItemIndex:Int = 0

    /**
     * This is replaced on every lesson-info emission, and only its first-semester lesson group is
     * ever read.
     */
    private var courseData: YearLessons? = null

    /**
     * The mediator and the callback are kept so a repeated setupTabs can detach and unregister
     * them before rebuilding. Otherwise one pager would collect several callbacks.
     */
    private var tabMediator: TabLayoutMediator? = null

    private var pageCallback: ViewPager2.OnPageChangeCallback? = null



    private fun getGrade13():String{
        return grade;
    }

    private fun setupTabs() {
        // With no data or no first-semester group the method returns before touching the pager, so
        // the previous tabs stay on screen.
        val firstSemesterLesson = courseData?.getFirstSemesterLesson() ?: return
        // The click handler updates the view from the clicked item itself, then records its page
        // and row so later getCurrentClass calls return the same lesson.
        val adapter = ClassListAdapter(
            itemClickListener = { listPosition, itemPosition, item ->
                SoundManager.getConfig("dorbeLor")?.play("dorbeLor", R.raw.sound_click)
                updateCurrentClass(item)
                currentTabIndex = listPosition
                currentItemIndex = itemPosition

                AnalysisApi.clickModItem(
                    this, "", "listCourses", "state", item.getLessonStatus()?.toString(), "roomId", "${item.getRoomId()}"
                )
            },
        )
        // Null lists become empty lists, so their page still binds and shows the empty-state
        // views.
        val waitStudy = firstSemesterLesson.getWaitStudyList() ?: emptyList()
        val end = firstSemesterLesson.getEndList() ?: emptyList()
        // The list order fixes the page indexes: index 0 is TAB_WAIT_STUDY and index 1 is TAB_END,
        // which getCurrentClass and TabTitleConfigurator both rely on.
        adapter.updateAll(listOf(waitStudy, end))
        bind.apply {
            classListPager.apply {
                tabMediator?.detach()
                pageCallback?.let { unregisterOnPageChangeCallback(it) }
                // A limit of 2 lets both pages bind, so both inner adapters can exist when
                // getChildStatus is asked about either tab.
                setOffscreenPageLimit(2)
                setAdapter(adapter)
                // Open the first non-empty tab, falling back to the first one
                setCurrentItem(
                    if (waitStudy.isNotEmpty()) {
                        TAB_WAIT_STUDY
                    } else if (end.isNotEmpty()) {
                        TAB_END
                    } else {
                        TAB_WAIT_STUDY
                    }

                )
                // The page callback is registered further down, so this first selection does not
                // fire onPageSelected and the tab index is copied here instead, with the first row
                // that each new inner adapter selects.
                currentTabIndex = currentItem
                currentItemIndex = 0
                // The mediator links tabLayout to this pager and titles each tab by its position
                // through TabTitleConfigurator.
                tabMediator = TabLayoutMediator(
                    tabLayout,
                    this,
                    TabTitleConfigurator()
                )
                tabMediator?.attach()
                // This listener only logs the tab name and plays the click sound. The tab index it
                // receives is compared with TAB_WAIT_STUDY to choose the logged name.
                tabLayout.setTabClicklistener {
                    AnalysisApi.clickModItem(
                        this@LadderLiveClassActivity,
                        "",
                        "courseStatusTab",
                        "tabName",
                        if (it == TAB_WAIT_STUDY) "待学习" else "已结束"
                    )
                    SoundManager.getConfig("dorbeLor")?.play("dorbeLor", R.raw.sound_click)
                }
                // On a swipe or tab change the row already selected on the new page is restored.
                // For example, moving to page 1 while its adapter has row 2 selected shows the
                // third ended lesson. An unbound page gives -1, and then the button is hidden.
                pageCallback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        currentTabIndex = position
                        currentItemIndex = adapter.getChildStatus(currentTabIndex)
                        updateCurrentClass(getCurrentClass())

                    }
                }
                // Registering the callback after setCurrentItem keeps the initial selection from
                // firing it.
                registerOnPageChangeCallback(pageCallback!!)
            }
        }
    }

    /**
     * courseData must be set first, because setupTabs and getCurrentClass both read it.
     */
    private fun updateCourseData(data: YearLessons) {
        courseData = data
        setupTabs()
        updateCurrentClass(getCurrentClass())
    }

    /**
     * A null item hides the button with isInvisible, which keeps its layout space, and clears the
     * cover image.
     */
    fun updateCurrentClass(item: LiveLessonItem?) {
        bind.apply {
            if (item == null) {
                btnAction.isInvisible = true
                currentClassImage.setImageBitmap(null)
                return
            } else {
                btnAction.isInvisible = false
            }
            // A null cover is passed on as an empty string.
            currentClassImage.loadImage(item.getCover() ?: "")
            // Status 3 offers a replay, 2 joining the class and 1 waiting. Any other value,
            // including null, offers a purchase, which matches the branches in the button click
            // handler.
            when (item.getLessonStatus()) {
                3 -> {//已结束
                    btnAction.text = "看回放"
                }

                2 -> {//直播中
                    btnAction.text = "去上课"
                }

                1 -> {//待开课
                    btnAction.text = "待开课"
                }

                else -> {
                    btnAction.text = "去购买"
                }
            }
            // Only status 2, the live state, gets the yellow background. Every other status uses
            // silver.
            val resId = when (item.getLessonStatus()) {
                1 -> {//待开课
                    R.drawable.back_button_silver

                }

                3 -> {//已结束
                    R.drawable.back_button_silver
                }

                2 -> {//直播中
                    R.drawable.back_button_yellow
                }

                else -> R.drawable.back_button_silver

            }

            btnAction.setBackgroundResource(resId)
        }
    }

    /**
     * The status and navigation bars are made transparent and then hidden, so the page draws full
     * screen.
     */
    override fun doCustomThingsBetweenDataAndView(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.makeNavigationBarTransparent(window)
        window.hideSystemBars()
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel.getLiveClassList1(getGrade13(),2)
        // Codes 0, -1, 1 and 2 map to content, error, loading and empty. Any other code leaves the
        // page as it is.
        viewModel.pageStatusLiveData.observe(this) {
            when (it) {
                0 -> showContent()
                -1 -> showError()
                1 -> showLoading()
                2 -> showEmpty()
            }
        }
        // The double-bang throws if a null value is ever emitted.
        viewModel.getLessonInfoLiveData().observe(this) { data ->
            updateCourseData(data!!)
        }
        // A failed request still shows content and adds a toast, so the lessons already loaded
        // stay visible instead of being replaced by the error page.
        viewModel.requestStatusLiveData.observe(this) {
            when (it) {
                is ResultState.LoadingState -> {
                    showLoading()
                }
                is ResultState.SuccessState -> {
                    showContent()
                }
                is ResultState.ErrorState -> {
                    showContent()
                    AHToastUtils.showPlainToast("请求失败，请稍后再试")
                }
            }
        }
        // Each token emission launches the classroom. The room id is read from the current
        // selection when the token arrives, not when the button was pressed.
        viewModel.getTokenLiveData().observe(this) {
            // Without a successful X5 install no classroom is opened, and only a toast is shown.
            if (TCICManager.getInstance().isX5InstallSuccess) {
                if (it != null) {
                    // Null token fields fall back to 0, 0L or empty strings before the config is
                    // built.
                    val appId = it.appId?.toInt() ?: 0
                    val classId = getCurrentClass()?.getRoomId() ?: 0L
                    val txId = it.txId ?: ""
                    val token = it.token ?: ""
                    val intent = Intent(this, TCICClassActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    val bundle = Bundle()
                    // The class activity receives its config as a Parcelable under the
                    // "tcic_init_config" key, with the scene set to "live".
                    bundle.putParcelable(
                        "tcic_init_config",
                        TCICClassConfig.Builder().schoolId(appId).classId(classId).userId(txId).token(token)
                            .scene("live").build()
                    )
                    intent.putExtras(bundle)
                    startActivity(intent)
                }

            } else {

                AHToastUtils.showPlainToast("直播系统异常，请重启应用，重新尝试")
            }

        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.apply {
            btnBack.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
                finish()
            })
            // The click acts on the lesson that getCurrentClass returns, so it follows the
            // selection last made by a row click or a page change.
            btnAction.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
                val item = getCurrentClass()
                if (item != null) {
                    when (item.getLessonStatus()) {
                        3 -> {//已结束
                            // An empty replay URL falls back to the video play parameter, and with
                            // neither a toast asks the user to wait. Both launching branches pass
                            // the same arguments.
                            if (item.getReplayUrl().isNullOrEmpty()){
                                if(item.getVideo()?.getPlayParam()==null){
                                    AHToastUtils.showPlainToast("直播回放生成中请耐心等待～")
                                }else{
                                    WsLadderLiveClassReplayActivity.startWithRoom(this@LadderLiveClassActivity,item.getVideo()?.getPlayParam()
                                        , item.getReplayUrl(), item.getTitle(),item.getRoomId().toString(),item.getId())
                                }
                            }else{
                                WsLadderLiveClassReplayActivity.startWithRoom(this@LadderLiveClassActivity,item.getVideo()?.getPlayParam()
                                    , item.getReplayUrl(), item.getTitle(),item.getRoomId().toString(),item.getId())
                            }


                        }
                        2 -> {//直播中
                            // This only requests the token. The classroom opens later in the
                            // getTokenLiveData observer, and a null id is sent as 0.
                            viewModel.getLiveClassToken(item.getId() ?: 0)
                        }
                        1->{//待开课
                            AHToastUtils.showPlainToast("即将开课，请耐心等待～")
                        }
                        else -> {//去购买
                            PaymentActivity.actionStartByProductId(this@LadderLiveClassActivity,item.getProductId().toString())
                        }
                    }
                    // The event is logged after every status branch, with a null status written as
                    // an empty string.
                    AnalysisApi.clickModItem(
                        this@LadderLiveClassActivity,
                        "",
                        "playButton",
                        "state",
                        "${item.getLessonStatus() ?: ""}",
                        "roomId", "${item.getRoomId()}"
                    )
                }
            })


        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 888 returning RESULT_OK reloads the list. The super call then runs for
        // every result.
        if (requestCode == 888 && resultCode == RESULT_OK) {
            reloadData()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "teenagerInteractiveLearning")
    }

    /**
     * This sends the same request as initDatas, and its result flows again through
     * updateCourseData.
     */
    override fun reloadData() {
        viewModel.getLiveClassList1(getGrade13(),2)
    }

    override fun createViewModel(): LiveClassViewModel {
        return LiveClassViewModel()
    }
 /**
  * An unknown tab index, a missing list or an out-of-range row index such as -1 all yield null.
  */
 fun getCurrentClass():LiveLessonItem? {
     val item = courseData?.getFirstSemesterLesson()
     val list = when(currentTabIndex){
             TAB_WAIT_STUDY -> item?.getWaitStudyList()
             TAB_END -> item?.getEndList()
             else -> null
         }
     return list?.getOrNull(currentItemIndex)
 }
    /**
     * Each page of the outer pager holds one lesson list. Every bind creates a fresh
     * LadderLiveClassAdapter and stores it by page position.
     */
    inner class ClassListAdapter(
        val itemClickListener: ((Int, Int, LiveLessonItem) -> Unit)? = null
    ) : PreloadingRecyclerAdapter<List<LiveLessonItem>>(R.layout.item_live_class_rv) {
        /**
         * There are exactly two slots, one for each tab, and each stays null until its page binds
         * a non-empty list.
         */
        private val itemAdapters = MutableList<LadderLiveClassAdapter?>(2) { null }

        /**
         * Returns the selected row of the page's inner adapter, or -1 if that page has no adapter
         * yet.
         */
        fun getChildStatus(index: Int): Int {
            return itemAdapters[index]?.getSelectedPosition() ?: -1
        }

        override fun viewBindData(
            holder: RecyclerViewHolder?,
            item: List<LiveLessonItem>?,
            listPosition: Int
        ) {
            holder ?: return
            val emptyIv = holder.getView<ImageView>(R.id.iv_empty)
            val emptyTv = holder.getView<TextView>(R.id.tv_empty)

            // An empty page shows the empty views and creates no adapter, so its slot keeps its
            // earlier value.
            if (item.isNullOrEmpty()) {
                emptyIv.isVisible = true
                emptyTv.isVisible = true
            } else {
                emptyIv.isVisible = false
                emptyTv.isVisible = false
                val rv = holder.getView<RecyclerView>(R.id.recyclerView)
                // This check stops a rebind from adding a second spacing decoration to the same
                // RecyclerView.
                if (rv.itemDecorationCount == 0) {
                    rv.addItemDecoration(SpaceItemDecoration(0, 0, resources.getDimensionPixelOffset(R.dimen.dp_6)))
                }
                rv.layoutManager = LinearLayoutManager(holder.context)
                // Because a new adapter is made on every bind, a rebound page loses its earlier
                // row selection.
                val adapter = LadderLiveClassAdapter()
                itemAdapters[listPosition] = adapter
                // A fresh adapter with no selection starts on row 0, which matches the
                // currentItemIndex of 0 that setupTabs sets.
                if (adapter.getSelectedPosition() < 0) adapter.setSelectedPosition(0)
                // The outer listener gets the page position, the row and the item before the row
                // is marked as selected.
                adapter.setOnItemClickListener { _, pos, t ->
                    itemClickListener?.invoke(listPosition, pos, t!!)
                    adapter.setSelectedPosition(pos)
                }
                rv.adapter = adapter
                adapter.updateAll(item)
            }
        }
    }
    companion object {
        const val TAB_WAIT_STUDY = 0
        const val TAB_END = 1
        const val STATE_PENDING = 2
        const val STATE_ACTIVE = 3
        const val STATE_DONE = 4

        @JvmStatic
        fun start(context: Context) {
            // The grade extra is always "-1" when the page is opened through this helper.
            context.startActivity(Intent(context, LadderLiveClassActivity::class.java)
                .apply {
                    putExtra("grade", "-1")
                })
        }
    }
    /**
     * Tab 0 gets the wait-study title and tab 1 the ended title. Any other position gets a null
     * title.
     */
    class TabTitleConfigurator : TabLayoutMediator.OnConfigureTabCallback {
        override fun onConfigureTab(tab: XTabLayout.TabItem, position: Int) {
            tab.setTitle(
                when (position) {
                    TAB_WAIT_STUDY -> {
                        "待学习"
                    }

                    TAB_END -> {
                        "已结束"
                    }

                    else -> null
                }
            )
        }
    }
}
