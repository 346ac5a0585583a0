/*
 * Provides a screen for searching circles by name, with a saved search history and a paged result
 * list. Every edit to the search box stores the text as the view model's searchName and calls
 * reloadData, which starts a refresh. The view model answers through LiveData that this activity
 * observes to replace the adapter, append pages and set the refresh layout's state. Pressing
 * Enter, tapping a history entry or opening a result saves that name to the history.
 */
package com.brimemex.dls.marble.moudle.homepage.square.circle

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CircleSearchBinding
import app.view.inflateView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.TextFormatUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.moudle.community.circle.ui.CircleMainActivity
import community.CircleInfo2
import dialog.DialogController
import com.scwang.smart.refresh.layout.api.RefreshLayout
import image3.ImageLoader
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as RefreshLoadMoreListener
import status.handler.StatusHandler
import status.handler.StatusHandlerDelegate
import app.util.KeyboardUtils
import app.util.ResUtils

class CircleSearchActivity : BaseVMActivity<CircleSearchBinding, CircleListViewModel>() {

    companion object {

        /**
         * Opens the screen with a plain intent carrying no extras.
         */
        @JvmStatic
        fun actionStart(context: Context) {
            val intent = Intent(context, CircleSearchActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * The retry action on the cover view shows loading and then runs the same refresh path as a
     * pull-to-refresh.
     */
    override fun createStatusHandler(): StatusHandler {
        return StatusHandlerDelegate(bind.flCover, {
            showLoading()
            reloadData()
        })
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // Only the history is requested here; no search is started in this method.
        viewModel.getCircleSearchHistory()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Focus goes to the search box so typing can start at once.
        bind.editor.requestFocus()

        bind.recyclerView.layoutManager = LinearLayoutManager(this@CircleSearchActivity)
        ExposureTracker.attach(bind.recyclerView, this)

        viewModel.pageStatusLiveData.observe(this) {
            // Codes -1, 2 and 0 end a refresh with the error, empty or content view. Code 5 turns
            // load-more off and ends it, while 3 only ends it. After a 5, no further pages are
            // requested until reloadData or a new page turns load-more back on.
            when (it) {
                -1 -> {
                    showError()
                    bind.srl.finishRefresh()
                }
                2 -> {
                    showEmpty()
                    bind.srl.finishRefresh()
                }
                0 -> {
                    showContent()
                    bind.srl.finishRefresh()
                }
                5 -> {
                    bind.srl.setEnableLoadMore(false)
                    bind.srl.finishLoadMore()
                }
                3 -> {
                    bind.srl.finishLoadMore()
                }
            }
        }
        viewModel.refreshCirclesLiveData.observe(this) {
            // Each refresh builds a new adapter from the list, and the !! requires that list to be
            // non-null.
            bind.recyclerView.adapter = CircleSearchListAdapter(it!!)
        }
        // Appending relies on a refresh having already installed a CircleSearchListAdapter,
        // because the adapter is cast to that type.
        viewModel.moreCirclesLiveData.observe(this) {
            bind.srl.setEnableLoadMore(true)
            (bind.recyclerView.adapter as CircleSearchListAdapter).addAll(it)
        }
        bind.srl.setOnRefreshLoadMoreListener(object : RefreshLoadMoreListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                reloadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadMoreMoreCircles()
            }
        })

        bind.editor.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                val keyStr = bind.editor.text.toString().trim()
                if (!keyStr.isBlank()) {
                    viewModel.saveCircleSearchHistory(keyStr)
                }
                true
            } else false
        }
        bind.editor.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Every change, including clearing the box, updates searchName and refreshes, so
                // an empty box also triggers a reload.
                viewModel.searchName = editable?.toString()
                reloadData()
            }
        })
        bind.txtCancel.setOnClickListener {
            onBackPressed()
        }
        viewModel.searchHistoryLiveData.observe(this) {
            // A null or empty history hides the section, but the !! on the next line still
            // requires a non-null list.
            bind.layoutSearchHistory.visibility = if (!it.isNullOrEmpty()) View.VISIBLE else View.GONE
            bind.expandFlowLayout.setContent(it!!)
        }
        // Picking a history entry fills the box, searches for it, saves it to history again and
        // logs the click. A null name is saved as an empty string.
        bind.expandFlowLayout.clickListener = {
            bind.editor.setText(it.name)
            viewModel.searchName = it.name
            reloadData()
            viewModel.saveCircleSearchHistory(it.name ?: "")

            AnalysisApi.clickModItem(this@CircleSearchActivity, "", "searchhistory",
                    "query", it.name)
        }
        bind.imgDeleteSearchHistory.setOnClickListener {
            // The keyboard is hidden first, then a cancelable dialog asks for confirmation before
            // the history is cleared.
            KeyboardUtils.hideKeyboard(it.windowToken)
            val dialogController = DialogController()
            dialogController.showCancelable(context, "确认清空历史记录？",
                    ResUtils.getString(R.string.cancel), ResUtils.getColor(R.color.text_6),
                    ResUtils.getString(R.string.clearAll), ResUtils.getColor(R.color.themecolor), object :
                    DialogController.ConfirmListener {
                override fun onLeftClick() {
                    dialogController.dismiss()
                }

                // Confirming deletes the stored history and hides the section at once, rather than
                // waiting for the history LiveData.
                override fun onRightClick() {
                    viewModel.deleteSearchHistory()
                    bind.layoutSearchHistory.visibility = View.GONE
                    dialogController.dismiss()
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Records the page view and resumes exposure tracking on the list each time the screen
        // returns to the foreground.
        AnalysisApi.showPage(this@CircleSearchActivity, "circlesearchPage")
        ExposureTracker.resume(bind.recyclerView, this)
    }

    override fun reloadData() {
        // Load-more is enabled again here because an earlier status 5 may have turned it off.
        bind.srl.autoRefresh()
        bind.srl.setEnableLoadMore(true)
        viewModel.refreshMoreCircles()
    }

    override fun createViewModel(): CircleListViewModel {
        return CircleListViewModel()
    }

    inner class CircleSearchListAdapter(list: List<CircleInfo2>) : PreloadingRecyclerAdapter<CircleInfo2>(R.layout.item_circle_list, list) {

        @SuppressLint("SetTextI18n")
        override fun viewBindData(holder: RecyclerViewHolder, item: CircleInfo2, position: Int) {
            val img = holder.getView<ImageView>(R.id.img)
            val txtName = holder.getView<TextView>(R.id.txt_name)
            val txtSub = holder.getView<TextView>(R.id.txt_sub)

            ImageLoader.newRequest(holder.context)
                    .url(item.topImage)
                    .placeholderRes(R.drawable.placeholder_logo_other_popups)
                    .into(img)
                    .load()
            txtName.text = item.name
            // The subtitle joins two strings with three spaces: the member count, formatted by
            // formatCount with the 10000 threshold and the "W" suffix, and the last post content.
            txtSub.text = ResUtils.getFormattedString(R.string.circle_list_member_count, TextFormatUtils.formatCount(item.memberCount, 10000, "W")) + "   " + ResUtils.getFormattedString(R.string.circle_list_recent_post, item.lastPostContent)
            // Tapping a result saves its name to history, opens that circle by id and logs the
            // click with the circle id.
            holder.setOnClickListener { v: View? ->
                viewModel.saveCircleSearchHistory(item.name)
                CircleMainActivity.start(holder.context, item.id.toString())
                AnalysisApi.clickModItem(this@CircleSearchActivity, "", "circleresult",
                        "circleid", item.id.toString())
            }
            // Holders built by createViewHolderInternal are ModuleItemHolder instances, so the
            // circle id is always put into their parameter map here.
            if (holder is ModuleItemHolder)
                holder.modParams["circleid"] = item.id.toString()
        }

        override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            // Each holder is tagged with the "searchresult" module and starts with an empty
            // parameter map that viewBindData fills.
            return ModuleItemHolder(parent.inflateView(mLayoutId, false),
                    parent.context, "searchresult", HashMap())
        }
    }
}
