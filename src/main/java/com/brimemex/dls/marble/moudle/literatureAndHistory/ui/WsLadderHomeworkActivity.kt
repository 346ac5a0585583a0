/*
 * Hosts a two-tab pager for one ladder: a homework list tab and a homework history tab built by
 * HomeworkLadderFragment. The page title and first tab label switch on the lowGrade flag.
 * initDatas observes the view model's homework list to drive an info-tip toggle and two reminder
 * dots. Later resumes refetch the list for ladderId, but the first resume skips the fetch. A
 * RESULT_OK for request 888 also refetches it. Status and navigation bars are made transparent and
 * hidden during setup and hidden again on every resume.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.binding.WsLadderHomeworkBinding2
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.common.extensions.trackPageView
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.HomeworkLadderFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.HomeworkListFragment
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.HomeworkViewModel
import adapter.FragmentPageAdapter
import app.util.BarUtils
import app.util.ResUtils

class WsLadderHomeworkActivity :
    BaseVMActivity<WsLadderHomeworkBinding2, HomeworkViewModel>() {

    companion object {

        @JvmStatic
        fun actionStart(context: Context, ladderId: Long, lowGrade: Boolean) {
            val intent = Intent(context, WsLadderHomeworkActivity::class.java).apply {
                putExtra("ladderId", ladderId)
                putExtra("lowGrade", lowGrade)
            }
            context.startActivity(intent)
        }
    }

    private val ladderId by typedKeyWithValue("ladderId", 0L)

    val lowGrade by typedKeyWithValue("lowGrade", false)

    /**
     * Starting tab for setupTabs; it begins at 0, the homework list.
     */
    private var currentTab = 0

    /**
     * Tracks whether the introduction tip is visible, so the info button can toggle it.
     */
    private var tipShown = false

    /**
     * Lets onResume tell the first resume apart from returns to the screen.
     */
    private var firstResume = true

    override fun doCustomThingsBetweenDataAndView(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.makeNavigationBarTransparent(window)
        window.hideSystemBars()
    }

    override fun initDatas(savedInstanceState: Bundle?) {

        // Each emission replaces the info button's listener, so the tip always shows the latest
        // introduction.
        viewModel.getHomeworkListLiveData().observe(this) { homework ->
            bind.ivInfo.setOnClickListener {
                // A visible tip is hidden on the next tap. A hidden tip is shown only if the
                // introduction is not empty. The explain-button click is reported on every attempt
                // to open it, even when there is no text to show.
                if (tipShown) {
                    bind.tvTip.visibility = View.GONE
                    tipShown = false
                } else {
                    if (homework.introduction.isNullOrEmpty().not()) {
                        bind.tvTip.visibility = View.VISIBLE
                        bind.tvTip.text = homework.introduction
                        tipShown = true
                    }
                    AnalysisApi.clickModItem(
                        this,
                        "",
                        "explainButton"
                    )
                }
            }
            // The dots show only when a flag is exactly true; a null flag hides them just like
            // false.
            bind.vDot1.visibility = if (homework.remindFlagOfHomework == true) View.VISIBLE else View.GONE
            bind.vDot2.visibility =
                if (homework.remindFlagOfHomeworkRecord == true) View.VISIBLE else View.GONE
        }

    }

    override fun initViews(savedInstanceState: Bundle?) {

        bind.btnBack.setOnClickListener(
            TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click, View.OnClickListener {
                finish()
            })
        )

        bind.tvPageTitle.text =
            ResUtils.getString(if (lowGrade) R.string.ws_homework_low else R.string.ws_homework)

        setupTabs()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 888 with RESULT_OK triggers a refetch. super still receives every result,
        // so results meant for fragments are passed on.
        if (requestCode == 888 && resultCode == Activity.RESULT_OK) {
            reloadData()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onResume() {
        super.onResume()

        // The hidden system bars are reapplied on each resume, not only during setup.
        window.hideSystemBars()

        // The first resume only clears the flag. Each later resume refetches the homework list, so
        // changes made on other screens appear here.
        if (firstResume) {
            firstResume = false
        } else {
            viewModel.getHomeworkList(ladderId)
        }

        AnalysisApi.trackPageView(
            this,
            "readAndWritePage",
            "ladderId",
            ladderId.toString()
        )
    }

    override fun createViewModel(): HomeworkViewModel {
        return HomeworkViewModel()
    }

    override fun reloadData() {
        viewModel.getHomeworkList(ladderId)
    }

    fun setupTabs() {

        val adapter = object : FragmentPageAdapter(this) {

            // Fixed at two pages: position 0 is the homework list and every other position is the
            // HomeworkLadderFragment.
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> HomeworkListFragment.newInstance(ladderId)
                    else -> HomeworkLadderFragment.newInstance(ladderId)
                }
            }
        }
        bind.vpFragment.adapter = adapter
        // With only two pages, a limit of 2 keeps both fragments alive once created, instead of
        // rebuilding them when the user switches tabs.
        bind.vpFragment.offscreenPageLimit = 2
        val tabLayoutMediator =
            TabLayoutMediator(
                bind.tabLayout,
                bind.vpFragment,
                object : TabLayoutMediator.OnConfigureTabCallback {
                    // Each tab inflates its own custom view and makes its text bold. Position 0
                    // gets the same grade-dependent label as the page title; the other tab gets
                    // the history label and icon.
                    override fun onConfigureTab(tab: XTabLayout.TabItem, position: Int) {
                        tab.setCustomView(
                            layoutInflater.inflate(R.layout.tab_ws_homework, null, false)
                        )
                        val itemView: View? = tab.getCustomView()
                        val tabIcon: ImageView? = itemView?.findViewById(R.id.icon)
                        val tabText: TextView? = tab.getCustomView()?.findViewById(R.id.text)
                        tabText?.paint?.isFakeBoldText = true

                        if (position == 0) {
                            tabIcon?.setImageResource(R.drawable.icon_ws_ladder_homework)
                            tabText?.text = ResUtils.getString(
                                if (lowGrade) R.string.ws_homework_low else R.string.ws_homework
                            )
                        } else {
                            tabIcon?.setImageResource(R.drawable.icon_all_wrong_question)
                            tabText?.text = ResUtils.getString(R.string.ws_homework_history)
                        }
                    }

                }
            )
        tabLayoutMediator.attach()
        // The reported tabName is worked out the same way as the tab labels, so it matches the
        // text the user tapped.
        bind.tabLayout.setTabClicklistener { position ->
            AnalysisApi.clickModItem(
                this,
                "",
                "tab",
                "tabName",
                if (position == 0) ResUtils.getString(
                    if (lowGrade) R.string.ws_homework_low else R.string.ws_homework
                ) else ResUtils.getString(R.string.ws_homework_history)
            )
        }
        // Applied after the mediator is attached, so the tab strip and pager start on the same
        // page.
        bind.vpFragment.currentItem = currentTab
    }
}
