package protocol

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.brimemex.dls.marble.common.base.BaseViewModel
import app.agreement.ProtocolState

class ProtocolViewModel : BaseViewModel() {
    /**
     * Latest save outcome: true on success, false on any error, null before the first submit.
     */
    private val saveResult = MutableLiveData<Boolean>()

    private val protocolRepository = ProtocolRepository()

    fun getSaveResult() = saveResult

    @SuppressLint("CheckResult")
    fun submitProtocol(protocol: ProtocolState) {
        protocolRepository.saveProtocol(protocol)
            .I5(zk0.b_2.d())
            .a4(mk0.b_2.c())
            .E5(
                {
                    /** 保存成功 **/
                    saveResult.value = true
                },
                {
                    /** 保存失败 **/
                    saveResult.value = false
                }
            )
    }
}
