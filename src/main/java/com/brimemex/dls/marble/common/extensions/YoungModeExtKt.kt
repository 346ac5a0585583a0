/*
 * Tells whether the current user has young mode on. Both functions read the UserSession singleton,
 * not the receiver, and give false without user info.
 */
@file:JvmName("YoungModeExtKt")

package com.brimemex.dls.marble.common.extensions

import app.core.UserSession

fun UserSession.isYoungModeOpen(): Boolean {
    val userInfo = UserSession.getInstance().userInfo
    return userInfo != null && userInfo.isYoungOpen
}

fun UserSession.isYoungMode(): Boolean = isYoungModeOpen()
