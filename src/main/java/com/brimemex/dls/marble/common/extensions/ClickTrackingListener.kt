/*
 * Each click first calls play with the group and position on the config SoundManager returns for
 * groupName, skipping it when there is none, then always calls the wrapped listener.
 */
package com.brimemex.dls.marble.common.extensions

import android.view.View
import sound.SoundManager

/**
 * 点击时先按分组触发配置，再转发给原监听器
 */
open class ClickTrackingListener(
    private val groupName: String,
    private val position: Int,
    private val clickListener: View.OnClickListener
) : View.OnClickListener {

    override fun onClick(v: View?) {
        SoundManager.getConfig(groupName)?.play(groupName, position)
        clickListener.onClick(v)
    }
}
