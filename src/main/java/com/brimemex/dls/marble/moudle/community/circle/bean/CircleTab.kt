package com.brimemex.dls.marble.moudle.community.circle.bean

import java.io.Serializable

/**
 * A sort tab of a circle's feed. [code] is the sort the post list requests ("NEW" for newest);
 * [isSelected] marks the tab to open first. Serializable because each tab's fragment receives it
 * as an argument.
 */
class CircleTab(
    var code: String = "",
    var name: String = "",
    var isSelected: Boolean = false
) : Serializable
