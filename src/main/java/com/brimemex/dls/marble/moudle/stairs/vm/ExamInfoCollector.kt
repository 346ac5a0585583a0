/*
 * Hands a successful exam-entry response's data to onSuccess; a response with null data is
 * dropped, and onSuccess is not called.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.stairs.ExamModuleInfo
import kotlinx.coroutines.flow.FlowCollector

/** 请求成功后，把返回数据交给回调 */
class ExamInfoCollector(private val onSuccess: (ExamModuleInfo) -> Unit) : FlowCollector<NetBaseBean<ExamModuleInfo>> {
    override suspend fun emit(bean: NetBaseBean<ExamModuleInfo>) {
        bean.data?.apply { onSuccess(this) }
    }
}
