/*
 * A video fragment that uses the hosting activity's CourseDetailRequest2 as its video view model.
 */
package com.brimemex.dls.marble.moudle.aiLadder.course.video

import androidx.fragment.app.activityViewModels
import com.brimemex.dls.marble.moudle.aiLadder.basevideo.BaseVideoFragment
import com.brimemex.dls.marble.moudle.aiLadder.basevideo.BaseVideoProcessViewModel
import ai.model.AiLadderLearnInfo

class AiCourseFragment : BaseVideoFragment<AiLadderLearnInfo>() {

    /**
     * activityViewModels scopes this to the hosting activity, so the fragment and the activity
     * share one instance.
     */
    val viewModel by activityViewModels<CourseDetailRequest2>()

    override fun getVideoViewModel(): BaseVideoProcessViewModel<AiLadderLearnInfo> {
        return viewModel
    }
}
