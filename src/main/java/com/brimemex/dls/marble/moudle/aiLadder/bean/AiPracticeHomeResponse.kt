/*
 * Holds the AI practice home payload (a coin link, the user's coin count and the list of entry
 * items) and exposes it as a ParamSource. Paging questions (next param, more data) are answered by
 * ParamHelper using this object.
 */
package com.brimemex.dls.marble.moudle.aiLadder.bean

import ai.model.ParamHelper
import ai.model.ParamSource

/**
 * ai练习场首页返回数据
 */
data class AiPracticeHomeResponse(
    var aiCoinLinkUrl: String? = null,
    var userAiCoinNum: Int? = null,
    var items: List<AiPracticeHomeItem>? = null
) : ParamSource{
    data class AiPracticeHomeItem(
        var aiType: Int? = null,
        var enable: Boolean? = null,
        var imageUrl: String? = null,
        var linkUrl: String? = null
    ) {
        /**
         * Null when aiType is null; otherwise whatever AiTypeEnum.fromInt returns for the code.
         */
        val aiTypeEnum: AiTypeEnum?
            get() = aiType?.let { AiTypeEnum.fromInt(it) }
    }

    override fun getNextParam(): String? {
        return ParamHelper.peekNextParam(this)
    }

    override fun hasData(): Boolean {
        // A null list and an empty list both count as no data.
        return items?.isNotEmpty() == true;
    }
    override fun hasMoreData(): Boolean {
        return ParamHelper.hasPendingParam(this)
    }
}
