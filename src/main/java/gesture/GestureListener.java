/*
 * TouchGestureDetector reports drags, flings and pinch scale through these three callbacks.
 */
package gesture;

public interface GestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

}
