/*
 * Loads, filters and saves the user's channel list through the time-axis API. A fetch sets
 * loadStatus to 1 while running, 0 on success and -1 on error. A successful fetch drops short-id
 * channels and publishes the whole ChannelGroups to the shared SingletonLiveData. saveChannels
 * later reads that shared value back and sends its channel list to the server.
 */
package app.timeline2

import com.bratelor.dls.marble.basesdk.common.async
import androidx.lifecycle.MutableLiveData
import app.api2.MarbleApiService
import app.channel2.ChannelGroups
import app.channel2.ChannelGroups.Channel2
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.integration.RetrofitManager
import state2.SingletonLiveData

class ChannelViewModel: BaseViewModel() {
    private val api = RetrofitManager.getInstance().getService(MarbleApiService.TimeAxisApi::class.java)

    /**
     * Holds 1 while loading, 0 when done and -1 after an error.
     */
    val loadStatus = MutableLiveData<Int>()
    /**
     * Only setChannels writes this; fetched results go to SingletonLiveData instead.
     */
    val channels = MutableLiveData<List<Channel2>>()

    fun setChannels(groups: ChannelGroups?) {
        channels.value = groups?.channelList
    }

    fun fetchChannels() {
        loadStatus.value = 1
        api.getMyChannels().setScope(this).async(onError = {
            loadStatus.value = -1
        }) {
            onRefreshChannelsSuccess(it)
        }
    }

    private fun onRefreshChannelsSuccess(it: ChannelGroups) {
        // 只保留 id 长度大于 1 的频道
        it.channelList = ArrayList<Channel2>().apply { it.channelList.forEach { c -> if ((c.id?.length ?: 0) > 1) add(c) } }
        loadStatus.value = 0
        SingletonLiveData.getInstance().value = it
    }

    fun saveChannels() {
        // Nothing is sent if no channel list has been published yet.
        val c = SingletonLiveData.getInstance().value ?: return

        val request = ChannelGroups().apply { channelList = c.channelList }
        api.saveChannelHistory(request).async(onSuccess = { ignoreResult(it) })
    }

    private fun ignoreResult(it: Unit) {
    }


    fun loadChannelsIfNeeded() {
        // This checks channels, not the shared singleton, so it skips the fetch only after
        // setChannels has stored a non-null list.
        if (channels.value != null) {
            loadStatus.value = 0
            return
        }

        loadStatus.value = 1
        api.getMyChannels().setScope(this).async(onError = {
            loadStatus.value = -1
        }) {
            it.channelList = ArrayList<Channel2>().apply { it.channelList.forEach { c -> if ((c.id?.length ?: 0) > 1) add(c) } }
            loadStatus.value = 0
            SingletonLiveData.getInstance().value = it
        }
    }
}
