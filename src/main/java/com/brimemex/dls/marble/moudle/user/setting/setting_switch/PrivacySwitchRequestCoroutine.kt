/*
 * Saves the check-in switch through the API; the request must be non-null when invoked, or the !!
 * throws.
 */
package com.brimemex.dls.marble.moudle.user.setting.setting_switch

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

class PrivacySwitchRequestCoroutine(private val request: CheckInSwitchRequest?) {
    suspend operator fun invoke(api: MarbleApi): NetBaseBean<Unit> = api.saveCheckInSwitch(request!!)
}
