/*
 * Makes the same save call as PrivacySwitchRequestCoroutine, with the return type inferred; a null
 * request throws on invoke.
 */
package com.brimemex.dls.marble.moudle.user.setting.setting_switch

import app.api2.MarbleApi

class SwitchRequestCoroutine(private val request: CheckInSwitchRequest?) {
    suspend operator fun invoke(api: MarbleApi) = api.saveCheckInSwitch(request!!)
}
