/*
 * Shows a wrong-answer book as a row of tabs over a ViewPager2, with one content page for each
 * filter option loaded for a ladder id. newInstance stores the ladder id in the arguments, and
 * loadData asks the view model for the filter list. The observer set up in initViews builds the
 * pager adapter and links the tabs once a non-empty list arrives. A separate page-status stream
 * switches between the loading, error, empty and content views. Tab backgrounds toggle between the
 * selected and unselected drawables, and each selection is reported to analytics with the tab's
 * text.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.WrongBookViewModel
import app.binding.FragmentWsLadderAllWrongBookBinding
import app.ladder.util.LadderSoundHelper
import app.learning.SelectableOption
import teen.fragment.BaseTeenFragment

/**
 * @ Note:viewPager管理
 */
class AllWrongBookFragment :
        BaseTeenFragment<FragmentWsLadderAllWrongBookBinding>() {

    /**
     * Read from the argument key "ladderId", falling back to 0 when absent; newInstance writes the
     * same key, so the two strings must match.
     */
    private val ladderId by typedPropertyKeyWithValue(
            "ladderId",
            0L
    )

    val viewModel by viewModels<WrongBookViewModel>()

    fun observeViewModel(){
        // page status: 1 loading, -1 error, 2 empty, 0 content
        viewModel.pageStatusLiveData.observe(
                this
        ) {
            // Any status other than these four values is ignored, and the current view stays as it
            // is.
            when (it) {
                1 -> {
                    showLoading()
                }
                -1 -> {
                    showError()
                }
                2 -> {
                    showEmpty()
                }
                0 -> {
                    showContent()
                }
            }
        }
        viewModel.wrongFilters.observe(this@AllWrongBookFragment){
            // An empty filter list returns early, so the pager gets no adapter and no tabs are
            // built.
            if (it.size == 0) {
                return@observe
            }
            bind.viewPager.adapter = AllWrongBookPagerAdapter(
                    this@AllWrongBookFragment, it
            )
            // Keeping as many offscreen pages as there are filters means every page stays alive:
            // with 4 filters, all 4 content fragments are kept at once.
            bind.viewPager.offscreenPageLimit = it.size
            // Swiping is off, so pages change only through tab clicks.
            bind.viewPager.isUserInputEnabled = false

            // Position 0 gets the selected background because it is the page shown first; after
            // that, the selection listener keeps the backgrounds in step.
            TabLayoutMediator(
                bind.tabLayout, bind.viewPager,true, false,
                TabLayoutMediator.OnConfigureTabCallback {
                    tab, position ->
                    tab.setText(it[position].value)
                    if (position == 0) {
                        tab.textView
                                ?.setBackgroundResource(R.drawable.shape_ws_wrong_book_level_range_select)
                    } else {
                        tab.textView
                                ?.setBackgroundResource(R.drawable.shape_ws_wrong_book_level_range_unselect)
                    }
                }).attach()
        }
    }

    override fun initViews(
        rootView: View?,
        savedInstanceState: Bundle?
    ) {
        bind.tabLayout.addOnTabSelectedListener(object :
            XTabLayout.OnTabSelectedListener {
            override fun onTabReselected(tabItem: XTabLayout.TabItem?) {
                tabItem?.textView
                        ?.setBackgroundResource(R.drawable.shape_ws_wrong_book_level_range_select)
            }

            override fun onTabSelected(tabItem: XTabLayout.TabItem?) {
                // If the tab or its text view is null, the template produces the text "null" for
                // the event value.
                AnalysisApi.clickModItem(
                    requireActivity(),
                    "allWrong",
                    "select",
                    "state",
                    "${tabItem?.textView?.text}"
                )
                tabItem?.textView?.setBackgroundResource(R.drawable.shape_ws_wrong_book_level_range_select)
            }

            override fun onTabUnselected(tabItem: XTabLayout.TabItem?) {
                tabItem?.textView
                        ?.setBackgroundResource(R.drawable.shape_ws_wrong_book_level_range_unselect)
            }

        })

        // Plays the click sound on every tab click, alongside the selection callbacks.
        bind.tabLayout.setTabClicklistener {
            LadderSoundHelper.playClick()
        }

        observeViewModel()
    }

    override fun loadData(
        savedInstanceState: Bundle?
    ) {
        viewModel.loadWrongFilters(ladderId)
    }

    private class AllWrongBookPagerAdapter(
            private val fragment: AllWrongBookFragment,
            private val list: ArrayList<SelectableOption>
    ) :
            FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Each page receives the option's key, not its displayed value, together with the ladder
         * id.
         */
        override fun createFragment(position: Int): Fragment {
            return WsWrongBookContentFragment.newInstance(
                            fragment.ladderId,
                    list[position].key
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
                ladderId: Long
        ): AllWrongBookFragment {
            return AllWrongBookFragment().apply {
                // The id is passed through arguments so it is restored when the fragment is
                // recreated.
                val b = Bundle()
                b.putLong(
                        "ladderId",
                        ladderId
                )
                arguments = b
            }
        }
    }
}
