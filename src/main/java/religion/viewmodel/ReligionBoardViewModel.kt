/*
 * Loads the channel list and the first board page, publishing results through LiveData for the UI
 * to observe. loadChannels and loadBoard each start a request from ReligionRepository, scoped to
 * this view model, and the success or error handlers write pageStatus, channelData or boardItems.
 */
package religion.viewmodel

import androidx.lifecycle.MutableLiveData
import app.top100.card.BoardRequest
import app.top100.card.Top100BoardMoreCard
import app.util.PrefsUtils
import com.bratelor.dls.marble.basesdk.common.async
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import com.brimemex.dls.marble.moudle.religion.bean.ChannelResp

class ReligionBoardViewModel : BaseViewModel() {

    private val repository = ReligionRepository()

    /**
     * Set as follows: 1 while channels load, -1 on channel failure, 2 when the channel list is
     * empty, and 0 once channels or board items arrive.
     */
    val pageStatus = MutableLiveData<Int>()
    val channelData = MutableLiveData<ChannelResp>()
    val boardItems = MutableLiveData<List<Top100BoardMoreCard>>()

    /**
    * 获取已存储的宗教ID
    */
    fun getChannelId(): String {
        // Reads the same preferences file and key that ReligionTreeViewModel.saveChannelId writes,
        // and returns an empty string when nothing is stored.
        return PrefsUtils.getString("sp_religion_file_name", "channelId", "")
    }

    fun loadChannels() {
        pageStatus.value = 1
        repository.fetchChannels()
            .setScope(this)
            .async(
                onError = { onChannelError(it) },
                onSuccess = { onChannelLoaded(it) }
            )

    }

    private fun ReligionBoardViewModel.onChannelError(error: NetworkException) {
        error.printStackTrace()
        pageStatus.value = -1
    }

    private fun ReligionBoardViewModel.onChannelLoaded(response: ChannelResp) {
        if (response.channels.isEmpty()) {
            pageStatus.value = 2
        } else {
            pageStatus.value = 0
            channelData.value = response
        }
    }


    /**
     * Always requests page 1 with 20 items, so calling it again replaces boardItems rather than
     * appending to it.
     */
    fun loadBoard() {
        val request = BoardRequest().apply {
            language = "cn"
            page = 1
            size = 20
            timestamp = System.currentTimeMillis().toInt()
        }
        repository.fetchBoardPage(request)
            .setScope(this)
            .async(
                onError = { it.printStackTrace() },
                onSuccess = { onBoardLoaded(it) }
            )
    }

    private fun ReligionBoardViewModel.onBoardLoaded(boardPage: MultiPage<Top100BoardMoreCard>) {
        pageStatus.value = 0
        boardItems.value = boardPage.list
    }
}
