package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.fillcolor

/**
 * One recorded fill: the region at [index] was painted [newColor] over [oldColor]; undo paints
 * [oldColor] back.
 */
data class FillStep(val index: Int, val oldColor: Int, val newColor: Int)
