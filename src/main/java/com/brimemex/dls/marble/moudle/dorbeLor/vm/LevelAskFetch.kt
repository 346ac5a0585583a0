/*
 * Submits a question's text and voice along with the view model's current ladder, stage, section
 * and level.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.certificate.QuestionDetail2

class LevelAskFetch(
    private val viewModel: LearningProcessViewModel,
    private val questionContent: String?,
    private val questionVoice: String?
) {
    suspend operator fun invoke(api: MarbleApi): NetBaseBean<QuestionDetail2> {
        val questionDetail = QuestionDetail2()
        // Position fields are read when invoke runs, not at construction, so view model changes
        // made in between are sent.
        questionDetail.levelNo = viewModel.levelNo
        questionDetail.ladderId = viewModel.ladderId
        questionDetail.stageNo = viewModel.stageNo
        questionDetail.sectionNo = viewModel.sectionNo
        questionDetail.questionContent = questionContent
        questionDetail.questionVoice = questionVoice
        return api.submitYoungPointQuestion(questionDetail)
    }
}
