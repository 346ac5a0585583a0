/*
 * Submits an appeal reason through AppealRepository and reports the outcome on appealResult. It
 * posts true when the call succeeds and false when it fails with a NetworkException.
 */
package app.appeal

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.async
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel

class AppealViewModel : BaseViewModel() {

    private val repository = AppealRepository()

    val appealResult = MutableLiveData<Boolean>()

    fun appeal(reason: String) {
        // setScope binds the handler to this ViewModel before async runs it, and the two method
        // references send the outcome to the callbacks below.
        repository.submitAppeal(reason).setScope(this).async(
            onError = ::onAppealError,
            onSuccess = ::onAppealSuccess
        )
    }

    private fun onAppealError(error: NetworkException) {
        // Response code 600 posts false. Other errors also post false, so observers get a
        // result for them.
        if (error.responseCode == 600) {
            appealResult.value = false
        } else {
            appealResult.value = false
        }
    }

    private fun onAppealSuccess(unit: Unit) {
        // Assigning value calls LiveData.setValue, which must run on the main thread, so this
        // relies on async delivering its callbacks there.
        appealResult.value = true
    }
}
