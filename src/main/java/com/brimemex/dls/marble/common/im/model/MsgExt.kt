/*
 * Serializes message and push extras to JSON with Gson, nesting SingleMsgExt under ah and
 * returning "" on failure.
 */
package com.brimemex.dls.marble.common.im.model

import com.google.gson.Gson

data class MsgExt(val ah: SingleMsgExt)

val SingleMsgExt.convert2Ext: String
    get() = runCatching { Gson().toJson(MsgExt(this)) }.getOrElse { "" }

val OfflinePushInfoExt.convert2PushExt: String
    get() = runCatching { Gson().toJson(this) }.getOrElse { "" }
