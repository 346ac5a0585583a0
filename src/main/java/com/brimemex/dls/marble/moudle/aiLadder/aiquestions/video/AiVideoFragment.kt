/*
 * The fragment plays the AI video step through the shared base video fragment and supplies it with
 * an AiVideoViewModel scoped to the host activity. On every resume it logs a page view with the
 * launch param's ladder, point and step.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.video

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import app.learning.VideoStepInfo
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.aiLadder.basevideo.BaseVideoFragment
import com.brimemex.dls.marble.moudle.aiLadder.basevideo.BaseVideoProcessViewModel

/**
 * description ： 视频播放
 */
@StabilityInferred(parameters = 0)
class AiVideoFragment : BaseVideoFragment<VideoStepInfo>() {

    /**
     * Activity scope makes this one instance shared with the activity's other fragments.
     */
    private val viewModelLazy by activityViewModels<AiVideoViewModel>()
    val viewModel: AiVideoViewModel
        get() = viewModelLazy

    override fun getVideoViewModel(): BaseVideoProcessViewModel<VideoStepInfo> {
        return viewModel
    }

    override fun onResume() {
        super.onResume()

        // No page view is logged when no param was set; step 2 is sent as processName "2".
        viewModel.getIntentParam()?.also {
            AnalysisApi.showPage(
                this,
                "aiVideoPlay",
                "ladderID", it.ladderId.toString(),
                "knowledgePointID", it.pointId.toString(),
                "processName", "${it.step}",
            )
        }

    }
}
