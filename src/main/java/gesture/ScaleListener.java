/*
 * Callback receiving a scale factor and its focus point coordinates.
 */
package gesture;

public interface ScaleListener {

    void onScale(float scaleFactor, float focusX, float focusY);

}
