/*
 * Bundles a recipient, an optional extension string and optional offline push info, with a push
 * type defaulting to PushType.PUSH_DISTURBED_SUPPORTED's code.
 */
package com.brimemex.dls.marble.common.im.model

import com.sdk.mxsdk.bean.MXOfflinePushInfo

data class SingleMsgParam(
    val toWhom: String,
    val ext: String? = null,
    val offlinePushInfo: MXOfflinePushInfo? = null,
    val pushType: Int = PushType.PUSH_DISTURBED_SUPPORTED.code
)
