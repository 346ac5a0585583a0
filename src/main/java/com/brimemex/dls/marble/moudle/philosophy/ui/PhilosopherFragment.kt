/*
 * Shows a two-sided philosopher timeline driven by PhilosopherViewModel, keeping three places in
 * step: the tab row, the view model's state (0, 1 or 2) and the PhilosopherView page (-1, 0 or 1).
 * Profile and period lists from the view model rebuild the left and right bubble and word
 * adapters, and word callbacks ask the view model for sayings. Zoom (timePerPx) flows both ways:
 * the view model seeds it, the view reports changes, and each change re-evaluates three level
 * buttons against the view model's two thresholds. On pause the current zoom, top year and state
 * are handed back to the view model.
 */
package com.brimemex.dls.marble.moudle.philosophy.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.binding.PhilosopherFragmentBinding
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.common.base.observeInViewNonNull
import com.brimemex.dls.marble.common.status_handler.ErrorViewTransparent
import com.brimemex.dls.marble.moudle.philosophy.ui.philosopherview.PhilosopherBubbleAdapter
import com.brimemex.dls.marble.moudle.philosophy.ui.philosopherview.PhilosopherView
import com.brimemex.dls.marble.moudle.philosophy.ui.philosopherview.PhilosopherItem
import com.brimemex.dls.marble.moudle.philosophy.ui.philosopherview.WordAdapter
import com.brimemex.dls.marble.moudle.philosophy.viewmodel.PhilosopherViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import philosophy.layout.SmallProfileNode
import philosophy.model.PhilosophyPeriod
import philosophy.layout.ProfileNodeAdapter
import status.handler.StatusHandler

class PhilosopherFragment : BaseViewBindFragment<PhilosopherFragmentBinding>() {




    private val viewModel by viewModels<PhilosopherViewModel>()
    /**
     * Adapters are rebuilt whenever a profile list arrives and stay null until then, so every
     * later use goes through a safe call.
     */
    private var leftAdapter: PhilosopherBubbleAdapter? = null
    private var leftWordAdapter: WordAdapter? = null
    private var rightAdapter: PhilosopherBubbleAdapter? = null
    private var rightWordAdapter: WordAdapter? = null

    /**
     * The first state observation moves the timeline without animation and clears this flag, so
     * later state changes animate.
     */
    private var isFirstAnimation = true
    private var helpDemoJob: Job? = null
    /**
     * Holds the zoom from before the help demo, so a demo cut short can restore it.
     */
    private var helpStartTimePerPx = 0F

    /**
     * The error view's retry action ends in reloadData().
     */
    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        return super.createStatusHandler(result).apply {
            setErrorView(ErrorViewTransparent(result.context).apply {
                setLoadingListener(::onRetryClicked)
            })
        }
    }

    /**
     * Observers are registered before the tabs are built. Tab order west, world, china matches
     * TAB_WEST, TAB_WORLD and TAB_CHINA.
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        registerObserver()
        bind.tabLayout.apply {
            val westTab = newTab().also {
                it.setText(getString(R.string.west))
            }
            val earthTab = newTab().also {
                it.setText(getString(R.string.world))
            }
            val eastTab = newTab().also {
                it.setText(getString(R.string.china))
            }
            addTab(westTab)
            addTab(earthTab)
            addTab(eastTab)
            // The saved tab is selected before the listener is added, so restoring it does not
            // call updateState.
            getTabAt(viewModel.savedState)?.select()
            addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: XTabLayout.TabItem) {
                    when (tab.getPosition()) {
                        TAB_WEST -> viewModel.updateState(0)
                        TAB_WORLD -> viewModel.updateState(1)
                        TAB_CHINA -> viewModel.updateState(2)
                    }
                }

                override fun onTabUnselected(tab: XTabLayout.TabItem) {
                }

                override fun onTabReselected(tab: XTabLayout.TabItem) {
                }

            })
            // Puts the tab indicator on the middle tab. Afterwards page scrolling moves it through
            // onPageScrolled.
            setScrollPosition(1, 0f, true)
        }
        // Page scrolling moves the tab indicator, page selection updates the state, and any zoom
        // change refreshes the level buttons.
        bind.philosopherView.onPageScrollListener = ::onPageScrolled
        bind.philosopherView.onPageSelectListener = ::onPageSelected
        bind.philosopherView.onTimePerPxChange = ::updateLevelHighlights
        bind.vBgLevel1.setOnClickListener(::onZoomInClick)
        bind.vBgLevel2.setOnClickListener(::onZoomInRightClick)
        bind.vBgLevel3.setOnClickListener(::onZoomResetClick)
    }

    private fun registerObserver() {
        viewModel.run {
            westAppears.observeInView(this@PhilosopherFragment, ::bindLeftProfiles)
            loadStatus.observeInViewNonNull(this@PhilosopherFragment, ::onLoadingStateChanged)
            eastAppears.observeInView(this@PhilosopherFragment, ::bindRightProfiles)
            eastPeriods.observeInView(this@PhilosopherFragment, ::updateRightAdapter)
            westPeriods.observeInView(this@PhilosopherFragment, ::updateLeftAdapter)
            state.observeInView(this@PhilosopherFragment, ::onYearAlignmentChanged)
            scaleData.observeInView(this@PhilosopherFragment, ::onLevel2Threshold)
            minScaleData.observeInView(this@PhilosopherFragment, ::onLevel3Threshold)
            hintVisible.observeInView(this@PhilosopherFragment, ::onHelpVisibilityChanged)
            timePerPxData.observeInViewNonNull(this@PhilosopherFragment, ::applyTimePerPx)
            topYearData.observeInViewNonNull(this@PhilosopherFragment, ::applyYearOfTop)
        }
    }

    /**
     * Kept as fields, so the left and right word adapters get the same listener instances.
     * onWordAppear asks for the current saying and onRefresh asks for the next one.
     */
    private val pageScrollListener = ::onProfileTapped
    private val pageSelectListener = ::onProfileSelected
    /**
     * Both arguments come from newInstance and either may be null. They are passed on unchanged.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        val philosopherId = arguments?.getString("toPhilosopherId")
        val sentenceId = arguments?.getString("toSayingId")
        viewModel.loadPhilosophers(philosopherId, sentenceId)

    }

    private fun onProfileSelected(it: ProfileNodeAdapter) {
        // Both word adapters are told to schedule removal, because the node may belong to either
        // side.
        viewModel.requestNextSaying(it) { highlightProfileAfterTap(it) }
    }

    private fun onProfileTapped(it: ProfileNodeAdapter) {
        viewModel.requestCurrentSaying(it) { highlightProfileAfterTap(it) }
    }

    private fun onRetryClicked(it: View) {
        reloadData()
    }

    /**
     * Maps state to page: 0 to -1, 1 to 0, 2 to 1. Only state 2 draws the year labels on the
     * right. A null state scrolls nowhere but still clears isFirstAnimation.
     */
    private fun onYearAlignmentChanged(state: Int?) {
        when (state) {
            0 -> {
                bind.philosopherView.scrollToPage(-1, !isFirstAnimation)
                bind.philosopherView.drawYearLeft = true
            }
            1 -> {
                bind.philosopherView.scrollToPage(0, !isFirstAnimation)
                bind.philosopherView.drawYearLeft = true
            }
            2 -> {
                bind.philosopherView.scrollToPage(1, !isFirstAnimation)
                bind.philosopherView.drawYearLeft = false
            }
        }
        isFirstAnimation = false
    }

    private fun applyYearOfTop(yearOfTop: Float) {
        bind.philosopherView.yearOfTop = yearOfTop
    }

    private fun applyTimePerPx(timePerPx: Float) {
        bind.philosopherView.timePerPx = timePerPx
    }

    private fun onHelpVisibilityChanged(showHelp: Boolean?) {
        if(showHelp == null) return
        // Shows the help stub and zooms in by dividing timePerPx by three, for example 30 to 10.
        // The demo then multiplies the current value by three after 750 ms (about back to 30),
        // scrolls to page 1 at 1950 ms and to page 0 at 3550 ms.
        if (showHelp) {
            requireView().findViewById<View>(R.id.stub_help).visibility = View.VISIBLE
            val timePerPx = bind.philosopherView.timePerPx
            helpStartTimePerPx = timePerPx
            bind.philosopherView.animateTimePerPx(timePerPx / 3)
            // Demonstrates zooming and page switching while the help overlay is shown
            helpDemoJob?.cancel()
            helpDemoJob = launch {
                delay(750)
                bind.philosopherView?.animateTimePerPx(bind.philosopherView.timePerPx * 3)
                delay(1200)
                bind.philosopherView?.scrollToPage(1)
                delay(1600)
                bind.philosopherView?.scrollToPage(0)
            }

        } else {
            // A demo cut short must still undo its zoom-in.
            if (helpDemoJob?.isActive == true) bind.philosopherView?.animateTimePerPx(helpStartTimePerPx)
            // Restoring only while the job is active avoids a second restore after the demo's own
            // zoom-out has already run.
            helpDemoJob?.cancel()
            helpDemoJob = null
            requireView().findViewById<View>(R.id.stub_help).visibility = View.GONE
            // Hiding help always returns the timeline to page -1.
            bind.philosopherView?.scrollToPage(-1)
        }
    }

    /**
     * Level 3 counts as selected when the current timePerPx is at or below the threshold. For
     * example, 5 against a threshold of 8 selects it. Activation is then recomputed.
     */
    private fun onLevel3Threshold(threshold: Float?) {
        if(threshold == null) return
        val timePerPx = bind.philosopherView.timePerPx
        setLevelSelected(
            bind.vBgLevel3,
            bind.tvLevel3,
            timePerPx <= threshold,
            3
        )
        updateLevelActivation()
    }

    /**
     * The same rule as level 3, checked against scaleData.
     */
    private fun onLevel2Threshold(threshold: Float?) {
        if(threshold == null) return
        val timePerPx = bind.philosopherView.timePerPx
        setLevelSelected(
            bind.vBgLevel2,
            bind.tvLevel2,
            timePerPx <= threshold,
            2
        )
        updateLevelActivation()
    }

    private fun updateLeftAdapter(data: List<PhilosophyPeriod>?) {
        // A null list leaves the adapter unchanged. If profiles have not been bound yet, the
        // periods are dropped.
        leftAdapter?.textLayouts = data ?: return
    }

    private fun updateRightAdapter(data: List<PhilosophyPeriod>?) {
        rightAdapter?.textLayouts = data ?: return
    }

    /**
     * The bubble adapter receives every item, but the word adapter receives only titled
     * SmallProfileNode items. The adapters and their listeners are rebuilt on every emission.
     */
    private fun bindLeftProfiles(data: List<PhilosopherItem<*>>?) {
        data ?: return

        // Only profiles whose saying has a title get a word bubble. The filter also guarantees
        // that every node passed to the cast below is a SmallProfileNode.
        val avatarPositions =
            data.filter { it.profile is SmallProfileNode && (it.profile as SmallProfileNode).bean.saying?.title != null }

        // This unchecked cast is only sound because of the filter above.
        val avatars = avatarPositions.map { ProfileNodeAdapter(it as PhilosopherItem<SmallProfileNode>) }
        leftAdapter = PhilosopherBubbleAdapter(data,true)
        leftWordAdapter = WordAdapter(avatars).apply {
            onWordAppear = pageScrollListener
        }
        leftWordAdapter?.onRefresh = pageSelectListener
        bind.philosopherView.setLeftAdapter(leftAdapter)
        bind.philosopherView.setLeftWordAdapter(leftWordAdapter)
    }

    /**
     * Mirrors bindLeftProfiles with the side flags reversed. The word adapter here also gets an
     * extra true argument.
     */
    private fun bindRightProfiles(data: List<PhilosopherItem<*>>?) {
        data ?: return


        val avatarPositions =
            data.filter { it.profile is SmallProfileNode && (it.profile as SmallProfileNode).bean.saying?.title != null }


        val avatars = avatarPositions.map {
            ProfileNodeAdapter(it as PhilosopherItem<SmallProfileNode>)
        }

        rightAdapter = PhilosopherBubbleAdapter(data, false)
        rightWordAdapter = WordAdapter(avatars, true).apply {
            onWordAppear = pageScrollListener
        }
        rightWordAdapter?.onRefresh = pageSelectListener
        bind.philosopherView.setRightAdapter(rightAdapter)
        bind.philosopherView.setRightWordAdapter(rightWordAdapter)
        // Marks level 1 as selected once the right side is bound. Levels 2 and 3 are left as they
        // are, and activation is not recomputed here.
        setLevelSelected(
            bind.vBgLevel1,
            bind.tvLevel1,
            true,
            1
        )

    }

    private fun highlightProfileAfterTap(it: ProfileNodeAdapter) {
        leftWordAdapter?.scheduleRemoval(it)
        rightWordAdapter?.scheduleRemoval(it)
    }

    private fun updateLevelHighlights(timePerPx: Float) {
        // Zoom callbacks can still arrive after the fragment is detached, and bind must not be
        // touched then.
        if (isDetached) return
        // Uses the same comparison as the threshold observers, written as threshold >= timePerPx.
        // A threshold that is still null leaves its button unchanged.
        viewModel.scaleData.value?.let { setLevelSelected(bind.vBgLevel2, bind.tvLevel2, it >= timePerPx, 2) }
        viewModel.minScaleData.value?.let { setLevelSelected(bind.vBgLevel3, bind.tvLevel3, it >= timePerPx, 3) }
        updateLevelActivation()
    }

    /**
     * Level 1 zooms to 10% above scaleData, for example a threshold of 20 gives 22.
     */
    private fun onZoomInClick(it: View) {
        viewModel.scaleData.value?.let {
            bind.philosopherView.animateTimePerPx(it * 1.1f)
        }
    }

    /**
     * Level 2 zooms to 10% above minScaleData.
     */
    private fun onZoomInRightClick(it: View) {
        viewModel.minScaleData.value?.let {
            bind.philosopherView.animateTimePerPx(it * 1.1f)
        }
    }

    private fun onZoomResetClick(it: View) {
        // Level 3 resets to the view's minYearPerPx. It does nothing until scaleData has a value.
        viewModel.scaleData.value?.let { bind.philosopherView.animateTimePerPx(bind.philosopherView.minYearPerPx) }
    }

    /**
     * Load status codes: -1 means error, 1 means loading, 0 means content. Any other value is
     * ignored.
     */
    private fun onLoadingStateChanged(state: Int) {
        when (state) {
            -1 -> showError()
            1 -> showLoading()
            0 -> showContent()
        }
    }

    /**
     * The inverse of onYearAlignmentChanged: page -1, 0 and 1 become state 0, 1 and 2.
     */
    private fun onPageSelected(it: Int) {
        when (it) {
            -1 -> viewModel.updateState(0)
            0 -> viewModel.updateState(1)
            1 -> viewModel.updateState(2)
        }

    }

    private fun onPageScrolled(position: Int, it: Float) {
        // Pages -1 to 1 shift by one to tabs 0 to 2. For example, page -1 with offset 0.5 puts the
        // indicator halfway between the first and second tab.
        bind.tabLayout?.setScrollPosition(position + 1, it, true)
    }


    /**
     * Sets the selected state on both views and swaps the start drawable. Any level other than 1
     * to 3 falls back to the level 1 drawables.
     */
    private fun setLevelSelected(view: View, textView: TextView, selected: Boolean, level: Int) {
        textView.isSelected = selected
        view.isSelected = selected
        val drawableLeft = if (selected) {
            when (level) {
                1 -> R.drawable.history_philosopher_level_1
                2 -> R.drawable.history_philosopher_level_2
                3 -> R.drawable.history_philosopher_level_3
                else -> R.drawable.history_philosopher_level_1
            }
        } else {
            when (level) {
                1 -> R.drawable.history_philosopher_level_1_unselected
                2 -> R.drawable.history_philosopher_level_2_unselected
                3 -> R.drawable.history_philosopher_level_3_unselected
                else -> R.drawable.history_philosopher_level_1_unselected
            }
        }
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawableLeft,
            0,
            0,
            0
        )
    }



    /**
     * Exactly one background ends up activated, with precedence level 3 over level 2 over level 1.
     * Level 1 is activated only when neither 2 nor 3 is selected.
     */
    fun updateLevelActivation() {
        if (bind.vBgLevel2.isSelected || bind.vBgLevel3.isSelected) {
            if (bind.vBgLevel3.isSelected) {
                bind.vBgLevel1.isActivated = false
                bind.vBgLevel2.isActivated = false
                bind.vBgLevel3.isActivated = true
            } else {
                bind.vBgLevel1.isActivated = false
                bind.vBgLevel2.isActivated = true
                bind.vBgLevel3.isActivated = false
            }
        } else {
            bind.vBgLevel1.isActivated = true
            bind.vBgLevel2.isActivated = false
            bind.vBgLevel3.isActivated = false
        }
    }


    /**
     * The analytics end call pairs with exposeMod in onResume. View state is saved only once the
     * state LiveData holds a value.
     */
    override fun onPause() {
        super.onPause()
        AnalysisApi.endModShow(requireActivity(), "Philosopher")
        viewModel.state.value?.let { it->
            viewModel.saveViewState(
                bind.philosopherView.timePerPx,
                bind.philosopherView.yearOfTop,
                it
            )
        }
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.exposeMod(requireActivity(), "Philosopher")
    }

    companion object {
        const val TAB_WEST = 0
        const val TAB_WORLD = 1
        const val TAB_CHINA = 2

        /**
         * Argument keys must match the ones read in loadData. Null ids are stored as null.
         */
        fun newInstance(fromPhilosopherId: String?, fromSayingId: String?) =
            PhilosopherFragment().apply {
                arguments = Bundle().apply {
                    putString("toPhilosopherId", fromPhilosopherId)
                    putString("toSayingId", fromSayingId)
                }
            }
    }
}
