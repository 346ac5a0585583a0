/*
 * Loads medal walls, a channel's medal list, a channel answer and a user profile, and publishes
 * each result through its own MutableLiveData for the UI to observe. Each load method takes a
 * handler from MedalRepository and hands it to CoroutineCall.async with one error callback and one
 * success callback. loadMedalWall and loadOtherMedalWall both write to medalWall, so whichever
 * finishes last decides its value. Four of the five error callbacks only print the stack trace and
 * leave the previous value in place, while a channel-answer error sets channelAnswer to null.
 */
package app.medal2

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.user.medal.bean.ChannelAnswer
import com.brimemex.dls.marble.moudle.user.medal.bean.ChannelWall
import com.brimemex.dls.marble.moudle.user.medal.bean.Medal
import com.brimemex.dls.marble.moudle.user.medal.bean.MedalWall
import com.brimemex.dls.marble.moudle.user.person.bean.User

class MedalViewModel : BaseViewModel() {

    val medalWall = MutableLiveData<MedalWall>()
    /**
     * Receives only the list part of a ChannelWall, not the whole wall.
     */
    val medalList = MutableLiveData<List<Medal>>()
    /**
     * Nullable so a failed load shows up as null instead of keeping an earlier answer.
     */
    val channelAnswer = MutableLiveData<ChannelAnswer?>()
    val user = MutableLiveData<User>()

    private val repository = MedalRepository()

    private fun onMedalListError(e: NetworkException) {
        e.printStackTrace()
    }

    private fun onMedalListLoaded(item: ChannelWall) {
        medalList.value = item.list
    }

    private fun onMedalWallError(e: NetworkException) {
        e.printStackTrace()
    }

    private fun onMedalWallLoaded(item: MedalWall) {
        medalWall.value = item
    }

    private fun onOtherMedalError(e: NetworkException) {
        e.printStackTrace()
    }

    private fun onOtherMedalWallLoaded(item: MedalWall) {
        medalWall.value = item
    }

    private fun onUserError(e: NetworkException) {
        e.printStackTrace()
    }

    private fun onUserLoaded(item: User) {
        user.value = item
    }

    private fun onChannelAnswerError(e: NetworkException) {
        channelAnswer.value = null
    }

    private fun onChannelAnswerLoaded(item: ChannelAnswer) {
        channelAnswer.value = item
    }

    fun loadChannelMedals(channelId: Int) {
        CoroutineCall.async(
            repository.getChannelMedalList2(channelId),
            onError = ::onMedalListError,
            onSuccess = ::onMedalListLoaded
        )
    }

    fun loadMedalWall() {
        CoroutineCall.async(
            repository.getAllMedals(),
            onError = ::onMedalWallError,
            onSuccess = ::onMedalWallLoaded
        )
    }

    fun loadOtherMedalWall(userId: String) {
        CoroutineCall.async(
            repository.getOtherMedals(userId),
            onError = ::onOtherMedalError,
            onSuccess = ::onOtherMedalWallLoaded
        )
    }

    fun loadUser(userId: String) {
        CoroutineCall.async(
            repository.getUser2(userId),
            onError = ::onUserError,
            onSuccess = ::onUserLoaded
        )
    }

    fun loadChannelAnswer(channelId: Int) {
        CoroutineCall.async(
            repository.getChannelAnswer2(channelId),
            onError = ::onChannelAnswerError,
            onSuccess = ::onChannelAnswerLoaded
        )
    }

}
