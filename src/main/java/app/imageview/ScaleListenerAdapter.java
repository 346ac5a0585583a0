/*
 * Empty implementations of both ScaleAndCenterListener callbacks, so subclasses override only what
 * they use.
 */
package app.imageview;

import android.graphics.PointF;

public class ScaleListenerAdapter implements ScaleAndCenterListener {
    @Override
    public void onCenterChanged(PointF newCenter, int origin) {}

    @Override
    public void onScaleChanged(float newScale, int origin) {}

}
