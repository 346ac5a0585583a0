/*
 * Shows a medal wall for one ladder in a single RecyclerView laid out by a Flexbox row-wrap layout
 * manager. A concatenated adapter stacks a blank placeholder view, a header cell and a
 * MedalAdapter whose list mixes stage title rows with medal cells. loadData reads the ladder id
 * from the arguments and asks the KnowledgeStairsViewModel to load it; the view model's two
 * LiveData streams then drive the page state and the content. The paused flag links onPause and
 * onResume, so returning to the page refreshes the wall, and analytics events mark exposure,
 * leaving and medal clicks.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.binding.FragmentMedalWallV2Binding
import app.binding.MedalWallTitleBinding
import app.stairs.MedalWallBean
import app.stairs.StageMedal
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.extensions.loadImage
import com.brimemex.dls.marble.moudle.stairs.bean.SectionMedal
import com.brimemex.dls.marble.moudle.stairs.vm.KnowledgeStairsViewModel
import image3.ImageLoader

/**
 * Lint suppression for inflating the header layout with a null parent in createTitleHolder.
 */
@SuppressLint("InflateParams")
class MedalWallV2Fragment : BaseViewBindFragment<FragmentMedalWallV2Binding>() {

    private val viewModel by viewModels<KnowledgeStairsViewModel>()

    /**
     * Set from the arguments in loadData. newInstance turns a null id into 0, and getLong yields 0
     * when the key is absent.
     */
    private var ladderId: Long? = 0L

    /**
     * The three lazy holders are first touched in initViews, in the same order they are added to
     * the concatenated adapter.
     */
    private val placeholderHolder by lazy { createPlaceholderHolder() }
    private val headerHolder by lazy { createTitleHolder() }
    private val medalAdapter by lazy { createMedalAdapter() }

    /**
     * Set true in onPause and cleared in initViews. onResume reloads only while it is true, so
     * coming back after a pause refetches the wall.
     */
    private var paused: Boolean = true

    /**
     * Fills the header cell. A null or empty top icon falls back to the bundled "no medal"
     * drawable instead of loading a remote image.
     */
    private fun bindHeader(medalData: MedalWallBean) {
        MedalWallTitleBinding.bind(headerHolder.view).apply {
            title.text = medalData.title
            subtitle.text = medalData.subTitle
            if (medalData.topActiveIcon.isNullOrEmpty()) {
                medalIcon.setImageResource(R.drawable.icon_medal_none)
            } else {
                medalIcon.loadImage(medalData.topActiveIcon)
            }
        }
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        paused = false

        // Row direction with wrapping lets the fixed-width medal cells flow several to a line,
        // while title rows take their own width.
        val layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        bind.recyclerView.layoutManager = layoutManager
        bind.recyclerView.adapter = ConcatAdapter2().apply {
            addAdapter(placeholderHolder)
            addAdapter(headerHolder)
            addAdapter(medalAdapter)
        }

        // Both observers are bound to the view lifecycle, so updates stop once the view is
        // destroyed.
        viewModel.pageStatusLiveData.observe(viewLifecycleOwner) { status -> handlePageStatus(status) }
        viewModel.medalWallLiveData.observe(viewLifecycleOwner) { medalData -> handleStageData(medalData) }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        arguments?.let { ladderId = it.getLong(LADDER_ID) }
        ladderId?.let { id -> viewModel.loadMedalWall(id) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Re-assigning the current value makes LiveData dispatch it again. This reruns
        // handleStageData, which recomputes the medal width from the new screen width and rebinds
        // the cells.
        viewModel.medalWallLiveData.value = viewModel.medalWallLiveData.value
    }

    override fun onPause() {
        super.onPause()

        paused = true
        AnalysisApi.endModShow(requireActivity(), "medalboard")
    }

    override fun onResume() {
        super.onResume()

        if (paused) {
            ladderId?.let { id -> viewModel.refreshMedalWall(id) }
        }

        // The module exposure is reported on every resume, whether or not a refresh ran.
        AnalysisApi.exposeMod(requireActivity(), "medalboard", "ladderID", ladderId.toString())
    }

    private fun handlePageStatus(status: Int?) {
        // Any other code, null included, leaves the page in its current state.
        when (status) {
            /* 加载中 */
            1 -> {
                showLoading()
            }
            /* 加载出错 */
            -1 -> {
                showError()
            }
            /* 加载空 */
            2 -> {
                showEmpty()
            }
            /* 加载成功 */
            0 -> {
                showContent()
            }
        }
    }

    private fun handleStageData(medalData: MedalWallBean) {
        bindHeader(medalData)
        submitStages(medalData.stages)
    }

    /**
     * Flattens the stages into one list in which each stage title is followed by its medals. For
     * example, a stage with three medals adds [title, m0, m1, m2], with indices 0, 1 and 2. The
     * medal objects from the bean are updated in place.
     */
    private fun submitStages(stages: List<MedalWallBean.Stage>) {
        val data = buildList<SectionMedal> {
            stages.forEach { stage ->
                add(StageMedal().apply {
                    stageNo = stage.stageNo
                    stageName = stage.stageName
                })
                stage.medalList.forEachIndexed { index, medalAndExam ->
                    medalAndExam.medal.also { medal ->
                        /* 记录勋章在本阶段内的序号，首个勋章不加左边距 */
                        medal.indexForMedalWall = index
                        medal.examInfo = medalAndExam.examInfo
                        medal.isUnlocked = medalAndExam.isUnlocked
                        add(medal)
                    }
                }
            }
        }
        // The width is refreshed before updateAll, so cells bound by this update use the current
        // screen width.
        medalAdapter.refreshItemWidth()
        medalAdapter.updateAll(data)
        // Requests another layout pass 200 ms later. If the view is gone by then, nothing happens.
        view?.postDelayed({ relayout() }, 200L)
    }

    private fun relayout() = view?.requestLayout()

    /**
     * A blank view fills the first slot of the concatenated adapter, ahead of the header.
     */
    private fun createPlaceholderHolder() =
        SingleViewAdapter(View(requireContext()))

    private fun createTitleHolder() =
        SingleViewAdapter(layoutInflater.inflate(R.layout.cell_medal_wall_v2_title, null))

    private fun createMedalAdapter() = MedalAdapter(emptyList())

    inner class MedalAdapter(data: List<SectionMedal>) :
        SingleLayoutAdapter<SectionMedal>(data) {

        private fun onMedalClick(medal: SectionMedal, view: View) {
            // runCatching swallows any failure in the block. This includes a host activity that is
            // not KnowledgeStairsActivity, in which case the click logs its event but shows no
            // dialog.
            runCatching {
                AnalysisApi.clickModItem(
                    requireActivity(),
                    "medalboard",
                    "laddermedaldetail",
                    "trackingName", "成就数据界面「勋章」点击",
                    "ladderID", ladderId.toString()
                )
                val stairsActivity = activity as KnowledgeStairsActivity
                // The dialog gets the activity's closePanel as its callback.
                val dialog = MedalDialog(medal, stairsActivity::closePanel)
                dialog.show(requireActivity().supportFragmentManager, "MedalDialog")
                AnalysisApi.exposeModForced(
                    requireActivity(),
                    "laddermedaldetail",
                    "trackingName",
                    "天梯首页-成就数据界面曝光",
                    "ladderID",
                    ladderId.toString(),
                    "preClick",
                    "1"
                )
            }
        }

        private var titleViewType = 0
        private val medalViewType = 1

        // Three columns share the screen after five 16 dp gaps are taken out. On a 1080 px screen
        // at density 3, 16 dp is 48 px, so (1080 - 240) / 3 gives 280 px per medal.
        private var itemWidth =
            (ResUtils.getScreenWidth() - ResUtils.roundDpToPx(16f) * 5) / 3

        override fun getLayoutId(viewType: Int) =
            if (viewType == titleViewType) R.layout.item_medal_wall_title
            else R.layout.item_medal_wall_medal

        override fun viewBindData(
            viewHolder: RecyclerViewHolder,
            datas: List<SectionMedal>,
            position: Int
        ) {
            val medal = datas[position]

            if (medal is StageMedal) {
                viewHolder.getView<TextView>(R.id.txt_stage_num).text = ResUtils.getFormattedString(
                    R.string.stage_num,
                    medal.stageNo,
                )
                viewHolder.getView<TextView>(R.id.txt_stage_name).text = medal.stageName
            } else {
                // Only medal cells get the computed width. The first medal of each stage has no
                // start margin, and the rest get 8 dp.
                viewHolder.itemView.layoutParams =
                    (viewHolder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        width = itemWidth
                        marginStart =
                            if (medal.indexForMedalWall == 0) 0 else ResUtils.roundDpToPx(8f)
                    }
                ImageLoader.newRequest(viewHolder.context).load(medal.icon)
                    .into(viewHolder.getView<ImageView>(R.id.img_medal)).start()
                // Active medals use one text and background colour pair, and inactive medals use
                // another.
                viewHolder.getView<TextView>(R.id.txt_medal_name).apply {
                    text = medal.name
                    setTextColor(
                        if (medal.isActive) Color.parseColor("#FF83653C")
                        else Color.parseColor("#FF8891A1")
                    )
                }
                viewHolder.getView<View>(R.id.background)
                    .setBackgroundColor(
                        if (medal.isActive) Color.parseColor("#FFFFF9EB")
                        else Color.parseColor("#FFF6F8F9")
                    )
                // Each bind replaces the click listener, so a recycled cell opens the dialog for
                // the medal it currently shows.
                viewHolder.setOnClickListener { v -> onMedalClick(medal, v) }
            }
        }

        // StageMedal items map to the title layout, and every other item maps to the medal layout.
        override fun getItemViewType(position: Int, item: SectionMedal) =
            if (item is StageMedal) titleViewType else medalViewType

        // Uses the same formula as the initializer. It must be called before the cells are rebound
        // for a new width to take effect.
        fun refreshItemWidth() {
            itemWidth = (ResUtils.getScreenWidth() - ResUtils.roundDpToPx(16f) * 5) / 3
        }
    }

    companion object {
        private const val LADDER_ID = "ladderId"

        @JvmStatic
        fun newInstance(ladderId: Long? = 0): MedalWallV2Fragment {
            return MedalWallV2Fragment().apply {
                arguments = bundleOf(LADDER_ID to (ladderId ?: 0L))
            }
        }
    }
}
