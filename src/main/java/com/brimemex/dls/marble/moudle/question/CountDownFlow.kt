package com.brimemex.dls.marble.moudle.question

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class CountDownFlow(private val total: Long) {

    suspend operator fun invoke(flow: FlowCollector<Long>) {
        // emits the remaining time in milliseconds once per second, down to zero
        var timeDown = total
        // With total 2500 this emits 2500, 1500, 500, then stops; zero appears only when total is
        // a multiple of 1000.
        while (timeDown >= 0) {
            flow.emit(timeDown)
            delay(1000L)
            timeDown = timeDown.minus(1000L)
        }
    }

}
