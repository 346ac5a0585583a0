/*
 * Callback that CircleHeadZoomBehavior calls right after making its refresh GIF visible.
 */
package com.brimemex.dls.marble.moudle.community.circle.ui;

public interface OnGifShownListener {
    void onShown();
}
