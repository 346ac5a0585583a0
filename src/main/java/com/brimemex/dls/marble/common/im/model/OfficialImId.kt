/*
 * The when in getImIdOfficial has only an else branch, so it yields the release id; isOfficialImId
 * matches it exactly.
 */
package com.brimemex.dls.marble.common.im.model

const val OFFICIAL_IM_ID_TEST = "438645" //测试环境
const val OFFICIAL_IM_ID_RELEASE = "1859943" //正式环境

fun getImIdOfficial(): String = when {
    else -> OFFICIAL_IM_ID_RELEASE
}

fun String.isOfficialImId(): Boolean = this == getImIdOfficial()
