package listener

import android.view.View

/**
 * Taps and zoom changes of a zoomable page image. [onScaleChanged] reports the change
 * ([scaleFactor] around [focusX], [focusY]) and the view's resulting scale, 1.0 when unzoomed.
 */
interface OnScaleClickListener : View.OnClickListener {
    fun onScaleChanged(scaleFactor: Float, focusX: Float, focusY: Float, viewScale: Float)
}
