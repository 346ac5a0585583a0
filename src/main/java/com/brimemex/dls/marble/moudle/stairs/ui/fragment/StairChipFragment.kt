/*
 * Shows one learning step of a knowledge point as a single scrolling list built from three stacked
 * adapters: a title, tags and a list of chips. The step to show comes from the fragment arguments,
 * and loadData asks the fragment-scoped NewStairChipViewModel to fetch it. That view model's page
 * status picks the loading, empty, error or content view, and its PointDetail2 result is split
 * across the three adapters. The activity-scoped PointDetailViewModel supplies the point id and
 * name and receives the completion and refresh calls.
 */
package com.brimemex.dls.marble.moudle.stairs.ui.fragment

import app.knowledge.detail.ChipTitleAdapter
import app.knowledge.detail.StairChipAdapter
import app.knowledge.detail.StairTopAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentStairChipBinding
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.moudle.stairs.vm.NewStairChipViewModel
import com.brimemex.dls.marble.moudle.stairs.vm.PointDetailViewModel
import app.stairs.PointDetail2
import app.music.player.MusicPlayer
import teen.fragment.BaseTeenFragment

class StairChipFragment : BaseTeenFragment<FragmentStairChipBinding>() {

    val chipViewModel by viewModels<NewStairChipViewModel>()

    private val sharedViewModel by activityViewModels<PointDetailViewModel>()

    /**
     * The keys must match those written in newInstance, and 0L and 0 are the defaults given to the
     * delegate.
     */
    private val pointId by typedPropertyKeyWithValue("pointId", 0L)
    private var step by typedPropertyKeyWithValue("step", 0)

    var concatAdapter: ConcatAdapter? = null

    var chipAdapter: ChipTitleAdapter? = null

    var tagAdapter: StairTopAdapter? = null

    var summaryAdapter: StairChipAdapter? = null

    companion object {
        /**
         * A null argument leaves its key out of the bundle, so that key is absent from the
         * fragment's arguments.
         */
        fun newInstance(pointId: Long? = 0L, step: Int? = 0): StairChipFragment {
            val fragment = StairChipFragment()
            val bundle = Bundle()
            if (pointId != null) bundle.putLong("pointId", pointId)
            if (step != null) bundle.putInt("step", step)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun setupAdapters(){
        chipAdapter = ChipTitleAdapter(this, bind.recyclerView)
        tagAdapter = StairTopAdapter(this, bind.recyclerView)
        // The point id and name are read from the shared view model at this call, not when the
        // list is later updated.
        summaryAdapter = StairChipAdapter(this, bind.recyclerView, sharedViewModel.pointId, sharedViewModel.pointName)
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.recyclerView.layoutManager = LinearLayoutManager(requireActivity())

        setupAdapters()

        // Because view types are not isolated, the three adapters share one view-type space, so
        // their view type ids must not clash for different layouts.
        val config = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false)
            .build()

        // The adapter order sets the on-screen order: title first, then tags, then chips.
        concatAdapter = ConcatAdapter(
            config,
            chipAdapter,
            tagAdapter,
            summaryAdapter
        )
        bind.recyclerView.adapter = concatAdapter

        bind.vNext.setOnClickListener {
            onFinishButtonClick(it)
        }

        observeViewModel()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        chipViewModel.chipLearnStep(pointId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the music player service when this fragment is destroyed.
        MusicPlayer.releaseService()
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "ladderChipPage","knowledgepointID",pointId.toString(), "ladderID", sharedViewModel.pointName.toString())
    }

    fun observeViewModel(){
        // Page status codes: 1 loading, 2 empty, -1 error, 0 content
        chipViewModel.pageStatusLiveData.observe(this, Observer { pageStatus ->
            when(pageStatus){
                1 -> showLoading()
                2 -> showEmpty()
                -1 -> showError()
                0 -> showContent()
            }
        })

        chipViewModel.chipLiveData.observe(this, Observer { data ->
            handleChips(data)
        })
    }

    /**
     * The adapters stay null until initViews runs, so any data arriving before then is dropped by
     * the safe calls.
     */
    private fun handleChips(t: PointDetail2) {
        // 更新知识点标题
        chipAdapter?.updateDetail(t)

        // 更新标签
        tagAdapter?.updateDetail(t)

        // 更新知识卡片
        summaryAdapter?.updateAll(t.chips)
    }

    fun onFinishButtonClick(v: View) {
        AnalysisApi.clickModItem(
            this, "", "finishButton",
            "", "", "", ""
        )
        // Reports completion through the activity-scoped view model, using the step taken from the
        // arguments.
        sharedViewModel.pointLearnComplete(pointId, step)
    }

    override fun reloadData() {
        super.reloadData()
        sharedViewModel.refreshPointLearnInfo()
    }
}
