/*
 * Holds one AI ladder work result record, mostly nullable fields filled from its source, and
 * derives its AI type and generation state from numeric codes. aiType is mapped through
 * AiTypeEnum.fromInt, and completeStatus is compared against CompleteStatusEnum codes.
 */
package com.brimemex.dls.marble.moudle.aiLadder.bean

data class AILadderWorkResultItem(
    var aiType: Int? = null,
    var completeStatus: Int? = null,
    var createTime: String? = null,
    var ladderId: Long = 0,
    var linkUrl: String? = null,
    var lyrics: String? = null,
    var prompt: String? = null,
    var questionId: Long? = null,
    var questionType: Int? = null,
    var resultImageUrl: String? = null,
    var resultText: String? = null,
    var userTestId: Long? = null,
    var videoCover: String? = null,
    var waitingText: String? = null,
    var songCover: String? = null,
    var resultTextTitle: String? = null,
    var resultTextContent: String? = null,
    var aiTypeName: String? = null,
    var agentName: String? = null,
    var recordId: Long? = null,
    var remindFlag: Boolean = false
) {
    /**
     * A null or unrecognised aiType yields OTHER rather than failing.
     */
    fun getPortfolioType(): AiTypeEnum {
        return AiTypeEnum.fromInt(aiType)
    }

    /**
     * A null completeStatus gives false; otherwise the code must equal the GENERATING type
     * exactly.
     */
    fun isGenerating(): Boolean {
        return completeStatus != null && completeStatus == CompleteStatusEnum.GENERATING.type
    }

    fun isSuccess(): Boolean {
        return completeStatus != null && completeStatus == CompleteStatusEnum.SUCCESS.type
    }
}
