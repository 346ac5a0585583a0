/*
 * Plain data holder pairing an avatar and name with a second avatar and nickname.
 */
package com.brimemex.dls.marble.common.im.model

data class SingleMsgExt(
    val avatar: String?, val name: String?,
    val avatarOther: String?, val nickNameOther: String?,
)
