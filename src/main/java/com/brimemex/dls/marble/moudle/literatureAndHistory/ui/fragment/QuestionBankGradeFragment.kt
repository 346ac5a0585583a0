/*
 * Shows one grade's question-bank tags as tabs, each backed by a QuestionBankTagFragment. loadData
 * reads the grade argument and asks the view model for tags. initViews observes page status and
 * tag data from that view model. When tag data arrives, setupTabs builds the pager adapter and a
 * TabLayoutMediator that labels each tab and stores its tag. Selecting a tab hands that tag to
 * showTagPage, which shows or adds a child fragment in jigsawRegion and hides the rest. The grade
 * is set before the tag request, so every fragment built from the response receives it.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import adapter.FragmentPageAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.binding.FragmentQuestionBankGradeBinding
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import com.brimemex.dls.marble.moudle.literatureAndHistory.bean.QuestionBankTagInfo
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.QuestionBankGradeViewModel
import app.ladder.util.LadderSoundHelper
import teen.fragment.BaseTeenFragment

class QuestionBankGradeFragment : BaseTeenFragment<FragmentQuestionBankGradeBinding>() {


    companion object {

        /**
         * @param grade 学段
         */
        @JvmStatic
        fun newInstance(grade: String) = QuestionBankGradeFragment().apply {
            // The arguments bundle survives fragment recreation, and loadData reads "grade" back
            // from it.
            arguments = Bundle().apply {
                putString("grade", grade)
            }
        }

    }

    private val viewModel by viewModels<QuestionBankGradeViewModel>()

    /**
     * This fallback is kept when the arguments hold no "grade" string.
     */
    private var grade: String = "2147483647"

    private val tabListener by lazy { TabListener(this) }

    private class TabListener(private val fragment: QuestionBankGradeFragment) :
        XTabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: XTabLayout.TabItem) {}
        override fun onTabSelected(tab: XTabLayout.TabItem) {
            // Only Tag1 tags react, so a tab whose tag is anything else does nothing when
            // selected.
            when (val tag = tab.tag) {
                is QuestionBankTagInfo.Tag1 -> {
                    fragment.showTagPage(tag)
                }
            }
        }

        override fun onTabUnselected(tab: XTabLayout.TabItem) {}
    }

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        viewModel.pageStatusLiveData.observe(this, ::onPageStatusChanged)
        viewModel.getTagLiveData().observe(this, ::onTagInfoChanged)
    }

    private fun setupTabs(info: QuestionBankTagInfo) {
        bind.viewPager.adapter = object : FragmentPageAdapter(this) {
            override fun getItemCount(): Int {
                // A null list gives zero pages, so the non-null assertions in createFragment and
                // onConfigureTab only run when tag1List exists.
                return info.tag1List?.size ?: 0
            }

            override fun createFragment(position: Int): Fragment {

                return QuestionBankTagFragment.newInstance(info.tag1List!![position], grade)
            }

        }
        bind.tabLayout.addOnTabSelectedListener(tabListener)
        bind.tabLayout.setTabClicklistener { LadderSoundHelper.playClick() }
        TabLayoutMediator(
            bind.tabLayout, bind.viewPager,
            object : TabLayoutMediator.OnConfigureTabCallback {
                override fun onConfigureTab(tab: XTabLayout.TabItem, position: Int) {
                    tab.text = info.tag1List!![position].tag1Name
                    // Storing the tag object on the tab is what lets TabListener get it back on
                    // selection.
                    tab.tag = info.tag1List!![position]
                }

            }).attach()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // The current grade is kept when either the arguments or the key are missing.
        grade = arguments?.getString("grade") ?: grade
        viewModel.getQuestionBankTag(grade)
    }

    private fun onPageStatusChanged(status: Int?) {
        // Status codes map to base page states, and any other value, including null, leaves the
        // page unchanged.
        when (status) {
            2 -> showEmpty()
            -1 -> showError()
            1 -> showLoading()
            0 -> showContent()
        }
    }

    private fun onTagInfoChanged(info: QuestionBankTagInfo) {
        setupTabs(info)
    }


    override fun onResume() {
        super.onResume()
        AnalysisApi.trackLifecycle(
            this, "labelModule",
            "grade", grade
        )
    }

    /**
     * 显示标签页面
     */
    private fun showTagPage(tab: QuestionBankTagInfo.Tag1) {
        val transaction = childFragmentManager.beginTransaction()
        // Every attached tag fragment is collected, and the one being shown is removed below so
        // the loop hides only the others.
        val fragments = childFragmentManager.fragments.filterIsInstance<QuestionBankTagFragment>()
            .toMutableList()
        // Children are keyed by the tag1Id text, so returning to a tag reuses its earlier fragment
        // and that fragment's state.
        var fragment = childFragmentManager.findFragmentByTag(tab.tag1Id.toString())
        if (fragment != null) {
            fragments.remove(fragment)
            transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                ?: transaction.add(
                    bind.jigsawRegion.id,
                    QuestionBankTagFragment.newInstance(tab, grade),
                    tab.tag1Id.toString()
                )
        } else {
            transaction.add(
                bind.jigsawRegion.id,
                QuestionBankTagFragment.newInstance(tab, grade),
                tab.tag1Id.toString()
            )
        }
        // Hidden fragments are capped at STARTED, which leaves only the shown one RESUMED.
        fragments.forEach { onGoingFragment ->
            if (onGoingFragment.isAdded) {
                transaction.hide(onGoingFragment)
                    .setMaxLifecycle(
                        onGoingFragment,
                        Lifecycle.State.STARTED
                    )
            }
        }
        transaction.commit()
    }
}
