/*
 * Drives the paper-list screen: a type filter, a collapsible region filter and a paged list with
 * pull-to-refresh and load-more. Setup creates the three adapters and wires their click handlers
 * before the observers are registered, because each observer writes through those adapters. The
 * view model then pushes label lists, paged responses, the region name and empty/error flags back
 * to the UI. Label clicks send the filter ids to the view model, and paper clicks open
 * `PaperCheckActivity` with the item's URL.
 */
package com.brimemex.dls.marble.moudle.teachassistant.paper

import android.view.View
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PaperTestBinding
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.observeInLifecycleNonNull
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.moudle.teachassistant.adapter.paper.PaperLabelAdapterModel
import com.brimemex.dls.marble.moudle.teachassistant.model.paper.PaperLabelResponse
import com.brimemex.dls.marble.moudle.teachassistant.model.paper.PaperResponseItem
import app.question.pick.EdgeSpacingItemDecoration
import app.paper.PaperAdapter
import app.paper.PaperLabelAdapter

class PaperTestActivity : BaseVMActivity<PaperTestBinding, PaperTestViewModel>() {

    /**
     * Created once in `setUpTypeFilter` and filled from `paperTypeList`.
     */
    private var typeLabelAdapter: PaperLabelAdapter? = null

    /**
     * Created once in `setUpRegionFilter` and filled from `regionList`.
     */
    private var regionLabelAdapter: PaperLabelAdapter? = null

    /**
     * Replaced or appended to from `paperResponse`, depending on that pair's second flag.
     */
    private var paperAdapter: PaperAdapter? = null

    override fun onBindingCreated(binding: PaperTestBinding) {
        setUpTypeFilter()
        setUpRefreshOrLoadMore()
        setUpPaperList()

        setUpRegionFilter()
        setUpArrowClick()

        //拉取试卷数据信息
        viewModel.reloadPaper()

        viewModel.paperTypeList.observeInLifecycleNonNull(this) {
            typeLabelAdapter?.updateAll(it)
        }

        viewModel.regionList.observe(this) { list ->
            regionLabelAdapter?.updateAll(list)
        }

        // When the second flag is true the list is replaced, as on a reload. When it is false the
        // page is appended. A null response passes a null list to either call.
        viewModel.paperResponse.observe(this) {
            if (it.second) {
                paperAdapter?.updateAll(it.first?.list)
            } else {
                paperAdapter?.addAll(it.first?.list)
            }

            // Hands the returned offset and limit back to the view model's paging state.
            it.first?.let { res ->
                viewModel.updatePaging(res.offset, res.limit)
            }
        }

        viewModel.regionName.observe(this) {
            binding.tvCity.text = it
        }

        viewModel.emptyState.observe(this) {
            if (it) {
                binding.imgCommonEmpty.visibility = View.VISIBLE
            } else {
                binding.imgCommonEmpty.visibility = View.GONE
            }
        }

        viewModel.errorState.observe(this) {
            if (it) {
                showError()
            } else {
                showContent()
            }
        }
    }

    /**
     * City text and arrow both toggle the region panel, while a tap on the panel itself only
     * collapses it.
     */
    private fun setUpArrowClick() {
        //部分控件共用一个ClickListener事件
        bind.tvCity.setOnClickListener {
            toggleRegionContainer()
        }

        bind.llRegionContainer.setOnClickListener {
            setRegionCollapsed(true)
        }

        bind.ivCity.setOnClickListener {
            toggleRegionContainer()
        }
    }

    /**
     * 显示或影藏布局Container
     */
    private fun toggleRegionContainer() {
        // Rotation 360° draws the arrow like 0° when collapsed. Expanding sets 180 − 360 = −180°,
        // which flips it.
        bind.llRegionContainer.apply {
            if (visibility == View.VISIBLE) {
                visibility = View.GONE
                bind.ivCity.rotation = 360f
            } else {
                visibility = View.VISIBLE
                bind.ivCity.rotation = 180f - 360f
            }
        }
    }

    /**
     * Uses the same rotation values as `toggleRegionContainer`, so the arrow matches the panel
     * state whichever path changed it.
     */
    private fun setRegionCollapsed(isCollapsed: Boolean) {
        bind.llRegionContainer.apply {
            visibility = if (isCollapsed) {
                View.GONE
            } else {
                View.VISIBLE
            }
            bind.ivCity.rotation = if (isCollapsed) 360f else 180f - 360f
        }
    }


    private fun setUpPaperList() {
        //针对试卷播放列表进行简单的初始化
        if (paperAdapter == null) {
            paperAdapter = PaperAdapter().apply {
                setItemClickEvent(paperItemClickAction)
            }
        }

        bind.rvPaper.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(EdgeSpacingItemDecoration(bottomMargin = 9.5f, bottomEnabled = true))
            adapter = paperAdapter
        }
    }

    private fun setUpTypeFilter() {
        if (typeLabelAdapter == null) {
            typeLabelAdapter = PaperLabelAdapter().apply {
                setItemClickEvent(paperTypeClickAction)
            }
        }

        bind.rvPaperType.apply {
            // Labels flow left to right and wrap onto new rows when a row is full.
            layoutManager = FlexboxLayoutManager(this@PaperTestActivity).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }

            adapter = typeLabelAdapter

            addItemDecoration(EdgeSpacingItemDecoration(bottomMargin = 10f, rightMargin = 7.5f, bottomEnabled = true))
        }
    }

    private fun setUpRefreshOrLoadMore() {
        bind.refreshPaper.apply {
            // Clears the footer's no-more-data state so load-more can fire again after the paging
            // is reset.
            setOnRefreshListener {
                this.resetNoMoreData()
                viewModel.resetPaging()
            }

            //定义底部加载更多的事件
            setOnLoadMoreListener {
                viewModel.loadNextPage()
            }

            // Load-more stays disabled while a request is running, so only one request runs at a
            // time.
            viewModel.loading.observe(this@PaperTestActivity) {
                this.setEnableLoadMore(!it)
            }

            // The first flag is passed inverted to `finishLoadMore`. A false second flag marks the
            // end of the data, so the footer stops offering more.
            viewModel.loadingState.observe(this@PaperTestActivity) {
                this.finishLoadMore(!it.first)
                if (!it.second) {
                    this.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    private fun setUpRegionFilter() {
        if (regionLabelAdapter == null) {
            regionLabelAdapter =
                PaperLabelAdapter(PaperLabelAdapterModel.MODEL_PAPER_REGION.getModel()).apply {
                    setItemClickEvent(paperRegionClickAction)
                }
        }

        bind.rvRegion.apply {
            layoutManager = FlexboxLayoutManager(this@PaperTestActivity).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                alignItems = AlignItems.STRETCH
                justifyContent = JustifyContent.FLEX_START
            }

            adapter = regionLabelAdapter
            addItemDecoration(EdgeSpacingItemDecoration(bottomMargin = 10f, rightMargin = 9f, bottomEnabled = false))

        }

    }

    /**
     * Tapping the already selected type clears it and sends -1L. Any other type becomes the only
     * selection and its id is sent.
     */
    private val paperTypeClickAction = ItemClickEvent<PaperLabelResponse> { item, _ ->
        if (item.isSelected) {
            typeLabelAdapter?.deselectItem(item)
            viewModel.setCategoryType(-1L)
        } else {
            typeLabelAdapter?.selectExclusive(item)

            //设置试卷类型 id
            viewModel.setCategoryType(item.id)
        }

    }

    /**
     * Tapping the selected region only collapses the panel, so the region filter cannot be cleared
     * here.
     */
    private val paperRegionClickAction = ItemClickEvent<PaperLabelResponse> { item, _ ->
        if (item.isSelected) {
            setRegionCollapsed(true)
        } else {
            regionLabelAdapter?.selectExclusive(item)

            //设置地域id
            viewModel.setRegion(item.id)
            viewModel.setRegionName(item.labelName)
            setRegionCollapsed(true)
        }
    }

    /**
     * Opens the PDF viewer with the tapped paper's URL.
     */
    private val paperItemClickAction = ItemClickEvent<PaperResponseItem> { item, _ ->
        PaperCheckActivity.launch(this, item.url)
    }

    override fun createViewModel(): PaperTestViewModel {
        return PaperTestViewModel()
    }

    override fun getTopbarID(): Int {
        return R.id.topbar_paper_test
    }

    /**
     * The retry action on the error view calls `retryPaper` instead of reloading from scratch.
     */
    override fun reloadData() {
        viewModel.retryPaper()
    }
}
