/*
 * A suspend function object that sends the start-exam request; the record id is read from the view
 * model each time it is invoked.
 */
package com.brimemex.dls.marble.moudle.question

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.question.backend.StartAnswerRequest

class StartAnswerRequestLambda(private val viewModel: QuestionViewModel) :
    suspend (MarbleApi) -> NetBaseBean<Unit> {

    override suspend fun invoke(api: MarbleApi): NetBaseBean<Unit> {
        return api.startExamTest(StartAnswerRequest(viewModel.getQuestionRecordId()))
    }
}
