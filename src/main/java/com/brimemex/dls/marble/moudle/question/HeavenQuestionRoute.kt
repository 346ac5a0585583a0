/*
 * Route that starts QuestionActivity through actionStartScheme with the module type, pick type,
 * countdown flag, pick ids and source.
 */
package com.brimemex.dls.marble.moudle.question

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route

class HeavenQuestionRoute(
    override val id: String,
    private val moduleType: Int,
    private val pickType: Int,
    private val pickIds: List<String>?,
    private val isCountDown: Boolean,
    private val source: Int? = 0
) : Route {

    /**
     * id is not passed on here. source is nullable and is 0 when the constructor omits it.
     */
    override fun start(starter: ActivityContext) {
        QuestionActivity.actionStartScheme(
            starter.context,
            moduleType,
            pickType,
            isCountDown,
            pickIds,
            source = source
        )
    }

}
