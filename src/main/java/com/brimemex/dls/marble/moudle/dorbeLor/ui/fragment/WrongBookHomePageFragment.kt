/*
 * Shows a wrong-question book as stage tabs, a subject filter, a wrong-only toggle and a
 * three-column grid of knowledge-point cards. loadData passes the ladderId argument to the
 * activity-scoped view model and asks it for the filter framework. When the framework arrives,
 * bindFilterTabs rebuilds the tabs and writes the first stage key to viewModel.stageNo. Each
 * pointList emission either picks one of three empty views or refills the adapter, sometimes
 * adding a continue-learning placeholder at the end. Tapping a card pushes WrongBookCardFragment,
 * and a "next_level" fragment result moves the selection to the next stage tab.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import navigation.pushFragmentWithAnim
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.EmptyDorbeLorNoResultBinding
import app.binding.LayoutEmptyDorbeLorWrongBookNoWrongBinding
import app.binding.LayoutEmptyDorbeLorWrongBookNotOpenBinding
import app.binding.DorbeLorWrongBookPointBinding
import app.binding.WrongBookHomePageBinding
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.loadImageWithPlaceholder
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.dorbeLor.bean.WrongBookFilterFramework
import com.brimemex.dls.marble.moudle.dorbeLor.bean.WrongBookPointListResult
import com.brimemex.dls.marble.moudle.dorbeLor.vm.WrongBookViewModel
import app.recycler.index.scrollToOffset
import sound.SoundManager
import status.handler.StatusHandlerDelegate
import teen.fragment.BaseTeenFragment

class WrongBookHomePageFragment : BaseTeenFragment<WrongBookHomePageBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(ladderId: Long): WrongBookHomePageFragment {
            return WrongBookHomePageFragment().apply {
                arguments = Bundle().apply { putLong("ladderId", ladderId) }
            }
        }
    }

    /**
     * Scoped to the hosting activity, so this instance outlives the fragment's views and is shared
     * with any fragment in that activity that asks activityViewModels for the same class.
     */
    private val viewModel: WrongBookViewModel by activityViewModels()

    /**
     * Created lazily on first use, which comes after bind exists; it wraps flContent, and its
     * retry callback asks the view model to reload the point list.
     */
    private val statusHelper by lazy {
        StatusHandlerDelegate(bind.flContent) {
            viewModel.notifyPointListChanged()
        }
    }

    private val pointAdapter by lazy { PointAdapter() }

    override fun loadData(savedInstanceState: Bundle?) {
        // Without arguments, or without the key, the ladder id falls back to 0.
        viewModel.ladderId = arguments?.getLong("ladderId") ?: 0
        viewModel.loadFilterFramework()
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        bind.btnBack.setOnClickListener(
            ClickTrackingListener("dorbeLor", R.raw.sound_click) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        )
        // Page-wide state codes: 1 loading, -1 error, 2 empty, 0 content; any other value is
        // ignored.
        viewModel.pageStatusLiveData.observe(this) {
            when (it) {
                1 -> showLoading()
                -1 -> showError()
                2 -> showEmpty()
                0 -> showContent()
            }
        }
        // Uses the same codes as pageStatusLiveData but applies them only to the flContent area
        // through statusHelper.
        viewModel.loadStatus.observe(this) {
            when (it) {
                1 -> statusHelper.showLoading()
                -1 -> statusHelper.showError()
                0 -> statusHelper.showContent()
                2 -> statusHelper.showEmpty()
            }
        }
        bind.recyclerview.layoutManager = GridLayoutManager(requireContext(), 3)
        bind.recyclerview.adapter = pointAdapter
        viewModel.filterFramework.observe(this) {
            // 初始化标签tab
            bindFilterTabs(it)
        }
        viewModel.pointList.observe(this) {
            // An empty result returns early without updating the adapter; only the empty view is
            // chosen: a not-open layout, a no-wrong layout when the wrong-only toggle is selected,
            // or otherwise a generic no-result layout.
            if (it.total <= 0) {
                if (!it.isOpen) {
                    statusHelper.setEmptyView(
                        LayoutEmptyDorbeLorWrongBookNotOpenBinding.inflate(
                            layoutInflater,
                            bind.flContent,
                            false
                        ).root
                    )
                } else {
                    if (bind.txtFilterExamType.isSelected) {
                        statusHelper.setEmptyView(
                            LayoutEmptyDorbeLorWrongBookNoWrongBinding.inflate(
                                layoutInflater,
                                bind.flContent,
                                false
                            ).root
                        )
                    } else {
                        statusHelper.setEmptyView(
                            EmptyDorbeLorNoResultBinding.inflate(
                                layoutInflater,
                                bind.flContent,
                                false
                            ).root
                        )
                    }
                }
                return@observe
            }
            when {
                it.isHasContinueBtn -> {
                    // The continue-learning cell is a placeholder point with pointId -1, added to
                    // the end of a copy of pointList. The binder draws it as a button, and the card
                    // list leaves it out.
                    pointAdapter.updateAll(it.pointList?.toMutableList()?.apply {
                        add(WrongBookPointListResult.WrongBookPoint().apply {
                            pointId = -1
                        })
                    })
                }

                else -> {
                    // A null pointList is passed through as is.
                    pointAdapter.updateAll(it.pointList)
                }
            }
            // Every refill scrolls the grid back to the top.
            bind.recyclerview.scrollToOffset(0, 0)
        }
        // Only a true "next_level" flag advances the tab, and never past the last one; with 4 tabs
        // and position 3 selected, nothing happens.
        parentFragmentManager.setFragmentResultListener("next_level", this) { _, bundle ->
            if (bundle.getBoolean("next_level", false)) {
                if (bind.tabLayout.selectedTabPosition < bind.tabLayout.tabCount - 1) {
                    bind.tabLayout.getTabAt(bind.tabLayout.selectedTabPosition + 1)?.select()
                }
            }
        }
    }

    /**
     * Fills the stage tabs from the framework and wires the filter controls; removeAllTabs comes
     * first so a repeated framework emission does not stack old tabs.
     */
    private fun bindFilterTabs(framework: WrongBookFilterFramework) {
        with(bind.tabLayout) {
            removeAllTabs()
            framework.stageNos.forEach { stageNos ->
                this.addTab(newTab().apply {
                    // Each tab shows the entry's value and carries its key as the tag;
                    // onTabSelected reads that key back.
                    setText(stageNos.value)
                    setTag(stageNos.key)
                })
            }
            setTabClicklistener {
                SoundManager.playDorbeLorSound()
                // The clicked tab's index is used to look up its text, and an empty name is sent
                // if that tab is missing.
                AnalysisApi.trackItem("", "tab", "tabName", getTabAt(it)?.text?.toString() ?: "")
            }
            addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: XTabLayout.TabItem) {
                    // A tag that is not a String leaves the current stageNo unchanged.
                    viewModel.stageNo = (tab.tag as? String) ?: viewModel.stageNo
                }

                override fun onTabUnselected(tab: XTabLayout.TabItem) {

                }

                override fun onTabReselected(tab: XTabLayout.TabItem) {

                }
            })
        }
        bind.txtFilterSubject.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            bind.filterGroup.setExpanded(true)
            pushFragmentWithAnim(WrongBookSubjectFilterFragment())
            AnalysisApi.trackItem("", "subject")
        })
        bind.txtFilterExamType.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            // The selected state is both the filter and the flag that the pointList observer
            // checks to choose the no-wrong empty view.
            bind.txtFilterExamType.isSelected = !bind.txtFilterExamType.isSelected
            // Selected sends "wrong" to the view model, and unselected sends "all".
            viewModel.examType = if (bind.txtFilterExamType.isSelected) "wrong" else "all"
            AnalysisApi.trackItem("", "viewWrongQuestion")
        })
        // Once the tabs are built, the first stage key becomes the current stage; a null or empty
        // list leaves stageNo as it was.
        if (!framework.stageNos.isNullOrEmpty()) {
            viewModel.stageNo = framework.stageNos[0].key
        }
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "wrongQuestionBook")
    }

    /**
     * Declared inner so the binder can reach requireActivity, bind, pushFragment and the
     * pointAdapter instance.
     */
    inner class PointAdapter :
        PreloadingRecyclerAdapter<WrongBookPointListResult.WrongBookPoint>(R.layout.item_teen_ladder_wrong_book_point) {
        override fun viewBindData(
            holder: RecyclerViewHolder,
            point: WrongBookPointListResult.WrongBookPoint,
            position: Int
        ) {

            val binding = DorbeLorWrongBookPointBinding.bind(holder.itemView)
            // The -1 id marks the continue-learning placeholder that the pointList observer
            // appends.
            if (point.pointId == -1L) {
                // 继续学习
                binding.groupNormal.visibility = View.INVISIBLE
                binding.groupMoreToLearn.visibility = View.VISIBLE
                // The button forwards to the root click, so both use the one tracked
                // back-navigation handler.
                binding.btnGoToLearn.setOnClickListener {
                    binding.root.performClick()
                }
                binding.root.setOnClickListener(
                    ClickTrackingListener("dorbeLor", R.raw.sound_click)
                    {
                        AnalysisApi.trackItem("", "more")
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                )
            } else {
                binding.groupNormal.visibility = View.VISIBLE
                binding.groupMoreToLearn.visibility = View.GONE
                binding.imgTop.loadImageWithPlaceholder(point.topImage)
                // The label is the knowledge-point title string followed directly by sortNo.
                binding.txtSortNo.text =
                    ResUtils.getString(R.string.question_anls_knowledge_point_title) + point.sortNo
                // The wrong badge appears only when testStatus is exactly "WRONG".
                binding.tagHasWrong.visibility =
                    if (point.testStatus == "WRONG") View.VISIBLE else View.GONE
                binding.txtTitle.text = point.title
                binding.txtTopic.text = point.topic
                binding.root.setOnClickListener(
                    ClickTrackingListener("dorbeLor", R.raw.sound_click)
                    {
                        AnalysisApi.trackItem(
                            "",
                            "knowledgePointCard",
                            "knowledgepointID",
                            point.pointId.toString()
                        )
                        // Ids below zero are dropped, which removes the placeholder. Because the
                        // placeholder always sits last, a card's adapter position still matches
                        // its index here: with ids [11, 12, 13] plus the placeholder, tapping 13
                        // at position 2 opens index 2 of [11, 12, 13].
                        val idList = pointAdapter.data.filter { it.pointId >= 0 }.map { it.pointId }
                        // The last argument is true only when the last stage tab is selected; with
                        // 4 tabs and position 3 selected, it passes true.
                        pushFragment(
                            WrongBookCardFragment.newInstance(
                                idList,
                                position,
                                bind.tabLayout.selectedTabPosition >= bind.tabLayout.tabCount - 1
                            )
                        )
                    }
                )
            }
        }
    }
}
