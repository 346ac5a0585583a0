/*
 * Shows a refreshable, pageable list of comments backed by CardListViewModel. The view model is
 * obtained in loadData. initViews then wires pull-to-refresh and load-more to it, sets up the
 * adapter, subscribes to three LiveData streams and starts the first refresh. Status codes drive
 * the refresh indicator and an empty or error panel, and the comment stream replaces the adapter
 * contents. The action stream removes a deleted row and clears the count badge on this fragment's
 * tab in ContentActivity.
 */
package com.brimemex.dls.marble.moudle.user.content

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.audit.CommentPostAdapter
import app.binding.ContentCommentFragmentBinding
import app.community.CommentItem
import app.feed2.CardListViewModel
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferSync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewBindFragment

@StabilityInferred(parameters = 0)
class CommentListFragment : BaseViewBindFragment<ContentCommentFragmentBinding>() {

    companion object {
        fun create(): CommentListFragment {
            return CommentListFragment()
        }
    }

    lateinit var viewModel: CardListViewModel

    lateinit var commentAdapter: CommentPostAdapter

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.simpleRefreshLayout.setOnRefreshListener { viewModel.refreshComments() }
        bind.simpleRefreshLayout.setOnLoadMoreListener { viewModel.loadComments() }

        val context = requireActivity()
        commentAdapter = CommentPostAdapter(context)
        // Items match only by reference identity, and their contents never compare equal, so every
        // surviving item is treated as changed and rebound whenever a new list is applied.
        commentAdapter.initDiffer(listOf<CommentItem>())
            .areItemsTheSame { oldItem, newItem -> oldItem === newItem }
            .areContentsTheSame { _, _ -> false }
            .onResult { adapter, data ->
                adapter.updateAll(data)
            }

        commentAdapter.onDeleteListener = { position, item ->
            viewModel.likeComment(position, item)
        }

        bind.rvList.layoutManager = LinearLayoutManager(activity)
        bind.rvList.adapter = commentAdapter

        // observe reads viewModel directly, and viewModel is lateinit and assigned only in
        // loadData, so loadData must already have run or this call throws.
        observe()

        // This runs after the observers are attached, so the results of the first refresh reach
        // the adapter and the status handler.
        bind.simpleRefreshLayout.autoRefresh()
    }

    override fun loadData(bundle: Bundle?) {
        viewModel = ViewModelProvider(this).get(CardListViewModel::class.java)
    }

    override fun reloadData() {
        viewModel.refreshComments()
    }

    private fun observe() {
        viewModel.commentStatus.observe(this, ::onLoadStateChanged)

        viewModel.comments.observe(this, ::onCommentListChanged)

        viewModel.actionStatus.observe(this) { index -> onCommentDeleted(index) }
    }

    // Status codes posted by the view model while loading comments
    private fun onLoadStateChanged(state: Int?) {
        // Any code not listed, including null, leaves the view untouched; 0, 2 and -1 end a
        // refresh, while 4 and 3 end a load-more.
        when (state) {
            0 -> {
                bind.simpleRefreshLayout.finishRefresh()
                bind.exceptionView.root.visibility = View.GONE
            }
            2 -> {
                bind.simpleRefreshLayout.finishRefresh()
                showEmptyView()
            }
            -1 -> {
                bind.simpleRefreshLayout.finishRefresh()
                showErrorView()
            }
            4 -> bind.simpleRefreshLayout.finishLoadMore()
            3 -> bind.simpleRefreshLayout.finishLoadMore(0, true, true)
        }
    }

    /**
     * Both indicators are stopped because this list arrives for refreshes and for load-more pages
     * alike.
     */
    private fun onCommentListChanged(list: MutableList<CommentItem>) {
        commentAdapter.applyDifferSync(list)
        bind.simpleRefreshLayout.finishRefresh()
        bind.simpleRefreshLayout.finishLoadMore()
    }

    // An index of -1 means the deletion failed
    private fun onCommentDeleted(index: Int?) {
        if (index == -1) {
            AHToastUtils.showPlainToast("删除失败")
        } else {
            commentAdapter.data.removeAt(index!!)
            commentAdapter.notifyDataSetChanged()
            (activity as? ContentActivity)?.let {
                val currFragmentIndex = it.fragments.indexOf(this)
                if (currFragmentIndex != -1) {
                    val tabItem =
                        it.bind.tabLayout.getTabAt(currFragmentIndex)
                    val countView =
                        tabItem?.customView?.findViewById<TextView>(R.id.tv_count)
                    countView?.run {
                        text = ""
                        visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun showEmptyView() {
        bind.exceptionView.root.visibility = View.VISIBLE
        bind.exceptionView.ivExceptionIcon.setImageResource(R.drawable.emptyview_normal)
        bind.exceptionView.tvExceptionTip.text = getString(R.string.empty_public_comment)
        bind.exceptionView.ivExceptionRetry.visibility = View.GONE
    }

    private fun showErrorView() {
        bind.exceptionView.root.visibility = View.VISIBLE
        bind.exceptionView.ivExceptionIcon.setImageResource(R.drawable.errorview_normal)
        bind.exceptionView.tvExceptionTip.text = getString(R.string.error_load_fail)
        bind.exceptionView.ivExceptionRetry.visibility = View.VISIBLE
        // Retry hides the panel and calls reloadData, which asks the view model to refresh the
        // comments.
        bind.exceptionView.ivExceptionRetry.setOnClickListener {
            bind.exceptionView.root.visibility = View.GONE
            reloadData()
        }
    }
}
