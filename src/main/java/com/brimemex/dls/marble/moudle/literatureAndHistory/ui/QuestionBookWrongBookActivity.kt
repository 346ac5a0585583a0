/*
 * Shows a wrong-question book for one grade: a totals line with accuracy, above a tab strip whose
 * tabs each page to a QuestionBookWrongFragment for one tag. The grade arrives as intent extras
 * and is copied into the view model in initDatas. The view model's listTagInfo(1) request then
 * drives the screen through LiveData: pageStatusLiveData switches between loading, content, error
 * and empty states, and tagInfoList rebuilds the pager and tabs. A pageTitle emission, or any
 * value posted on the ACTION_REFRESH channel, relabels or reloads through loadFirstPage.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui

import adapter.FragmentPageAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.binding.ActivityWsQuestionWrongBookBinding
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.base.BaseWsLadderActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.QuestionBookWrongFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.SelectGradeFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.QuestionWrongBookViewModel
import app.ladder.util.LadderSoundHelper
import sound.SoundManager

class QuestionBookWrongBookActivity :
    BaseWsLadderActivity<ActivityWsQuestionWrongBookBinding, QuestionWrongBookViewModel>() {

    companion object {
        /**
         * Lower bound for the pager's offscreen page limit, so an empty or null tag list still
         * gives 1, because ViewPager2 rejects 0.
         */
        const val MIN_PAGE_COUNT = 1
        /**
         * Key of a PersistentLiveData channel; any value posted on it makes this screen re-request
         * page 1.
         */
        const val ACTION_REFRESH = "WS_QUESTION_WRONG_BOOK_REFRESH"

        @JvmStatic
        fun actionStart(context: Context, grade: Int, gradeName: String) {
            val intent = Intent(context, QuestionBookWrongBookActivity::class.java)
            intent.putExtra("grade", grade)
            intent.putExtra("gradeName", gradeName)
            context.startActivity(intent)
        }
    }

    /**
     * Read from the launching intent's extras, falling back to 0 and the empty string when absent.
     */
    private val grade: Int by typedKeyWithValue(name = "grade", defaultValue = 0)
    private val gradeName: String by typedKeyWithValue(name = "gradeName", defaultValue = "")

    override fun getContainerView(useContainer: Boolean): FragmentContainerView? {
        // Pushed fragments such as SelectGradeFragment go into the fullscreen container whatever
        // useContainer is.
        return bind.containerFullscreen
    }

    override fun createViewModel(): QuestionWrongBookViewModel {
        return QuestionWrongBookViewModel()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        LadderSoundHelper.bindSoundPool(SoundManager, this@QuestionBookWrongBookActivity)
        bind.tvGrade.text = "年级：$gradeName"
        bind.btnBack.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            finish()
        })
        bind.tvGrade.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            // Passes the view model's grade, which initDatas copies from the intent, rather than
            // the extra itself.
            pushFragment(SelectGradeFragment.newInstance(viewModel.grade), true)
        })
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Reports a page view on every resume, tagged with the grade from the intent.
        AnalysisApi.showPage(this, "qbankWrongQuestionBook", "grade", grade.toString())
    }

    fun loadFirstPage() {
        // Always asks for page 1; results come back through tagInfoList and pageStatusLiveData.
        viewModel.listTagInfo(1)
    }

    fun observeViewModel() {
        // Each pageTitle value rewrites the grade label and reloads the first page.
        viewModel.pageTitle.observeInLifecycle(this) {
            bind.tvGrade.text = "年级：$it"
            loadFirstPage()
        }
        PersistentLiveData.createTyped(ACTION_REFRESH, String::class.java).observe(this) {
            loadFirstPage()
        }
        viewModel.pageStatusLiveData.observe(this) {
            // Status codes are 1 loading, 0 content, -1 error and 2 empty; any other value leaves
            // the current state shown.
            when (it) {
                1 -> showLoading()
                0 -> showContent()
                -1 -> showError()
                2 -> showEmpty()
                else -> {
                }
            }
        }
        viewModel.tagInfoList.observe(this) { statistics ->
            if (statistics.percent == null) {
                bind.tvTotal.text =
                    "累积测试" + statistics.totalSize + "道题目｜错题" + statistics.errorSize + "道｜正确率--"
            } else {
                bind.tvTotal.text =
                    "累积测试" + statistics.totalSize + "道题目｜错题" + statistics.errorSize + "道｜正确率" + statistics.percent + "%"
               }
            // A fresh adapter is built on every emission, one page per tag, and each fragment gets
            // the grade, its tagId (null if the entry is missing) and page 1.
            bind.viewpager2.adapter = object : FragmentPageAdapter(this@QuestionBookWrongBookActivity) {
                override fun getItemCount(): Int {
                    return statistics.list?.size ?: 0
                }
                override fun createFragment(position: Int): Fragment {
                    return QuestionBookWrongFragment.newInstance(viewModel.grade, statistics.list?.get(position)?.tagId, 1)
                }
            }
            // Keeps every tag page alive: 4 tags give a limit of 4, while an empty or null list
            // gives MIN_PAGE_COUNT.
            bind.viewpager2.setOffscreenPageLimit(Math.max(statistics.list?.size ?: 0, MIN_PAGE_COUNT))
            // Swiping is turned off, so pages change only through the tabs.
            bind.viewpager2.setUserInputEnabled(false)
            // A new mediator links the tabs to the freshly set adapter; each tab's text is the tag
            // title followed by its count, so title "A" with size 3 gives "A3".
            TabLayoutMediator(bind.tabLayout, bind.viewpager2, true, false, object: TabLayoutMediator.OnConfigureTabCallback {
                override fun onConfigureTab(tab: XTabLayout.TabItem, position: Int) {
                    val title = statistics.list!![position].title
                    val size = statistics.list!![position].size
                    tab.setText(title + size)
                    // Only the first tab starts with the selected background, which matches the
                    // pager's initial position 0 after a new adapter.
                    if (position == 0) {
                        tab.tabView?.setBackgroundResource(R.drawable.shape_ws_wrong_book_level_range_select)
                    } else {
                        tab.tabView?.setBackgroundResource(R.drawable.shape_ws_wrong_book_level_range_unselect)
                    }
                    }
            }).attach()
        }
        // Registered once here rather than inside the tagInfoList observer, so rebuilding the tabs
        // does not stack duplicate listeners.
        bind.tabLayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.TabItem?) {
                // The analytics value is the tab's shown text, title plus count, or "null" when no
                // tab is given.
                val text = tab?.view?.text.toString()
                AnalysisApi.clickModItem(
                    this@QuestionBookWrongBookActivity,
                    "allWrong",
                    "select",
                    "state",
                    text
                )
                tab?.tabView?.setBackgroundResource(R.drawable.shape_ws_wrong_book_level_range_select)
            }
            override fun onTabUnselected(tab: XTabLayout.TabItem?) {
                tab?.tabView?.setBackgroundResource(R.drawable.shape_ws_wrong_book_level_range_unselect)
            }
            override fun onTabReselected(tab: XTabLayout.TabItem?) {
                tab?.tabView?.setBackgroundResource(R.drawable.shape_ws_wrong_book_level_range_select)
            }
        })
        // plays the click sound when a tab is tapped
        bind.tabLayout.setTabClicklistener {
            SoundManager.playWsLadderSound()
        }
    }




    override fun initDatas(savedInstanceState: Bundle?) {
        super.initDatas(savedInstanceState)
        // Set before the request, so that later reads of viewModel.grade by the grade picker and
        // the tag fragments see the intent's grade.
        viewModel.grade = grade
        viewModel.listTagInfo(1)
    }

    override fun reloadData() {
        super.reloadData()
        // A reload goes through the same page-1 request as every other refresh path.
        loadFirstPage()
    }
}
