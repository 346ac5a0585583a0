package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.WsLadderLiveListFragmentBinding
import app.ladder.explanation.LadderLiveClassAdapter
import app.learning.LiveLessonItem
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.moudle.homepage.homepagenew.adapter.loadImage
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.WsLadderLiveClassReplayActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.LiveClassViewModel
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import com.tencent.tcic.TCICClassConfig
import com.tencent.tcic.TCICManager
import com.tencent.tcic.pages.TCICClassActivity
import teen.fragment.BaseTeenFragment

/**
 * One semester page of the WS ladder live classes: the semester's lessons in three tabs (locked,
 * to study, finished), the selected lesson's cover and its action (replay, join, wait or buy).
 * The lessons come from the host activity's LiveClassViewModel.
 */
class SemesterLiveClassFragment : BaseTeenFragment<WsLadderLiveListFragmentBinding>() {

    companion object {
        const val TAB_WAIT_UNLOCK = 0
        const val TAB_WAIT_STUDY = 1
        const val TAB_END = 2

        fun newInstance(semester: Int, grade: Int, subject: String): SemesterLiveClassFragment {
            return SemesterLiveClassFragment().apply {
                arguments = Bundle().apply {
                    putInt("semester", semester)
                    putInt("grade", grade)
                    putString("subject", subject)
                }
            }
        }
    }

    private val viewModel by activityViewModels<LiveClassViewModel>()
    private val semester: Int get() = arguments?.getInt("semester", 0) ?: 0
    private val grade: Int get() = arguments?.getInt("grade", 0) ?: 0
    private val subject: String get() = arguments?.getString("subject").orEmpty()

    private var lessonLists: List<List<LiveLessonItem>> = emptyList()
    private var currentTabIndex = TAB_WAIT_STUDY
    private var currentItemIndex = 0
    private var tabMediator: TabLayoutMediator? = null
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        bind.btnAction.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click) {
            getCurrentClass()?.let { onLessonAction(it) }
        })
        viewModel.lessonInfoLiveData.observe(this) { setupTabs() }
        viewModel.getTokenLiveData().observe(this) { token ->
            if (!isResumed || token == null) return@observe
            if (TCICManager.getInstance().isX5InstallSuccess) {
                val intent = Intent(requireContext(), TCICClassActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtras(Bundle().apply {
                    putParcelable(
                        "tcic_init_config",
                        TCICClassConfig.Builder().schoolId(token.appId?.toInt() ?: 0)
                            .classId(getCurrentClass()?.roomId ?: 0L).userId(token.txId ?: "")
                            .token(token.token ?: "").scene("live").build()
                    )
                })
                startActivity(intent)
            } else {
                AHToastUtils.showPlainToast("直播系统异常，请重启应用，重新尝试")
            }
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }

    private fun setupTabs() {
        val lessons = viewModel.getSemesterLesson(semester) ?: return
        lessonLists = listOf(
            lessons.waitUnLockList.orEmpty(),
            lessons.waitStudyList.orEmpty(),
            lessons.endList.orEmpty()
        )
        // Lessons to study come first, then locked ones, then finished ones.
        currentTabIndex = when {
            lessonLists[TAB_WAIT_STUDY].isNotEmpty() -> TAB_WAIT_STUDY
            lessonLists[TAB_WAIT_UNLOCK].isNotEmpty() -> TAB_WAIT_UNLOCK
            lessonLists[TAB_END].isNotEmpty() -> TAB_END
            else -> TAB_WAIT_STUDY
        }
        currentItemIndex = 0
        tabMediator?.detach()
        pageCallback?.let { bind.vpClassList.unregisterOnPageChangeCallback(it) }
        val adapter = ClassListAdapter()
        adapter.updateAll(lessonLists)
        bind.vpClassList.offscreenPageLimit = lessonLists.size
        bind.vpClassList.adapter = adapter
        bind.vpClassList.setCurrentItem(currentTabIndex, false)
        tabMediator = TabLayoutMediator(bind.tabLayout, bind.vpClassList) { tab, position ->
            tab.setTitle(
                when (position) {
                    TAB_WAIT_UNLOCK -> "待解锁"
                    TAB_WAIT_STUDY -> "待学习"
                    else -> "已结束"
                }
            )
        }
        tabMediator?.attach()
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentTabIndex = position
                currentItemIndex = adapter.getChildStatus(position)
                updateCurrentClass(getCurrentClass())
            }
        }
        pageCallback = callback
        bind.vpClassList.registerOnPageChangeCallback(callback)
        updateCurrentClass(getCurrentClass())
    }

    private fun getCurrentClass(): LiveLessonItem? =
        lessonLists.getOrNull(currentTabIndex)?.getOrNull(currentItemIndex)

    private fun updateCurrentClass(item: LiveLessonItem?) {
        if (item == null) {
            bind.btnAction.isInvisible = true
            bind.tvAction.isInvisible = true
            bind.ivCurClass.setImageBitmap(null)
            return
        }
        bind.btnAction.isInvisible = false
        bind.tvAction.isInvisible = false
        bind.ivCurClass.loadImage(item.cover.orEmpty())
        bind.tvAction.text = when (item.lessonStatus) {
            3 -> "看回放"
            2 -> "去上课"
            1 -> "待开课"
            else -> "去购买"
        }
    }

    private fun onLessonAction(item: LiveLessonItem) {
        when (item.lessonStatus) {
            3 -> {
                val playParam = item.video?.playParam
                if (item.replayUrl.isNullOrEmpty() && playParam == null) {
                    AHToastUtils.showPlainToast("直播回放生成中请耐心等待～")
                } else {
                    WsLadderLiveClassReplayActivity.start(
                        requireContext(), playParam, item.replayUrl, item.title,
                        grade.toString(), semester, item.id, subject
                    )
                }
            }
            2 -> viewModel.getLiveClassToken(item.id ?: 0)
            1 -> AHToastUtils.showPlainToast("即将开课，请耐心等待～")
            else -> PaymentActivity.actionStartByProductId(requireActivity(), item.productId.toString())
        }
        AnalysisApi.clickModItem(
            this, "", "playButton",
            "state", "${item.lessonStatus ?: ""}",
            "ladderLiveGrade", grade.toString(),
            "ladderLiveSemester", (semester + 1).toString()
        )
    }

    /**
     * One page per lesson status; each page lists its lessons and keeps its own selected row.
     */
    private inner class ClassListAdapter :
        PreloadingRecyclerAdapter<List<LiveLessonItem>>(R.layout.item_live_class_rv) {
        private val itemAdapters = HashMap<Int, LadderLiveClassAdapter>()

        fun getChildStatus(index: Int): Int = itemAdapters[index]?.selectedPosition ?: 0

        override fun viewBindData(holder: RecyclerViewHolder?, item: List<LiveLessonItem>?, listPosition: Int) {
            holder ?: return
            val empty = item.isNullOrEmpty()
            holder.getView<ImageView>(R.id.iv_empty).isVisible = empty
            holder.getView<TextView>(R.id.tv_empty).isVisible = empty
            if (empty) return
            val rv = holder.getView<RecyclerView>(R.id.recyclerView)
            if (rv.itemDecorationCount == 0) {
                rv.addItemDecoration(SpaceItemDecoration(0, 0, resources.getDimensionPixelOffset(R.dimen.dp_6)))
            }
            rv.layoutManager = LinearLayoutManager(holder.context)
            val adapter = LadderLiveClassAdapter()
            itemAdapters[listPosition] = adapter
            adapter.setSelectedPosition(0)
            adapter.setOnItemClickListener { _, pos, lesson ->
                currentTabIndex = listPosition
                currentItemIndex = pos
                adapter.setSelectedPosition(pos)
                updateCurrentClass(lesson)
                AnalysisApi.clickModItem(
                    this@SemesterLiveClassFragment, "", "listCourses",
                    "state", lesson?.lessonStatus?.toString(), "roomId", "${lesson?.roomId}"
                )
            }
            rv.adapter = adapter
            adapter.updateAll(item)
        }
    }
}
