package com.brimemex.dls.marble.common.extensions

import android.view.View
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout

/**
 * Shows the topbar's right part, with its image shown or hidden by [showRightImage].
 */
fun TopbarLayout.configureTopbar(showRightImage: Boolean = false) {
    setRightVisibility(View.VISIBLE)
    img_right.visibility = if (showRightImage) View.VISIBLE else View.GONE
}
