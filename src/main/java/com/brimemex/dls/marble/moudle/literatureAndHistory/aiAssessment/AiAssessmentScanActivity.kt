/*
 * Shows an AI assessment screen for one knowledge point in three steps, picked by the view model's
 * scanCount: a scan view, a summary card, then the full report. onViewModelReady asks for the
 * assessment and reloads radar data whenever the refresh key emits. UiLayout collects four
 * LiveData values as Compose state and stacks background, step content, top art and a back button
 * in one Box. The scan and card callbacks call incrementScanCount. reportListener lets the report
 * open AiTestActivity or close this screen.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseComposeActivity
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable.AiReportCard
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable.AiReportDetail
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable.ScanLayout
import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable.ToggleListener
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.FavorViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import app.util.BarUtils

class AiAssessmentScanActivity: BaseComposeActivity<AiAssessmentViewModel>() {

    companion object {

        /**
         * Keys shared through PersistentLiveData: REFRESH_KEY triggers a radar reload here, and
         * ANIM_END_KEY is posted once the report shows after the animation.
         */
        const val REFRESH_KEY = "PERSISTENCE_DATA_AI_REFRESH"
        const val ANIM_END_KEY = "PERSISTENCE_DATA_AI_ANIM_END"

        /**
         * Puts the ids and flags into the intent under the same names that the delegated
         * properties below read. showAnim defaults to true, so the scan runs unless the caller
         * turns it off.
         */
        fun start(context: Context,
            ladderId: Long,
            pointId: Long,
            showAnim: Boolean = true,
            isLow: Boolean = false,
        ) {
            context.startActivity(Intent(context, AiAssessmentScanActivity::class.java).apply {
                putExtra("pointId", pointId)
                putExtra("ladderId", ladderId)
                putExtra("showAnim", showAnim)
                putExtra("isLow", isLow)
            })
        }
    }

    /**
     * Both ids default to 0L, so a start without extras still loads and tracks with point and
     * ladder 0.
     */
    private val pointId by typedKeyWithValue("pointId", 0L)
    private val ladderId by typedKeyWithValue("ladderId", 0L)
    val showAnim by typedKeyWithValue("showAnim", true)
    val isLow by typedKeyWithValue("isLow", false)

    private val dorbeLorViewModel by viewModels<DorbeLorViewModel>()
    val literatureViewModel by viewModels<FavorViewModel>()


    override fun createViewModel(): AiAssessmentViewModel = AiAssessmentViewModel()

    /**
     * The first assessment load is started once here. After that, each value on REFRESH_KEY
     * reloads only the radar data for the same pointId.
     */
    override fun onViewModelReady(viewModel: AiAssessmentViewModel) {
        viewModel.getAiAssessment(pointId)
        PersistentLiveData.create<Boolean>(REFRESH_KEY).observe(this) {
            viewModel.getAiAssessmentRadarData(pointId)
        }
    }

    /**
     * The status bar, navigation bar and system bars are set up on the window before super.init
     * runs.
     */
    override fun init(bundle: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.makeNavigationBarTransparent(window)
        window.hideSystemBars()
        super.init(bundle)
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view on every resume, with both ids sent as strings.
        AnalysisApi.showPage(this, "learningReportPage", "knowledgePointID", pointId.toString(), "ladderID", ladderId.toString())
    }

    @Composable
    override fun ContentRoot(viewModel: AiAssessmentViewModel) {
        dorbeLorViewModel.voice = DorbeLorViewModel.voiceZhimiaoEmo // 默认语音
        if (!showAnim) {
            viewModel.setScanCount(AiAssessmentViewModel.STATUS_DONE)
        }
        UiLayout(viewModel)
    }

    @Composable
    fun UiLayout(viewModel: AiAssessmentViewModel) {
        val scanCount by viewModel.scanCount.observeAsState()
        val assessmentData by viewModel.assessmentData.observeAsState()
        val scanProgress by viewModel.scanProgress.observeAsState()
        val radarData by viewModel.radarData.observeAsState()
        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(id = R.drawable.img_ai_assessment_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            Image(
                painter = painterResource(id = R.drawable.img_ai_assessment_bottom),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(103.333336f)
                    .align(Alignment.BottomCenter),
                contentScale = ContentScale.Crop
            )

            // Picks the step from scanCount. Both tap callbacks call incrementScanCount, and the
            // next value picks the branch.
            when (scanCount) {
                AiAssessmentViewModel.STATUS_NONE -> {
                    // Spoken prompts play only at the first and last scan index. Keying the effect
                    // on scanProgress starts it when that index is reached, not on each
                    // recomposition while it stays.
                    when (scanProgress) {
                        AiAssessmentViewModel.SCAN_START_INDEX -> {
                            LaunchedEffect(scanProgress) {
                                dorbeLorViewModel.playTTS("AI数据分析中")
                            }
                        }
                        AiAssessmentViewModel.SCAN_END_INDEX -> {
                            LaunchedEffect(scanProgress) {
                                dorbeLorViewModel.playTTS("轻点指纹进入你的数据中心")
                            }
                        }
                        else -> {}
                    }
                    // The fingerprint tap logs a click and then calls incrementScanCount.
                    ScanLayout(data = assessmentData, scanIndex = scanProgress) {
                        AnalysisApi.trackItem("", "fingerprintButton", "knowledgePointID", pointId.toString(), "ladderID", ladderId.toString())
                        viewModel.incrementScanCount()
                    }
                    // A Unit key logs the data-analysis view once each time this branch enters
                    // composition, not on each recomposition.
                    LaunchedEffect(Unit) {
                        AnalysisApi.showCurrentItem(this@AiAssessmentScanActivity, "dataAnalysis", "knowledgePointID", pointId.toString(), "ladderID", ladderId.toString())
                    }
                }
                AiAssessmentViewModel.STATUS_LOADING -> {
                    // The card shows only when the assessment has loaded. A null report leaves
                    // this step empty apart from the view log.
                    assessmentData?.let { report ->
                        AiReportCard(report) {
                            AnalysisApi.trackItem("", "detailedReport", "knowledgePointID", pointId.toString(), "ladderID", ladderId.toString())
                            viewModel.incrementScanCount()
                        }
                    }
                    LaunchedEffect(Unit) {
                        AnalysisApi.showCurrentItem(this@AiAssessmentScanActivity, "dataAnalysisResults", "knowledgePointID", pointId.toString(), "ladderID", ladderId.toString())
                    }
                }
                // every other state, including no value yet, shows the full report
                else -> {
                    // The report waits for assessment data, but radarData may still be null when
                    // passed on.
                    assessmentData?.let { report ->
                        if (showAnim) {
                            // Posted without persisting, and again on each recomposition of this
                            // branch with a report present while showAnim is true.
                            PersistentLiveData.createTyped(ANIM_END_KEY, Boolean::class.java).postValueNoPersist(true)
                        }
                        // reportListener is created with the activity, so it exists before any
                        // composition uses it.
                        AiReportDetail(ladderId, report, isLow, radarData, dorbeLorViewModel, this, literatureViewModel, reportListener)
                    }
                }
            }
            // Drawn after the step content, so the top art and back button sit above it in the
            // Box.
            Image(
                painter = painterResource(id = R.drawable.img_ai_assessment_top),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(21.37931f)
                    .align(Alignment.TopCenter),
                contentScale = ContentScale.Crop
            )

            Image(
                painter = painterResource(id = R.drawable.icon_back_white_dark),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.dp_12), top = dimensionResource(id = R.dimen.dp_10))
                    .size(width = dimensionResource(id = R.dimen.dp_29), height = dimensionResource(id = R.dimen.dp_29))
                    .align(Alignment.TopStart)
                    .clickWithSound {
                        // Closes this screen without changing scanCount or any PersistentLiveData
                        // key.
                        finish()
                    }
                ,
                contentScale = ContentScale.Crop
            )
        }
    }

    /**
     * Handles report actions: opening the test for the same point and ladder, or closing, and
     * re-sending radar data.
     */
    private val reportListener = object : ToggleListener {
        override fun onToggle(show: Boolean) {
            // show true opens AiTestActivity and keeps this screen. false sets the ladder close
            // flag and finishes this screen.
            if (show) {
                AiTestActivity.actionStart(this@AiAssessmentScanActivity, pointId, ladderId)
            } else {
                // The flag is set before finish() and is not persisted.
                PersistentLiveData.createTyped("ws_ladder_need_close_process", Boolean::class.java).setValueNoPersist(true)
                this@AiAssessmentScanActivity.finish()
            }
        }

        override fun onReset() {
            // Sets radarData to the value it already holds, so LiveData sends it to its observers
            // again. Nothing is sent when the value is null.
            viewModel.radarData.value?.let {
                viewModel.radarData.value = it
            }
        }
    }
}
