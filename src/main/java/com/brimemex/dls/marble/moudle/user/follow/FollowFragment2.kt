/*
 * Shows a paged, pull-to-refresh list of users, either someone's fans or the users they follow,
 * and lets the viewer follow, unfollow, unblacklist or open each one. loadData reads the mode from
 * the arguments, configures the view model and builds the adapter, and initViews then wires
 * refresh, load-more, row clicks and observers, so it needs loadData to have run first. Row clicks
 * call into the view model, whose LiveData then drive the refresh layout state, list contents,
 * toasts and single-row relation updates. setupEmptyView reads the lateinit status views that
 * createStatusHandler creates, so it needs that method to have run first.
 */
package com.brimemex.dls.marble.moudle.user.follow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.api2.MarbleApiService
import app.binding.FansBinding
import app.core.UserSession
import app.follow.FollowListViewModel
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferAsync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.bratelor.dls.marble.basesdk.common.launchCall
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.common.status_handler.EmptyView
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import dialog.CancelDialog
import dialog.DialogController
import status.handler.StatusHandler
import follow.adapter.FollowFansAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import app.follow.BlackUserRequest
import app.follow.model.FanUser

class FollowFragment2 : BaseViewBindFragment<FansBinding>() {

    private lateinit var viewModel: FollowListViewModel
    lateinit var followAdapter: FollowFansAdapter
    /**
     * Row position of the last signed-in click; only the blacklist dialog uses it, and it is not
     * refreshed if the list changes while that dialog is open.
     */
    private var clickedPosition: Int = 0
    /**
     * Id of the last signed-in click, matched by the followResult observer to find the row to
     * update.
     */
    private var clickedId: String = ""

    private lateinit var errorView: ErrorView
    private lateinit var emptyView: EmptyView
    private var userId: String = ""
    private var isFans: Boolean = true //是否是粉丝列表
    /**
     * Selects the own or other page names in analytics and the empty tips, and is passed to the
     * adapter as following.
     */
    private var isOwn: Boolean = true

    companion object {
        const val KEY_USER_ID = "user_id"
        const val KEY_IS_FANS = "is_fans"
        const val KEY_IS_OWN = "is_own"

        @JvmStatic
        fun newInstance(isOwn: Boolean = true, isFans: Boolean = true, userId: String = "") =
                FollowFragment2().apply {
                    arguments = Bundle().apply {
                        putBoolean(KEY_IS_OWN, isOwn)
                        putBoolean(KEY_IS_FANS, isFans)
                        putString(KEY_USER_ID, userId)
                    }
                }
    }

    /**
     * The dialog cannot be dismissed by tapping outside; only the right button sends unfollowUser,
     * and the outcome arrives later through the view model's observers.
     */
    private fun showRemoveConfirm(userId: String) {
        val controller = DialogController()
        val cancelText = ResUtils.getString(R.string.cancel)
        val cancelColor: Int = ResUtils.getColor(R.color.text_3)
        val sureText = ResUtils.getString(R.string.confirm)
        val sureColor = ResUtils.getColor(R.color.themecolor)
        controller.showNotCancelable(mContext, ResUtils.getString(R.string.sure_remove_follow), cancelText, cancelColor,
                sureText, sureColor, object : DialogController.ConfirmListener {
            override fun onLeftClick() {
                controller.dismiss()
            }

            override fun onRightClick() {
                controller.dismiss()
                viewModel.unfollowUser(userId)
            }
        })
    }

    override fun loadData(savedInstanceState: Bundle?) {

        // A missing user id becomes an empty string rather than null.
        userId = requireArguments().getString(KEY_USER_ID) ?: ""
        isFans = requireArguments().getBoolean(KEY_IS_FANS)
        isOwn = requireArguments().getBoolean(KEY_IS_OWN)

        viewModel = ViewModelProvider(this).get(FollowListViewModel::class.java)
        viewModel.configure(userId, isOwn, isFans)

        followAdapter = FollowFansAdapter()
        // areContentsTheSame always returns false, so every row whose id still matches is rebound
        // on each update; onResult copies the diffed list into a new ArrayList for mDatas.
        followAdapter.initDiffer<FanUser, RecyclerViewHolder, FollowFansAdapter>(emptyList())
                .areItemsTheSame { old, new -> old.id == new.id}
                .areContentsTheSame { _, _ -> false }
                .onResult { adapter, data ->
                    adapter.mDatas = ArrayList(data)
                }
    }

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {

        bind.fansList.layoutManager = LinearLayoutManager(requireActivity())
        bind.fansList.adapter = followAdapter
        bind.refreshLayout.setOnRefreshListener { viewModel.reload() }
        // Pulling down reloads from the start; scrolling to the end asks the view model for the
        // next page.
        bind.refreshLayout.setOnLoadMoreListener { viewModel.loadNextPage() }

        followAdapter.followsMe = isFans
        followAdapter.following = isOwn

        followAdapter.onFollowClick = { bean, position ->
            if (!UserSession.getInstance().hasUserInfo()) {
                // Signed-out users go to the auth screen and no request is sent; clickedPosition
                // and clickedId keep their earlier values.
                requireActivity().let { AuthActivity.startAuthTransparent(it) }
            } else {
                // The followResult observer writes its response into this user's row, so it
                // must be recorded before any follow request is started. A later click overwrites
                // it.
                clickedPosition = position
                clickedId = bean.id
                // relationType: 0 not followed, 1/2 followed, 3 blacklisted
                when (bean.relationType) {
                    0 -> {
                        viewModel.followUser(bean.id)
                        AnalysisApi.clickModItem(this, "list", "follow")
                    }
                    1, 2 -> {
                        AnalysisApi.clickModItem(this, "list", "unfollow")
                        val userId = bean.id
                        showRemoveConfirm(userId)
                    }
                    // The dialog is given the position, not the id, and updates that row directly.
                    3 -> showBlackUserDialog(bean, clickedPosition)
                    else -> {
                        // Any relationType outside 0 to 3 opens the user's profile.
                        requireActivity().let { activity ->
                            PersonV2Activity.launch(activity,bean.id)
                        }
                    }
                }
            }
        }
        setupEmptyView()
        observe()
        // Starts the first load by showing the refresh, which fires the refresh listener set above
        // and calls reload.
        bind.refreshLayout.autoRefresh()
    }

    private fun observe() {

        // -1: error, 0: content, 2: empty, 3 and 4: finish loading more
        viewModel.loadState.observe(this) { refreshState ->

            when (refreshState) {
                0 -> showContent()

                // State 3 ends load-more immediately as a success and flags that there is no more
                // data, so further load-more is not offered; state 4 ends it normally.
                3 -> bind.refreshLayout?.finishLoadMore(0, true, true)

                4 -> bind.refreshLayout?.finishLoadMore()

                -1 -> {
                    bind.refreshLayout.finishRefresh()
                    showError()
                }

                2 -> {
                    bind.refreshLayout.finishRefresh()
                    showEmpty()
                }
            }
        }

        // Any new list ends both refresh and load-more, whichever one started the request.
        viewModel.fansList.observe(this) { list ->
            followAdapter.applyDifferAsync(list)
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
        }

        viewModel.errorMessage.observe(this) { msg ->
            AHToastUtils.showPlainToast(msg)
        }

        // The response goes to the row of the last clicked user, if a refresh has not removed it.
        viewModel.followResult.observe(this) { resp ->
            val index = followAdapter.data.indexOfFirst { it.id == clickedId }
            if (index >= 0) {
                followAdapter.data[index].relationType = resp.relationType
                followAdapter.notifyItemChanged(index)
            }

            // Only relation 1 or 2 shows the success toast; a response of 0 after an unfollow
            // updates the row silently.
            if (resp.relationType == 1 || resp.relationType == 2) {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.follow_success))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so returning to this screen counts the page again.
        if (isOwn) {//个人主页
            if (!isFans) {
                AnalysisApi.showPage(this, "myFollow")
            } else {
                AnalysisApi.showPage(this, "followMe")
            }
        } else {//他人页面
            if (!isFans) {
                AnalysisApi.showPage(this, "hisFollow")
            } else {
                AnalysisApi.showPage(this, "followHim")
            }
        }
    }

    /**
     * Keeps references to the error and empty views so setupEmptyView can configure them later.
     */
    override fun createStatusHandler(content: ViewGroup): StatusHandler {
        val statusHandler = super.createStatusHandler(content)
        errorView = ErrorView(requireActivity())
        statusHandler.setErrorView(errorView)

        emptyView = EmptyView(requireActivity())
        statusHandler.setEmptyView(emptyView)
        return statusHandler
    }

    fun setupEmptyView() {
        // Retrying from the error view reloads from the first page.
        errorView.setLoadingListener { viewModel.reload() }
        emptyView.setTopbarVisible(false)
        emptyView.setEmptyViewHead(R.drawable.history_icon_no_follow)

        // The tip depends on both flags, giving four texts: fans or following, each for the owner
        // or for another user.
        if (isFans) {
            if (isOwn)
                emptyView.setEmptyTip(getString(R.string.empty_follow_for_owner))
            else
                emptyView.setEmptyTip(getString(R.string.empty_follow_for_other))
        } else {
            if (isOwn)
                emptyView.setEmptyTip(getString(R.string.empty_follow_owner))
            else
                emptyView.setEmptyTip(getString(R.string.empty_follow_other))
        }
    }


    /**
     * The dialog is shown before its buttons are wired; cancel only closes it, while confirm
     * updates the row, sends the unblacklist request and updates the persisted blacklist.
     */
    fun showBlackUserDialog(user: FanUser, position: Int) {

        val inflater = LayoutInflater.from(requireActivity())
        val parent = requireActivity().window.decorView as ViewGroup
        var contentView = inflater.inflate(R.layout.dialog_black_user_cancel, parent, false)
        val dialogBlackUser = CancelDialog(requireActivity(), R.style.Theme_DLS_DialogCancleable, contentView)
        dialogBlackUser.show()

        val btnCancel = contentView.findViewById<View>(R.id.txt_blackUser_cancel)
        btnCancel.setOnClickListener { dialogBlackUser.dismiss() }

        val btnConfirm = contentView.findViewById<View>(R.id.txt_blackUser_confirm)
        btnConfirm.setOnClickListener {
            // The row is reset to not followed before the request is sent, and the request's
            // result is not observed, so the row stays at 0 whatever the server returns.
            user.relationType = 0
            followAdapter.notifyItemChanged(position)

            dialogBlackUser.dismiss()
            launchCall(
                    RetrofitManager.getInstance().getService(MarbleApiService.ContentApi::class.java).cancelBlack(
                            BlackUserRequest(user.id)
                    )
            )

            // 将被拉黑用户从persist中移除
            val persist = PersistentLiveData.create<HashSet<String>>("black_user")
            // With nothing persisted yet an empty set is used, and removing an id that is absent
            // leaves the set unchanged.
            val ids: HashSet<String> = persist.value ?: HashSet()
            ids.remove(user.id)
            //进行修改持久状态
            persist.setValueInternal(ids, true)
        }
    }
}
