/*
 * Builds a study screen with three pages in a view pager, tied to a tab strip by TabLayoutMediator
 * and the search icon. TabPagerAdapter supplies the pages and TabConfigurator supplies the titles,
 * and both key on the same positions 0 to 2. Adding or reordering a page therefore means changing
 * getItemCount, createFragment and onConfigureTab together. updateToolbarAlpha lets a caller fade
 * the top bar's background.
 */
package com.brimemex.dls.marble.moudle.study.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.StudyFragmentBinding
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentProductType
import com.brimemex.dls.marble.moudle.premium.bought.PremiumBoughtFragment
import adapter.FragmentPageAdapter

class StudyTabFragment:BaseViewBindFragment<StudyFragmentBinding>() {

    override fun loadData(savedInstanceState: Bundle?) {
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.viewpager.adapter = TabPagerAdapter()
        TabLayoutMediator(bind.tabLayout,bind.viewpager,TabConfigurator()).attach()

        bind.imgSearch.setOnClickListener(::onSearchClick)
    }

    private fun onSearchClick(view: View) {
        StudySearchActivity.start(requireActivity())
        // Records a tracking event named "searchIcon" with an empty first argument, after the
        // search screen has been launched.
        AnalysisApi.trackItem("","searchIcon")
    }

    fun updateToolbarAlpha(alpha: Float) {
        // Only the upper bound is clamped. For example, 1.4 becomes 1 and gives 255, while 0.5
        // gives 127.5, which toInt truncates to 127.
        val trueAlpha = if (alpha > 1f) 1f else alpha
        // mutate() gives this view its own drawable state, so the alpha change does not reach
        // other views sharing the same background drawable.
        bind.topbar.background.mutate().alpha = (255 * trueAlpha).toInt()
    }


    private  class TabConfigurator : TabLayoutMediator.OnConfigureTabCallback {

        override fun onConfigureTab(tab: XTabLayout.TabItem, position: Int) {
            // Any position other than 0, 1 or 2 gets an empty title.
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
     * An inner class, so the pages use this fragment's childFragmentManager and lifecycle and are
     * owned by this fragment.
     */
    private inner class TabPagerAdapter : FragmentPageAdapter(childFragmentManager, lifecycle){

        override fun getItemCount(): Int {
            return 3
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> StudyRecommendFragment()
                // Pages 1 and 2 both use PremiumBoughtFragment and differ only in the list of
                // product types they receive: ebooks here, audio and video albums on the next
                // page.
                1 -> PremiumBoughtFragment.newInstance(arrayListOf(PremiumContentProductType.EBOOK.type))
                2 -> PremiumBoughtFragment.newInstance(arrayListOf(PremiumContentProductType.AUDIO.type, PremiumContentProductType.VIDEO_ALBUM.type))
                else -> StudyRecommendFragment()
            }
        }
    }
}
