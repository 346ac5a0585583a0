/*
 * Shows the report of a news practice as a mind map and lets the user act on its nodes. loadData
 * reads the news, record, point and step values from the arguments and asks the activity-scoped
 * NewsViewModel for the report. initViews wires the share, redo and complete buttons and observes
 * practiceReportData, which feeds the tree to the mind map adapter and its titles to the TTS
 * button. A node's action button opens a popup whose delete and edit entries lead to a confirm
 * dialog or an edit fragment. The most recent report is kept in report, and its examRecordId is
 * used for deleting and editing.
 */
package com.brimemex.dls.marble.moudle.aiLadder.news

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.NewsPracticeReportAiLadderBinding
import app.binding.DorbeLorActionBinding
import app.certificate.ExamRecord
import app.certificate.TreeNodeItem
import app.certificate.getAllTitleText
import app.loading.LoadingDialogManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.ViewScreenshot
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import com.brimemex.dls.marble.moudle.dorbeLor.vm.NewsViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel
import kotlinx.coroutines.launch
import popupwindow.BindingPopupWindow
import sound.SoundManager
import teen.fragment.BaseTeenFragment

class AILadderNewsPracticeReportFragment :
    BaseTeenFragment<NewsPracticeReportAiLadderBinding>() {

    private val reportViewModel: NewsViewModel by activityViewModels()
    private val ttsViewModel: TtsViewModel by viewModels()

    /**
     * The key matches the "showAnim" argument that newInstance writes, with false as its default.
     */
    private val showAnimState = typedPropertyKeyWithValue("showAnim", false)
    private val showAnim by showAnimState
    private var newsId = 0L
    private var examRecordId: Long? = null
    private var pointId = 0L
    private var step = 0
    private lateinit var mindMapAdapter: AILadderMindMapAdapter
    /**
     * Null until practiceReportData first emits, so the observer can tell the first emission from
     * later ones.
     */
    private var report: ExamRecord? = null

    override fun loadData(savedInstanceState: Bundle?) {
        // getLong returns 0 when the key is absent, so a missing newsId or pointId reads as 0.
        newsId = arguments?.getLong("newsId") ?: 0L
        // newInstance leaves out "examRecordId" when it is null, so -17 marks the absent key and
        // is turned back into null below.
        examRecordId = arguments?.getLong("examRecordId", -17L)
        pointId = arguments?.getLong("pointId") ?: 0L
        step = arguments?.getInt("step", 0) ?: 0
        if (examRecordId == -17L) {
            examRecordId = null
        }
        // The result is not returned here; it arrives through the practiceReportData observer
        // registered in initViews.
        reportViewModel.getPracticeReport(newsId, examRecordId, showAnim)
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        ttsViewModel.setVoice(TtsViewModel.Aikaixin)
        bind.composeBg.setContent {
            ComposableSingletons.backgroundLambda()
        }
        bind.composeShare.setContent {
            ComposableSingletons.shareLambda()
        }
        bind.composeShare.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            AnalysisApi.trackItem("", "shareAndSave")
            // The screenshot is stored on the activity-scoped view model, so it is available to
            // other fragments of the same activity.
            reportViewModel.cachedBitmap = ViewScreenshot.capture(bind.mindMapView)
            showFragment(AILadderNewsReportShareFragment.create(), true)
        })
        // Must run before the observer below is registered, because the observer uses the lateinit
        // mindMapAdapter.
        setupMindMap()
        // When showAnim is true, the share fragment is shown over the report as soon as the views
        // are set up.
        if (showAnim) {
            showFragment(AILadderNewsShareFragment(), true)
        }
        bind.redoButton.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            AnalysisApi.trackItem("", "exerciseAgain")
            ComposeKernelDialog {
                ReportDialogContent(this@AILadderNewsPracticeReportFragment)(it)
            }.show(childFragmentManager, null)
        })
        bind.completeButton.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            AnalysisApi.trackItem("", "complete")
            lifecycleScope.launch {
                LoadingDialogManager.show()
                // A null examRecordId is sent as 0.
                val response = reportViewModel.finishPractice(pointId, step, examRecordId ?: 0L)
                LoadingDialogManager.close()
                // A null response or a null linkUrl ends here without navigating.
                val path = response?.linkUrl ?: return@launch
                path.handleLink2()
            }
        })
        reportViewModel.practiceReportData.observe(this) {
            // 仅在打开第一次时播放音频
            if (report == null) {
                bind.laQuestionTts.postDelayed({
                    bind.laQuestionTts.performClick()
                }, 100)
            }
            mindMapAdapter.setRootData(it.root)
            // This is rebound on every emission, so after a node is deleted or edited the spoken
            // text covers the new tree's titles.
            ttsViewModel.bindWsLadderButton(it.root.getAllTitleText(), bind.laQuestionTts, this)
            // Assigned after the first-time check so that check sees null only on the first
            // emission.
            report = it
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the page view is tracked again each time the user returns
        // to this screen.
        AnalysisApi.trackPageShow(this, "aiMindMapPage", "ladderID", reportViewModel.audioItemId.toString(), "knowledgePointID", pointId.toString())
    }

    /** Confirmed in the delete dialog: removes the node's text from the report. */
    fun onDeleteClick(node: TreeNodeItem) {
        // Deletion uses the loaded report's id, then the id from the arguments, or 0 if both are
        // absent; a null node key is sent as "".
        reportViewModel.deleteReportText(report?.examRecordId ?: examRecordId ?: 0L, node.key ?: "")
    }

    /** Confirmed in the redo dialog: the practice starts again, and its report replaces this one. */
    fun redoPractice() {
        // Unlike the share and edit screens, this call passes no second argument to showFragment.
        showFragment(AILadderNewsPracticeQuestionFragment.newInstance(newsId, pointId, step))
    }

    fun setupMindMap() {
        // The layout manager is set before the adapter is created and attached.
        bind.mindMapView.layoutManager = AILadderMindMapLayout()
        mindMapAdapter = AILadderMindMapAdapter(bind.mindMapView)
        bind.mindMapView.setAdapter(mindMapAdapter)
        mindMapAdapter.clickListener = object : AILadderMindMapLayout.ItemClickListener {
            override fun onItemAction(itemView: View, node: TreeNodeItem) {
                // Plays the click sound directly, because this callback is not wrapped in
                // TrackingDebouncedClickListener.
                SoundManager.getConfig("dorbeLor")?.play("dorbeLor", R.raw.sound_click)
                showActionWindow(node, itemView)
                AnalysisApi.trackItem("", "moreFeatures")
            }
        }
    }

    fun showActionWindow(node: TreeNodeItem, itemView: View) {
        val popupWindow: BindingPopupWindow<DorbeLorActionBinding> =
            BindingPopupWindow<DorbeLorActionBinding>(
                requireContext(),
                DorbeLorActionBinding::inflate
            ) { binding: DorbeLorActionBinding, bindingPopupWindow: BindingPopupWindow<DorbeLorActionBinding> ->
                binding.llDelete.visibility = if (node.getCanDelete()) View.VISIBLE else View.GONE
                binding.llEdit.visibility = if (node.getCanEdit()) View.VISIBLE else View.GONE
                binding.llDelete
                    .setOnClickListener(
                        TrackingDebouncedClickListener(
                            "dorbeLor",
                            R.raw.sound_click
                        ) { v: View? ->
                            ComposeKernelDialog {
                                // The dialog content gets this fragment and the node, so
                                // confirming the dialog leads to onDeleteClick.
                                with(ShowActionWindowDialogContent(this@AILadderNewsPracticeReportFragment, node)) {
                                    it.renderDialogContent()
                                }
                            }.show(childFragmentManager, null)
                            // The popup is dismissed right after the dialog opens, so only the
                            // dialog stays on screen.
                            bindingPopupWindow.dismiss()
                            AnalysisApi.trackItem("", "delete")
                        })
                binding.llEdit
                    .setOnClickListener(
                        TrackingDebouncedClickListener(
                            "dorbeLor",
                            R.raw.sound_click
                        ) { v: View? ->
                            showFragment(
                                AILadderNewsPracticeReportEditFragment.newInstance(
                                    report?.examRecordId ?: 0L,
                                    node.key ?: "",
                                    node.title ?: ""
                                ), true
                            )
                            bindingPopupWindow.dismiss()
                            AnalysisApi.trackItem("", "edit")
                        })
            }
        // The popup opens below the tapped node with no offset and lines up with the node's end
        // edge.
        popupWindow.showAsDropDown(itemView, 0, 0, Gravity.END)
    }

    companion object {

        /**
         * For Java callers this creates overloads that drop showAnim, and then examRecordId as
         * well, keeping pointId and step required.
         */
        @JvmOverloads
        @JvmStatic
        fun newInstance(
            newsId: Long,
            examRecordId: Long? = null,
            showAnim: Boolean = false,
            pointId: Long,
            step: Int
        ): AILadderNewsPracticeReportFragment {
            val fragment = AILadderNewsPracticeReportFragment()
            val args = Bundle()
            args.putLong("newsId", newsId)
            // When examRecordId is null the key is left out, and loadData then reads the -17
            // default.
            if (examRecordId != null) {
                args.putLong("examRecordId", examRecordId)
            }
            args.putBoolean("showAnim", showAnim)
            args.putLong("pointId", pointId)
            args.putInt("step", step)
            fragment.arguments = args
            return fragment
        }
    }
}
