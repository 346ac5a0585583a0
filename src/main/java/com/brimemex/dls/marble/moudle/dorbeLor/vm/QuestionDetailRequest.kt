/*
 * A callable that fetches question details using the view model's ladder id, section, stage and
 * level numbers, read at the moment it is invoked.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.api2.MarbleApi

internal class QuestionDetailRequest(private val viewModel: LearningProcessViewModel) {
    suspend operator fun invoke(api: MarbleApi)= api.getYoungPointQuestionDetail(
            viewModel.ladderId,
            viewModel.sectionNo,
            viewModel.stageNo, viewModel.levelNo)
}
