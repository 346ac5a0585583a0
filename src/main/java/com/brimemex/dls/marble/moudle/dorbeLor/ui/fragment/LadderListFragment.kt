/*
 * Shows one ladder's practice items as a paged list that supports load-more but not
 * pull-to-refresh. loadData gives the ladderId argument to the view model and asks for the first
 * page. The view model answers through LiveData: listLiveData replaces the adapter's contents,
 * moreLiveData appends a page, hasNextLiveData stops the load-more spinner and marks the end, and
 * pageStatusLiveData switches between the content, loading, empty and error views. The enPoint
 * argument is passed to the adapter and to every load call on the view model.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DorbeLorAnswerListBinding
import app.certificate.LadderPointPage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.WsErrorView
import com.brimemex.dls.marble.moudle.dorbeLor.vm.PracticeListViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import status.handler.StatusHandler
import dorbelor.DorbeLorAnswerAdapter

@StabilityInferred(parameters = 0)
class LadderListFragment : BaseViewBindFragment<DorbeLorAnswerListBinding>() {

    private val binding: DorbeLorAnswerListBinding
        get() = bind

    private val enPoint: Boolean by typedPropertyKeyWithValue("enPoint", false)
    /**
     * Constructed directly on first use, one per fragment instance.
     */
    val viewModel by lazy { createViewModel() }
    val adapter by lazy { createAdapter() }

    private fun createViewModel(): PracticeListViewModel = PracticeListViewModel()

    /**
     * Lazy, so enPoint is read from the arguments only when the adapter is first needed, after
     * newInstance has set them.
     */
    private fun createAdapter(): DorbeLorAnswerAdapter = DorbeLorAnswerAdapter(enPoint)

    /**
     * Wraps a lambda as an Observer so that listLiveData and moreLiveData can use the same
     * observer type.
     */
    private class LiveDataObserver(private val function: (LadderPointPage) -> Unit) : Observer<LadderPointPage> {
        override fun onChanged(value: LadderPointPage) {
            function(value)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(ladderId: Long, enPoint: Boolean = false): LadderListFragment {
            return LadderListFragment().apply {
                arguments = Bundle().apply {
                    putLong("ladderId", ladderId)
                    putBoolean("enPoint", enPoint)
                }
            }
        }
    }

    override fun createStatusHandler(parent: ViewGroup): StatusHandler {
        return super.createStatusHandler(parent).apply {
            val ws = WsErrorView(requireContext())
            // Retrying from the error view goes through onLoadingRetry to reloadData.
            ws.setLoadingListener {
                onLoadingRetry(it)
            }
            setErrorView(ws)
            val empty = LayoutInflater.from(requireContext())
                .inflate(R.layout.empty_view_ws_ladder_wrong_book, parent, false)

            empty.findViewById<ImageView>(R.id.iv_empty)
                .setImageResource(R.drawable.icon_empty_folder)

            empty.findViewById<TextView>(R.id.tv_empty)
                .setText("")
            setEmptyView(empty)
        }
    }

    override fun initViews(view: View?, arguments: Bundle?) {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@LadderListFragment.adapter
        }
        binding.refresh.run {
            setOnLoadMoreListener { onRefresh(it) }
            // Only load-more is enabled; reaching the end of the list calls onRefresh, which asks
            // the view model for the next page.
            setEnableRefresh(false)
            setEnableLoadMore(true)
        }

        observeViewModel()
    }

    override fun loadData(arguments: Bundle?) {
        // Without arguments, no page is requested.
        if (this.arguments == null) return
        viewModel.run {
            // ladderId must be set on the view model before getListPractice runs; it falls back to
            // 0 when the key is missing.
            ladderId = this@LadderListFragment.arguments?.getLong("ladderId", 0L) ?: 0L
            getListPractice(enPoint)
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Observers are tied to viewLifecycleOwner, so they stop when the fragment's view is
            // destroyed.
            listLiveData.observe(viewLifecycleOwner, LiveDataObserver { replaceList(it) })
            hasNextLiveData.observe(viewLifecycleOwner) { onRefreshState(it) }
            moreLiveData.observe(viewLifecycleOwner, LiveDataObserver { appendList(it) })
            pageStatusLiveData.observeInView(this@LadderListFragment, ::onPageStatusChanged)
        }
    }

    private fun replaceList(page: LadderPointPage) {
        adapter.updateAll(page.list)
    }

    private fun appendList(page: LadderPointPage) {
        adapter.addAll(page.list)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.loadMorePractice(enPoint)
    }

    private fun onRefreshState(value: Int?) {
        binding.refresh.finishLoadMore()
        // For example, a value of 0 marks that there is no more data, while 3 keeps load-more
        // open; null only stops the spinner.
        value?.let { binding.refresh.setNoMoreData(it <= 0) }
    }

    private fun onLoadingRetry(view: View) {
        reloadData()
    }

    private fun onPageStatusChanged(status: Int?) {
        // Statuses 0 and 3 both stop the load-more spinner before showing content, 5 ends a
        // refresh as failed, and any code not listed is ignored.
        when (status) {
            0 -> {
                binding.refresh.finishLoadMore()
                showContent()
            }

            1 -> {
                showLoading()
            }

            2 -> {
                showEmpty()
            }

            3 -> {
                binding.refresh.finishLoadMore()
                showContent()
            }

            -1 -> {
                showError()
            }

            5 -> binding.refresh.finishRefresh(false)
        }
    }
}
