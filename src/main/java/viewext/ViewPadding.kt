package viewext

import android.view.View

/** Sets the relative (start/end) padding; sides not given keep their current padding. */
fun View.setRelativePadding(
    start: Int = paddingStart,
    top: Int = paddingTop,
    end: Int = paddingEnd,
    bottom: Int = paddingBottom
) = setPaddingRelative(start, top, end, bottom)
