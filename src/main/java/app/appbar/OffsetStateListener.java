/*
 * Maps AppBarLayout offsets to three states: EXPANDED at offset 0, COLLAPSED once the offset's
 * magnitude reaches the total scroll range, and IDLE in between. It calls onStateChanged only when
 * the new state differs from the one stored in state.
 */
package app.appbar;

import com.google.android.material.appbar.AppBarLayout;

public abstract class OffsetStateListener implements AppBarLayout.OnOffsetChangedListener {
    public static final int EXPANDED = 0;
    public static final int COLLAPSED = 1;
    public static final int IDLE = 2;

    /**
     * Starts at IDLE, so a first offset that falls in between fires no callback. The field is
     * written after onStateChanged returns, so it still holds the old state during the callback.
     */
    public int state = IDLE;

    public int getState() {
        return state;
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, int state);

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (state != EXPANDED) {
                onStateChanged(appBarLayout, EXPANDED);
            }
            state = EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (state != COLLAPSED) {
                onStateChanged(appBarLayout, COLLAPSED);
            }
            state = COLLAPSED;
        } else {
            if (state != IDLE) {
                onStateChanged(appBarLayout, IDLE);
            }
            state = IDLE;
        }
    }
}
