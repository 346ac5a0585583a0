/*
 * Shows one sort tab's list of circle posts inside an activity and keeps it in step with refresh,
 * load-more and comment-sending events. loadData builds a fragment-scoped CirclePostListViewModel
 * from the fragment arguments and, on its first run, sets up the adapter, status views, load-more
 * listener and item decoration. It then observes the view model's LiveData to switch the page
 * state and to replace or append cards. An activity-scoped CircleDetailViewModel starts refreshes,
 * and CommentViewModel2, taken in onAttach, receives the outcome of comment sending.
 */
package com.brimemex.dls.marble.moudle.community.circle.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.LazyLoadFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.moudle.cards.CardAdapter
import com.brimemex.dls.marble.moudle.cards.CardItemDecoration
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleTab
import com.brimemex.dls.marble.moudle.community.circle.ui.CircleCommentEditImageActivity
import androidx.annotation.RequiresApi
import app.binding.CircleFeedListBinding
import app.util.ResUtils
import app.recycler.status.StatusViewManager
import app.loading.LoadingDialogManager
import app.video.state.PlayerManager
import activity.ActivityTracker
import app.community.viewmodel2.CircleDetailViewModel
import app.community.viewmodel2.CirclePostListViewModel
import app.community.viewmodel2.CommentViewModel2
import comment.dialog.CommentDialogController

class CircleFeedListFragment : LazyLoadFragment() {

    companion object {
        const val SORT_TYPE_KEY = "sortType"
        const val CIRCLE_ID_KEY = "circleId"

        /**
         * The default circle id is an empty string, not null, so the factory still takes its
         * two-argument branch; only an explicit null reaches the one-argument constructor.
         */
        fun newInstance(sortType: CircleTab, circleId: String? = ""): CircleFeedListFragment {
            val fragment = CircleFeedListFragment()
            val args = Bundle()
            args.putSerializable(SORT_TYPE_KEY, sortType)
            args.putString(CIRCLE_ID_KEY, circleId)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var bind: CircleFeedListBinding

    private val sharedViewModel: CircleDetailViewModel by activityViewModels()

    private lateinit var viewModel: CirclePostListViewModel
    private lateinit var circleAdapter: CardAdapter

    private lateinit var statusHelper: StatusViewManager
    lateinit var commentDialogHelper: CommentDialogController
    private lateinit var commentSheetViewModel: CommentViewModel2

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = CircleFeedListBinding.inflate(inflater, container, false)
        return bind.root
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun loadData(savedInstanceState: Bundle?) {
        // The safe cast turns a missing or wrongly typed tab into null, which then falls back to
        // code "NEW" and an empty adapter name.
        val sortTab = requireArguments().getSerializable(SORT_TYPE_KEY) as? CircleTab

        val factory = object : ViewModelProvider.Factory {
            // Without a circle id the view model is built with its default circle id
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                if (requireArguments().getString(CIRCLE_ID_KEY) != null) {
                    CirclePostListViewModel(
                        sortTab?.code ?: "NEW",
                        requireArguments().getString(CIRCLE_ID_KEY)!!
                    ) as T
                } else {
                    CirclePostListViewModel(sortTab?.code ?: "NEW") as T
                }
        }
        // The provider is scoped to this fragment, so the factory runs only when no instance
        // exists yet; later calls return the stored view model without reading the arguments
        // again.
        viewModel = ViewModelProvider(this, factory).get(CirclePostListViewModel::class.java)

        // This guard stops a repeated loadData from stacking another CardItemDecoration and
        // replacing the adapter and its listeners.
        if (!this::circleAdapter.isInitialized) {
            val context = requireActivity()

            circleAdapter = CardAdapter(context, sortTab?.name ?: "")

            bind.rvCircleList.layoutManager = LinearLayoutManager(activity)

            // The status views get reloadData as their retry action, and it refreshes with false
            // instead of the default arguments.
            statusHelper = StatusViewManager(bind.rvCircleList, ::reloadData).apply {
                adapter = circleAdapter
            }
            bind.refreshLayout.setOnLoadMoreListener {
                viewModel.loadMore()
            }
            bind.rvCircleList.addItemDecoration(CardItemDecoration())

        }

        // The page status codes are 1 loading, -1 error, 2 empty and 0 content, and any other
        // value is ignored. Only status 0 turns load-more back on after loadingFinished has turned
        // it off.
        observeInView(viewModel.pageStatus, this) { status ->
            when (status) {
                1 -> showLoading()
                -1 -> showError()
                2 -> showEmpty()
                0 -> {
                    showContent()
                    bind.refreshLayout.setEnableLoadMore(true)
                }
                else -> Unit
            }
        }

        // With false, load-more is disabled first and finishLoadMore then gets false. With true,
        // the load only ends and load-more stays as it was.
        observeInView(viewModel.loadingFinished, this) { isFinished ->
            isFinished ?: return@observeInView

            if (!isFinished) bind.refreshLayout.setEnableLoadMore(false)
            bind.refreshLayout.finishLoadMore(isFinished)

        }

        // The full list replaces the adapter contents, while appendedCardListLiveData only adds
        // the next page at the end.
        observeInView(viewModel.cardListLiveData, this) { list ->
            circleAdapter.updateAll(list ?: return@observeInView)
        }

        observeInView(viewModel.appendedCardListLiveData, this) { list ->
            circleAdapter.addAll(list ?: return@observeInView)
        }

        // Both shared signals call refreshPosts, but the flag goes to different parameters. From
        // loadingDone, true is passed on as is. From refreshDone, true becomes hideRefresh =
        // false.
        observeInView(sharedViewModel.loadingDone, this) { withFullScreenLoading ->
            withFullScreenLoading ?: return@observeInView
            viewModel.refreshPosts(withFullScreenLoading)

        }

        observeInView(sharedViewModel.refreshDone, this) { withFullScreenLoading ->
            withFullScreenLoading ?: return@observeInView
            viewModel.refreshPosts(hideRefresh = !withFullScreenLoading)

        }

        // This observer treats the showEmpty value as a comment-sent signal. commentDialogHelper
        // is public and lateinit and may never be assigned, so it is checked before its text is
        // cleared.
        observeInView(viewModel.showEmpty, this) { showSendComment ->
            showSendComment ?: return@observeInView

            if (showSendComment) {
                commentSheetViewModel.commentSending.value = true
                if (this::commentDialogHelper.isInitialized)
                    commentDialogHelper.setText("")
            }
        }

        // The loading dialog closes before either outcome. A failure shows a toast. A success
        // updates commentSending and finishes CircleCommentEditImageActivity.
        observeInView(viewModel.footerVisible, this) { isSuccessful ->
            isSuccessful ?: return@observeInView
            LoadingDialogManager.close()
            if (!isSuccessful)
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.commentFail))
            else {
                commentSheetViewModel.commentSending.value = true
                ActivityTracker.getInstance().finishActivity(CircleCommentEditImageActivity::class.java)
            }
        }

        observeInView(viewModel.refreshing, this) { isLike ->
            isLike ?: return@observeInView
            // The "Like" or "Comment" payload is a hint to the adapter for a partial rebind of the
            // item at changedPosition.
            circleAdapter.notifyItemChanged(changedPosition, if (isLike) "Like" else "Comment")
        }

    }

    /**
     * It holds -1 until code outside this fragment sets it before refreshing emits a value.
     */
    var changedPosition = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is taken from the activity scope, so the comment-sending state is shared
        // with other users of the same activity.
        commentSheetViewModel = activityViewModels<CommentViewModel2>().value
    }

    override fun onPause() {
        super.onPause()
        PlayerManager.getInstance().onFocusLost()
    }

    /**
     * This refreshes with refreshPosts' default arguments, unlike reloadData, which passes false.
     */
    override fun loadData2() {
        viewModel.refreshPosts()
    }

    override fun reloadData() {
        viewModel.refreshPosts(false)
    }

    /**
     * These state overrides call the base class first and then statusHelper, which exists only
     * after the first loadData has run.
     */
    override fun showContent() {
        super.showContent()
        statusHelper.showContent()
    }

    override fun showEmpty() {
        super.showEmpty()
        statusHelper.showEmpty()
    }

    override fun showError() {
        super.showError()
        statusHelper.showError()
    }

    override fun showLoading() {
        super.showLoading()
        statusHelper.showLoading()
    }

    /**
     * The layout id is 0 because createContentView supplies the view from the binding.
     */
    override fun getLayoutId() = 0

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
    }
}
