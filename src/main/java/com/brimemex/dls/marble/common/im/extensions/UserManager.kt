/*
 * Extension helpers read the current user's name, avatar and id from the UserSession singleton.
 * Each read is wrapped in runCatching, so an exception becomes an empty string or null. Most
 * helpers check hasUserInfo on UserSession.instance before touching userInfo. getLocalIdentifier
 * and getSharingNumber fall back to AnalysisApi ids when no user id is set.
 */
package com.brimemex.dls.marble.common.im.extensions

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import app.core.UserSession

const val SHARING_XOR_NUMBER = 0x444c53

fun UserSession.getNickNameOrEmpty(): String? = runCatching {
    // Returns null, not an empty string, when hasUserInfo is true but userInfo is null.
    if (UserSession.instance.hasUserInfo()) UserSession.instance.userInfo?.name
    else ""
}.getOrDefault("")

fun UserSession.getNickNameAndAvatarOrNullReviewed(): Pair<String?, String?>? = runCatching {
    if (UserSession.instance.hasUserInfo())
        (UserSession.instance.userInfo?.reviewedName) to (UserSession.instance.userInfo?.reviewedImage)
    else null to null
}.getOrNull()

fun UserSession.getAvatarOrEmpty(): String? = runCatching {
    if (UserSession.instance.hasUserInfo()) {
        // Protocol-relative image URLs get an https scheme
        UserSession.instance.userInfo?.image?.let {
            if (it.isNotEmpty() && !it.startsWith("http")) {
                "https:$it"
            } else it
        }
    } else ""
}.getOrDefault("")

fun UserSession.getAvatarOrNull() = runCatching {
    (if (UserSession.instance.hasUserInfo()) UserSession.instance.userInfo else null)?.image
}.getOrNull()

fun UserSession.getUNameOrNull() = runCatching {
    (if (UserSession.instance.hasUserInfo()) UserSession.instance.userInfo else null)?.name
}.getOrNull()

fun UserSession.getUidOrNull() = runCatching {
    (if (UserSession.instance.hasUserInfo()) UserSession.instance.userInfo else null)?.userId
}.getOrNull()

/**
 * A null or empty userId falls back to the anonymous analysis id; any exception yields "".
 */
fun UserSession.getLocalIdentifier(): String = runCatching {
    userInfo?.userId?.takeIf { it.isNotEmpty() } ?: AnalysisApi.anonymousId()
}.getOrNull() ?: ""

/**
 * A numeric userId such as "12" yields "U" followed by 12 xor SHARING_XOR_NUMBER in decimal. A
 * non-numeric id throws in toInt and ends as "". No id gives "D" plus the top owner.
 */
fun getSharingNumber() = runCatching {
    (UserSession.instance.userInfo?.userId.takeIf { it?.isNotEmpty() == true }?.let {
        "U${it.toInt() xor SHARING_XOR_NUMBER}"
    } ?: "D${AnalysisApi.getTopOwner()}")
}.getOrNull() ?: ""
