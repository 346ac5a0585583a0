/*
 * Emits true once, after a 3000 ms delay when animWaiting is true, or at once when it is false or
 * null.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class PracticeReportWaitLambda(private val animWaiting:Boolean?){

    suspend operator fun invoke(collector: FlowCollector<Boolean>){
        delay(if (animWaiting == true) 3000L else 0L)
        collector.emit(true)
    }

}
