/*
 * Loads a monument board detail for the view layer, always requesting the cn language. Progress
 * goes to state: 1 while loading, 0 once data holds the result, 2 for error response code 3001 and
 * -1 for any other error.
 */
package app.monument

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.request
import com.brimemex.dls.marble.common.base.BaseViewModel
import app.monument.board.MonumentBoardDetail

class MonumentBoardViewModel : BaseViewModel() {
    private val model = MonumentBoardModel()
    val data = MutableLiveData<MonumentBoardDetail>()
    val state = MutableLiveData<Int>()

    fun getMonumentBoardDetail(id: String) {
        // 1 while the request is in flight
        state.value = 1
        model.getMonumentBoardDetail("cn", id)
            .bindTo(this)
            .request(
                onError = {
                    it.printStackTrace()
                    if (it.responseCode == 3001) {
                        // The code 3001 is the only error that gets its own state.
                        state.value = 2
                    } else {
                        state.value = -1
                    }
                },
                onSuccess = {
                    data.value = it
                    state.value = 0
                }
            )
    }
}
