package marble.app.core.base.common.widget.photoview.listener;

/** Hears each scale step: the step's factor, its focus, and the scale reached. */
public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY, float currentScale);
}
