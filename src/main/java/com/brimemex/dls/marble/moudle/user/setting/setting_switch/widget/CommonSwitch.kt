/*
 * Switch subclass whose two constructors pass defStyleAttr 0 and the CommonSwitchStyle style
 * resource, so every instance starts from that style.
 */
package com.brimemex.dls.marble.moudle.user.setting.setting_switch.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch
import com.brimemex.dls.marble.R

class CommonSwitch : Switch {
    constructor(context: Context) : super(context, null, 0, R.style.CommonSwitchStyle)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, R.style.CommonSwitchStyle)
}
