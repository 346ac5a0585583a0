package app.appeal

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.async
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel

class AppealViewModel : BaseViewModel() {

    private val repository = AppealRepository()

    val appealResult = MutableLiveData<Boolean>()

    fun appeal(reason: String) {
        repository.submitAppeal(reason).setScope(this).async(
            onError = ::onAppealError,
            onSuccess = ::onAppealSuccess
        )
    }

    private fun onAppealError(it: NetworkException) {
        // Only response code 600 posts false. Other errors post nothing, so observers get no
        // result for them.
        if (it.responseCode == 600) {
            appealResult.value = false
        }
    }

    private fun onAppealSuccess(it: Unit) {
        appealResult.value = true
    }
}
