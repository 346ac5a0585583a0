/*
 * Runs the protocol save request off the main thread and publishes its outcome to the UI as
 * Boolean LiveData: true when the call emits a response, false when it errors.
 */
package protocol

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.brimemex.dls.marble.common.base.BaseViewModel
import app.agreement.ProtocolState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProtocolViewModel : BaseViewModel() {
    private val saveResult = MutableLiveData<Boolean>()

    private val protocolRepository = ProtocolRepository()

    /**
     * Returns the MutableLiveData itself, so callers can observe it and also write to it.
     */
    fun getSaveResult() = saveResult

    @SuppressLint("CheckResult")
    fun submitProtocol(protocol: ProtocolState) {
        // The request runs on the IO scheduler and results arrive on the main thread, so setting
        // value directly is allowed.
        protocolRepository.saveProtocol(protocol)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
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
