/*
 * Copies four user-action values into a UserActionRecord and sends it through the given MarbleApi
 * when the object is invoked like a function.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import ai.model.UserActionRecord
import app.api2.MarbleApi

class CompleteAiLadderNewsRequest(
    private val pointId: Long,
    private val step: Int,
    private val testId: Long,
    private val userAction: String
) {
    suspend operator fun invoke(api: MarbleApi) =
        api.completeAiPointActionTyped(UserActionRecord().apply {
            // The labelled this reads this class's fields, because the record's properties share
            // their names and would otherwise shadow them.
            this.pointId = this@CompleteAiLadderNewsRequest.pointId
            this.step = this@CompleteAiLadderNewsRequest.step
            this.testId = this@CompleteAiLadderNewsRequest.testId
            this.userAction = this@CompleteAiLadderNewsRequest.userAction
        })
}
