// Stand-in for the Tencent TCIC classroom SDK (com.tencent.tcic), which no registry serves: only the members this
// app calls. Told by KeyboardHeightProvider when the soft keyboard's height changes.
package com.tencent.tcic.widgets;

public interface KeyboardHeightObserver {
    /** height in pixels (0 when hidden); orientation is a Configuration.ORIENTATION_* value. */
    void onKeyboardHeightChanged(int height, int orientation);
}
