/*
 * Hosts two pages for one ladder, an achievement page and a medal wall, in a ViewPager tied to a
 * tab bar. The climb button sends the host activity to learning, and the share button opens a
 * share dialog. Each button logs a click event with the ladder id. The id comes from the
 * "ladderId" argument written by newInstance.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.binding.AchievementFrameworkBinding
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import adapter.FragmentPageAdapter

/**
 * 我的成就与勋章墙两个标签页
 */
@StabilityInferred(parameters = 0)
class LadderMedalFragment : BaseViewBindFragment<AchievementFrameworkBinding>() {

    /**
     * Stays 0 until loadData reads it from the arguments.
     */
    private var ladderId: Long = 0
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.viewPager.apply {
            // Turns off nested scrolling on the pager's inner RecyclerView if one is among its
            // children.
            this.children.find { it is RecyclerView }?.isNestedScrollingEnabled = false
            adapter = object : FragmentPageAdapter(this@LadderMedalFragment) {
                override fun getItemCount() = 2
                // Position 0 gives the achievement page and any other position gives the medal
                // wall; ladderId is read when each page is created, not when the adapter is set.
                override fun createFragment(position: Int) =
                    if (position == 0) MyAchievementFragment.newInstance(ladderId)
                    else MedalWallV2Fragment.newInstance(ladderId)
            }
        }
        TabLayoutMediator(bind.tabLayout, bind.viewPager, LadderTabConfigurator()).attach()
        bind.learnButton.setOnClickListener(this::onClimbClick)
        // Only share clicks are throttled; climb clicks go straight through.
        bind.shareButton.setOnClickListener(ThrottleClickListener(this::onShareClick))
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // getLong returns 0 for a missing key, so the old value is kept only when arguments is
        // null.
        ladderId = arguments?.getLong("ladderId") ?: ladderId
    }

    private fun onClimbClick(view: View) {
        requireActivity().let {
            // Under any other activity the click does nothing and logs nothing.
            if (it is KnowledgeStairsActivity) {
                it.gotoLearnByMedalWall()
                AnalysisApi.clickModItem(it, "medalboard", "gotoclimb", "ladderID", ladderId.toString())
            }
        }
    }

    private fun onShareClick(view: View) {
        ShareDialogFragment.create(parentFragmentManager, "shareDialog", ladderID = ladderId)
        AnalysisApi.clickModItem(requireActivity(), "medalboard", "share", "ladderID", ladderId.toString())
    }

    companion object {
        @JvmStatic
        fun newInstance(ladderId: Long) = LadderMedalFragment().apply {
            arguments = Bundle().also { it.putLong("ladderId", ladderId) }
        }
    }
}
