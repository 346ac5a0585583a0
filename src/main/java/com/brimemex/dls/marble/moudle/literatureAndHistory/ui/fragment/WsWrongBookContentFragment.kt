/*
 * Shows the wrong-answer list for one ladder and one level range. It also sets the empty page to
 * say either that there are no mistakes or that the content is still locked. initViews attaches
 * the adapter and registers observers for page status, wrong-question data and a shared
 * "WS_WRONG_BOOK_REFRESH" event. loadData makes the first load with loadWrongQuestions. Later
 * loads use refreshWrongQuestions through onFavorReady, which the refresh event also triggers. The
 * empty view that updateEmptyView edits is inflated in createStatusHandler, so that layout must
 * keep its iv_empty and tv_empty views.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentWsLadderAllWrongBookContentBinding
import app.ladder.explanation.WrongBookLadderAdapter
import app.learning.LearnPoints
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.WrongBookViewModel
import kotlin.jvm.JvmStatic
import status.handler.StatusHandler

/**
 * 错题本内容页
 * 显示指定难度等级的错题列表
 */
class WsWrongBookContentFragment : BaseFavorFragment<FragmentWsLadderAllWrongBookContentBinding>() {

  /**
   * Read from the "levelRange" argument that newInstance writes, and 0 if it is missing.
   */
  private val levelRange: Int by typedPropertyKeyWithValue("levelRange", 0)
  private val wrongViewModel: WrongBookViewModel by viewModels()
  private val adapter: WrongBookLadderAdapter by lazy { createAdapter() }

  private fun createAdapter() = WrongBookLadderAdapter(this)

  private fun handlePageStatus(status: Int?) {
    // Only 1, -1, 2 and 0 change the page; null or any other value leaves the current loading,
    // error, empty or content state as it is.
    when (status) {
      1 -> showLoading()
      -1 -> showError()
      2 -> showEmpty()
      0 -> showContent()
    }
  }

  private fun handleWrongBookData(wsWrongBook: LearnPoints) {
    // The empty view is set from the learn flag on every delivery, so it is correct whenever the
    // status switches to empty.
    updateEmptyView(wsWrongBook)
    adapter.updatePoints(wsWrongBook)
  }

  // 收到刷新事件时重新加载错题
  private fun handleRefreshEvent(message: String?) {
    // The message content is ignored; any value posted under the refresh key reloads the list.
    onFavorReady()
  }

  fun observeViewModel() {
    wrongViewModel.pageStatusLiveData.observe(this) { status ->
      handlePageStatus(status)
    }

    wrongViewModel.wrongQuestionPoints.observe(this) { wsWrongBook ->
      handleWrongBookData(wsWrongBook)
    }

    PersistentLiveData.createTyped<String>(
      "WS_WRONG_BOOK_REFRESH", String::class.java
    ).observe(this) { data ->
      handleRefreshEvent(data)
    }
  }

  /**
   * 更新空视图
   */
  fun updateEmptyView(wsWrongBook: LearnPoints) {
    val emptyView = statusHandler.emptyView
    // Only an explicit true counts as learned; false and null both show the lock icon with the
    // "waiting to unlock" text.
    if (wsWrongBook.learn == true) {
      emptyView.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.drawable.icon_empty_no_wrong)
      emptyView.findViewById<TextView>(R.id.tv_empty).text = "太棒啦！你还没有错题"
    } else {
      emptyView.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.drawable.icon_empty_lock)
      emptyView.findViewById<TextView>(R.id.tv_empty).text = "待解锁学习"
    }
  }

  override fun onFavorReady() {
    // Uses the same ladderId and levelRange as the first load, but through refreshWrongQuestions
    // instead of loadWrongQuestions.
    wrongViewModel.refreshWrongQuestions(ladderId, levelRange)
  }

  override fun createStatusHandler(container: ViewGroup): StatusHandler {
    return super.createStatusHandler(container).apply {
      // The inflated view is not attached to the container here (attachToRoot is false); the
      // status handler decides when it appears.
      emptyView = LayoutInflater.from(requireContext()).inflate(
        R.layout.empty_view_ws_ladder_wrong_book, container, false
      )
    }
  }

  override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
    bind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    bind.recyclerView.adapter = adapter
    observeViewModel()
  }

  override fun loadData(savedInstanceState: Bundle?) {
    wrongViewModel.loadWrongQuestions(ladderId, levelRange)
  }

  companion object {
    const val CANCEL_FAVOR_TAG = "WS_LADDER_CANCEL_FAVOR"

    /**
     *  Create a new instance of [WsWrongBookContentFragment]
     */
    @JvmStatic
    fun newInstance(
      ladderId: Long, levelRange: Int
    ): WsWrongBookContentFragment {
      return WsWrongBookContentFragment().apply {
        arguments = Bundle().apply {
          // Stored under "ladderId" as a Long and "levelRange" as an Int; levelRange is read back
          // through the typed property above.
          putLong("ladderId", ladderId)
          putInt("levelRange", levelRange)
        }
      }
    }
  }
}
