/*
 * Lays out the same three-page study screen as StudyTabFragment, using FragmentStudyLandBinding.
 * The pages are StudyRecommendFragmentLand and two PremiumBoughtFragment2 instances filtered by
 * product type. LandTabPagerAdapter and LandTabConfigurator must agree on positions 0 to 2. Unlike
 * StudyTabFragment, it has no toolbar fade method.
 */
package com.brimemex.dls.marble.moudle.study.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.FragmentStudyLandBinding
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentProductType
import com.brimemex.dls.marble.moudle.premium.bought.PremiumBoughtFragment2
import adapter.FragmentPageAdapter

class StudyTabLandFragment:BaseViewBindFragment<FragmentStudyLandBinding>() {

    override fun loadData(savedInstanceState: Bundle?) {
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.viewPager.adapter = LandTabPagerAdapter()
        TabLayoutMediator(bind.tabLayout,bind.viewPager,LandTabConfigurator()).attach()
        // The search icon opens the same search activity and sends the same tracking event as in
        // StudyTabFragment.
        bind.imgSearch.setOnClickListener(::onSearchClick)
    }

    private fun onSearchClick(view: View) {
        StudySearchActivity.start(requireActivity())
        AnalysisApi.trackItem("","searchIcon")
    }

    private  class LandTabConfigurator : TabLayoutMediator.OnConfigureTabCallback {

        override fun onConfigureTab(tab: XTabLayout.TabItem, position: Int) {
            // A position outside 0 to 2 falls through to an empty title. The adapter, by contrast,
            // falls back to the recommend page.
            val text = when (position) {
                0 -> "推荐"
                1 -> "书架"
                2 -> "已购音/视频"
                else -> ""
            }
            tab.title = text
        }
    }

    /**
     * An inner class so that childFragmentManager and lifecycle belong to this fragment, which
     * makes the pages its children.
     */
    private inner class LandTabPagerAdapter : FragmentPageAdapter(childFragmentManager, lifecycle){

        override fun getItemCount(): Int {
            return 3
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> StudyRecommendFragmentLand()
                // Ebook results go on the middle page. Audio and video albums are combined in one
                // list on the last page.
                1 -> PremiumBoughtFragment2.newInstance(arrayListOf(PremiumContentProductType.EBOOK.type))
                2 -> PremiumBoughtFragment2.newInstance(arrayListOf(PremiumContentProductType.AUDIO.type, PremiumContentProductType.VIDEO_ALBUM.type))
                else -> StudyRecommendFragmentLand()
            }
        }
    }
}
