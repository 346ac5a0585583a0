/*
 * Shows a paged list of asks held in a view model shared with the host activity. loadData requests
 * the first page, which arrives on askLive and replaces the adapter contents. Each load-more
 * gesture asks the view model for the next page, which arrives on moreAskLive and is appended.
 * hasNextLive drives the load-more footer, and pageStatusLiveData switches between the loading,
 * content, error and empty views.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.certificate.AnswerPage
import app.binding.DorbeLorAnswerListBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.WsErrorView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import status.handler.StatusHandler
import dorbelor.AskListAdapter
import com.brimemex.dls.marble.moudle.dorbeLor.vm.AnswerAndAskViewModel

class AskListFragment : BaseViewBindFragment<DorbeLorAnswerListBinding>() {

    /**
     * Scoped to the host activity, so any fragment of the same activity that asks for this view
     * model gets the same instance and data.
     */
    val viewModel: AnswerAndAskViewModel by activityViewModels()
    /**
     * Created on first use and kept for the fragment's lifetime, so a recreated view reuses the
     * same adapter.
     */
    val adapter: AskListAdapter by lazy { AskListAdapter() }

    override fun createStatusHandler(contentLayout: ViewGroup): StatusHandler {
        val handler = super.createStatusHandler(contentLayout)
        // 自定义错误页面布局
        val errorView = WsErrorView(requireContext())
        // A retry from the error view goes through onRetryClick to the base class's reloadData.
        errorView.setLoadingListener { onRetryClick(it) }
        handler.setErrorView(errorView)
        // 无数据
        val emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.empty_view_ws_ladder_wrong_book, contentLayout, false)
        emptyView.findViewById<ImageView>(R.id.iv_empty).apply {
            setImageResource(R.drawable.icon_empty_folder)
        }
        emptyView.findViewById<TextView>(R.id.tv_empty).apply {
            text = "暂无内容"
        }
        handler.apply {
            setEmptyView(emptyView)
        }
        return handler
    }

    public override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // 列表管理器
        bind.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // 列表适配器
        bind.recyclerView.adapter = adapter
        // 刷新配置
        bind.refresh.setEnableRefresh(false)
        // Only load-more is active, and each load-more gesture calls onRefresh, which asks for the
        // next page.
        bind.refresh.setEnableLoadMore(true)
        bind.refresh.setOnLoadMoreListener(this::onRefresh)
        // Observers are registered here against viewLifecycleOwner, so they are removed when the
        // view is destroyed.
        observeData()
    }

    private fun onRetryClick(it: View){
        reloadData()
    }

    private fun onRefresh(it: RefreshLayout) {
        viewModel.loadMoreAsk()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // The first page comes back through askLive.
        viewModel.getListAskQuestion()
    }

    private fun observeData() {
        viewModel.askLive.observe(viewLifecycleOwner) {
            replaceList(it)
        }
        viewModel.moreAskLive.observe(viewLifecycleOwner) {
            appendList(it)
        }
        viewModel.hasNextLive.observeInView(this, this::onRefreshStateChanged)
        viewModel.pageStatusLiveData.observeInView(this, this::onPageStatusChanged)
    }

    private fun replaceList(pageResult: AnswerPage) {
        adapter.updateAll(pageResult.list)
    }

    private fun appendList(pageResult: AnswerPage) {
        adapter.addAll(pageResult.list)
    }

    private fun onRefreshStateChanged(state: Int?) {
        // The footer stops loading before the null check. For example, a state of 0 then marks no
        // more data, while 1 clears that mark.
        bind.refresh.finishLoadMore()
        state?.let {
            // A load-more state of zero or less means no more data; a null state only finishes
            // the load.
            bind.refresh.setNoMoreData(it <= 0)
        }
    }

    /**
     * Status codes: 1 loading, 0 and 3 show content, -1 error, 2 empty, 5 ends the load as failed;
     * any other value is ignored.
     */
    private fun onPageStatusChanged(state: Int?){
        when(state) {
            1 -> showLoading()
            // Codes 0 and 3 behave the same; codes 1, -1 and 2 change only the page view and leave
            // the footer as it is.
            0 -> {
                bind.refresh.finishLoadMore()
                showContent()
            }
            -1 -> showError()
            2 -> showEmpty()
            5 -> bind.refresh.finishLoadMore(false)
            3 -> {
                bind.refresh.finishLoadMore()
                showContent()
            }
        }
    }
}
