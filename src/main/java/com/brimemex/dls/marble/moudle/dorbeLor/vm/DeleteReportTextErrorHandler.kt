/*
 * Accepts failures from the report-text deletion request and takes no action.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

class DeleteReportTextErrorHandler {
    fun handle(e: Throwable) {
    }
}
