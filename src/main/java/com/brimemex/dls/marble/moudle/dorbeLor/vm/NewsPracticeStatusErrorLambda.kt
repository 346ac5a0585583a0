/*
 * Error handler for the exam-info flow; it emits nothing, so after a failure the shared question
 * ref keeps its previous value.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.dorbeLor.bean.NewsQuestionBean
import kotlinx.coroutines.flow.FlowCollector

class NewsPracticeStatusErrorLambda{

    suspend operator fun invoke(
        collector: FlowCollector<NetBaseBean<NewsQuestionBean>>,
        e:Throwable){
        // errors are ignored
    }

}
