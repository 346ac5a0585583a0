/*
 * Sends one channel to the server through saveMoreChannels and ignores the response.
 */
package app.timeline2

import androidx.lifecycle.ViewModel
import app.api2.MarbleApiService
import app.channel2.ChannelGroups.Channel2
import com.brimemex.dls.marble.common.integration.RetrofitManager

class TimelineSubmitViewModel : ViewModel() {
    fun submit(data: Channel2) {
        // The service is looked up on each call. Only the success callback is given, and it does
        // nothing with the Unit result.
        RetrofitManager.getInstance().getService(MarbleApiService.TimeAxisApi::class.java)
            .saveMoreChannels(data).async(onSuccess = { ignoreResult(it) })
    }

    private fun ignoreResult(it: Unit) {

    }
}
