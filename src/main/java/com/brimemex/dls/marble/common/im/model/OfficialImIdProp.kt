@file:JvmName("OfficialImIdProp")

package com.brimemex.dls.marble.common.im.model

/** The official account's IM id, as a property. */
val imIdOfficial: String
    get() = getImIdOfficial()
