/*
 * Receives new center and scale values, each tagged with an integer origin code.
 */
package app.imageview;

import android.graphics.PointF;

public interface ScaleAndCenterListener {
    void onCenterChanged(PointF newCenter, int origin);

    void onScaleChanged(float newScale, int origin);
}
