package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable

/** Actions of the AI assessment report: go on (true) or close (false), and redraw the report. */
interface ToggleListener {
    fun onToggle(show: Boolean)

    fun onReset()
}
