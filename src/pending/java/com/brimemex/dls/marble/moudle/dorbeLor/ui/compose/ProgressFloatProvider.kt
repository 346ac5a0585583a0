package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import com.airbnb.lottie.compose.h_2

class ProgressFloatProvider(
    private val state: h_2,
) : () -> Float {
    /**
     * Progress is re-read on each call instead of being captured once.
     */
    override fun invoke(): Float = getLottieProgress(state)
}
