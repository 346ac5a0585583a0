/*
 * Suspending error handler for the learning-state flow; it emits nothing to the collector and
 * changes no view model state.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.certificate.StageList
import kotlinx.coroutines.flow.FlowCollector

class NewsLearningStateErrorLambda{

    suspend operator fun invoke(
        collector: FlowCollector<NetBaseBean<StageList>>,
        e:Throwable){
        // errors are ignored
    }

}
