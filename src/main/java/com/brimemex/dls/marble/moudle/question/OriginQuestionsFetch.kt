/*
 * Passes a question request unchanged to createQuestionTest and returns its wrapped
 * QuestionOverView response, with no error handling of its own.
 */
package com.brimemex.dls.marble.moudle.question

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionRequest

suspend fun MarbleApi.originQuestionsFetch(request: QuestionRequest): NetBaseBean<QuestionOverView> =
    createQuestionTest(request)
