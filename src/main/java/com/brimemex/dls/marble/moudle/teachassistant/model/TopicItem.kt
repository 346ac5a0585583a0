/*
 * Describes one topic tile: an optional icon and title, VIP and enabled flags that are both false
 * by default, and a nullable click callback.
 */
package com.brimemex.dls.marble.moudle.teachassistant.model

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
class TopicItem(
    @DrawableRes var iconRes: Int? = null,
    var title: String? = null,
    var isVip: Boolean = false,
    var isEnable: Boolean = false,
    var clickAction: ((View, TopicItem) -> Unit)? = null
)
