/*
 * Accepts a pair collector and does nothing, emitting no values.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import kotlinx.coroutines.flow.FlowCollector

class NoOpPairCollector {
    suspend operator fun invoke(collector: FlowCollector<Pair<String, String?>>) {
    }
}
