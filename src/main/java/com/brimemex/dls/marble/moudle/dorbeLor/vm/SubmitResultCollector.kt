package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.certificate.QuestionDetail2
import app.loading.LoadingDialogManager
import kotlinx.coroutines.flow.FlowCollector

class SubmitResultCollector(
    private val vm: LearningProcessViewModel
) : FlowCollector<NetBaseBean<QuestionDetail2>> {
    /**
     * Any emitted response counts as success. boolLive is set before the level status is fetched again, and the
     * loading dialog closes last.
     */
    override suspend fun emit(value: NetBaseBean<QuestionDetail2>) {
        vm.boolLive.value = true
        vm.notifyLevelStatusChanged()
        LoadingDialogManager.close()
    }
}
