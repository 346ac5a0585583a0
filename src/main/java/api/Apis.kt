package api

import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.moudle.user.content.bean.Like
import jsonutil.JsonObjectBuilder
import retrofit2.http.Body
import retrofit2.http.POST

interface Apis {
    interface PushService {
        /** Registers the device's push token (deviceToken, pushProvider, dfDeviceId). */
        @POST("/api/m/push/v1/n/register")
        fun updateDeviceToken(@Body body: JsonObjectBuilder): NetworkResultHandler<Like>
    }
}
