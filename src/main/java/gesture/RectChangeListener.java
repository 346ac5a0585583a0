/*
 * Single-method callback contract that hands one RectF to its implementer.
 */
package gesture;

import android.graphics.RectF;

public interface RectChangeListener {
    void onRectChanged(RectF newRect);
}
