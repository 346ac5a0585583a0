/*
 * Shows a user's cards in a refreshable list, with two loading paths chosen by the is_from_content
 * argument. loadData reads the arguments from newInstance and configures the fragment-scoped
 * CardFeedViewModel. initViews then wires refresh and load-more, the adapter and the observers,
 * and starts the first load, so it depends on loadData having already set viewModel. The view
 * model's pageStatus codes drive the empty or error overlay and stop the refresh spinners, while
 * each cards emission is diffed into the adapter. Any ValueHolder event triggers a reload, and a
 * value of 1 inside ContentActivity also clears this tab's count badge.
 */
package com.brimemex.dls.marble.moudle.user.content

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PersonArticleFragmentBinding
import app.feed2.CardFeedViewModel
import app.share.menu.ValueHolder
import app.util.ResUtils
import cards.ui.SectionDividerDecoration
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferSync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.moudle.cards.CardAdapter
import com.brimemex.dls.marble.moudle.cards.CardBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserContentFragment : BaseViewBindFragment<PersonArticleFragmentBinding>() {

    companion object {

        /**
         * isOwn defaults to true, and the three keys must match the ones loadData reads back.
         */
        fun newInstance(id: String, isFromContent: Boolean, isOwn: Boolean = true): UserContentFragment {
            val args = Bundle()
            val fragment = UserContentFragment()
            args.putString("user_id", id)
            args.putBoolean("is_from_content", isFromContent)
            args.putBoolean("is_own", isOwn)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var viewModel: CardFeedViewModel
    lateinit var articleAdapter: CardAdapter
    /**
     * These defaults hold only until loadData overwrites them from the arguments; a missing
     * user_id becomes an empty string.
     */
    var userId: String = ""
    var fromContent = false
    var isOwn = false

    override fun initViews(view: View?, savedInstanceState: Bundle?) {

        bind.refreshLayout.apply {
            // Pull-to-refresh is only enabled in fromContent mode, but both branches are kept
            // because autoRefresh and reloadData reach the same view model calls.
            setEnableRefresh(fromContent)
            setOnRefreshListener {
                if (fromContent) {
                    viewModel.loadPangXin()
                } else {
                    viewModel.refresh()
                }
            }
            setOnLoadMoreListener {
                if (fromContent) {
                    viewModel.loadMore()
                } else {
                    viewModel.loadPage()
                }
            }
        }

        (requireActivity()).let {
            articleAdapter = CardAdapter(it, "文章")
        }
        articleAdapter.apply {
            // Items match only when they are the same instance, and contents never count as equal,
            // so every matched item is reported changed; onResult then hands the whole result to
            // updateAll.
            initDiffer(emptyList<CardBean>())
                .areItemsTheSame { oldItem, newItem ->
                    oldItem === newItem
                }.areContentsTheSame { _, _ ->
                    false
                }.onResult { adapter, resultList ->
                    adapter.updateAll(resultList)
                }
        }

        bind.list.apply {
            // The 8dp gap is painted in the background colour, is skipped after the last card, and
            // comes with 20dp side and 16dp top spacing.
            addItemDecoration(
                SectionDividerDecoration(
                    ResUtils.roundDpToPx(8f),
                    ResUtils.getColor(R.color.background_color),
                    ResUtils.roundDpToPx(0f),
                    ResUtils.roundDpToPx(0f),
                    includeLast = false,
                    sideSpacing = ResUtils.roundDpToPx(20f),
                    topSpacing = ResUtils.roundDpToPx(16f)
                )
            )
            layoutManager = LinearLayoutManager(activity)
            adapter = articleAdapter
        }

        observe()
        // autoRefresh fires the refresh listener above, which calls loadPangXin with the header
        // animation; the other mode calls refresh directly with no animation.
        if (fromContent) {
            bind.refreshLayout.autoRefresh()
        } else {
            reloadData()
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        userId = requireArguments().getString("user_id") ?: ""
        fromContent = requireArguments().getBoolean("is_from_content")
        isOwn = requireArguments().getBoolean("is_own")
        // Scoped to this fragment, so every instance keeps its own feed and userId.
        viewModel = ViewModelProvider(this).get(CardFeedViewModel::class.java)
        viewModel.apply {
            this.userId = this@UserContentFragment.userId
            hideMenu = isOwn
            showOwner = fromContent
        }
    }

    override fun onResume() {
        super.onResume()
        // Exposure tracking is re-attached on every resume, so returning to the screen tracks the
        // list again.
        ExposureTracker.track(bind.list, requireActivity())
    }

    override fun reloadData() {
        if (fromContent) {
            viewModel.loadPangXin()
        } else {
            viewModel.refresh()
        }
    }

    private fun observe() {
        viewModel.apply {
            pageStatus.observe(this@UserContentFragment, {
                // Status 0 hides the overlay, -1 and 2 show error or empty and end refresh, and 4
                // and 3 end load-more, where 3 passes (0, true, true). Any other code changes
                // nothing.
                when (it) {
                    0 -> {
                        bind.exception.root.visibility = View.GONE
                    }
                    -1 -> {
                        showErrorView()
                        bind.refreshLayout?.finishRefresh()
                    }
                    2 -> {
                        showEmptyView()
                        bind.refreshLayout?.finishRefresh()
                    }
                    4 -> {
                        bind.refreshLayout?.finishLoadMore()
                    }
                    3 -> {
                        bind.refreshLayout?.finishLoadMore(0, true, true)
                    }
                    else -> {
                    }
                }
            }) //生命周期绑定
            cards.observe(this@UserContentFragment, { list ->
                bind.also {
                    // After each list is applied, both spinners are finished, since the same
                    // emission can answer either a refresh or a load-more.
                    articleAdapter.applyDifferSync(list)
                    //通知数据更新完毕
                    it.refreshLayout?.finishRefresh()
                    //重新启用上拉加载
                    it.refreshLayout?.finishLoadMore()
                }
            })
        }
    }

    private fun showEmptyView() {
        bind.exception.root.visibility = View.VISIBLE
        bind.exception.ivExceptionIcon.setImageResource(R.drawable.emptyview_normal)
        // The tip is picked by fromContent first and then by isOwn, so isOwn only matters outside
        // content mode.
        if (fromContent) {
            bind.exception.tvExceptionTip.text = getString(R.string.empty_public_content)
        } else {
            if (isOwn) {
                bind.exception.tvExceptionTip.text = getString(R.string.empty_content_owner)
            } else {
                bind.exception.tvExceptionTip.text = getString(R.string.empty_content_other)
            }
        }
        // The empty state has no retry; only the error view offers one.
        bind.exception.ivExceptionRetry.visibility = View.GONE
    }

    private fun showErrorView() {
        bind.exception.root.visibility = View.VISIBLE
        bind.exception.ivExceptionIcon.setImageResource(R.drawable.errorview_normal)
        bind.exception.tvExceptionTip.text = getString(R.string.error_load_fail)
        bind.exception.ivExceptionRetry.visibility = View.VISIBLE
        // Retry hides the overlay before reloading, and the next pageStatus decides whether it
        // comes back.
        bind.exception.ivExceptionRetry.setOnClickListener {
            bind.exception.root.visibility = View.GONE
            reloadData()
        }
    }

    /**
     * Runs on the main thread because it touches views and starts a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun postDeleteEvent(vh: ValueHolder) {
        // Every ValueHolder reloads the feed, whatever its value.
        reloadData()
        if (activity is ContentActivity && vh.value == 1) {
            (activity as ContentActivity).let {
                // This fragment's position in the activity's fragments list is used as its tab
                // index, and -1 means it is not hosted there, so no tab is changed.
                val index = it.fragments.indexOf(this)
                if (index != -1) {
                    val tab = (it).bind.tabLayout.getTabAt(index)
                    val tvCount = tab?.customView?.findViewById<TextView>(R.id.tv_count)
                    tvCount?.let {
                        tvCount.text = ""
                        tvCount.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
