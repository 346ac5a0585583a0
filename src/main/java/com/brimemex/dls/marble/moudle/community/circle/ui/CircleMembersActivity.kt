/*
 * Shows the members of one circle as a paged list with follow buttons, and opens a member's
 * profile when a row is tapped. The circle id arrives as an Intent extra and is handed to
 * CircleMemberViewModel in initDatas. initViews then sets up the adapter's differ, layout and
 * click handling, starts the first load and subscribes to the view model. Integer page statuses
 * from the view model drive the status views and the refresh layout, and member lists reach the
 * adapter through the differ. initViews reads the lateinit adapter that getAdapter2 assigns, so
 * getAdapter2 must have run first or the access throws.
 */
package com.brimemex.dls.marble.moudle.community.circle.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.community.tip.showFollowToast
import app.core.UserSession
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations
import com.bratelor.dls.marble.baseui.recyclerview.SpacingDecoration
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferSync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.status_handler.EmptyView
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleUser
import com.brimemex.dls.marble.moudle.list.ListBaseActivity
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import status.handler.StatusHandler
import viewmodel.CircleMemberViewModel

class CircleMembersActivity : ListBaseActivity<CircleUser>() {

    companion object {

        /**
         * 圈子成员
         */
        @JvmStatic
        fun actionStart(context: Context, circleId: Int) {
            // The extra key must match the one read in initDatas; if the extra is absent, the
            // activity falls back to -1.
            context.startActivity(Intent(context, CircleMembersActivity::class.java).putExtra("circleId", circleId))
        }
    }

    /**
     * Holds -1 until initDatas reads the extra; onResume also sends it as the analytics circleID.
     */
    private var circleId = -1

    private lateinit var viewModel: CircleMemberViewModel

    private lateinit var adapter: CircleMembersFollowAdapter

    override fun getContentViewID(): Int = R.layout.activity_circle_members
    override fun getRecyclerViewId(): Int = R.id.rv_circle_members
    override fun getTopbarID(): Int = R.id.topbar
    override fun getRefreshLayoutId(): Int = R.id.srl_circle_members

    override fun getAdapter2(): AdapterOperations<*> {
        // Logged-in users log state "1" and the click goes to the view model; otherwise state "0"
        // is logged and AuthActivity opens, and nothing is followed.
        adapter = CircleMembersFollowAdapter { uid, isFollow ->
            if (UserSession.getInstance().isLoggedIn()) {
                AnalysisApi.clickModItem(
                    this, "", "follow",
                    "state", "1", "orFollow", if (isFollow) "1" else "0",
                    "followPosition", "1", "followUserID", uid.toString()
                )
                // isFollow true sends a follow request for uid; false sends an unfollow.
                if (isFollow) {
                    viewModel.follow(uid)
                } else {
                    viewModel.unfollow(uid)
                }
            } else {
                AnalysisApi.clickModItem(
                    this, "", "follow",
                    "state", "0", "orFollow", if (isFollow) "1" else "0",
                    "followPosition", "1", "followUserID", uid.toString()
                )
                AuthActivity.start(this)
            }
        }
        return adapter
    }

    override fun createStatusHandler(): StatusHandler {
        return super.createStatusHandler().apply {
            // The empty and error views both keep a top bar, and tapping retry on the error view
            // calls reloadData, which refreshes the view model.
            val emptyView: EmptyView = EmptyView(this@CircleMembersActivity)
            emptyView.setTopbarVisible(true)
            val errorView: ErrorView = ErrorViewWithTopBar(this@CircleMembersActivity)
            errorView.setLoadingListener(View.OnClickListener { reloadData() })
            setEmptyView(emptyView)
            setErrorView(errorView)
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[CircleMemberViewModel::class.java]
        circleId = intent.getIntExtra("circleId", -1)
        viewModel.setCircleId(circleId)
    }

    override fun initViews(savedInstanceState: Bundle?) {

        // Items match only when they are the same instance, and contents never compare equal, so
        // every matched item is rebound with payload 1. onResult passes the final list to setData.
        adapter.initDiffer(emptyList<CircleUser>())
            .areItemsTheSame { old, new ->
                old === new
            }.areContentsTheSame { old, new ->
                false
            }.payLoadCreate { _, _ ->
                1
            }.onResult { adapter, newList ->
                adapter.setData(newList)
            }

        // Pull-to-refresh is off, which is why onRefresh is empty; paging happens only through
        // load-more.
        refreshLayout.setEnableRefresh(false)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.addItemDecoration(
            SpacingDecoration(
                1,
                1,
                0.5f,
                20f,
                20f,
                ResUtils.getColor(R.color.color_979797_a29),
            )
        )

        // Logs the tapped member's UID, then opens that member's profile by userId.
        adapter.setOnItemClickListener(AdapterOperations.OnItemClickListener { view, position, item ->
            AnalysisApi.clickModItem(
                this, "", "circleMembercard", "UID", item.userId.toString()
            )
            PersonV2Activity.actionStart(this, item.userId.toString())
        })

        viewModel.refresh()
        observe()
    }

    private fun observe() {
        viewModel.pageStatus.observeInLifecycle(this) {
            // Null emissions are skipped, so neither the status views nor the toast react to them.
            it ?: return@observeInLifecycle
            // page status codes published by the view model
            when (it) {
                // Status 0 both ends a pending load-more and shows content. Status 5 only ends the
                // load-more and leaves the current view as it is.
                0 -> {
                    refreshLayout.finishLoadMore()
                    showContent()
                }

                -1 -> {
                    showError()
                }

                3 -> {
                    refreshLayout.setNoMoreData(true)
                }

                1 -> {
                    showLoading()
                }

                5 -> {
                    refreshLayout.finishLoadMore()
                }

                2 -> {
                    showEmpty()
                }
            }
            // Every non-null status is passed here, including values that no branch above handles.
            showFollowToast(it)
        }

        viewModel.members.observeInLifecycle(this) {
            it ?: return@observeInLifecycle
            // Diffs the new list against the previous one using the callbacks set in initViews,
            // then applies the result.
            adapter
                .applyDifferSync(it)
        }
    }

    override fun onLoadMore() {
        viewModel.loadMore()
    }

    /**
     * Left empty because refresh is disabled on the layout.
     */
    override fun onRefresh() {}

    override fun onRetry() {
        viewModel.refresh()
    }

    override fun onUserLogin(user: UserInfo?) {
        super.onUserLogin(user)
        // Reloads the list after a login so it is fetched again under the new session.
        viewModel.refresh()
    }

    override fun reloadData() {
        viewModel.refresh()
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view on every resume, sending -1 when no circle id was passed.
        AnalysisApi.showItem(
            this, "circleMember", "circleID", circleId.toString()
        )
    }
}
