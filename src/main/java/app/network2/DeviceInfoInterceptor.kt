/*
 * Adds two headers to every request: a history value read once per interceptor, and a JSON
 * device-info map extended with a large-screen flag.
 */
package app.network2

import com.alibaba.fastjson.JSON
import com.brimemex.dls.marble.ahcommon.util.ScreenSizeUtils
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.wellevia.dfga.sdk.app.DfgaPlatform
import okhttp3.Interceptor
import okhttp3.Response

class DeviceInfoInterceptor : Interceptor {

    /**
     * Because this is lazy, the value is read on the first request rather than at construction,
     * then reused for later ones.
     */
    private val allHistoryLazy = lazy {
        defaultAnalysisId()
    }

    companion object {
        private fun defaultAnalysisId() = ExposureTracker.getAnalysisId()
    }

    private val allHistoryValue
        get() = allHistoryLazy.value

    @Throws(java.io.IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val old = chain.request()
        // addHeader appends, so a header of the same name already on the request is kept alongside
        // the new one.
        val newRequest = old.newBuilder()
            .addHeader("All-History", allHistoryValue)

        val deviceInfo = DfgaPlatform.getInstance().getDeviceInfo().apply {
            // The backslash only escapes the dollar sign, so the key is literally $is_pad, and the
            // flag is sent as true or false.
            this.put("\$is_pad", ScreenSizeUtils.instance.isLargeScreen.toString())
        }
        newRequest.addHeader("Device-Info", JSON.toJSONString(deviceInfo))

        return chain.proceed(newRequest.build())
    }
}
