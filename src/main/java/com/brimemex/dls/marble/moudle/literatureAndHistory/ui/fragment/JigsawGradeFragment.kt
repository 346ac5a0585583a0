/*
 * Shows one grade's jigsaw puzzles in a horizontal list whose items either open a detail page or
 * explain that the piece is not collected yet. create() stores the grade in the arguments, and the
 * delegated grade property reads it back. loadData asks JigsawViewModel for that grade's list.
 * Results come back through two LiveData observers registered in initViews: one fills or empties
 * the list and one switches the page status. The custom error view's retry button starts the load
 * again through reloadData.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.JigsawListBinding
import app.ladder.explanation.JigsawCollectAdapter
import app.ladder.util.LadderSoundHelper
import app.learning.MyJigsawState
import app.util.ResUtils
import com.brimemex.dls.marble.common.extensions.showFragment
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMFragment
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.moudle.literatureAndHistory.bean.JigsawInfo
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.MyJigsawCollectActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.WsErrorView
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.JigsawViewModel
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import status.handler.StatusHandler

/**
 * 拼图年级内容页
 * 显示指定年级的拼图列表，点击查看详情
 */
class JigsawGradeFragment : BaseVMFragment<JigsawListBinding, JigsawViewModel>() {

  /**
   * Read from the "grade" argument that create() writes, and 0 when the fragment was built without
   * it; the same value goes to the view model and to the click analytics.
   */
  private val grade: Int by typedPropertyKeyWithValue("grade", 0)
  val adapter: JigsawCollectAdapter by lazy { createAdapter() }

  private fun createAdapter() = JigsawCollectAdapter()

  override fun createViewModel(): JigsawViewModel = JigsawViewModel()

  private fun onRetryClick(v: View?) {
    reloadData()
  }

  /**
   * The adapter is attached before its click listener is set, and both only after bind is
   * available, so this must run from initViews.
   */
  private fun setupRecyclerView() {
    // 设置水平方向的 LinearLayoutManager
    bind.rvCardLists.layoutManager = LinearLayoutManager(
      context, LinearLayoutManager.HORIZONTAL, false
    )

    // 添加项目之间的间距装饰器
    bind.rvCardLists.addItemDecoration(
      SpaceItemDecoration(
        0, 0, R.dimen.dp_12.getDimen().toInt()
      )
    )

    bind.rvCardLists.adapter = adapter

    // 设置点击监听器
    adapter.setOnItemClickListener { view, position, data ->
      onJigsawItemClick(view, position, data)
    }
  }

  private fun onJigsawItemClick(view: View?, position: Int, data: JigsawInfo) {
    // The sound and the analytics event fire on every tap, whether or not the puzzle is collected.
    LadderSoundHelper.playClick()

    // 状态为 1 的拼图尚未收集，只给出提示
    val notCollected = data.jigsawStatus == 1

    // Any status other than 1 opens the detail page, and it opens only when the host is a
    // MyJigsawCollectActivity; under any other host the tap does nothing visible.
    if (!notCollected) {
      // 打开拼图详情
      (activity as? MyJigsawCollectActivity)?.showFragment(
        JigsawInfoFragment.newInstance(data),
      )
    } else {
      AHToastUtils.showPlainToast(
        ResUtils.getString(R.string.jigsaw_not_collect)
      )
    }

    AnalysisApi.clickModItem(
      requireActivity(), "", "puzzlePicture", "grade", grade.toString()
    )
  }

  private fun handleJigsawList(myJigsawState: MyJigsawState) {
    val dataList = myJigsawState.myJigsawList
    // A null list and an empty list both show the empty image and text and hide the list, so the
    // adapter keeps its old items here.
    if (dataList.isNullOrEmpty()) {
      bind.tvEmpty.isVisible = true
      bind.ivEmpty.isVisible = true
      bind.rvCardLists.isVisible = false
    } else {
      bind.tvEmpty.isVisible = false
      bind.ivEmpty.isVisible = false
      bind.rvCardLists.isVisible = true
      adapter.updateAll(myJigsawState.myJigsawList ?: emptyList())
    }
  }

  private fun handlePageStatus(status: Int?) {
    // A status of 1 shows loading, -1 shows the error view and 2 shows the empty view; 0, any
    // other number and null all fall through to the content view.
    when (status) {
      1 -> showLoading()
      -1 -> showError()
      2 -> showEmpty()
      else -> showContent()
    }
  }

  override fun createStatusHandler(container: ViewGroup): StatusHandler {
    return super.createStatusHandler(container).also {
      // The default error view is replaced by WsErrorView, and its retry listener is the only path
      // to onRetryClick.
      val errorView = WsErrorView(requireContext()).apply {
        setLoadingListener { onRetryClick(it) }
        setBackgroundResource( R.drawable.bg_history_ladder) }
      it.errorView = errorView
    }
  }

  override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
    setupRecyclerView()

    // Both observers use the fragment as lifecycle owner, so updates arrive only while it is
    // started and stop once it is destroyed.
    viewModel.gradeData.observe(this) {
      handleJigsawList(it)
    }

    viewModel.pageStatusLiveData.observe(this) {
      handlePageStatus(it)
    }
  }

  override fun loadData(savedInstanceState: Bundle?) {
    // Only starts the request; the list and the page status arrive later through the observers
    // registered in initViews.
    viewModel.getJigsawGradeData(grade)
  }

  companion object {

    /**
     *  Create a new instance of [JigsawGradeFragment]
     */
    fun create(grade: Int): JigsawGradeFragment {
      return JigsawGradeFragment().apply {
        arguments = Bundle().apply {
          putInt("grade", grade)
        }
      }
    }
  }
}
