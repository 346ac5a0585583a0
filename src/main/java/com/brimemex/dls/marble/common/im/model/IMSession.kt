/*
 * Pairs an SDK session with a mutable event type code.
 */
package com.brimemex.dls.marble.common.im.model

import com.sdk.mxsdk.bean.MXSession

data class IMSession(val mxSession: MXSession, var eventType: Int)
