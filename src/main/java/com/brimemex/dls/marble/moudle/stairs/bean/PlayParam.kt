/*
 * Holds four nullable, mutable values, all null by default, for serialization.
 */
package com.brimemex.dls.marble.moudle.stairs.bean

import java.io.Serializable

data class PlayParam(
    var appId: Int? = null,
    var fileId: String? = null,
    var psign: String? = null,
    var signValidDuration: Int? = null,
) : Serializable
