/*
 * Holds one nullable Boolean state that stays null when not passed to the constructor.
 */
package com.brimemex.dls.marble.moudle.studyplan.backend

import androidx.annotation.Keep

import app.annotations2.ExecutableMarker

@Keep
data class SwitchRequest @ExecutableMarker constructor(
        /**
         * 是否开启 true-开启
         */
        var state:Boolean? = null
)
