/*
 * Shows a learning report as one RecyclerView fed by a concatenated adapter holding, in order, a
 * radar-chart header, a counter row, the question explanations and a footer. A non-zero pointId
 * argument switches the screen from a stage-section report to a knowledge-point report, which
 * changes the buttons, the title image, which report the view model loads and which analytics
 * events are sent. loadData starts the load and observes page-status and report LiveData. The
 * report observer writes into the lateinit header and counter bindings, so initViews must inflate
 * them before a report arrives.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.ItemWsLadderReportCounterBinding
import app.binding.LadderReportHeaderRadarBinding
import app.binding.LadderResultBinding
import app.ladder.explanation.QuestionExplanationHolder
import app.learning.AbilityReport
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.moudle.homepage.homepagenew.adapter.loadImage
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.SectionViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel

class ReportFragment() : BaseFavorFragment<LadderResultBinding>() {

    private val dorbeLorViewModel: TtsViewModel by viewModels()
    private val literatureViewModel: SectionViewModel by viewModels()
    /**
     * Arguments are read by key with a default of 0. A pointId of 0 means a stage-section report,
     * and any other value means a knowledge-point report.
     */
    private val stageNo:Int by typedPropertyKeyWithValue(key = "stageNo", defaultValue = 0)
    private val stageSectionNo:Int by typedPropertyKeyWithValue(key = "stageSectionNo", defaultValue = 0)
    private val pointId:Long by typedPropertyKeyWithValue(key = "pointId", defaultValue = 0L)

    /**
     * This is lazy because ladderId reads the fragment arguments, which are only set after
     * construction in newInstance.
     */
    private val questionAdapter:QuestionExplanationHolder by lazy {
        // The collect and uncollect callbacks forward the question id and run the success callback
        // only when one is given.
        QuestionExplanationHolder(this,
            dorbeLorViewModel,
        ladderId,
        {id,success->collectQuestion(id) { success?.invoke() } },
        {id,success->unCollectQuestion(id) { success?.invoke() } })
    }

    private lateinit var headerCounterBinding : LadderReportHeaderRadarBinding
    private lateinit var counterBinding : ItemWsLadderReportCounterBinding
    /**
     * Adapters are added in a fixed order that puts the footer at index 3, which the empty-state
     * insertion in loadData relies on.
     */
    val groupAdapter: ConcatAdapter2 = ConcatAdapter2()

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // Inflating with rvResult as parent but without attaching gives the item RecyclerView
        // layout params while leaving the adapter to add the view.
        val headerView: View = LayoutInflater.from(requireContext()).inflate(R.layout.item_ws_ladder_report_header_with_radar, this.bind.rvResult, false)
        headerCounterBinding = LadderReportHeaderRadarBinding.bind(headerView)
        val headerAdapter: SingleViewAdapter = SingleViewAdapter(headerView)
        val counterView: View = LayoutInflater.from(requireContext()).inflate(R.layout.item_ws_ladder_report_counter, this.bind.rvResult, false)
        counterBinding = ItemWsLadderReportCounterBinding.bind(counterView)
        val counterAdapter: SingleViewAdapter = SingleViewAdapter(counterView)
        val footerView: View = LayoutInflater.from(requireContext()).inflate(R.layout.item_ws_ladder_report_footer, this.bind.rvResult, false)
        val footerAdapter: SingleViewAdapter = SingleViewAdapter(footerView)
        groupAdapter.addAdapter(headerAdapter)
        groupAdapter.addAdapter(counterAdapter)
        groupAdapter.addAdapter(questionAdapter)
        groupAdapter.addAdapter(footerAdapter)
        this.bind.rvResult.adapter = groupAdapter
        // In knowledge-point mode the retry button is hidden and the back button and its gap are
        // shown instead.
        if (pointId != 0L) {
            this.bind.btnAgain.visibility = android.view.View.GONE
            this.bind.btnBack.visibility = android.view.View.VISIBLE
            this.bind.vGap.visibility = android.view.View.VISIBLE
            this.bind.btnFinish.setBackgroundResource(R.drawable.bg_ws_ladder_button_important)
            headerCounterBinding.ivTitle.setImageResource(R.drawable.icon_ws_ladder_level_report_title)
        } else {
            headerCounterBinding.ivTitle.setImageResource(R.drawable.icon_ws_ladder_stage_report_title)
        }
        this.bind.btnBack.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click, View.OnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }))
        this.bind.btnFinish.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click, View.OnClickListener {
            requireActivity().finish()
            // In knowledge-point mode the close flag is set to true without persisting it. In
            // stage mode the finish event carries a gradeID built as
            // ladderId-stageNo-stageSectionNo, for example 12-3-2.
            if (pointId != 0L) {
                PersistentLiveData.createTyped(NEED_CLOSE_PROCESS_KEY, Boolean::class.java).setValueNoPersist(true)
                AnalysisApi.clickModItem(this@ReportFragment, "", "finishButton")
            } else {
                AnalysisApi.clickModItem(this@ReportFragment, "", "finishButton",
                    "gradeID", "${ladderId}-$stageNo-$stageSectionNo",
                    "ladderId", "${ladderId}"
                )
            }
        }))
        this.bind.btnAgain.setOnClickListener(TrackingDebouncedClickListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click, View.OnClickListener {
            // Send result back to the previous fragment
            setFragmentResult("target_action", Bundle().apply {
                putString("target_action_data", "TEST")
            })
        }))
    }

    @SuppressLint("SetTextI18n")
    private fun showCounter(report: AbilityReport) {
        counterBinding.tvQuestionCount.text = (if(pointId!=0L) "本级共" else "共") + "${report.totalNum}道题"
        // Integer division truncates the rate: 7 questions with 2 wrong gives 500 / 7 = 71. A
        // total of 0 gives 0 instead of dividing by zero.
        val correctRate =  if(report.totalNum == 0) 0 else ((report.totalNum!! - report.wrongNum!!) * 100) / report.totalNum!!
        counterBinding.tvResult.text ="错题"+ "${report.wrongNum}道/正确率${correctRate}%"
        // INVISIBLE keeps the card info's space in the layout, so the counter row does not shift
        // in knowledge-point mode.
        counterBinding.tvCardInfo.visibility = if(pointId != 0L) View.INVISIBLE else View.VISIBLE
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // The arguments choose the request: ladder, stage and section for a stage report, or only
        // the point id otherwise.
        if(pointId==0L )
            literatureViewModel.loadSectionReport(ladderId,stageNo,stageSectionNo)
        else
            literatureViewModel.loadUserPointReport(pointId)
        literatureViewModel.pageStatusLiveData.observe(this, Observer {
            // Status codes map to 1 loading, -1 error, 0 content and 2 empty. Any other value is
            // ignored.
            when (it) {
                1 -> showLoading()
                -1 -> showError()
                0 -> showContent()
                2 -> showEmpty()
                else -> {

                }
            }
        })
        literatureViewModel.report.observe(this, Observer {
            showCounter(it!!)
            showHeader(it)
            // The question list is updated before the empty check, so an empty or null list still
            // clears the previous items.
            questionAdapter.updateAll(it.questions)
            if(it.questions == null || it.questions.isEmpty()) {
                 val  emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.item_ws_ladder_report_empty, this.bind.rvResult, false)
                val emptyAdapter: SingleViewAdapter = SingleViewAdapter(emptyView)
                // Index 3 places the empty view after the question explanations and before the
                // footer.
                groupAdapter.insertAdapter(emptyAdapter,3)
            }
        })
    }

    /**
     * The page-view event is sent on every resume, not once per creation, and is named after the
     * current report mode.
     */
    override fun onResume() {
        super.onResume()
        if(pointId!=0L)
        {
            AnalysisApi.showPage(this, "learningReportPage",
                "knowledgePointID", "${pointId}", "ladderID", "${ladderId}")
        }else {
            AnalysisApi.showPage(this, "stageReportPage",
                "gradeID", "${ladderId}-$stageNo-$stageSectionNo", "ladderId", "${ladderId}")
        }
    }

    private fun showHeader(data:AbilityReport){
        val radarNames = data.radarData?.map { it.name?:"" }?:listOf()
        // Every radar value and the full mark are shifted by 1, so a value of 3 out of 5 is drawn
        // as 4 out of 6, and a missing value is drawn as 1.
        val radarValues = data.radarData?.map { (it.value?.toFloat() ?: 0f) + 1f }?: listOf()
        headerCounterBinding.radarChart.setData(radarNames.toMutableList(), radarValues.toMutableList(), (data.fullMark?.toFloat() ?: 0f) + 1f)
        headerCounterBinding.tvEvaluation.text = data.reportAnalysis
        headerCounterBinding.tvTeacherName.text = data.teacherName
        headerCounterBinding.tvTeacherTitle.text = data.teacherTitle
        headerCounterBinding.ivAvatar.loadImage(data.teacherAvatar)
        // The text-to-speech button reads the report analysis and gets an empty string when the
        // analysis is null.
        dorbeLorViewModel.bindWsLadderButton(data.reportAnalysis ?: "",headerCounterBinding.iconPlayTts,this)
    }

    companion object {
        /**
         * Used as a typed Boolean key in PersistentLiveData when finishing a knowledge-point
         * report.
         */
        const val NEED_CLOSE_PROCESS_KEY = "ws_ladder_need_close_process"

        /**
         * The argument keys here match the keys the property delegates read. Leaving pointId at
         * its default of 0 produces a stage-section report.
         */
        fun newInstance(ladderId: Long,stageNo:Int,stageSectionNo:Int,pointId:Long=0) =
            ReportFragment().apply {
                arguments = Bundle().apply {
                    putLong("ladderId",ladderId)
                    putInt("stageNo",stageNo)
                    putInt("stageSectionNo",stageSectionNo)
                    putLong("pointId",pointId)
                }
            }
    }
}
