package com.brimemex.dls.marble.moudle.religion.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A level filter of a religion event type; id "0" stands for all levels. */
@Parcelize
class Level(
    var id: String = "",
    var title: String? = null
) : Parcelable
