package com.brimemex.dls.marble.common.im

import logger.Logger2

/**
 * Makes sure user is logout im
 */
suspend fun runEnsureLogout() {
    // The token is cleared first, so it stays cleared even if logout fails.
    IM.imSp.imToken = null
    val booleanValue = IM.logout()
    Logger2.debug(booleanValue, "IM-LOGOUT")
}
