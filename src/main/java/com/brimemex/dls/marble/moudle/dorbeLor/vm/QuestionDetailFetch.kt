/*
 * Fetches the question record for the view model's current position.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.certificate.QuestionRecord

class QuestionDetailFetch(private val viewModel: LearningProcessViewModel) {
    suspend operator fun invoke(api: MarbleApi): NetBaseBean<QuestionRecord> {
        // Arguments pass in ladderId, sectionNo, stageNo, levelNo order, read from the view model
        // at call time.
        return api.getYoungPointQuestionDetail(
            viewModel.ladderId,
            viewModel.sectionNo,
            viewModel.stageNo,
            viewModel.levelNo
        )
    }
}
