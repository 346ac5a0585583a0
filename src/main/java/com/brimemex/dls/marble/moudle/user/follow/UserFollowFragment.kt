/*
 * Shows a paged list of followed topics for a user. The data comes from FollowListViewModel and is
 * shown through FollowTopicAdapter with diffing. newInstance puts the owner flag and user id into
 * the arguments, and loadData reads them and configures the view model. initViews then wires the
 * refresh layout, adapter and status views, observes the view model's LiveData and requests the
 * first page. Pull-to-refresh, load-more and the error view's retry all call back into the view
 * model, whose list, has-more, page-state and follow-result streams drive the UI; tapping an
 * unfollowed topic records its id so the later follow result can update that row.
 */
package com.brimemex.dls.marble.moudle.user.follow

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferSync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.status_handler.EmptyView
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.homepage.square.topic.TopicMainActivity
import app.binding.FollowTopicBinding
import app.core.UserSession
import app.follow.FollowListViewModel
import app.util.ResUtils
import follow.adapter.FollowTopicAdapter
import app.follow.model.FollowItem
import com.scwang.smart.refresh.layout.api.RefreshLayout
import status.handler.StatusHandler

class UserFollowFragment : BaseViewBindFragment<FollowTopicBinding>() {

    companion object {
        const val ARG_IS_OWN = "is_own"
        const val ARG_USER_ID = "user_id"

        /**
         * Both values go into the arguments bundle so they survive fragment recreation; loadData
         * reads them back by the same keys.
         */
        fun newInstance(isOwn: Boolean = true, userId: String = ""): UserFollowFragment {
            val fragment = UserFollowFragment()
            val args = Bundle()
            args.putBoolean(ARG_IS_OWN, isOwn)
            args.putString(ARG_USER_ID, userId)
            fragment.arguments = args
            return fragment
        }
    }

    // ===== 数据层：列表内容、加载更多状态、页面状态 =====
    private lateinit var viewModel: FollowListViewModel

    // ===== 适配器 =====
    private lateinit var adapter: FollowTopicAdapter

    // ===== 状态：路由入参 & 当前点击项位置 =====
    private var userId = ""
    private var isOwn = false
    /**
     * Id of the last topic the user asked to follow; onFollowResult uses it to find the row,
     * because a refresh may shift positions between the click and the result.
     */
    private var clickedId = ""

    // ===== 状态栏占位 View（错误页、空状态页）=====
    private lateinit var errorView: ErrorView
    private lateinit var emptyView: EmptyView

    /**
     * Keeps the created error and empty views in fields because setupStatusViews configures them
     * later; this must run before initViews, or those lateinit reads throw.
     */
    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        val handler = super.createStatusHandler(result)
        errorView = ErrorView(context)
        handler.setErrorView(errorView)
        emptyView = EmptyView(context)
        handler.setEmptyView(emptyView)
        return handler
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.srlTopic.setOnRefreshListener { refreshLayout -> onRefresh(refreshLayout) }
        bind.srlTopic.setOnLoadMoreListener { refreshLayout -> onLoadMore(refreshLayout) }

        adapter = FollowTopicAdapter()
        adapter.initDiffer(emptyList<FollowItem>())
            .areItemsTheSame { old, new -> isSameTopic(old, new) }
            .areContentsTheSame { old, new -> isContentChanged(old, new) }
            .onResult { adapted, resultList -> setAdapterData(adapted, resultList) }
        adapter.onItemClick = { topic, position -> onTopicClicked(topic, position) }

        bind.rvTopic.layoutManager = LinearLayoutManager(requireActivity())
        bind.rvTopic.adapter = adapter

        setupStatusViews()
        // Observing and refreshing both use viewModel, so loadData must already have assigned it
        // when initViews runs.
        observe()
        viewModel.refresh()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // A missing user id becomes an empty string instead of null.
        userId = requireArguments().getString(ARG_USER_ID) ?: ""
        isOwn = requireArguments().getBoolean(ARG_IS_OWN)
        viewModel = ViewModelProvider(this)[FollowListViewModel::class.java]
        viewModel.configure(userId, isOwn, false)
    }

    // ===== 列表刷新与加载更多 =====
    private fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.refresh()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadMore()
    }

    // ===== 观察 ViewModel =====
    private fun observe() {
        viewModel.followList.observe(this) { onTopicsLoaded(it) }
        viewModel.hasMore.observe(this) { onLoadingChanged(it) }
        viewModel.loadState.observe(this) { onPageStateChanged(it) }
        // Maps the result to the codes onFollowResult expects: any non-zero relationType counts as
        // a successful follow (0), and zero counts as a failure (1).
        viewModel.followResult.observe(this) { onFollowResult(if (it.relationType != 0) 0 else 1) }
    }

    /** 话题列表更新：更新适配器并收起刷新/加载更多 */
    private fun onTopicsLoaded(list: List<FollowItem>) {
        adapter.applyDifferSync(list)
        // Both finishes are called because the same list update may answer either a
        // pull-to-refresh or a load-more.
        bind.srlTopic.finishRefresh()
        bind.srlTopic.finishLoadMore()
    }

    /** 收起加载更多并更新“无更多数据”状态 */
    private fun onLoadingChanged(loading: Boolean) {
        bind.srlTopic.finishLoadMore()
        // hasMore true gives setNoMoreData(false), which keeps load-more enabled; false marks the
        // list as ended.
        bind.srlTopic.setNoMoreData(!loading)
    }

    /** 页面状态变化：0 正常内容 / 2 空 / -1 错误 */
    private fun onPageStateChanged(state: Int?) {
        // Any other value, including null, leaves the current page state on screen.
        when (state) {
            0 -> showContent()
            2 -> showEmpty()
            -1 -> showError()
        }
    }

    /** 关注/取消关注结果：更新条目状态并提示文案 */
    private fun onFollowResult(result: Int?) {
        // 0 is follow success, 1 follow failure, 3 unfollow success, 4 unfollow failure. Any other
        // code or null does nothing. The row is found by the clicked topic's id, as a refresh may
        // have changed the list since the click.
        val position = adapter.data.indexOfFirst { it.id == clickedId }
        when (result) {
            0 -> {
                // 关注成功：标记为已关注
                if (position >= 0) {
                    adapter.data[position].isHasFollowed = true
                    adapter.notifyItemChanged(position)
                }
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.follow_success))
            }
            1 ->
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.follow_failure))
            3 -> {
                // 取消关注成功：标记为未关注
                if (position >= 0) {
                    adapter.data[position].isHasFollowed = false
                    adapter.notifyItemChanged(position)
                }
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.follow_cancel_success))
            }
            4 ->
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.follow_cancel_failure))
        }
    }

    // ===== 列表差异比较回调 =====
    private fun isSameTopic(oldItem: FollowItem, newItem: FollowItem): Boolean =
        oldItem.id == newItem.id

    /**
     * Used as areContentsTheSame, so returning false makes every item whose id matches count as
     * changed and get rebound on each update.
     */
    private fun isContentChanged(oldItem: FollowItem, newItem: FollowItem): Boolean = false

    private fun setAdapterData(adapted: FollowTopicAdapter, resultList: List<FollowItem>) {
        // Copies into a fresh ArrayList so the adapter holds its own mutable list rather than the
        // differ's result list.
        adapted.mDatas = ArrayList(resultList)
    }

    // ===== 点击事件 =====
    private fun onTopicClicked(topic: FollowItem, position: Int) {
        // Without a logged-in user, the auth screen opens and nothing else happens.
        if (UserSession.getInstance().hasUserInfo().not()) {
            AuthActivity.startAuthTransparent(requireActivity())
            return
        }
        // A topic that is already followed opens its detail page; any other topic triggers a
        // follow request.
        if (topic.isHasFollowed) {
            TopicMainActivity.launch(requireActivity(), topic.id)
        } else {
            clickedId = topic.id
            viewModel.followTopic(topic.id)
        }
    }

    // ===== 状态栏 =====
    private fun setupStatusViews() {
        errorView.setLoadingListener { view: View -> retryLoad(view) }
        emptyView.setEmptyViewHead(R.drawable.history_icon_no_follow)
        // The empty-state text differs between viewing one's own list and viewing another user's.
        if (isOwn) {
            emptyView.setEmptyTip(getString(R.string.empty_follow_topic_owner))
        } else {
            emptyView.setEmptyTip(getString(R.string.empty_follow_topic_other))
        }
    }

    private fun retryLoad(view: View) {
        viewModel.refresh()
    }
}
