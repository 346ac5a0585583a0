package com.brimemex.dls.marble.moudle.religion.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An image of a religion channel with its pixel size, as the server sends it. */
@Parcelize
class Image(
    var url: String? = null,
    var width: Int = 0,
    var height: Int = 0
) : Parcelable
