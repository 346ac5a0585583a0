/*
 * Holds the achievement screen's state. loadAchievements sets loadState to 1, then asks the
 * repository for achievement info. On success it sets the state to 0 and publishes the data. On
 * failure it prints the error and sets the state to -1.
 */
package app.achievement

import achievement.AchieveInfo
import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.bratelor.dls.marble.basesdk.common.subscribe
import com.brimemex.dls.marble.common.base.BaseViewModel

class AchievementViewModel : BaseViewModel() {

    val repository = AchievementRepository()

    // 1: loading, 0: success, -1: failed
    val loadState = MutableLiveData<Int>()

    val achievementData = MutableLiveData<AchieveInfo>()

    fun loadAchievements() {
        loadState.value = 1
        repository.fetchAchievements().setScope(this).subscribe(error = {onLoadError(it)}, block = {onLoadSuccess(it)})
    }

    private fun onLoadError(error: NetworkException) {
        error.printStackTrace()
        loadState.value = -1
    }

    private fun onLoadSuccess(achieveInfo: AchieveInfo) {
        loadState.value = 0
        achievementData.value = achieveInfo
    }

}
