/*
 * A Switch that always starts from the CommonSwitchStyle style resource, whether it is built in
 * code or inflated from XML.
 */
package com.brimemex.dls.marble.moudle.studyplan.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch
import androidx.compose.runtime.internal.StabilityInferred
import com.brimemex.dls.marble.R

@StabilityInferred(parameters = 1)
class SPSwitch : Switch {

    constructor(context: Context) : super(context, null, 0, R.style.CommonSwitchStyle)

    /**
     * defStyleAttr is 0, so no theme attribute is consulted and R.style.CommonSwitchStyle supplies
     * the defaults under any XML attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, R.style.CommonSwitchStyle)

}
