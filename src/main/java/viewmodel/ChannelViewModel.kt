package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.MarbleApiService
import app.home.channel.HomeChannels
import com.bratelor.dls.marble.basesdk.common.request
import com.brimemex.dls.marble.common.integration.RetrofitManager

/** The knowledge-square channel page: its sections and its page state. */
class ChannelViewModel : ViewModel() {

    /** 1 loading, 0 content, 2 empty, -1 error. */
    val pageStatus = MutableLiveData<Int>()
    val homeChannels = MutableLiveData<HomeChannels>()

    /** A pull-to-refresh keeps the shown page instead of switching to the loading state. */
    fun loadPage(refresh: Boolean) {
        if (!refresh) pageStatus.value = 1
        RetrofitManager.getInstance().getService(MarbleApiService.SquareApi::class.java).getSquareChannels()
            .bindTo(viewModelScope)
            .request(
                onError = { pageStatus.value = -1 },
                onSuccess = {
                    if (it == null) {
                        pageStatus.value = 2
                    } else {
                        homeChannels.value = it
                        pageStatus.value = 0
                    }
                }
            )
    }
}
