/*
 * Shows a grade's live lessons in two semester tabs and is opened through actionStart with grade
 * and semester extras. initDatas asks the view model for the grade's list and observes three
 * streams. Page status and request status switch between the loading, error, empty and content
 * views, and each lesson payload goes to applyLiveClassData. That method stores the payload, picks
 * the starting tab and a semester status, and then rebuilds the pager and tab bar through
 * setupViewPager. Every reload, including the one after a request-888 result, therefore redraws
 * both tabs.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import adapter.FragmentPageAdapter
import app.binding.LadderLiveClassBinding
import app.learning.LiveLessonItem
import app.learning.YearLessons
import app.learning.activeLiveClassList
import app.util.BarUtils
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.ResultState
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.SemesterLiveClassFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.LiveClassViewModel

class WsLadderLiveClassActivity : BaseVMActivity<LadderLiveClassBinding, LiveClassViewModel>() {
    companion object {
        const val LEVEL_0 = 0
        const val LEVEL_1 = 1
        const val LEVEL_2 = 2
        const val LEVEL_3 = 3
        const val LEVEL_4 = 4

        @JvmStatic
        fun actionStart(context: Context, grade: Int, semester: Int) {
            val intent = Intent(context, WsLadderLiveClassActivity::class.java)
            intent.putExtra("grade", grade)
            intent.putExtra("semester", semester)
            context.startActivity(intent)
        }
    }

    /**
     * A semester below 0 makes applyLiveClassData pick the tab from the lesson lists instead of
     * taking it from the caller.
     */
    private val grade by typedKeyWithValue("grade", 0)
    val semester by typedKeyWithValue("semester", -1)
    /**
     * Page index, 0 or 1, that setupViewPager selects after a rebuild; only applyLiveClassData
     * sets it.
     */
    private var currentTab = 0
    private var semesterStatus = 0
    private var lastTab = 0
    private var liveClassData: YearLessons? = null
    private var selectedLesson: LiveLessonItem? = null
    private var tabMediator: TabLayoutMediator? = null

    override fun doCustomThingsBetweenDataAndView(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.makeNavigationBarTransparent(window)
        window.hideSystemBars()
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel.getLiveClassList1(grade.toString())
        viewModel.pageStatusLiveData.observe(this) { showPageStatus(it) }
        viewModel.lessonInfoLiveData.observe(this) { showLessonInfo(it) }
        viewModel.requestStatusLiveData.observe(this) { showRequestStatus(it) }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.btnBack.setOnClickListener(
            TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) { finish() }
        )
    }

    /**
     * Maps the view model's page codes to views: 1 is loading, -1 is error, 0 is content and 2 is
     * empty. Any other value, or null, leaves the current view as it is.
     */
    private fun showPageStatus(it: Int?) {
        when (it) {
            1 -> showLoading()
            -1 -> showError()
            0 -> showContent()
            2 -> showEmpty()
        }
    }

    private fun showLessonInfo(e: YearLessons?) {
        applyLiveClassData(e!!)
    }

    /**
     * An error returns from the loading view to the content view and shows a toast, so the list
     * already on screen stays visible.
     */
    private fun showRequestStatus(it: ResultState) {
        when (it) {
            is ResultState.LoadingState -> showLoading()
            is ResultState.ErrorState -> {
                showContent()
                AHToastUtils.showPlainToast("请求失败，请稍后再试")
            }
            is ResultState.SuccessState -> {
                showContent()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 888 returning RESULT_OK fetches the list again; every result still
        // reaches super.
        if (requestCode == 888 && resultCode == Activity.RESULT_OK) {
            reloadData()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "interactiveLearningCourseList",
            "ladderLiveGrade", grade.toString())
    }

    override fun reloadData() {
        viewModel.getLiveClassList1(grade.toString())
    }

    override fun createViewModel(): LiveClassViewModel = LiveClassViewModel()

    private fun setupViewPager() {
        val adapter = object : FragmentPageAdapter(this) {
            // There are always two pages: index 0 for the first semester and 1 for the second,
            // matching the values of currentTab.
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment {
                val subject = when (position) {
                    0 -> liveClassData?.firstSemesterLesson?.showName
                    1 -> liveClassData?.secondSemesterLesson?.showName
                    else -> ""
                }
                // A missing payload or semester gives an empty subject string instead of null.
                return SemesterLiveClassFragment.newInstance(position, grade, subject ?: "")
            }
        }
        bind.viewPager.adapter = adapter
        // A limit of 2 keeps both semester pages created, so switching tabs does not rebuild them.
        bind.viewPager.offscreenPageLimit = 2

        // setupViewPager runs on every lesson payload, so the old mediator is detached before a
        // new one is attached to the same pager and tab bar.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(bind.tabLayout, bind.viewPager) { tab, position ->
            val title = when (position) {
                0 -> liveClassData?.firstSemesterLesson?.showName
                1 -> liveClassData?.secondSemesterLesson?.showName
                else -> null
            }
            tab.setTitle(title)
        }
        tabMediator?.attach()
        bind.tabLayout.setTabClicklistener { position ->
            trackTabClick(position)
        }
        // This is set after the mediator is attached, so the tab bar follows the chosen page.
        bind.viewPager.currentItem = currentTab
    }

    private fun trackTabClick(position: Int) {
        // The tab name and a 1-based semester number go to the click event; tapping position 0
        // reports semester "1".
        val semesterName = liveClassData?.activeLiveClassList(position)?.showName ?: ""
        AnalysisApi.clickModItem(
            this,
            "",
            "equityTab",
            "tabName",
            semesterName,
            "ladderLiveGrade",
            grade.toString(),
            "ladderLiveSemester",
            (position + 1).toString()
        )
    }

    // Picks the starting tab and lesson status: from the requested semester if given,
    // otherwise from the first semester that has lessons to study, finished or locked
    fun applyLiveClassData(e: YearLessons) {
        liveClassData = e
        if (semester >= 0) {
            // Values above 1 fall back to the second tab; for example, semester 3 opens tab 1.
            currentTab = semester.coerceAtMost(1)
            // Only 0 reads the first semester; any other non-negative value reads the second.
            val list = if (semester == 0) e.firstSemesterLesson else e.secondSemesterLesson
            // For a requested semester, lessons waiting to be studied give 1, then locked lessons
            // give 0, then finished lessons give 2. The default branch below checks finished
            // lessons before locked ones.
            semesterStatus = when {
                list?.waitStudyList?.isNotEmpty() == true -> 1
                list?.waitUnLockList?.isNotEmpty() == true -> 0
                list?.endList?.isNotEmpty() == true -> 2
                else -> 0
            }
        } else {
            val firstList = e.firstSemesterLesson
            val lastList = e.secondSemesterLesson
            // Lessons to study in either semester take priority over finished lessons, which take
            // priority over locked ones. For example, a first semester with only finished lessons
            // and a second semester with lessons to study gives tab 1 and status 1.
            when {
                firstList?.waitStudyList?.isNotEmpty() == true -> {
                    currentTab = 0
                    semesterStatus = 1
                }
                lastList?.waitStudyList?.isNotEmpty() == true -> {
                    currentTab = 1
                    semesterStatus = 1
                }
                firstList?.endList?.isNotEmpty() == true -> {
                    currentTab = 0
                    semesterStatus = 2
                }
                lastList?.endList?.isNotEmpty() == true -> {
                    currentTab = 1
                    semesterStatus = 2
                }
                firstList?.waitUnLockList?.isNotEmpty() == true -> {
                    currentTab = 0
                    semesterStatus = 0
                }
                lastList?.waitUnLockList?.isNotEmpty() == true -> {
                    currentTab = 1
                    semesterStatus = 0
                }
                else -> {
                    currentTab = 0
                    semesterStatus = 0
                }
            }
        }
        setupViewPager()
    }
}
