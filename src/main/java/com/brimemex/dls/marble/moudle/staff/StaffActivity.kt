/*
 * Shows a circle's administrator grid and blocked-user list, both fed by StaffManageViewModel.
 * initDatas reads the circle id from the launching intent and hands it to the view model.
 * initViews then wires the adapters, click handlers and LiveData observers, so it relies on
 * initDatas having run first. Each onResume asks the view model to reload both lists, and the
 * observers switch each section between an empty-state add card and its list. Removal results come
 * back as user ids, which are found and removed from the adapters in place, and once both lists
 * have arrived a combined status is sent to analytics.
 */
package com.brimemex.dls.marble.moudle.staff

import app.staff.StaffAdminAdapter
import app.staff.StaffBlockAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityStaffBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.extensions.bindOwnerParams
import com.brimemex.dls.marble.common.extensions.bindOwnerTracking
import com.brimemex.dls.marble.moudle.staff.bean.Staff
import com.brimemex.dls.marble.common.recyclerview.ListItemDecoration
import dialog.CancelDialog
import app.util5.dpToPx
import app.grid.GridSpacingItemDecoration
import staffmanage.StaffManageViewModel
import kotlin.jvm.JvmStatic

/**
 * 圈子管理员/拉黑列表管理页
 * */
class StaffActivity : BaseViewBindActivity<ActivityStaffBinding>() {

    /**
     * Empty when the launching intent has no "circleId" extra; initDatas copies it into the view
     * model.
     */
    var circleId: String = ""
    private lateinit var viewModel: StaffManageViewModel
    private lateinit var adminAdapter: StaffAdminAdapter
    private lateinit var blockAdapter: StaffBlockAdapter

    // 管理员和拉黑列表是否加载完毕
    private var adminLoaded = false
    /**
     * Together with adminLoaded, this records which list arrived first. The second observer to
     * fire sees the other's flag, clears it and calls trackStatus with both sizes, so one status
     * report is made per pair of loads.
     */
    private var blockLoaded = false

    companion object {
        /**
         * Stores circleId under the "circleId" key that initDatas reads back.
         */
        @JvmStatic
        fun actionStart(context: Context, circleId: String) {
            val intent = Intent(context, StaffActivity::class.java)
            intent.putExtra("circleId", circleId)
            context.startActivity(intent)
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // A missing extra falls back to an empty id instead of null.
        circleId = intent.getStringExtra("circleId") ?: ""
        viewModel = ViewModelProvider(this).get(StaffManageViewModel::class.java)
        viewModel.circleId = circleId
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // 管理员列表
        bind.staff.tvAdminType.text = String.format(getString(R.string.circle_admin), 0)
        bind.staff.clAdminAdd.setOnClickListener {
            // 类型 0: 管理员
            StaffAddActivity.start(this, circleId, 0, adminAdapter.staffCount)
            AnalysisApi.clickModItem(this, "", "firstAddManager")
        }
        bind.staff.tvAdminAdd.text = String.format(getString(R.string.circle_add_admin), 0)

        // 拉黑列表
        bind.tvBlockType.text =
            String.format(getString(R.string.circle_block))
        bind.clBlockAdd.setOnClickListener {
            // 类型 1: 拉黑
            StaffAddActivity.start(this, circleId, 1)
            AnalysisApi.clickModItem(this, "", "firstAddBlacklist")
        }
        bind.tvBlockAdd.text =
            String.format(getString(R.string.circle_add_block))
        bind.tvBlockAddMore.setOnClickListener {
            StaffAddActivity.start(this, circleId, 1)
        }
        // The block list only pages forward. Pull-to-refresh is off, load-more requests the next
        // page, and the hasMore observer later finishes or closes the load.
        bind.srlStaffBlock.setEnableRefresh(false)
        bind.srlStaffBlock.setEnableLoadMore(true)
        bind.srlStaffBlock.setOnLoadMoreListener { viewModel.loadNextBlockPage() }

        // 管理员列表 adapter
        adminAdapter = StaffAdminAdapter().apply {
            // Opens a confirmation dialog first, so the admin is only acted on when the user
            // confirms there.
            onDeleteClick = {
                showConfirmDialog(it)
                AnalysisApi.clickModItem(this@StaffActivity, "", "deleteManager", "userid", it.userId)
            }
            // The placeholder Staff appended by the observers has no userId, so tapping it opens
            // the add screen, while tapping a real admin tile does nothing.
            onItemClick = {
                if (it.userId.isNullOrEmpty()) {  // 加成员
                    StaffAddActivity.start(this@StaffActivity, circleId, 0, staffCount)
                }
            }
        }

        // 管理员网格布局
        bind.staff.rvStaffAdmin.layoutManager = GridLayoutManager(this, 5)
        bind.staff.rvStaffAdmin.addItemDecoration(
            GridSpacingItemDecoration(4f.dpToPx(), false)
        )
        bind.staff.rvStaffAdmin.adapter = adminAdapter

        // 拉黑列表 adapter
        blockAdapter = StaffBlockAdapter().apply {
            // There is no confirmation step here, and the outcome arrives through blockedUserId.
            onDeleteClick = {
                viewModel.blockUser(it.userId)
            }
        }

        bind.rvStaffBlock.layoutManager = LinearLayoutManager(this)
        bind.rvStaffBlock.addItemDecoration(ListItemDecoration())
        bind.rvStaffBlock.adapter = blockAdapter

        observe()
    }

    /**
     * This runs on every return to the foreground, including after StaffAddActivity closes, so
     * both lists are requested again after each add.
     */
    override fun onResume() {
        super.onResume()
        // 刷新管理员列表
        viewModel.loadAdmins()
        // 刷新拉黑列表
        viewModel.refreshBlockStaffs()

        AnalysisApi.bindOwnerTracking(this, "memberManagementPage", "circleID", circleId)
    }

    private fun observe() {
        viewModel.adminList.observe(this) { adminList ->
            // 刷新管理员列表
            bind.staff.tvAdminType.text = String.format(getString(R.string.circle_admin), adminList.size)
            // The title count is set before any placeholder is appended, so it counts only real
            // admins.
            if (adminList.size > 0) {
                bind.staff.clAdminAdd.visibility = View.GONE
                bind.staff.slStaffAdmin.visibility = View.VISIBLE
                // The five-column grid gets an empty Staff as an add tile while there is room. For
                // example, 3 admins become 4 items with the tile last, while 5 admins fill the row
                // and get no tile.
                if (adminList.size < 5) {
                    adminList.add(Staff())
                }
                adminAdapter.updateAll(adminList)
            } else {
                bind.staff.clAdminAdd.visibility = View.VISIBLE
                bind.staff.slStaffAdmin.visibility = View.GONE
            }
            // trackStatus only tells zero from non-zero, so the placeholder tile added above does
            // not change the reported status.
            if (blockLoaded) {
                blockLoaded = false
                trackStatus(adminList.size, blockAdapter.data.size)
            } else {
                adminLoaded = true
            }
        }
        viewModel.blockList.observe(this) { blockLists ->
            // 刷新拉黑列表
            if (blockLists.size > 0) {
                // An empty result leaves the views as they are; the list is hidden again only by
                // the blockedUserId observer.
                bind.tvBlockAddMore.visibility = View.VISIBLE
                bind.nsvBlockAdd.visibility = View.GONE
                bind.flStaffBlock.visibility = View.VISIBLE
                blockAdapter.updateAll(blockLists)
            }
            if (adminLoaded) {
                adminLoaded = false
                trackStatus(adminAdapter.getData().size, blockLists.size)
            } else {
                blockLoaded = true
            }
        }
        // A false value marks the list exhausted so load-more stops. A true value finishes the
        // pending load-more and reopens paging.
        viewModel.hasMore.observe(this) {
            // 没有更多了
            if (!it) {
                bind.srlStaffBlock.setNoMoreData(true)
            } else {
                bind.srlStaffBlock.finishLoadMore()
                bind.srlStaffBlock.setNoMoreData(false)
            }
        }
        viewModel.addedAdminId.observe(this) {
            // 管理员删除
            if (it.isNotEmpty()) {
                // Finds the admin whose id the view model reported and removes it directly from
                // the adapter's backing list; the whole grid is redrawn afterwards.
                val deleteIndex = adminAdapter.getData().indexOfFirst { staff -> staff.userId == it }
                adminAdapter.getData().removeAt(deleteIndex)
                // 无成员
                if (adminAdapter.staffCount == 0) {
                    bind.staff.clAdminAdd.visibility = View.VISIBLE
                    bind.staff.slStaffAdmin.visibility = View.GONE
                } else if (!adminAdapter.getData()[adminAdapter.getData().size - 1].userId.isNullOrEmpty()) {
                    // 最后一个是人
                    adminAdapter.getData().add(Staff())
                }
                // For example, with 5 admins and no tile, removing one leaves 4 real entries whose
                // last has a userId, so a tile is appended. With 3 admins plus a tile, the last
                // entry is already the tile, so nothing is added.
                adminAdapter.notifyDataSetChanged()
                bind.staff.tvAdminType.text =
                    String.format(getString(R.string.circle_admin), adminAdapter.staffCount)

            }
        }
        viewModel.blockedUserId.observe(this) {
            // 拉黑删除操作
            if (!it.isNullOrEmpty()) {
                // Blocked users are removed in place the same way, and when the last one goes the
                // add card comes back. A null or empty id is taken as failure, and only a toast is
                // shown.
                val deleteIndex =
                    blockAdapter.data.indexOfFirst { blockStaff -> blockStaff.userId == it }
                blockAdapter.data.removeAt(deleteIndex)

                if (blockAdapter.data.size == 0) {
                    bind.tvBlockAddMore.visibility = View.GONE
                    bind.nsvBlockAdd.visibility = View.VISIBLE
                    bind.flStaffBlock.visibility = View.GONE
                }
                blockAdapter.notifyDataSetChanged()
            } else {
                AHToastUtils.showPlainToast(getString(R.string.circle_delete_block_failure))
            }
        }
    }

    /**
     * Maps the pair to a status: 0 when neither list has entries, 1 for admins only, 2 for blocked
     * users only, and 3 for both. For example, 2 admins and 0 blocked give "1".
     */
    private fun trackStatus(adminSize: Int, blockSize: Int) {
        if (adminSize == 0 && blockSize == 0) {
            AnalysisApi.bindOwnerParams(this, "status", "0")
        } else if (adminSize != 0 && blockSize == 0) {
            AnalysisApi.bindOwnerParams(this, "status", "1")
        } else if (adminSize == 0 && blockSize != 0) {
            AnalysisApi.bindOwnerParams(this, "status", "2")
        } else {
            AnalysisApi.bindOwnerParams(this, "status", "3")
        }
    }

    private fun showConfirmDialog(staff: Staff) {
        val inflater = LayoutInflater.from(this)
        // The decor view is passed only so the root's layout params are resolved. attachToRoot is
        // false, so the view is handed to CancelDialog instead of being attached.
        val root = inflater.inflate(R.layout.dialog_staff_tip, window.decorView as ViewGroup, false)
        val dialog = CancelDialog(this, R.style.Theme_DLS_DialogCancleable, root)
        with(root) {
            findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                dialog.dismiss()
            }
            // Dismisses the dialog, then calls addAdmin with the tile's user id. The grid updates
            // later, when addedAdminId reports that id.
            findViewById<TextView>(R.id.tv_confirm).setOnClickListener { dialog.dismiss(); viewModel.addAdmin(staff.userId) }
        }
        dialog.show()
    }

    /**
     * Gives the base activity the id of this layout's top bar.
     */
    override fun getTopbarID(): Int = R.id.topbar
}
