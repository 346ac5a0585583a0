/*
 * Fetches achievement info by getting the user API service from the shared Retrofit manager and
 * returning its unsubscribed achievement request handler.
 */
package app.achievement

import achievement.AchieveInfo
import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter

class AchievementRepository : RepositoryPresenter() {

    fun fetchAchievements(): NetworkResultHandler<AchieveInfo> {
        return RetrofitManager.getInstance()
            .getService(MarbleApiService.UserApi::class.java)
            .achievement
    }

}
