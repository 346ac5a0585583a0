/*
 * Shows a section's memory items as a horizontal list that snaps to one card per page, with
 * previous/next buttons, a page counter and a finish button. newInstance stores the ladder, stage
 * and section numbers as arguments, and loadData sends them to SectionViewModel. The view model's
 * LiveData then fill the adapter and switch between the loading, error, content and empty views.
 * After the finish request, the star result either opens ObtainStarFragment or posts a
 * "next_level" result to the parent fragment manager. currentPosition is shared state: the scroll
 * listener writes it, and the navigation handlers and updateNavButtons read it.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.binding.WsLadderMemoryBinding
import app.ladder.explanation.LadderCardAdapter
import app.learning.LadderPointMembers
import app.learning.PointDetail
import app.learning.StarProgress
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ResultState
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.SectionViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel
import com.google.gson.Gson
import teen.fragment.BaseTeenFragment

/**
 * 段落-记忆页页面
 * 多条数据，一条数据一页，可左右滑动切换
 */
class SectionMemoryFragment : BaseTeenFragment<WsLadderMemoryBinding>() {
    // 段落-记忆页 ViewModel
    private val memoryViewModel by viewModels<SectionViewModel>()
    // 天梯 ViewModel，供适配器使用
    private val ladderViewModel by viewModels<TtsViewModel>()
    // RecyclerView 适配器，复用 [LadderCardAdapter] 展示记忆列表
    val adapter: LadderCardAdapter by lazy { createAdapter() }
    // 天梯 id，通过 Fragment 参数传入
    private val ladderId by typedPropertyKeyWithValue("ladderId", 0L)
    // 阶段编号，通过 Fragment 参数传入
    private val stageNo by typedPropertyKeyWithValue("stageNo", 0)
    // 阶段内段落序号，通过 Fragment 参数传入
    private val stageSectionNo by typedPropertyKeyWithValue("stageSectionNo", 0)

    // 当前显示的条目位置
    private var currentPosition = 0

    /**
     * 初始化 [LadderCardAdapter] 实例
     */
    private fun createAdapter(): LadderCardAdapter {
        // The adapter is lazy, so this first runs when setupRecyclerView assigns it to the
        // RecyclerView, and ladderViewModel is first resolved then.
        return LadderCardAdapter(lifecycleOwner = this, ttsViewModel = ladderViewModel)
    }

    /**
     * 初始化 RecyclerView，注册滚动监听
     * 滚动停止时更新 [currentPosition] 并刷新导航按钮状态
     */
    private fun setupRecyclerView() {
        bind.rvCards.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Snapping leaves exactly one card on screen once a scroll settles, so the first
            // visible item position can be used as the page index.
            PagerSnapHelper().attachToRecyclerView(this)   // 启用滑动吸附效果
            adapter = this@SectionMemoryFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Position is updated only when scrolling becomes idle, so the handlers use
                    // the old index while a smooth scroll runs; tapping next twice quickly from
                    // card 0 targets card 1 both times.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val lm = recyclerView.layoutManager as LinearLayoutManager
                        currentPosition = lm.findFirstVisibleItemPosition()
                        updateNavButtons()
                    }
                }
            })
        }
    }

    /**
     * 初始化界面：RecyclerView + 按钮点击事件
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        setupRecyclerView()

        // 上一条按钮
        bind.btnPrev.setOnClickListener(
            ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click, ::onPrevClick)
        )
        // 下一条按钮
        bind.btnNext.setOnClickListener(
            ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click, ::onNextClick)
        )
        // 完成按钮
        bind.btnFinish.setOnClickListener(
            TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click, ::onFinishClick)
        )
    }

    /**
     * 加载数据：请求记忆数据，注册 LiveData 观察者
     */
    override fun loadData(savedInstanceState: Bundle?) {
        // 发起请求
        memoryViewModel.loadSectionMemory(ladderId, stageNo, stageSectionNo)

        // 数据回调：更新 adapter 列表 + 刷新导航
        memoryViewModel.memory.observe(this) { pointMem -> onPointMemLoaded(pointMem) }
        // 页面状态回调：loading / empty / content / error
        memoryViewModel.pageStatusLiveData.observe(this) { status -> onPageStatusChanged(status) }
        // 完成回调：stepResult 携带当前星数
        memoryViewModel.stepResult.observe(this) { progress -> onStarNumLoaded(progress) }
        // 完成提交状态回调
        memoryViewModel.requestStatusLiveData.observe(this) { state -> onRequestStatusChanged(state) }
    }

    /**
     * 记忆数据加载成功回调
     * 更新适配器列表，并刷新导航按钮
     */
    private fun onPointMemLoaded(data: LadderPointMembers) {
        // currentPosition is not reset here, so the button states are recomputed for the new list
        // size at whatever page the list is currently on.
        adapter.updateAll(data.pointMemList)
        updateNavButtons()
    }

    /**
     * 页面状态变化回调
     * -1: error, 0: content, 1: loading, 2: empty
     */
    private fun onPageStatusChanged(status: Int?) {
        when (status) {
            1 -> showLoading()
            -1 -> showError()
            0 -> showContent()
            2 -> showEmpty()
            else -> {} // 其他状态无需处理
        }
    }

    /**
     * 完成按钮点击回调
     * 调用 completeSectionStep 提交段落完成状态
     */
    private fun onFinishClick(v: View) {
        // The result of this request does not come back here; it arrives through the stepResult
        // and requestStatusLiveData observers registered in loadData.
        memoryViewModel.completeSectionStep(ladderId, stageNo, stageSectionNo, "MEM")
        AnalysisApi.setModValue(
            this, "", "finishButton", "gradeID", "$ladderId-$stageNo-$stageSectionNo",
            "ladderId", ladderId.toString()
        )
    }

    /**
     * 完成提交成功回调
     * 显示获星动画（若获得星星），否则直接跳转下一页
     */
    private fun onStarNumLoaded(progress: StarProgress) {
        // A null starNum counts as 0, so the screen moves on to the next level. With starNum 2 and
        // beforeStarNum 1, both values go into a PointDetail that is serialized with Gson and
        // passed to ObtainStarFragment.
        if ((progress.starNum ?: 0) > 0) {
            val pointDetail = PointDetail()
            pointDetail.starNum = progress.starNum ?: 0
            pointDetail.beforeStarNum = progress.beforeStarNum
            pointDetail.sectionTest = true
            showFragment(
                ObtainStarFragment.newInstance(
                    progress.starNum!!,
                    0,
                    0,
                    0,
                    0,
                    false,
                    Gson().toJson(pointDetail)
                ), true
            )
        } else {
            // 未获得星星，直接进入下一关
            val bundle = Bundle()
            // The bundle is empty; a listener on the parent fragment manager for the "next_level"
            // key reacts to the result itself, not to any payload.
            parentFragmentManager.setFragmentResult("next_level", bundle)
        }
    }

    /**
     * 完成提交状态回调
     * loading 时显示加载，失败时提示，其余显示内容
     */
    private fun onRequestStatusChanged(state: ResultState) {
        when (state) {
            is ResultState.LoadingState -> showLoading()
            is ResultState.ErrorState -> {
                // On failure the content view is restored, so the finish button can be tapped
                // again after the toast.
                showContent()
                AHToastUtils.showPlainToast("请求失败，请稍后再试")
            }

            is ResultState.SuccessState -> {
                showContent()
            }
        }
    }

    /**
     * 上一条按钮点击回调
     * 平滑滚动到上一个位置（最小为 0）
     */
    private fun onPrevClick(v: View) {
        // From the first card the target stays at 0, so a scroll is requested but the list does
        // not move.
        bind.rvCards.smoothScrollToPosition(
            (currentPosition - 1).coerceAtLeast(0)
        )
    }

    /**
     * 下一条按钮点击回调
     * 平滑滚动到下一个位置（最大为列表末尾）
     */
    private fun onNextClick(v: View) {
        // The target is capped at the last index; with 5 items and position 4 it stays at 4.
        bind.rvCards.smoothScrollToPosition(
            (currentPosition + 1).coerceAtMost(adapter.data.size - 1)
        )
    }

    /**
     * 更新导航按钮与页码的显隐状态
     * 第一条隐藏上一条按钮，最后一条隐藏下一条按钮，最后一条显示完成按钮
     */
    private fun updateNavButtons() {
        // Worked case with 3 items: at position 0, previous is hidden, next is shown, finish is
        // hidden and the counter reads "1/3". At position 2, previous is shown, next is hidden,
        // finish is shown and the counter reads "3/3".
        bind.flPrev.visibility = if (currentPosition != 0) View.VISIBLE else View.GONE
        bind.flNext.visibility =
            if (currentPosition < adapter.data.size - 1) View.VISIBLE else View.GONE
        bind.flFinish.visibility =
            if (currentPosition == adapter.data.size - 1) View.VISIBLE else View.GONE
        // The counter's total comes from adapter.itemCount, while the button checks above use
        // adapter.data.size.
        bind.tvCounter.text = "${currentPosition + 1}/${adapter.itemCount}"
    }

    /**
     * 页面可见时上报 analysis
     */
    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first display. For ladderId 12, stage 3 and
        // section 1, the gradeID value is "12-3-1".
        AnalysisApi.showModItem(
            this, "stageReviewPage", "gradeID", "$ladderId-$stageNo-$stageSectionNo",
            "ladderId", ladderId.toString()
        )
    }

    companion object {

        /**
         * 创建 [SectionMemoryFragment] 实例
         *
         * @param ladderId 天梯 id
         * @param stageNo 阶段编号
         * @param stageSectionNo 阶段内段落序号
         * @return 配置好参数的 Fragment
         */
        fun newInstance(
            ladderId: Long,
            stageNo: Int,
            stageSectionNo: Int
        ): SectionMemoryFragment {
            val fragment = SectionMemoryFragment()
            val bundle = Bundle()
            // The keys and types must match the typedPropertyKeyWithValue delegates (Long for
            // ladderId, Int for the others). If a key is missing, its property falls back to the
            // delegate's default of 0.
            bundle.putLong("ladderId", ladderId)
            bundle.putInt("stageNo", stageNo)
            bundle.putInt("stageSectionNo", stageSectionNo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
