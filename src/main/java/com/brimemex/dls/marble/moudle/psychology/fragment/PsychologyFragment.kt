package com.brimemex.dls.marble.moudle.psychology.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentPsychologyBinding
import app.psychology.history.PeriodIndexAdapter
import app.psychology.history.PsychologyHistoryAdapter
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.moudle.psychology.adapter.PsychologyHistoryItemDecoration
import com.brimemex.dls.marble.moudle.psychology.bean.NodesBean
import com.brimemex.dls.marble.moudle.psychology.vm.NodesState
import com.brimemex.dls.marble.moudle.psychology.vm.PsychologyViewModel

/**
 * 心理学历史：按时代排列的心理学节点，可按重要程度 I、II、III 筛选，并按时代索引跳转。
 */
class PsychologyFragment : BaseViewBindFragment<FragmentPsychologyBinding>(), PsychologyHeaderInfo {

    private val viewModel by viewModels<PsychologyViewModel>()

    private val historyAdapter = PsychologyHistoryAdapter()

    private val periodAdapter = PeriodIndexAdapter()

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        val list = bind.topFixedRecyclerViewWrapper.recyclerView
        historyAdapter.lifecycleOwner = this
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = historyAdapter
        val decoration = PsychologyHistoryItemDecoration(list)
        list.addItemDecoration(decoration)
        // A node's left point shows its influence and evolution lines, its right point its opposition lines.
        historyAdapter.onNodeToggle = { node, left ->
            viewModel.applyRelation(NodesState(node).apply { if (left) isLoaded = true else isSelected = true })
        }

        bind.rvPeriod.layoutManager = LinearLayoutManager(requireContext())
        bind.rvPeriod.adapter = periodAdapter
        periodAdapter.onIndexClick = ::scrollToPeriod

        bind.imgFilterI.setOnClickListener { toggleLevel(1) }
        bind.imgFilterIi.setOnClickListener { toggleLevel(2) }
        bind.imgFilterIii.setOnClickListener { toggleLevel(3) }
        bind.ivFilterAll.setOnClickListener { viewModel.resetToAll() }
        bind.tvLookAll.setOnClickListener { viewModel.resetToAll() }

        viewModel.items.observe(viewLifecycleOwner) { items ->
            historyAdapter.data = items ?: emptyList()
            historyAdapter.notifyDataSetChanged()
            bind.ivEmptyTip.visibility = if (items.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.nodesStates.observe(viewLifecycleOwner) { decoration.nodes = it }
        viewModel.periodItems.observe(viewLifecycleOwner) { periods ->
            periodAdapter.updateAll(periods ?: emptyList())
        }
        viewModel.selectedLevels.observe(viewLifecycleOwner) { levels ->
            bind.imgFilterI.isSelected = levels.contains(1)
            bind.imgFilterIi.isSelected = levels.contains(2)
            bind.imgFilterIii.isSelected = levels.contains(3)
        }
        viewModel.goToPosition.observe(viewLifecycleOwner) { target ->
            list.scrollToPosition(target.position)
        }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            // state: 1 while loading, 0 on success, -1 on failure.
            // The host shows the loading state: the root is a scroll view, which holds no status views.
            (activity as? PsychologyFragmentCallback)?.setLoadingState(state == 1, !viewModel.items.value.isNullOrEmpty())
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        viewModel.loadData()
    }

    // 选中或取消一个重要程度，其余保持不变
    private fun toggleLevel(level: Int) {
        val levels = viewModel.selectedLevels.value ?: viewModel.allLevels
        viewModel.applyLevels(if (levels.contains(level)) levels - level else levels + level)
    }

    // 列表跳到该时代的第一个节点
    private fun scrollToPeriod(position: Int) {
        val period = viewModel.periodItems.value?.getOrNull(position) ?: return
        val index = historyAdapter.data.indexOfFirst { it is NodesBean && it in period.nodes }
        if (index >= 0) {
            bind.topFixedRecyclerViewWrapper.recyclerView.scrollToPosition(index)
        }
    }

    override fun getTitle(): String {
        return "psychologyHistory"
    }

    override fun getIcon(): Drawable? {
        return ResUtils.getDrawable(R.drawable.psychology_big_background)
    }

    override fun onPause() {
        super.onPause()
        AnalysisApi.endModShow(requireActivity(), getTitle())
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.exposeModForced(requireActivity(), getTitle())
    }
}
