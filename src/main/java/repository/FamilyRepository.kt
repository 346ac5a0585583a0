package repository

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.drareTecNative.model.bean.FamilyInfo
import com.brimemex.dls.marble.moudle.drareTecNative.model.bean.FamilyInfoRequest

/**
 * Loads the family tree around one person, in Chinese text.
 */
class FamilyRepository {
    fun getFamilyInfo(id: String): NetworkResultHandler<FamilyInfo> {
        return RetrofitManager.getInstance()
            .getService(MarbleApiService.DrareTecApi::class.java)
            .getFamilyInfo(FamilyInfoRequest("cn", id))
    }
}
