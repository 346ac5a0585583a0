/*
 * Display data for one entry: two optional drawable ids, two text lines and a nullable click
 * callback that receives the clicked view and the item.
 */
package com.brimemex.dls.marble.moudle.teachassistant.model

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
class QuestionFoundItem(
    @DrawableRes var iconRes: Int? = null,
    @DrawableRes var resDrawable: Int? = null,
    var title1: String? = null,
    var title2: String? = null,
    var clickAction: ((View, QuestionFoundItem) -> Unit)? = null

)
