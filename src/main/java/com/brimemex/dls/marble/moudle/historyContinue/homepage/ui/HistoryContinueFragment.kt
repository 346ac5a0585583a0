package com.brimemex.dls.marble.moudle.historyContinue.homepage.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AllNowHomepageBinding
import article.model.ArticleItem
import kotlinx.coroutines.launch

/**
 * The history-continue homepage: a refreshable list of recommended articles, columns and articles,
 * loaded page by page. In "embed" mode it fills AllNowActivity, whose back button closes it.
 */
class HistoryContinueFragment : Fragment() {
    lateinit var mViewBinding: AllNowHomepageBinding
    val presenter = HistoryContinuePresenter()

    /** Shared by every column row; built on first use, once the fragment can own its view model. */
    val columnAdapter by lazy { LoadMoreAdapter(this) }
    private val homepageAdapter = HomepageItemAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = AllNowHomepageBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments?.getString(KEY_MODE) == MODE_EMBED) {
            mViewBinding.backImage.setOnClickListener { activity?.finish() }
        } else {
            mViewBinding.backImage.visibility = View.GONE
        }
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.recyclerView.adapter = homepageAdapter
        mViewBinding.refreshLayout.setOnRefreshListener { refresh() }
        mViewBinding.refreshLayout.setOnLoadMoreListener { loadMore() }
        mViewBinding.errorView.setLoadingListener {
            mViewBinding.errorView.visibility = View.GONE
            mViewBinding.loadingView.visibility = View.VISIBLE
            refresh()
        }
        mViewBinding.loadingView.visibility = View.VISIBLE
        refresh()
    }

    private fun refresh() {
        val scope = viewLifecycleOwner.lifecycleScope
        presenter.refresh(scope, { onLoadFailed() }) { items ->
            // Rows not shown before count as updates; the first load reports none.
            val old = homepageAdapter.getItems()
            val updateSize = if (old == null) 0 else items.count { item -> old.none { it.id == item.id } }
            scope.launch {
                val position = homepageAdapter.refresh(items)
                mViewBinding.loadingView.visibility = View.GONE
                mViewBinding.emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                mViewBinding.refreshLayout.resetNoMoreData()
                ShowUpdateToastAction(this@HistoryContinueFragment, updateSize, position).invoke()
            }
        }
    }

    private fun loadMore() {
        presenter.load(viewLifecycleOwner.lifecycleScope, { onLoadFailed() }) { items: List<ArticleItem> ->
            if (items.isEmpty()) {
                mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                homepageAdapter.append(items)
                mViewBinding.refreshLayout.finishLoadMore()
            }
        }
    }

    /** The error view replaces the list only when nothing has been loaded. */
    private fun onLoadFailed() {
        mViewBinding.loadingView.visibility = View.GONE
        mViewBinding.refreshLayout.finishRefresh(false)
        mViewBinding.refreshLayout.finishLoadMore(false)
        if (homepageAdapter.itemCount == 0) {
            mViewBinding.errorView.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val KEY_MODE = "mode"
        private const val MODE_EMBED = "embed"

        @JvmStatic
        fun create(mode: String): HistoryContinueFragment {
            return HistoryContinueFragment().apply {
                arguments = Bundle().apply { putString(KEY_MODE, mode) }
            }
        }
    }
}
