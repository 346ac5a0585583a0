package com.brimemex.dls.marble.moudle.staff

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.StaffAddBinding
import app.staff.StaffConfirmAdapter
import app.staff.StaffSelectAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.staff.bean.Staff
import staffmanage.StaffListViewModel

/**
 * 添加圈子管理员/拉黑成员页: members of the circle, searchable by name, are picked from the list
 * and confirmed in the bottom bar. Type 0 adds administrators (at most five in all, so the admins
 * already there are counted), any other type blocks the picked members.
 */
class StaffAddActivity : BaseViewBindActivity<StaffAddBinding>() {

    private lateinit var viewModel: StaffListViewModel
    private val selectAdapter = StaffSelectAdapter()
    private val confirmAdapter = StaffConfirmAdapter()
    private val selectedStaff = ArrayList<Staff>()
    private var type = TYPE_ADMIN

    companion object {
        private const val TYPE_ADMIN = 0
        private const val MAX_ADMIN_COUNT = 5

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, circleId: String, type: Int, staffCount: Int = 0) {
            val intent = Intent(context, StaffAddActivity::class.java)
            intent.putExtra("circleId", circleId)
            intent.putExtra("type", type)
            intent.putExtra("staffCount", staffCount)
            context.startActivity(intent)
        }
    }

    override fun getTopbarID(): Int = R.id.topbar

    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[StaffListViewModel::class.java]
        viewModel.circleId = intent.getStringExtra("circleId") ?: ""
        type = intent.getIntExtra("type", TYPE_ADMIN)
        selectAdapter.roleType = type
        if (type == TYPE_ADMIN) {
            selectAdapter.maxSelection = MAX_ADMIN_COUNT - intent.getIntExtra("staffCount", 0)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.staffRecyclerView.layoutManager = LinearLayoutManager(this)
        bind.staffRecyclerView.adapter = selectAdapter
        bind.staffConfirmRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        bind.staffConfirmRecyclerView.adapter = confirmAdapter
        bind.bottomConfirmLayout.visibility = View.GONE

        selectAdapter.onSelectionChange = { selected, _, staff ->
            if (selected) selectedStaff.add(staff) else selectedStaff.remove(staff)
            confirmAdapter.updateAll(ArrayList(selectedStaff))
            bind.bottomConfirmLayout.visibility = if (selectedStaff.isEmpty()) View.GONE else View.VISIBLE
        }

        bind.staffRefreshLayout.setEnableRefresh(false)
        bind.staffRefreshLayout.setOnLoadMoreListener { viewModel.loadNextPage() }

        bind.searchEditText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.userName = v.text.toString().trim()
                viewModel.refreshStaffs()
                true
            } else {
                false
            }
        }

        bind.confirmText.setOnClickListener {
            val userIds = selectedStaff.mapNotNull { it.userId }
            if (userIds.isEmpty()) return@setOnClickListener
            if (type == TYPE_ADMIN) viewModel.addAdmins(userIds) else viewModel.blockUsers(userIds)
        }

        observe()
        viewModel.refreshStaffs()
    }

    private fun observe() {
        viewModel.staffList.observe(this) { list ->
            bind.statusLayout.visibility = View.GONE
            bind.staffRefreshLayout.finishLoadMore()
            selectAdapter.updateAll(list)
        }
        viewModel.hasMore.observe(this) { hasMore ->
            if (hasMore) {
                bind.staffRefreshLayout.setEnableLoadMore(true)
                bind.staffRefreshLayout.setNoMoreData(false)
            } else {
                bind.staffRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        viewModel.pageStatus.observe(this) { status ->
            // 2 is an empty first page: the status layout replaces the list.
            if (status == 2) {
                selectAdapter.updateAll(ArrayList())
                bind.statusLayout.visibility = View.VISIBLE
            }
        }
        viewModel.refreshStatus.observe(this) { status ->
            // The members were added or blocked; the staff page reloads its lists on resume.
            if (status == StaffListViewModel.STATE_IDLE) {
                finish()
            }
        }
    }
}
