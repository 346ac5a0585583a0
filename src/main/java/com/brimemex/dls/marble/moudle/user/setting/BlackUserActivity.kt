/*
 * Shows the paged list of blocked users and lets the user unblock one or open their profile.
 * BlackListViewModel drives the screen: pageStatus switches the status views and the refresh
 * layout's load-more state, listLiveData replaces the whole list, and moreLiveData appends a page.
 * After each list update, the ids held by the adapter are written to the persisted set under
 * "black_user", and the screen also reloads whenever that set emits. initDatas must run before
 * initViews, because the observers and the unblock action read viewModel.
 */
package com.brimemex.dls.marble.moudle.user.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BlackUserActivityBinding
import app.orientation.ScreenOrientationBinder
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.dialog.BlockUserDialogFactory
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import com.brimemex.dls.marble.moudle.user.setting.viewmodel.BlackListViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import status.handler.StatusHandlerDelegate
import status.handler.StatusHandler
import image3.ImageLoader
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as RefreshLoadMoreListener
import app.blacklist.BlacklistUser
import java.util.HashSet

/**
 * 黑名单下列表
 */
class BlackUserActivity : BaseActivity() {

    companion object {

        // activity跳转，供Java调用
        @JvmStatic
        fun actionStart(context: Context) {
            // Opens the list with a right-in, left-out slide. Only an Activity has
            // overridePendingTransition, so callers with other contexts get the default animation.
            val intent = Intent()
            intent.setClass(context, BlackUserActivity::class.java)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(R.anim.right_in, R.anim.left_out)
            }
        }
    }

    private lateinit var binding: BlackUserActivityBinding
    private lateinit var viewModel: BlackListViewModel

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    /**
     * 获取ContentViewID
     */
    override fun getContentViewID(): Int {
        return 0
    }

    override fun createContentView(): View {
        binding = BlackUserActivityBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createStatusHandler(): StatusHandler {
        // The retry action reloads the list. The empty view takes its layout params from
        // flContainer but is not attached to it here.
        val statusHandler = StatusHandlerDelegate(
            binding.flContainer
        ) { reloadData() }
        val inflater=LayoutInflater.from(this)
        statusHandler.emptyView = inflater.inflate(R.layout.layout_emptyview_blackuser,binding.flContainer,false)as View
        return statusHandler
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(BlackListViewModel::class.java)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        ScreenOrientationBinder.bindOrientation(this)
        binding.recyclerviewBlackUsers.layoutManager = LinearLayoutManager(this)
        // Each row binds the name, a round-cropped avatar with a default placeholder, and a badge
        // that is shown only when grade equals 1. The remove label asks for confirmation before
        // unblocking, and a tap anywhere else on the row opens PersonV2Activity for that user id.
        val adapter = object : PreloadingRecyclerAdapter<BlacklistUser>(R.layout.item_black_user) {
            override fun viewBindData(holder: RecyclerViewHolder,blackUserInfo: BlacklistUser,position: Int
            ) {
                holder.getView<TextView>(R.id.txt_blackUser_name).text =blackUserInfo.name
                val image = holder.getView<ImageView>(R.id.img_blackUser)
                ImageLoader.newRequest(holder.context).url(blackUserInfo.avatar)
                    .placeholder(R.drawable.default_user_head).circleCrop().into(image).load()
                holder.getView<ImageView>(R.id.img_blackUser_master).visibility =if (blackUserInfo.grade==1) View.VISIBLE else View.GONE
                val remove = holder.getView<TextView>(R.id.txt_blackUser_remove)
                remove.setOnClickListener {
                    onRemoveClick(this@BlackUserActivity, blackUserInfo, it)
                }
                holder.setOnClickListener { view -> onItemClick(holder, blackUserInfo, view) }
            }

            // Logs the unblock click, then shows the dialog. Nothing is removed until the dialog's
            // callback runs confirmUnblock.
            private fun onRemoveClick(activity: BlackUserActivity, blackUserInfo: BlacklistUser, it: View) {
                AnalysisApi.clickModItem(activity, "list", "unBlock")
                val blockUserDialog = BlockUserDialogFactory(false
                ) {
                    confirmUnblock(activity, blackUserInfo)
                }.createDialog()
                blockUserDialog.show(activity.supportFragmentManager, "release")
            }

            private fun confirmUnblock(activity: BlackUserActivity, blackUserInfo: BlacklistUser) {
                activity.viewModel.removeBlackUser(blackUserInfo.id)
            }

            private fun onItemClick(holder: RecyclerViewHolder, blackUserInfo: BlacklistUser, view: View) {
                PersonV2Activity.launch(holder.context, blackUserInfo.id)
            }
        }
        binding.recyclerviewBlackUsers.adapter = adapter
        // Maps the view model's status codes: 1 loading, -1 error, 0 content, 2 empty, 3 ends
        // load-more with the no-more-data footer, and 5 turns load-more off. Any other value is
        // ignored.
        viewModel.pageStatus.observeInLifecycle(this) {
            when (it) {
                1 -> showLoading()
                -1 -> showError()
                0 -> showContent()
                2 -> showEmpty()
                3 -> binding.srlBlackUsers.finishLoadMoreWithNoMoreData()
                5 ->binding.srlBlackUsers.setEnableLoadMore(false)
            }
        }
        viewModel.listLiveData.observeInLifecycle(this) {
            // A full list replaces what was shown, so the view jumps to the top first. Both
            // indicators are stopped, whichever one was running, and resetNoMoreData clears a
            // no-more-data state left by status 3.
            binding.recyclerviewBlackUsers.scrollToPosition(0)
            adapter.updateAll(it)
            binding.srlBlackUsers.finishRefresh()
            binding.srlBlackUsers.finishLoadMore()
            binding.srlBlackUsers.resetNoMoreData()
            saveBlockedUserIds(adapter)
        }
        viewModel.moreLiveData.observeInLifecycle(this) {
                // Appends the next page and turns load-more back on, which undoes status 5.
                adapter.addAll(it)
                binding.srlBlackUsers.setEnableLoadMore(true)
            saveBlockedUserIds(adapter)
        }
        binding.srlBlackUsers.setOnRefreshLoadMoreListener(object : RefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                viewModel.loadMore()
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                viewModel.refresh()
            }
        })
        // 这里监听黑名单的变化
        val blockedUsersLiveData = PersistentLiveData.create<HashSet<String>>("black_user")
        // Any change to the persisted set refreshes the list.
        blockedUsersLiveData.observeInLifecycle(this) { reloadData() }
        // With no stored set (a first open) nothing emits: the first load starts here instead.
        if (blockedUsersLiveData.value == null) reloadData()
    }

    // 更新本地保存的黑名单用户id
    fun saveBlockedUserIds(adapter: PreloadingRecyclerAdapter<BlacklistUser>) {
        // Null ids are dropped and duplicates collapse, so rows with ids ["a", null, "a"] are
        // stored as {"a"}. The set covers only the rows the adapter currently holds.
        val blockedUserLiveData = PersistentLiveData.create<HashSet<String>>("black_user")
        val userIds = HashSet<String>(adapter.data.mapNotNull { it.id })
        blockedUserLiveData.setValueAndPersist(userIds)
    }

    override fun onFinish() {
        super.onFinish()
        overridePendingTransition(R.anim.left_in, R.anim.right_out)
    }

    override fun onResume() {
        super.onResume()
        // Records a page view for "blockUserList" each time the screen comes back to the front.
        AnalysisApi.showPage(this, "blockUserList")
    }

    override fun reloadData() {
        // Used both by the status handler's retry and by the blocked-set observer. Both paths go
        // through viewModel.refresh.
        viewModel.refresh()
    }

}
