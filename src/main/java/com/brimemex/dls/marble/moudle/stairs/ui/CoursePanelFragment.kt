/*
 * Shows one ladder level's learning panel. KnowledgeStairsViewModel publishes a page status and a
 * LearnSection. Each LearnSection refreshes the title tags, the progress counts and a flexbox grid
 * of numbered point cells. It also fills a RecyclerView that chains three adapters: the diagram,
 * the topic list and the level footer. The locked or unlocked flag from the arguments decides
 * whether points are clickable, whether statuses are broadcast and whether the blurred count
 * overlay is shown. Global question results, persistent LiveData keys and the coin-reward dialog
 * feed back into reloads, scrolling and a new call to loadData.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.CoursePanelBinding
import app.binding.DiagramItemBinding
import app.binding.LadderAskValueBinding
import app.editor4.RoundedTagSpan
import app.knowledge.detail.CourseLearnPanelAdapter
import app.knowledge.detail.LadderLevelFooterItem
import app.stairs.LearnSection
import app.stairs.LearnSection.LearnPoint
import app.stairs.convert2LearnPoint
import app.util.BarUtils
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.common.dialog.BindingDialog
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionModuleType
import com.brimemex.dls.marble.moudle.stairs.vm.KnowledgeStairsViewModel
import app.recycler.index.smoothScrollToPositionTop

class CoursePanelFragment : BaseViewBindFragment<CoursePanelBinding>() {

    /**
     * Starts at 0 and is overwritten by loadData from the arguments and by every LearnSection
     * delivered, so analytics calls report whichever value came last.
     */
    private var ladderId: Long? = 0L
    /**
     * Read from the "unlocked" argument in initViews. It gates click handling in the topic
     * adapter, the status broadcast, exposure tracking and the count overlay in updateNumberAreas.
     */
    private var unlocked = false
    private val viewModel by viewModels<KnowledgeStairsViewModel>()
    /**
     * These three adapters are assigned in initViews, and updateDiagram and updateProgressTexts
     * use them. They must therefore exist before learnSectionLiveData delivers its first value.
     */
    private lateinit var topicAdapter: CourseLearnPanelAdapter
    private lateinit var testAdapter: LadderLevelFooterItem
    private lateinit var diagramAdapter: SingleViewAdapter

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        arguments?.let {
            unlocked = it.getBoolean("unlocked")
        }
        // Shared by the askCoinReward and receiveResult observers. It holds the most recently
        // built reward dialog, so a successful receive can dismiss exactly that dialog.
        var receiveDialog: Dialog? = null
        // Status codes map to page states: 1 loading, -1 error, 2 empty, 0 content. Any other
        // value leaves the current state unchanged.
        viewModel.pageStatusLiveData.observe(this) {
            when (it) {
                1 -> {
                    showLoading()
                }
                -1 -> {
                    showError()
                }
                2 -> {
                    showEmpty()
                }
                0 -> {
                    showContent()
                }
            }
        }
        // Every delivery repaints the whole panel. ladderId is copied first, so the click handlers
        // and analytics built afterwards see the new id.
        viewModel.learnSectionLiveData.observe(this) {
            ladderId = it.ladderId
            applyTitleStyle(it.title ?: "")
            updateProgressTexts(it)
            updateDiagram(it)
            it.points?.let { points ->
                val statuses = points.map { p -> p.pointLearnedStatus ?: 0 }
                if (unlocked) {
                    CommonCallbackManager.execute<CoursePanelFragment, List<Int>>(statuses)
                }
            }
            // Called on every delivery but returns at once when the level is unlocked.
            updateNumberAreas(it)
        }
        bind.imgScrollBack.setOnClickListener {
            bind.recyclerview.smoothScrollToPositionTop(0)
        }
        bind.imgScrollBack.visibility = View.GONE
        // The back-to-top button is re-evaluated only when scrolling settles. It shows while the
        // list can still scroll up, meaning the first row is not fully at the top.
        bind.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    if (bind.recyclerview.canScrollVertically(-1)) {
                        bind.imgScrollBack.visibility = View.VISIBLE
                    } else {
                        bind.imgScrollBack.visibility = View.GONE
                    }
                }
            }
        })
        // Adapter order sets the row order: diagram first, then topics, then the level footer.
        // Positions of topic rows in the RecyclerView are therefore offset by the diagram row.
        val conAda = ConcatAdapter2()
        bind.recyclerview.adapter = conAda
        ExposureTracker.bindExposure(bind.recyclerview, requireActivity())
        // ladderId is passed as whatever value it holds at this moment, before any LearnSection
        // has been delivered.
        topicAdapter = CourseLearnPanelAdapter(
            lifecycleOwner = requireActivity(),
            list = mutableListOf(),
            clickEnabled = unlocked,
            ladderId = ladderId,
            viewModel = viewModel
        )
        diagramAdapter =
            SingleViewAdapter(bind.recyclerview, R.layout.item_course_panel_diagram)
        testAdapter =
            LadderLevelFooterItem(requireActivity(), bind.recyclerview, viewModel)
        // setNeedContainer(false) is applied before the diagram adapter is added to the concat
        // adapter.
        diagramAdapter.setNeedContainer(false)
        conAda.addAdapter(diagramAdapter)
        conAda.addAdapter(topicAdapter)
        conAda.addAdapter(testAdapter)
        // Handles question results posted globally. A first pass of the ladder exam with every
        // point passed, or module type 11 with isPass, closes the host activity's bottom sheet
        // instead of reloading. Module type 10 is ignored, and every other result reloads the
        // panel.
        val callback = IGlobalCallback<QuestionResultInfo> {
            if (it.moduleType == QuestionModuleType.MODULE_LADDER_CHIP_HEAVEN_DOT_EXAM.type
                && it.allPointExamPass == true && it.firstPass == true
            ) {
                val activity = requireActivity()
                // The sheet is hidden only when hosted by KnowledgeStairsActivity; under any other
                // activity the result is dropped.
                if (activity is KnowledgeStairsActivity) {
                    activity.hideBottomSheet()
                }
            } else if (it.moduleType == 11
                && it.isPass == true
            ) {
                val activity = requireActivity()
                if (activity is KnowledgeStairsActivity) {
                    activity.hideBottomSheet()
                }
            } else if (it.moduleType == 10) {
                // no reload for this module type
            } else {
                reloadData()
            }
        }
        CommonCallbackManager.addCallback<QuestionResultInfo, QuestionResultInfo>(callback = callback)
        // Removal is paired with addCallback on the fragment's own lifecycle, so the global
        // manager stops calling this fragment once it is destroyed.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                CommonCallbackManager.removeCallback<QuestionResultInfo, QuestionResultInfo>(callback)
            }
        })
        // Any change to the stored learn set triggers a reload; the set's contents are not read
        // here.
        PersistentLiveData.createTyped("knowledgeStairDetailLearnSet", HashSet::class.java).observe(this) {
            reloadData()
        }
        // Scrolls to the last row of the concat adapter, which is the footer item, whatever
        // Boolean value arrives.
        PersistentLiveData.createTyped("scrollToBottom", Boolean::class.java).observe(this) {
            val adapter = bind.recyclerview.adapter
            if (adapter != null) {
                bind.recyclerview.layoutManager?.scrollToPosition(adapter.itemCount - 1)
            }
        }
        observeInView(viewModel.askCoinReward, this) { data ->
            if (data != null) {
                // The dialog is built fresh for each non-null reward. It fills three texts from
                // the reward data and logs one exposure of the "questionValuePop" module.
                val askDialog = BindingDialog(requireActivity(), 0f, createBinding = LadderAskValueBinding::inflate) {
                        binding, dialog-> run {
                    dialog.window?.also { window ->
                        BarUtils.makeStatusBarTransparent(window)
                    }
                    binding.tvAskValueText.text = data.text1
                    binding.tvAskValueUsed.text = data.text2
                    binding.tvMyAskValue.text = data.text3
                    binding.tvReceive.setOnClickListener {
                        // Without a topicId the receive button does nothing, and neither the click
                        // log nor the request is sent.
                        data.topicId?.let { topicId ->
                            AnalysisApi.clickModItem(
                                requireActivity(),
                                "questionValuePop",
                                "receive",
                                "ladderId",
                                "${ladderId ?: 0}",
                                "topicId",
                                topicId
                            )
                            viewModel.receiveTopic(topicId)
                        }
                    }
                    AnalysisApi.exposeMod(
                        requireActivity(),
                        "questionValuePop",
                        "ladderId",
                        "${ladderId ?: 0}",
                        "topicId",
                        data.topicId ?: ""
                    )
                }
                }
                receiveDialog = askDialog
                // Closes the exposure opened by exposeMod when the dialog goes away, whether it
                // was dismissed by the user or by the receiveResult observer.
                askDialog.setOnDismissListener {
                    AnalysisApi.endModShow(requireActivity(), "questionValuePop")
                }
                askDialog.show()
            }
        }
        observeInView(viewModel.receiveResult, this) {
            // Only a true result with the dialog still on screen dismisses it, shows the toast and
            // reloads. A repeated or late success after the dialog has closed does nothing.
            if (it == true) {
                receiveDialog?.apply {
                    if (isShowing) {
                        dismiss()
                        AHToastUtils.showPlainToast(ResUtils.getString(R.string.receive_success))
                        // loadData ignores its parameter and re-reads the fragment arguments, so
                        // passing null still reloads the same level.
                        loadData(null)
                    }
                }
            }
        }
        receiveDialog?.let {
            it.setOnDismissListener {
                AnalysisApi.endModShow(requireActivity(), "questionValuePop")
            }
        }
    }


    @Suppress("DEPRECATION")
    private fun updateDiagram(learnSection: LearnSection) {
        // The "start learning" entry is shown only when a non-empty link exists; the click handler
        // returns early if the link is null.
        bind.txtClimb.isVisible =
            learnSection.beginLearnLinkUrl.isNullOrEmpty().not()
        bind.txtClimb.setOnClickListener {
            AnalysisApi.clickModItem(
                requireActivity(),
                "",
                "startLearning",
                "ladderID",
                "${ladderId ?: 0}"
            )
            val url = learnSection.beginLearnLinkUrl ?: return@setOnClickListener
            url.handleLink2()
        }
        // Flattens topics into adapter rows by type: 0 for a topic header, then 1 for each
        // non-null point, then 3 for a closing row. For example, a topic with points [a, null, b]
        // yields header, a, b, footer, which is 4 rows. A topic whose points list is null gets
        // only the header row.
        val entities = mutableListOf<LearnPoint>()
        learnSection.topics?.let {
            it.forEach { topicDetail ->
                if (null != topicDetail) {
                    entities.add(convert2LearnPoint(topicDetail).apply { type = 0 })
                    val points = topicDetail.points
                    if (null != points) {
                        for (index in 0 until points.size) {
                            // This sets type on the point objects held by the LearnSection itself,
                            // not on copies.
                            points[index]?.type = 1
                            points[index]?.let { point -> entities.add(point) }
                        }
                        entities.add(convert2LearnPoint(topicDetail).apply { type = 3 })
                    }
                }
            }
        }
        topicAdapter.updateAll(entities)
        // The flexbox is looked up in the diagram adapter's view. If that view has no flexbox yet,
        // the grid is skipped for this delivery.
        val box: FlexboxLayout? = diagramAdapter.findViewById(R.id.flexbox) as FlexboxLayout?
        if (box != null) {
            box.flexDirection = FlexDirection.ROW
            // WRAP_REVERSE stacks wrapped lines from the bottom up, so the first ten points sit on
            // the lowest row.
            box.flexWrap = FlexWrap.WRAP_REVERSE
            // All cells are rebuilt on each call, so repeated deliveries such as the
            // configuration-change replay never duplicate cells.
            box.removeAllViews()
            // Ten cells fit per row. The 24dp side padding and nine 8dp gaps are removed from the
            // screen width, and the remainder is split evenly. For example, a 360px-wide screen at
            // density 1 gives 360 - 48 - 72 = 240, so each cell is 24px.
            val totalWidth = ResUtils.getScreenWidth() - ResUtils.roundDpToPx(
                24f
            ) * 2 - ResUtils.roundDpToPx(8f) * 9
            val width = totalWidth / 10
            if (null != learnSection.points) {
                learnSection.points?.forEachIndexed { index, it ->
                    val bindMy = DiagramItemBinding.inflate(LayoutInflater.from(requireContext()))
                    val params: ViewGroup.MarginLayoutParams =
                        ViewGroup.MarginLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.topMargin = ResUtils.roundDpToPx(8f)
                    // The first cell of each row of ten (index 0, 10, 20 and so on) has no start
                    // gap, which keeps nine gaps per row as the width formula assumes.
                    params.marginStart = if (index % 10 == 0) 0 else ResUtils.roundDpToPx(8f)
                    bindMy.root.layoutParams = params
                    bindMy.txtNum.text = it.pointNo?.toString()
                    // Statuses 1, 3 and 5 use the learned drawables for objective, insight and
                    // method with white text. Statuses 2 and 4 use the insight and method
                    // not-learned drawables with tinted text. Status 0, null or any unknown value
                    // falls back to the objective not-learned style.
                    when (it.pointLearnedStatus ?: 0) {
                        1 -> {
                            bindMy.background.background =
                                ResUtils.getDrawable(R.drawable.background_objective_learn_point_learned)
                            bindMy.txtNum.setTextColor(Color.WHITE)
                        }
                        2 -> {
                            bindMy.background.background =
                                ResUtils.getDrawable(R.drawable.background_insight_learn_point_not_learned)
                            bindMy.txtNum.setTextColor(Color.parseColor("#FFCEB274"))
                        }
                        3 -> {
                            bindMy.background.background =
                                ResUtils.getDrawable(R.drawable.background_insight_learn_point_learned)
                            bindMy.txtNum.setTextColor(Color.WHITE)
                        }
                        4 -> {
                            bindMy.background.background =
                                ResUtils.getDrawable(R.drawable.background_method_learn_point_not_learned)
                            bindMy.txtNum.setTextColor(Color.parseColor("#FF8AAFD0"))
                        }
                        5 -> {
                            bindMy.background.background =
                                ResUtils.getDrawable(R.drawable.background_method_learn_point_learned)
                            bindMy.txtNum.setTextColor(Color.WHITE)
                        }
                        else -> {
                            bindMy.background.background =
                                ResUtils.getDrawable(R.drawable.background_objective_learn_point_not_learned)
                            bindMy.txtNum.setTextColor(Color.parseColor("#FF7DD1A6"))
                        }
                    }
                    // INVISIBLE rather than GONE keeps the badge's space, so cells keep the same
                    // layout whether or not they are passed.
                    bindMy.ivCompleted.visibility =
                        if (it.isPassed == true) View.VISIBLE else View.INVISIBLE
                    bindMy.root.setOnClickListener { view ->
                        bind.recyclerview.smoothScrollToPositionTop(topicAdapter.getRealPosition(index))
                        AnalysisApi.clickModItem(
                            requireActivity(),
                            "ladderlevelboard",
                            "ladderlevelpoint",
                            "knowledgepointid",
                            it.pointId,
                            "pointLearnedStatus",
                            it.pointLearnedStatus?.toString(),
                            "ladderID",
                            "${ladderId}", "pointPass", if (it.isPassed == true) "1" else "0"
                        )
                    }
                    box.addView(bindMy.root)
                }
            }
        }
    }

    override fun loadData(argument: Bundle?) {
        arguments?.let {
            // Missing keys read as 0 from the Bundle, so a fragment created without newInstance
            // would request ladder 0, stage 0.
            ladderId = it.getLong("ladderId")
            val stageNo = it.getInt("stageNo")
            val stageSectionNo = it.getInt("stageSectionNo")
            val levelNo = it.getInt("levelNo")
            viewModel.loadLadder(ladderId ?: 0, stageNo, stageSectionNo, levelNo)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-posting the current value makes LiveData dispatch it again. The whole panel then
        // repaints, and the diagram grid recomputes cell width from the new screen width.
        viewModel.learnSectionLiveData.value = viewModel.learnSectionLiveData.value
    }

    override fun onPause() {
        super.onPause()
        // Ends the "ladderlevelboard" exposure that onResume opens, so each resume and pause pair
        // forms one exposure span.
        AnalysisApi.endModShow(requireActivity(), "ladderlevelboard");
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.exposeMod(
            requireActivity(),
            "ladderlevelboard",
            "lock",
            if (unlocked) "1" else "0",
            "ladderID",
            "${ladderId}"
        )
        // Item-level exposure tracking resumes only for unlocked levels.
        if (unlocked) {
            ExposureTracker.resumeExposure(bind.recyclerview, requireActivity())
        }
    }

    /**
     * For locked levels, shows the blurred overlay with three counts taken from point statuses: 0
     * and 1 go to learned, 2 and 3 to see, and 4 and 5 to notSee. For example, statuses [0, 2, 5,
     * 3] give learned 1, see 2 and notSee 1.
     */
    private fun updateNumberAreas(it: LearnSection) {
        if (unlocked) return
        var learned = 0
        var see = 0
        var notSee = 0
        // A null or unknown status matches no branch, so such a point is counted in none of the
        // three totals.
        it.points?.forEach { point ->
            when (point.pointLearnedStatus) {
                2, 3 -> {
                    see++
                }
                4, 5 -> {
                    notSee++
                }
                0, 1 -> {
                    learned++
                }
            }
        }
        bind.blurArea.visibility = View.VISIBLE
        bind.numberListArea.visibility = View.VISIBLE
        // An area whose count is zero is removed entirely instead of showing "0".
        bind.numberArea1.visibility = if (learned > 0) View.VISIBLE else View.GONE
        bind.numberArea2.visibility = if (see > 0) View.VISIBLE else View.GONE
        bind.numberArea3.visibility = if (notSee > 0) View.VISIBLE else View.GONE
        bind.tvNumber1.text = "$learned"
        bind.tvNumber2.text = "$see"
        bind.tvNumber3.text = "$notSee"
        bind.numberListArea.setOnClickListener {
            //拦截点击事件
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateProgressTexts(it: LearnSection) {
        // Missing counts display as 0, giving text such as "0" and "/0" rather than "null".
        bind.txtLearnedPointNum.text = "${it.learnedPointNum ?: 0}"
        bind.txtTotalPointNum.text = "/${it.totalPointNum ?: 0}"

        // The footer adapter receives the same LearnSection on every delivery, so the footer stays
        // in step with the progress texts.
        testAdapter.updateLevelDetail(it)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            ladderId: Long,
            stageNo: Int,
            stageSectionNo: Int,
            levelNo: Int,
            unlocked: Boolean
        ): CoursePanelFragment {
            // The argument keys written here are the exact keys read by initViews and loadData.
            return CoursePanelFragment().apply {
                arguments = Bundle().apply {
                    putLong("ladderId", ladderId)
                    putInt("stageNo", stageNo)
                    putInt("stageSectionNo", stageSectionNo)
                    putInt("levelNo", levelNo)
                    putBoolean("unlocked", unlocked)
                }
            }
        }
    }

    /**
     * The tags are applied only when the title contains the four marker characters in this order;
     * otherwise the plain text is shown.
     */
    private fun applyTitleStyle(text:String){
        // Each tag covers the text between two marker characters. The first runs from just after
        // '第' up to '层', the second from after '层' up to '段', and the third from after '段' up to
        // '级'. For example, in "第3层2段1级" the spans cover index ranges 1–2, 3–4 and 5–6, so the
        // tags wrap "3", "2" and "1". indexOf returns -1 for a missing end marker, which makes
        // that end smaller than its start and leaves the title plain.
        bind.txtTitle.text = SpannableStringBuilder(text).apply {
            var oStart = indexOf('第')+1
            var oEnd = indexOf('层')
            var okuStart = indexOf('层')+1
            var okuEnd = indexOf('段')
            var okuSubStart = indexOf('段')+1
            var okuSubEnd = indexOf('级')
            if (oEnd < oStart || okuEnd < okuStart || okuSubEnd < okuSubStart) return@apply

            // Each setSpan gets its own RoundedTagSpan instance. Passing the same span object
            // again would move it to the new range instead of adding a second tag.
            setSpan(
                RoundedTagSpan(
                    textColor = Color.WHITE,
                    textSize = R.dimen.sp_12.getDimen(),
                    backgroundColor = ResUtils.getColor(R.color.color_309cff),
                    paddingHorizontal = ResUtils.dpToPx(5f),
                    verticalPadding = ResUtils.dpToPx(2f),
                    trailingSpace = ResUtils.dpToPx(5f),
                    extraHeight = ResUtils.dpToPx(2f),
                    marginStart = ResUtils.dpToPx(3f),
                    cornerRadius = ResUtils.dpToPx(4f),
                    strokeWidth = 0f
                ),
                oStart,
                oEnd,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                RoundedTagSpan(
                    textColor = Color.WHITE,
                    textSize = R.dimen.sp_12.getDimen(),
                    backgroundColor = ResUtils.getColor(R.color.color_309cff),
                    paddingHorizontal = ResUtils.dpToPx(5f),
                    verticalPadding = ResUtils.dpToPx(2f),
                    trailingSpace = ResUtils.dpToPx(5f),
                    extraHeight = ResUtils.dpToPx(2f),
                    marginStart = ResUtils.dpToPx(3f),
                    cornerRadius = ResUtils.dpToPx(4f),
                    strokeWidth = 0f
                ),
                okuStart,
                okuEnd,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                RoundedTagSpan(
                    textColor = Color.WHITE,
                    textSize = R.dimen.sp_12.getDimen(),
                    backgroundColor = ResUtils.getColor(R.color.color_309cff),
                    paddingHorizontal = ResUtils.dpToPx(5f),
                    verticalPadding = ResUtils.dpToPx(2f),
                    trailingSpace = ResUtils.dpToPx(5f),
                    extraHeight = ResUtils.dpToPx(2f),
                    marginStart = ResUtils.dpToPx(3f),
                    cornerRadius = ResUtils.dpToPx(4f),
                    strokeWidth = 0f
                ),
                okuSubStart,
                okuSubEnd,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }
}
