/*
 * The view model keeps the launch IntentParam and fills in the base class's page key and its two
 * network calls. One call loads the step detail by point id and step. The other reports completion
 * with point id, user action and step. If setIntentParam has not run, both calls send 0 and an
 * empty action.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.video

import ai.model.AiLadderPoint
import ai.model.UserActionRecord
import androidx.compose.runtime.internal.StabilityInferred
import app.api2.MarbleApi
import app.learning.VideoStepInfo
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.aiLadder.basevideo.BaseVideoProcessViewModel

@StabilityInferred(parameters = 0)
class AiVideoViewModel : BaseVideoProcessViewModel<VideoStepInfo>() {

    private var intentParam : AIVideoProcessActivity.IntentParam? = null

    fun getIntentParam(): AIVideoProcessActivity.IntentParam? {
        return intentParam
    }

    fun setIntentParam(param: AIVideoProcessActivity.IntentParam) {
        // videoId takes the ladder id, not the point id.
        videoId = param.ladderId
        intentParam = param
    }

    override val pageKey: String
        get() = "aiVideoPlay"

    override suspend fun MarbleApi.fetchLearnInfoDetail(): NetBaseBean<VideoStepInfo> {
        // A missing param sends point 0 and step 0.
        return getAiPointLearnInfo(intentParam?.pointId ?: 0, intentParam?.step ?: 0)
    }

    override suspend fun MarbleApi.fetchCompleteVideo(): NetBaseBean<AiLadderPoint> {
        val param = UserActionRecord()
        param.pointId = intentParam?.pointId ?: 0
        // A missing param leaves the action as an empty string.
        param.userAction = intentParam?.userAction ?: ""
        param.step = intentParam?.step ?: 0
        return completeAiPointActionTyped(param)
    }

}
