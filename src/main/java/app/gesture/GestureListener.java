/*
 * Callbacks that receive drag deltas, fling start points with velocities, and pinch-scale begin,
 * step and end events.
 */
package app.gesture;

public interface GestureListener {

    void onScroll(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scale, float focusX, float focusY);

    void onScaleEnd();

    void onScaleBegin();

}
