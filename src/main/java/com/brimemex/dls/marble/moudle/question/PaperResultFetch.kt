/*
 * Loads one exam paper's overview by its id through getExamTest, returning the wrapped response
 * unchanged.
 */
package com.brimemex.dls.marble.moudle.question

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView

suspend fun MarbleApi.paperResultFetch(id: Long): NetBaseBean<QuestionOverView> = getExamTest(id)
