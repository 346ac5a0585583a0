/*
 * Hosts the browsing-history screen: a ViewPager2 of record fragments with a tab bar, plus an
 * edit, select-all and delete bar that acts on the current fragment's selectable adapter.
 * RecordViewModel.currentFragment is the shared state. Its observer, the edit tap and
 * onShowContent each rebuild recordAdapter from the current BaseRecordFragment. The update methods
 * then derive button labels, colors, the controller bar and pager swiping from that adapter's
 * selectionMode and selection. initDatas must run before initViews because viewModel is lateinit
 * and used there, and deletion goes through a bottom dialog that calls back into the fragment.
 */
package com.brimemex.dls.marble.moudle.user.record

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import recordlist.RecordPagerAdapter
import recordlist.SelectableListAdapter
import app.binding.RecordV2Binding
import app.notification.model.NamedType
import app.orientation.ScreenOrientationBinder
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.status_handler.EmptyViewWithTopBar
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import history.viewmodel2.RecordViewModel
import status.handler.StatusHandler

class RecordV2Activity : BaseViewBindActivity<RecordV2Binding>() {
    private lateinit var viewModel: RecordViewModel
    /**
     * Adapter of the visible fragment, replaced by createAdapter whenever the current fragment
     * changes, on edit taps and in onShowContent. It is null when no fragment is set, and the
     * button updates then fall into their editing branches.
     */
    var recordAdapter: SelectableListAdapter<*>? = null
    /**
     * Page order: the recent tab always comes first, and the read and push tabs follow only when
     * more than one tab is allowed. The list index serves as both the pager position and the tab
     * title source.
     */
    val tabs = ArrayList<NamedType>()
    /**
     * Whether every item is selected. It is recomputed from the adapter in updateSelectAllButtons,
     * reset to false on entering selection mode, and read by the delete tap to choose the
     * clear-all dialog.
     */
    var allChecked: Boolean = false
    /**
     * Text of the last selected tab, sent with analytics events; it stays empty until a tab is
     * selected.
     */
    var tabName: String = ""
    /**
     * Set when the login button on the empty view is tapped and cleared again on the next
     * onResume.
     */
    var awaitingLogin = false

    companion object {
        const val TYPE_RECENT = 1
        const val TYPE_PUSH = 3
        const val TYPE_READ = 2
        const val TAB_TITLE_1 = "音视频"
        const val TAB_TITLE_2 = "推送"
        const val TAB_TITLE_3 = "阅读"

        @JvmStatic
        @JvmOverloads
        fun actionStart(context: Context, onlyOneTab: Boolean = false) {
            val intent = Intent(context, RecordV2Activity::class.java)
            intent.putExtra("onlyOneTab", onlyOneTab)
            context.startActivity(intent)
        }
    }

    /**
     * The error view and the empty view both carry the browse_history title bar. emptyView is
     * assigned only here, so onShowEmpty and showNotLogin depend on this having run first.
     */
    override fun createStatusHandler(): StatusHandler {
        val statusHandler: StatusHandler = super.createStatusHandler()

        // 创建错误视图
        val netErrorView = ErrorViewWithTopBar(this)
        netErrorView.getTopbarLayout().setMainTitle(getString(R.string.browse_history))
        statusHandler.setErrorView(netErrorView)

        // 创建空视图
        emptyView = EmptyViewWithTopBar(this)
        emptyView.setTopbarMainTitle(getString(R.string.browse_history))
        emptyView.setEmptyTip(getString(R.string.empty_record))
        emptyView.setEmptyHead(R.drawable.browse_history_empty)
        emptyView.setEventTextVisibility(View.GONE)
        statusHandler.setEmptyView(emptyView)

        return statusHandler
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // 使用ViewModelProvider获取ViewModel

        viewModel = ViewModelProvider(this)[RecordViewModel::class.java]

    }

    override fun initViews(savedInstanceState: Bundle?) {
        ScreenOrientationBinder.bindOrientation(this)
        val onlyOneTab = intent.getBooleanExtra("onlyOneTab", false)

        tabs.add(NamedType(TYPE_RECENT, "最近浏览"))
        if (onlyOneTab) {
            // A color int of 0 is fully transparent, so with a single tab the selection underline
            // is hidden.
            bind.tabLayoutTitle.setSelectedTabIndicatorColor(0)
        } else {
            bind.tabLayoutTitle.setSelectedTabIndicatorColor(ResUtils.getColor(R.color.color_record_indicator_color))
            tabs.add(NamedType(TYPE_READ, "阅读"))
            tabs.add(NamedType(TYPE_PUSH, "推送"))
        }

        val vp: ViewPager2 = bind.vpRecorder
        vp.adapter = RecordPagerAdapter(tabs, this)

        // Titles longer than 8 characters are cut to 8 plus an ellipsis; a 10-character name shows
        // its first 8 characters followed by "...". Position 0 starts dark to match the pager's
        // initial page, and the others start gray.
        val titleTabCallback = TabLayoutMediator.OnConfigureTabCallback { tab: XTabLayout.TabItem, position: Int ->
            val tabTitle = tabs[position].name
            if (tabTitle.length > 8) {
                val subTitle = tabTitle.substring(0, 8)
                tab.setText("$subTitle...")
            } else {
                tab.setText(tabTitle)
            }
            tab.textView.textSize = ResUtils.spToPx(14f).toFloat()
            if (position == 0) {
                tab.textView.setTextColor(ResUtils.getColor(R.color.color_212937))
            } else {
                tab.textView.setTextColor(ResUtils.getColor(R.color.color_999999))
            }
        }


        val tabLayoutTitle = bind.tabLayoutTitle
        val tabLayoutMediator = TabLayoutMediator(tabLayoutTitle, vp, titleTabCallback)
        tabLayoutMediator.attach()

        tabLayoutTitle.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.TabItem?) {
                tab?.textView?.setTextColor(ResUtils.getColor(R.color.color_212937))
                // When the tab or its text view is null, calling toString on the null value yields
                // the string "null".
                tabName = tab?.textView?.text.toString()
                AnalysisApi.clickModItem(this@RecordV2Activity, "", "tab", "tabName", tabName, "trackingName", "历史记录tab点击")
                // Runs when there is no adapter or the adapter is not in mode 0. It asks the
                // current fragment to loadData4 and then re-derives both buttons from
                // recordAdapter.
                if (recordAdapter == null || recordAdapter?.selectionMode != 0) {
                    // 切换标签页时退出编辑状态
                    val fragment = viewModel.currentFragment.value as? BaseRecordFragment
                    fragment?.loadData4()
                    updateEditButton()
                    updateDeleteButton()
                }
            }

            override fun onTabUnselected(tab: XTabLayout.TabItem?) {
                tab?.textView?.setTextColor(ResUtils.getColor(R.color.color_999999))
            }

            override fun onTabReselected(tab: XTabLayout.TabItem?) {
                return
            }
        })

        // 观察当前Fragment变化并更新适配器
        viewModel.currentFragment.observeInLifecycle(this) { fragment ->
            recordAdapter = fragment?.createAdapter()

            // 观察删除权限状态
            fragment?.let {
                // A further canDelete observer is registered each time the fragment changes. Only
                // a RecordListFragment with canDelete true switches the edit text to the important
                // color.
                viewModel.canDelete.observeInLifecycle(this) { canDelete ->
                    if (canDelete == true && it is RecordListFragment) {
                        setTitleTextColor(R.color.text_color_important)
                    }
                }
            }

            // 根据数据状态更新UI
            if (recordAdapter?.data != null) {
                // Non-empty data gives the edit text the important color, while empty or null data
                // leaves it gray; for example, 3 records give the important color.
                if (recordAdapter?.data!!.size > 0) {
                    setTitleTextColor(R.color.text_color_important)
                } else {
                    setTitleTextColor(R.color.color_999999)
                }
            } else {
                setTitleTextColor(R.color.color_999999)
            }
        }

        // 设置返回按钮点击事件
        bind.ivBack.setOnClickListener {
            finish()
        }

        // 设置编辑按钮点击事件
        bind.tvEdit.setOnClickListener {
            // 检查页面状态是否有效
            val currentFragment = viewModel.currentFragment.value as? BaseRecordFragment
            // A page status of -1 or 4 blocks editing on any of the three record fragment types.
            // Other fragment types skip this check.
            if (currentFragment is RecordListFragment && !isValidPageStatus(currentFragment.viewModel.pageStatus.value)) {
                return@setOnClickListener
            }
            if (currentFragment is ReadRecordFragment && !isValidPageStatus(currentFragment.viewModel.pageStatus.value)) {
                return@setOnClickListener
            }
            if (currentFragment is PushRecordFragment && !isValidPageStatus(currentFragment.viewModel.pageStatus.value)) {
                return@setOnClickListener
            }
            var btnTrackValue = "cancel"
            var btnModValue = "取消"
            // The event name reflects the mode before the tap: mode 0 logs "edit", and any other
            // mode, or no adapter, logs "cancel".
            if (recordAdapter != null && recordAdapter?.selectionMode == 0) {
                btnTrackValue = "edit"
                btnModValue = "编辑"
            }
            AnalysisApi.clickModItem(this@RecordV2Activity, "", btnTrackValue, "tabName", tabName, "trackingName", "历史记录${btnModValue}按钮点击")


            // 重新获取选择适配器
            val currentFragment2 = viewModel.currentFragment.value as? BaseRecordFragment
            // The adapter is rebuilt before acting, and with no records the tap changes nothing.
            // Otherwise the fragment runs loadData4 and then setupListeners, and the buttons
            // reread the adapter's mode.
            recordAdapter = currentFragment2?.createAdapter()
            if (recordAdapter?.data != null && (recordAdapter?.data?.size ?: 0) > 0) {
                (viewModel.currentFragment.value as? BaseRecordFragment)?.loadData4()
                (viewModel.currentFragment.value as? BaseRecordFragment)?.setupListeners()
                updateEditButton()
                updateDeleteButton()
                setTitleTextColor(R.color.text_color_important)
            }
        }

        // 设置全选/取消全选按钮点击事件
        bind.tvAllClear.setOnClickListener {
            // Taps are ignored when there is no adapter or it holds no records.
            if (recordAdapter == null || recordAdapter!!.data.size <= 0) {
                return@setOnClickListener
            }
            // The branch is chosen from the adapter state at tap time. Not all selected leads to
            // refreshData and the cancel-all and delete-all labels; all selected leads to
            // setupListeners and the normal labels.
            allChecked = recordAdapter!!.areAllSelected()
            // 根据当前状态切换全选/取消全选
            if (!allChecked) {
                (viewModel.currentFragment.value as? BaseRecordFragment)?.refreshData()
                bind.tvAllClear.text = ResUtils.getString(R.string.cancel_check_all)
                bind.tvDelete.text = ResUtils.getString(R.string.all_delete)
            } else {
                (viewModel.currentFragment.value as? BaseRecordFragment)?.setupListeners()
                bind.tvAllClear.text = ResUtils.getString(R.string.check_all)
                bind.tvDelete.text = ResUtils.getString(R.string.delete)
            }
            // updateDeleteButton ends in updateSelectAllButtons, which sets allChecked and both
            // labels again from areAllSelected. The final values therefore follow the adapter
            // after the fragment call.
            allChecked = !allChecked
            updateDeleteButton()
        }

        // 设置删除按钮点击事件
        bind.tvDelete.setOnClickListener {
            // Nothing happens without an adapter or a selection. allChecked picks both the
            // clear-all text and the isClearAll flag passed to the dialog.
            if (recordAdapter == null || recordAdapter!!.hasNoSelection()) {
                return@setOnClickListener
            }
            // 根据是否全选显示不同的确认对话框
            if (allChecked) {
                confirmClearAll()
            } else {
                confirmClear()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (awaitingLogin) {
            awaitingLogin = false
        }
        AnalysisApi.showPage(this, "historicalRecordsPage")
    }

    override fun onShowContent() {
        super.onShowContent()
        // When content appears, the adapter is rebuilt and both buttons are re-derived so their
        // labels match the new data.
        val originAdapter = (viewModel.currentFragment.value as? BaseRecordFragment)?.createAdapter()
        recordAdapter = originAdapter
        updateEditButton()
        updateDeleteButton()
    }

    override fun onShowEmpty() {
        super.onShowEmpty()
        // Restores the no-history tip and hides the event button, which undoes the login prompt
        // that showNotLogin sets up.
        emptyView.setEmptyTip(getString(R.string.no_browse_history))
        emptyView.setEventTextVisibility(View.GONE)
    }

    // 检查页面状态是否有效
    fun isValidPageStatus(pageStatus: Int?): Boolean {
        // Null and every value other than -1 and 4 count as valid, so a fragment with no status
        // yet can still enter editing.
        return when (pageStatus) {
            -1, 4 -> false
            else -> true
        }
    }

    // 确认清除所有记录的对话框
    private fun confirmClearAll() {
        val title: String = ResUtils.getString(R.string.confirm_clear_record_all)
        showDialog(title, true)
    }

    // 确认清除当前选中记录的对话框
    private fun confirmClear() {
        val title: String = ResUtils.getString(R.string.confirm_clear_record)
        showDialog(title)
    }

    private lateinit var emptyView: EmptyViewWithTopBar
    private lateinit var dialog: Dialog

    private fun showNotLogin() {
        // showEmpty comes first, and only then are the tip, the button text and its visibility set
        // for the login prompt. A tap marks awaitingLogin before opening AuthActivity.
        showEmpty();
        emptyView.setEmptyTip(getString(R.string.login_check))
        emptyView.setEventText(getString(R.string.login))
        emptyView.setEventTextVisibility(View.VISIBLE)
        emptyView.setOnBtnClickListener {
            awaitingLogin = true
            AuthActivity.start(this)
        }

    }

    // 设置标题文本颜色
    fun setTitleTextColor(colorResId: Int) {
        // Colors the edit button's text (tvEdit), which the callers use to show whether records
        // exist.
        bind.tvEdit.setTextColor(ResUtils.getColor(colorResId))
    }

    // 更新全选/取消全选按钮状态
    fun updateSelectAllButtons() {
        if (recordAdapter == null) return;
        // Both labels mirror the adapter: cancel-all and delete-all when everything is selected,
        // otherwise check-all and delete.
        allChecked = recordAdapter!!.areAllSelected()
        if (!allChecked) {
            bind.tvAllClear.text = ResUtils.getString(R.string.check_all)
            bind.tvDelete.text = ResUtils.getString(R.string.delete)
        } else {
            bind.tvAllClear.text = ResUtils.getString(R.string.cancel_check_all)
            bind.tvDelete.text = ResUtils.getString(R.string.all_delete)
        }
    }

    // 显示确认清除对话框
    fun showDialog(title: String, isClearAll: Boolean = false) {
        // 使用LayoutInflater加载视图
        val inflater = LayoutInflater.from(this)
        // Inflated with no parent view; the dialog's content view hosts it.
        val dialogView = inflater.inflate(R.layout.dialog_delete_history, null)

        val tv_tip = dialogView.findViewById<TextView>(R.id.tv_tip)
        val tv_delete = dialogView.findViewById<TextView>(R.id.tv_delete)
        val tv_cancel = dialogView.findViewById<TextView>(R.id.tv_cancel)

        tv_tip?.text = title
        // The listeners read the dialog field at click time, and by then it holds the Dialog
        // created below for this view.
        tv_cancel.setOnClickListener {
            dialog.dismiss()
        }

        tv_delete.setOnClickListener {
            dialog.dismiss()
            // The dialog closes first either way. A confirmed clear-all then calls initData on the
            // fragment, and a partial delete calls initView.
            if (isClearAll) {
                (viewModel.currentFragment.value as? BaseRecordFragment)?.initData()
            } else {
                (viewModel.currentFragment.value as? BaseRecordFragment)?.initView()
            }
        }

        // 创建底部样式对话框
        dialog = Dialog(this, R.style.BottomDialog)
        val window: Window? = dialog.window
        dialog.setContentView(dialogView)
        // Window attributes are adjusted after show. The height is a quarter of the screen's long
        // side and the width is the short side; for example, a 2400x1080 screen gives a dialog 600
        // px tall and 1080 px wide.
        dialog.show()

        // 设置对话框位置和大小
        window?.setGravity(Gravity.BOTTOM)
        val layoutParams = window?.attributes
        layoutParams?.height = (ResUtils.getScreenLongSide() * 0.25).toInt()
        layoutParams?.width = ResUtils.getScreenShortSide()
        window?.attributes = layoutParams
    }

    // 更新删除按钮状态
    fun updateDeleteButton() {
        // The delete text turns gray only when an adapter exists and nothing is selected; a
        // missing adapter falls to the red branch. The method always ends by refreshing the
        // select-all labels.
        if (recordAdapter != null && recordAdapter?.hasNoSelection() == true) {
            // 未选择任何项目时删除按钮显示为灰色
            bind.tvDelete.setTextColor(ResUtils.getColor(R.color.text_9))
        } else {
            // 选择了项目时删除按钮显示为红色
            bind.tvDelete.setTextColor(ResUtils.getColor(R.color.color_FF4651))
        }
        updateSelectAllButtons()
    }

    // 更新编辑按钮状态
    fun updateEditButton() {
        // Mode 0 means browsing: the controller bar is hidden and swiping works. Any other mode,
        // or no adapter, shows the bar, locks swiping between pages and clears allChecked.
        if (recordAdapter != null && recordAdapter?.selectionMode == 0) {
            // 查看模式下的UI更新
            bind.tvEdit.text = getString(R.string.edit)
            bind.llController.visibility = View.GONE
            bind.vpRecorder.isUserInputEnabled = true
        } else {
            // 选择模式下的UI更新
            bind.vpRecorder.isUserInputEnabled = false
            bind.tvEdit.text = getString(R.string.cancel)
            bind.llController.visibility = View.VISIBLE
            allChecked = false
        }
    }

    override fun getTopbarID(): Int {
        return 0
    }

}
