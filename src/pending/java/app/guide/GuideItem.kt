package app.guide

import android.view.View

/**
 * A view placed next to the highlighted anchor of a guide page: its size, its offset from the
 * anchor and its position (GuidePage.POSITION_*).
 */
class GuideItem(
    val view: View,
    val width: Int,
    val height: Int,
    val offsetX: Int,
    val offsetY: Int,
    val position: Int,
)
