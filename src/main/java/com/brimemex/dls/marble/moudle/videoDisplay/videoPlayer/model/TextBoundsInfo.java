/*
 * Holds a text string together with its bounding Rect, both set only in the constructor and read
 * back through the getters.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model;

import android.graphics.Rect;

public final class TextBoundsInfo {
    private Rect mTextBounds;
    private String mTextChars;

    public TextBoundsInfo(Rect textBounds, String text) {
        // The Rect is stored as passed in, so later changes the caller makes to it show through
        // getBounds.
        this.mTextBounds = textBounds;
        this.mTextChars = text;
    }

    public Rect getBounds() {
        return this.mTextBounds;
    }

    public String getText() {
        return this.mTextChars;
    }
}
