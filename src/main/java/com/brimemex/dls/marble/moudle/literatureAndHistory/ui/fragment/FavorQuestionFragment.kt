/*
 * Shows a ladder's favourite questions as tabbed pages, one page for each filter option the view
 * model loads. initViews styles tabs on selection, logs the selected tab's text to analytics,
 * plays a click sound on tab clicks and registers the observers. loadData asks for the filters of
 * the ladderId argument. When the filters arrive, bindPages gives the pager an adapter that builds
 * a WsFavorFragment for each option key, then links the tabs, which are labelled with the option
 * values. Status codes from the view model switch the fragment between its loading, error, empty
 * and content states.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.FragmentWsLadderAllWrongBookBinding
import app.ladder.util.LadderSoundHelper
import app.learning.SelectableOption
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.WrongBookViewModel
import teen.fragment.BaseTeenFragment
import adapter.FragmentPageAdapter

class FavorQuestionFragment : BaseTeenFragment<FragmentWsLadderAllWrongBookBinding>() {

    /**
     * Read from the argument key "ladderId" that newInstance writes; it is 0 when the fragment was
     * created without that argument.
     */
    private val ladderId: Long by typedPropertyKeyWithValue("ladderId", 0L)

    private val viewModel by viewModels<WrongBookViewModel>()

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // Selected and reselected tabs get the highlighted background and unselected tabs get the
        // plain one, so only the current tab stands out.
        bind.tabLayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.TabItem?) {
                // A null tab is reported as the text "null", since toString() is called
                // on the nullable result.
                AnalysisApi.clickModItem(
                    requireActivity(),
                    "problemCollection",
                    "select",
                    "state",
                    tab?.text.toString()
                )

                tab?.tabView?.setBackgroundResource(
                    R.drawable.shape_ws_wrong_book_level_range_select
                )
            }

            override fun onTabUnselected(tab: XTabLayout.TabItem?) {
                tab?.tabView?.setBackgroundResource(
                    R.drawable.shape_ws_wrong_book_level_range_unselect
                )
            }

            override fun onTabReselected(tab: XTabLayout.TabItem?) {
                tab?.tabView?.setBackgroundResource(
                    R.drawable.shape_ws_wrong_book_level_range_select
                )
            }
        })
        // The click sound plays for every tab; the position is passed on but not used.
        bind.tabLayout.tabClicklistener = {
            onTabClicked(it)
        }
        observeViewModel()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        viewModel.loadFavorFilters(ladderId)
    }

    fun observeViewModel() {
        // The fragment itself is the lifecycle owner for both observers.
        viewModel.pageStatusLiveData.observe(this) {
            onPageStatusChanged(this, it)
        }

        viewModel.favorFilters.observe(this) {
            bindPages(this, it)
        }
    }

    private class QuestionPagerAdapter(
        private val fragment: FavorQuestionFragment,
        private val list: List<SelectableOption>
    ) : FragmentPageAdapter(fragment) {
        override fun getItemCount(): Int = list.size

        override fun createFragment(position: Int): Fragment {
            // Each page gets the same ladder id and its option's key, while the option's value
            // becomes the tab label in TabConfigurator.
            return fragment.ladderId.let {
                WsFavorFragment.newInstance(it, list[position].key)
            }
        }
    }

    private class TabConfigurator(
        private val list: List<SelectableOption>
    ) : TabLayoutMediator.OnConfigureTabCallback {
        override fun onConfigureTab(tab: XTabLayout.TabItem, position: Int) {
            tab.text = list[position].value
            // Only the first tab starts highlighted, matching the pager's first page before any
            // selection callback runs.
            if (position == 0) {
                tab.tabView?.setBackgroundResource(
                    R.drawable.shape_ws_wrong_book_level_range_select
                )
            } else {
                tab.tabView?.setBackgroundResource(
                    R.drawable.shape_ws_wrong_book_level_range_unselect
                )
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(ladderId: Long): FavorQuestionFragment {
            // Stores the id under the same key that the ladderId delegate reads.
            return FavorQuestionFragment().also {
                val args = Bundle()
                args.putLong("ladderId", ladderId)
                it.arguments = args
            }
        }

        private fun onPageStatusChanged(
            fragment: FavorQuestionFragment,
            it: Int?
        ) {
            // Status 1 shows loading, -1 error, 2 empty and 0 content. A null or any other value
            // leaves the current state unchanged.
            when (it) {
                1 -> {
                    fragment.showLoading()
                }

                -1 -> {
                    fragment.showError()
                }

                2 -> {
                    fragment.showEmpty()
                }

                0 -> {
                    fragment.showContent()
                }
            }
        }

        private fun onTabClicked(position: Int) {
            LadderSoundHelper.playClick()
        }

        private fun bindPages(fragment: FavorQuestionFragment, list: List<SelectableOption>) {
            // An empty list returns early, so no adapter or tabs are set up and the view model's
            // status decides what is shown.
            if (list.isEmpty()) return

            fragment.bind.viewPager.adapter = QuestionPagerAdapter(
                fragment,
                list
            )

            // Setting the limit to the page count keeps every page alive once created. The list is
            // non-empty here, so the limit is at least 1.
            fragment.bind.viewPager.offscreenPageLimit = list.size

            // Swiping is turned off, so pages change only through the tabs.
            fragment.bind.viewPager.isUserInputEnabled = false

            // Attached after the adapter is set, and TabConfigurator uses the same list, so tab
            // labels and pages index the same options.
            TabLayoutMediator(
                fragment.bind.tabLayout,
                fragment.bind.viewPager,
                true,
                false,
                TabConfigurator(list)
            ).attach()
        }
    }
}
