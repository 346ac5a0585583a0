/*
 * Shows the homework items of one ladder in a four-column grid, loading them through the host
 * activity's view model. The ladder id goes into the arguments in newInstance and is read back for
 * the adapter and the load request. loadData starts the request, then observes two streams: a page
 * status code that picks the loading, content, error or empty view, and the list itself, which
 * also chooses empty or content and refills the adapter. Only on the first list delivery does a
 * delayed scroll jump to the first item with record status 4, or else status 2.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.WsLadderHomeworkBinding3
import app.learning.HomeworkInfo
import androidx.fragment.app.activityViewModels
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseVMFragment
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.WsErrorView
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.HomeworkViewModel
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.GridSpacingDecoration
import homework.adapter.LadderHomeworkAdapter
import status.handler.StatusHandler
import kotlin.math.roundToInt

internal class HomeworkListFragment : BaseVMFragment<WsLadderHomeworkBinding3, HomeworkViewModel>() {

    companion object {
        /**
         * Stores the id in the arguments under "ladderId", the same key the ladderId delegate
         * reads, so the value comes back when the system recreates the fragment.
         */
        fun newInstance(
            ladderId: Long
        ): HomeworkListFragment {
            val fragment = HomeworkListFragment()
            val dataBundle = Bundle()
            dataBundle.putLong("ladderId", ladderId)
            fragment.arguments = dataBundle
            return fragment
        }
    }

    /**
     * Falls back to 0 when the arguments hold no "ladderId".
     */
    private val ladderId: Long by typedPropertyKeyWithValue("ladderId", 0L)
    /**
     * The host activity's view model, so the activity sees the list this fragment loads.
     */
    private val homeworkViewModel: HomeworkViewModel by activityViewModels()
    /**
     * Built lazily, so ladderId is read on first use in setupRecyclerView, after the arguments are
     * in place.
     */
    private val adapter: LadderHomeworkAdapter by lazy {
        createAdapter()
    }
    /**
     * Cleared after the first list arrives, so later refreshes don't move the user's scroll
     * position.
     */
    private var firstLoad: Boolean = true

    private fun createAdapter(): LadderHomeworkAdapter {
        return LadderHomeworkAdapter(ladderId)
    }

    private fun retryLoad(it: View) {
        reloadData()
    }

    private fun setupRecyclerView() {
        bind.rvWsLadderHomework.layoutManager = GridLayoutManager(context, 4)
        // The last two GridSpacingDecoration arguments get 12dp each, rounded to whole pixels, and
        // the first two get 0.
        bind.rvWsLadderHomework.addItemDecoration(
            GridSpacingDecoration(
                0,
                0,
                R.dimen.dp_12.getDimen().roundToInt(),
                R.dimen.dp_12.getDimen().roundToInt()
            )
        )
        bind.rvWsLadderHomework.adapter = adapter
    }

    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        return super.createStatusHandler(result).apply {
            val errorView = WsErrorView(requireContext())
            // The retry action on the error view reloads the data.
            errorView.setLoadingListener {
                retryLoad(it)
            }
            setErrorView(errorView)

            // Inflated against result for its layout params but not attached (attachToRoot is
            // false), and handed to the status handler as the empty view.
            val emptyView = LayoutInflater.from(requireContext()).inflate(
                R.layout.empty_view_ws_ladder_wrong_book,
                result,
                false
            )
            emptyView.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.drawable.icon_empty_folder)
            emptyView.findViewById<TextView>(R.id.tv_empty).text = "暂无内容"
            setEmptyView(emptyView)
        }
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun createViewModel(): HomeworkViewModel {
        return HomeworkViewModel()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        super.loadData(savedInstanceState)
        // The request is started before the observers are added, and the observers are tied to
        // this fragment's lifecycle.
        homeworkViewModel.getHomeworkList(ladderId)
        val pageStatusLiveData = homeworkViewModel.pageStatusLiveData
        pageStatusLiveData.observe(this) {
            // Status codes map as 1 loading, 0 content, -1 error, 2 empty, and any other value
            // leaves the view as it is.
            when (it) {
                1 -> {
                    showLoading()
                }
                0 -> {
                    showContent()
                }
                -1 -> {
                    showError()
                }
                2 -> {
                    showEmpty()
                }
            }
        }
        homeworkViewModel.getHomeworkListLiveData().observe(this) { homeworkInfo ->
            if (homeworkInfo.items.isNullOrEmpty()) {
                showEmpty()
            } else {
                showContent()
            }
            adapter.updateAll(homeworkInfo.items)
            if (firstLoad) {
                firstLoad = false
                // The 100 ms delay lets the grid lay out the new items before scrolling.
                bind.rvWsLadderHomework.postDelayed({
                    scrollToRecordPosition(homeworkInfo)
                }, 100)
            }
        }
    }

    /**
     * 滚动到第一个录音状态为 4 的题目位置
     */
    private fun scrollToRecordPosition(homeworkInfo: HomeworkInfo) {
        // For statuses [2, 4, 4], index1 is 1 and the grid scrolls there. For [2, 2], index1 is -1
        // and index2 is 0. If item 0 itself has status 4, index1 is 0, so there is no scroll and
        // no search for status 2.
        val index1 = homeworkInfo.items?.indexOfFirst {
            it.recordStatus == 4
        } ?: -1
        if (index1 > 0) {
            (bind.rvWsLadderHomework.layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(
                index1,
                0
            )
        } else if (index1 < 0) {
            //没有状态为 4 的题目时，滚动到第一个状态为 2 的题目位置
            val index2 = homeworkInfo.items?.indexOfFirst {
                it.recordStatus == 2
            } ?: -1
            // An index of 0 is already at the top, so only later positions scroll.
            if (index2 > 0) {
                (bind.rvWsLadderHomework.layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(
                    index2,
                    0
                )
            }
        }
    }
}
