/*
 * Collects exam-info responses into a shared Ref.ObjectRef, so the code holding the ref can read
 * the last received question once collection ends.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.dorbeLor.bean.NewsQuestionBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class NewsPracticeStatusCollector<T>(private val question: Ref.ObjectRef<NewsQuestionBean>) : FlowCollector<NetBaseBean<NewsQuestionBean>> {

    /**
     * Unlike the other collectors here, a null payload is stored too, replacing any earlier
     * question.
     */
    fun storeData(bean: NetBaseBean<NewsQuestionBean>) {
        question.element = bean.data
    }

    override suspend fun emit(value: NetBaseBean<NewsQuestionBean>) {
        storeData(value)
    }

}
