/*
 * Sends a ProtocolState to the agreement API's save call through the shared Retrofit service and
 * returns the response as an Rx Observable that runs when subscribed.
 */
package protocol

import app.api2.MarbleApiService
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.integration.RetrofitManager
import io.reactivex.Observable
import app.agreement.ProtocolState

class ProtocolRepository {
    /**
     * 保存协议内容
     */
    fun saveProtocol(protocol: ProtocolState): Observable<NetBaseBean<Void>> =
        RetrofitManager.getInstance().getService(MarbleApiService.AgreementApi::class.java)
            .save(protocol)
}
