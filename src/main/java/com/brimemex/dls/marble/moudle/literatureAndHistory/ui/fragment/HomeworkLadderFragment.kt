/*
 * Lists the homework records of one ladder id in a vertical RecyclerView and asks
 * HomeworkViewModel for them again on every resume. Two LiveData streams drive the page: a numeric
 * page status switches between the content, empty, error and loading states, and the record list
 * fills the adapter. The status handler gets a custom error view whose retry calls reloadData,
 * plus an inflated empty view. After the first non-empty list arrives, the view scrolls to the
 * first record flagged for reminder.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseVMFragment
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.WsErrorView
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.HomeworkViewModel
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import app.binding.WsLadderHomeworkHistoryBinding
import app.learning.HomeworkInfo
import homework.adapter.LadderHistoryAdapter
import kotlin.math.roundToInt
import status.handler.StatusHandler

class HomeworkLadderFragment :
    BaseVMFragment<WsLadderHomeworkHistoryBinding, HomeworkViewModel>() {

    /**
     * Read from the "ladderId" argument written by newInstance; it is 0L when the argument is
     * missing.
     */
    private val ladderId: Long by typedPropertyKeyWithValue("ladderId", 0L)
    /**
     * Created lazily, so ladderId is read from the arguments only when initRecyclerView first
     * attaches the adapter.
     */
    val adapter by lazy { LadderHistoryAdapter(ladderId) }
    /**
     * Limits the auto-scroll to the first non-empty result of this instance, even though onResume
     * reloads the list each time.
     */
    private var firstLoad = true

    companion object {
        fun newInstance(ladderId: Long) = HomeworkLadderFragment().apply {
            arguments = Bundle().apply {
                putLong("ladderId", ladderId)
            }
        }
    }

    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        val statusHandler = super.createStatusHandler(result)
        val errorView: WsErrorView = WsErrorView(requireContext())
        errorView.setLoadingListener {
            // The clicked view is ignored; retry always reloads the whole page.
            retryLoad(it)
        }
        statusHandler.setErrorView(errorView)

        // 空页面
        val emptyView = LayoutInflater.from(requireContext())
            .inflate(R.layout.empty_view_ws_ladder_wrong_book, result, false)

        emptyView.findViewById<ImageView>(R.id.iv_empty)
            .setImageResource(R.drawable.icon_empty_folder)
        emptyView.findViewById<TextView>(R.id.tv_empty).text = "暂无内容"

        statusHandler.setEmptyView(emptyView)
        return statusHandler
    }

    private fun retryLoad(view: View) {
        reloadData()
    }

    override fun createViewModel(): HomeworkViewModel {
        return HomeworkViewModel()
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        super.initViews(contentView, savedInstanceState)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        bind.rvWsLadderHomework.apply {
            layoutManager = LinearLayoutManager(this@HomeworkLadderFragment.context, RecyclerView.VERTICAL, false)
            // Adds a gap between items equal to the 6dp dimension rounded to pixels, with no space
            // before the first item or after the last.
            addItemDecoration(
                SpaceItemDecoration(
                    startSpace = 0,
                    endSpace = 0,
                    space = R.dimen.dp_6.getDimen().roundToInt()
                )
            )
            adapter = this@HomeworkLadderFragment.adapter
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        super.loadData(savedInstanceState)

        // Both observers use the fragment itself as lifecycle owner, so they stay registered until
        // the fragment is destroyed.
        viewModel.pageStatusLiveData.observe(this) { onPageStatusChanged(it) }
        viewModel.getHomeworkRecordListLiveData().observe(this) { onItemsLoaded(it) }

    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so coming back to this page refreshes the list; the result
        // arrives through the LiveData observed in loadData.
        viewModel.getHomeworkRecordList(ladderId)
    }

    private fun onPageStatusChanged(status: Int?) {
        // 0 shows content, 1 loading, 2 empty and -1 error; any other value, including null,
        // leaves the page as it is.
        when (status) {
            0 -> {
                showContent()
            }

            2 -> {
                showEmpty()
            }

            -1 -> {
                showError()
            }

            1 -> {
                showLoading()
            }
        }
    }

    private fun onItemsLoaded(homeworkInfo: HomeworkInfo) {
        // A null or empty list shows the empty page, whatever page status was last reported.
        if (!homeworkInfo.items.isNullOrEmpty()) {
            showContent()
            adapter.updateAll(homeworkInfo.items)
            
            if (firstLoad) {
                firstLoad = false

                // Example: if only the third item has remindFlag true, the index is 2; a null flag
                // counts as not set, and no match gives -1, which skips the scroll.
                val totalIndex =
                    homeworkInfo.items?.indexOfFirst { item -> item.remindFlag == true } ?: -1
                if (totalIndex != -1) {
                    // The 100 ms delay lets the RecyclerView lay out the items just passed to
                    // updateAll before it scrolls.
                    bind.rvWsLadderHomework.postDelayed({
                        scrollToItem(totalIndex)
                    }, 100)
                }
            }
        } else {
            showEmpty()
        }
    }

    private fun scrollToItem(position: Int) {
        val layoutManager = bind.rvWsLadderHomework.layoutManager as? LinearLayoutManager
        // Offset 0 puts the item at the top edge; with any other layout manager type the scroll
        // does nothing.
        layoutManager?.scrollToPositionWithOffset(position, 0)
    }
}
