/*
 * Hands exam pre-check results to an optional callback instead of storing them in the view model;
 * with a null callback every response is silently dropped.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import app.stairs.ExamAccessInfo
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

class PreCheckExamCollector(val method: ((result: ExamAccessInfo) -> Unit)?) :
  FlowCollector<NetBaseBean<ExamAccessInfo>> {
  override suspend fun emit(value: NetBaseBean<ExamAccessInfo>) {
    value.notifySuccess()
  }

  private fun NetBaseBean<ExamAccessInfo>.notifySuccess() {
    // Only OK responses reach method; failures call nothing.
    if (this.isOk()) {
      method?.invoke(this.data)
    }
  }
}
