/*
 * Reports each JPush wake-up to analytics, sending the wake type together with the device brand
 * and model. When a context is present, it then sends a second event recording whether
 * notifications are enabled for the app.
 */
package com.bratelor.dls.marble.jpush.awake

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import cn.jpush.android.service.WakedResultReceiver
import com.brimemex.dls.marble.common.analysis.AnalysisApi

class JpushWakedResultReceiver : WakedResultReceiver() {

    override fun onWake(context: Context?, wakeType: Int) {
        super.onWake(context, wakeType)
        AnalysisApi.trackCustom(
            "callBack",
            "allPage",
            null,
            "pushActivity",
            "wakeType",
            wakeType.toString(),
            "device_brand",
            Build.MANUFACTURER,
            "device_model",
            Build.MODEL
        )
        // 上报当前应用用户通知权限开关状态
        context?.let {
            // Sends type "1" when notifications are enabled and "0" otherwise; this event is
            // skipped entirely when context is null.
            AnalysisApi.trackCustom(
                "permission",
                "allPage",
                "push",
                "pushPermission",
                "trackingName",
                "通知权限开/关上报",
                "type",
                if (NotificationManagerCompat.from(it).areNotificationsEnabled()) "1" else "0"
            )
        }
    }

}
