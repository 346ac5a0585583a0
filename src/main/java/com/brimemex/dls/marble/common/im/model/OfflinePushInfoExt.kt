/*
 * Holds ahFrom, which convert2PushExt serializes to JSON for offline push.
 */
package com.brimemex.dls.marble.common.im.model

data class OfflinePushInfoExt(val ahFrom: String)
