/*
 * Reacts to a failed question submission by showing a network-error toast and closing the loading
 * dialog; the collector and throwable arguments go unused.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import app.certificate.QuestionDetail2
import app.loading.LoadingDialogManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * 提交问题请求出错时的处理
 */
object SubmitNetworkErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<NetBaseBean<QuestionDetail2>>,
        e: Throwable
    ) {
        AHToastUtils.showPlainToast("网络异常，请稍后再试")
        LoadingDialogManager.close()
    }

}
