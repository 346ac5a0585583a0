/*
 * Shows a news item's practice report as an editable mind map and reads the node titles aloud.
 * loadData reads the arguments that newInstance writes and asks the activity-scoped NewsViewModel
 * for the report. initViews sets up the map, the share and redo buttons, and an observer on
 * practiceReportData. Each report that observer receives refills the adapter, rebinds
 * text-to-speech and is stored in examRecord. Node clicks open a popup whose delete and edit
 * actions take their id from that stored record, so they fall back to 0 until a report has
 * arrived.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import navigation.pushFragmentWithAnim
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.FragmentNewsPracticeReportBinding
import app.binding.DorbeLorActionBinding as PopUpDorbeLorActionBinding
import app.certificate.ExamRecord
import app.certificate.TreeNodeItem
import app.certificate.getAllTitleText
import app.dialog.ExchangeDialogs
import popupwindow.BindingPopupWindow
import sound.SoundManager
import teen.fragment.BaseTeenFragment
import dorbelor.MindMapNodeAdapter
import dorbelor.MindMapRobotNode
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.ViewScreenshot
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.dorbeLor.ui.NewsLearningProcessActivity
import com.brimemex.dls.marble.moudle.dorbeLor.vm.NewsViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel

class NewsPracticeReportFragment : BaseTeenFragment<FragmentNewsPracticeReportBinding>() {

    private lateinit var mindMapAdapter: MindMapNodeAdapter
    /**
     * Latest report from practiceReportData; it stays null until the first emission, and the
     * observer uses that null as its first-load test.
     */
    private var examRecord: ExamRecord? = null
    private val newsViewModel by activityViewModels<NewsViewModel>()
    private val ttsViewModel by viewModels<TtsViewModel>()
    private var newsId: Long = 0L
    /**
     * Null when the caller passed no examRecordId; it is passed as is to getPracticeReport.
     */
    private var examRecordId: Long? = null
    /**
     * Read from the "showAnim" argument and false when absent; it controls both the splash screen
     * and the report request.
     */
    private val showAnim by typedPropertyKeyWithValue("showAnim", false)

    override fun loadData(savedInstanceState: Bundle?) {
        val params = arguments
        // Bundle.getLong returns 0 for a missing key, so newsId is 0 when the argument is absent.
        val newsId = params?.getLong("newsId") ?: 0L
        this.newsId = newsId
        // -17L stands for a missing examRecordId
        val examId = params?.getLong("examRecordId", -17L)
        // For example, newInstance(5) writes no examRecordId key, so getLong returns -17 and
        // examRecordId becomes null.
        examRecordId = if (examId == -17L) null else examId
        newsViewModel.getPracticeReport(this.newsId, examRecordId, showAnim)
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        ttsViewModel.setVoice(TtsViewModel.defaultVoice())
        setupMindMap()
        if (showAnim) showFragment(SplashFragment(), true)

        bind.btnSaveShare.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            AnalysisApi.trackItem("", "shareAndSave")
            // The screenshot is stored in the activity-scoped view model before the share fragment
            // is shown, so that fragment can read cachedBitmap.
            newsViewModel.cachedBitmap = ViewScreenshot.capture(bind.mindMapView)
            showFragment(NewsReportShareFragment.newInstance(), true)
        })

        bind.btnRedo.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            ExchangeDialogs.showExchangePrompt(requireContext(), "重练后生成的思维导图会覆盖现在的导图哦～\n请确认是否要重练",
                null, "再想想", "确认重练") {
                // false means the redo was confirmed
                AnalysisApi.trackItem("exerciseAgainModule", if (!it) "confirmExerciseAgain" else "cancel")
                if (!it) {
                    pushFragmentWithAnim(NewsPracticeQuestionFragment.newInstance(newsId))
                }
                // Runs after either answer, so the system bars are hidden again once the dialog
                // closes.
                requireActivity().window.hideSystemBars()
            }
            // Tracked on every click, whatever the dialog answer turns out to be.
            AnalysisApi.trackItem("", "exerciseAgain")
        })

        newsViewModel.practiceReportData.observe(this, Observer { data ->
            if (examRecord == null) {
                // Only the first report auto-plays its audio, 100 ms after arrival. Later
                // emissions, after a delete or an edit, do not, because examRecord is assigned
                // below, after this check.
                bind.laQuestionTts.postDelayed({ bind.laQuestionTts.performClick() }, 100)
            }
            mindMapAdapter.setRootData(data.root)
            // Rebinding with every title of the new root keeps the spoken text in step with the
            // map that is shown.
            ttsViewModel.bindAudioButton(data.root.getAllTitleText(), bind.laQuestionTts, this)
            examRecord = data
        })
    }

    /**
     * 初始化思维导图
     */
    private fun setupMindMap() {
        // The layout manager is set before the adapter is created and attached.
        bind.mindMapView.layoutManager = MindMapRobotNode()
        mindMapAdapter = MindMapNodeAdapter(bind.mindMapView)
        bind.mindMapView.setAdapter(mindMapAdapter)
        mindMapAdapter.listener = (object : MindMapRobotNode.RobotClickListener {
            override fun onClick(view: View, node: TreeNodeItem) {
                SoundManager.getConfig("dorbeLor")?.play("dorbeLor", R.raw.sound_click)
                showMoreMenu(node, view)

                AnalysisApi.trackItem("", "moreFeatures")
            }
        })
    }

    /**
     * 展示更多菜单
     */
    private fun showMoreMenu(item: TreeNodeItem, view: View) {
        BindingPopupWindow(requireContext(), PopUpDorbeLorActionBinding::inflate) { itemBind, popup ->
            itemBind.llDelete.visibility = if (item.canDelete) View.VISIBLE else View.GONE
            itemBind.llEdit.visibility = if (item.canEdit) View.VISIBLE else View.GONE
            itemBind.llDelete.setOnClickListener(
                TrackingDebouncedClickListener(
                    "dorbeLor",
                    R.raw.sound_click
                ) {
                    ExchangeDialogs.showRedPrompt(requireContext(), "确定删除此内容吗？", "删除", "取消") {confirm->
                        AnalysisApi.trackItem("deleteModule", if (confirm) "delete" else "cancel")
                        if(confirm){
                            // With no report loaded or no node key, this passes 0 and an empty
                            // key.
                            newsViewModel.deleteReportText(examRecord?.examRecordId?:0L, item.key?:"")
                        }
                    }
                    // The popup closes at once. The delete itself waits for the confirmation
                    // callback above.
                    popup.dismiss()
                    AnalysisApi.trackItem("", "delete")
                })
            itemBind.llEdit.setOnClickListener(
                TrackingDebouncedClickListener(
                    "dorbeLor",
                    R.raw.sound_click
                ) {
                    // Uses the same fallbacks as delete: 0 for a missing record, and empty strings
                    // for a missing key or title.
                    showFragment(
                        NewsPracticeReportEditFragment.newInstance(
                            examRecord?.examRecordId ?: 0L,
                            item.key ?: "",
                            item.title ?: ""
                        ),
                        true)
                    popup.dismiss()
                    AnalysisApi.trackItem("", "edit")
                }

            )
        }.showAsDropDown(view, 0, 0, Gravity.END)
    }

    override fun onResume() {
        super.onResume()
        // Only this host activity gets its bottom bar shown; any other host is left alone.
        if (requireActivity() is NewsLearningProcessActivity) {
            (requireActivity() as NewsLearningProcessActivity).showBottomBar()
        }
        AnalysisApi.showPage(this, "mindMapPage", "newsID", "$newsId")
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            newsId: Long,
            examRecordId: Long? = null,
            showAnim: Boolean = false
        ): NewsPracticeReportFragment {
            return NewsPracticeReportFragment().apply {
                arguments = Bundle().apply {
                    putLong("newsId", newsId)
                    // The key is left out when the id is null, so loadData's -17 default turns it
                    // back into null.
                    examRecordId?.run { putLong("examRecordId", this) }
                    putBoolean("showAnim", showAnim)
                }
            }
        }
    }
}
