/*
 * The error handler for the point-completion flow has the usual collector-and-cause signature, but
 * its body takes no action on failure.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.certificate.PointNavigation
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

internal class PointCompleteErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<NetBaseBean<PointNavigation>>, cause: Throwable) {

    }
}
