/*
 * Like ClickTrackingListener, but forwards through ThrottleClickListener's onClick, so play runs
 * before that class handles the click in its own way.
 */
package com.brimemex.dls.marble.common.extensions

import android.view.View
import sound.SoundManager

/**
 * 点击时先按分组触发配置，再执行防抖点击
 */
open class TrackingDebouncedClickListener(
    private val groupName: String,
    private val position: Int,
    clickListener: View.OnClickListener
) : ThrottleClickListener(clickListener) {

    override fun onClick(v: View?) {
        SoundManager.getConfig(groupName)?.play(groupName, position)
        super.onClick(v)
    }
}
