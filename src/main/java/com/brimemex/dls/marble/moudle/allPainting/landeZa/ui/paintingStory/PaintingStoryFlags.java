/*
 * Holds two integer flag constants, 0 and 1, and nothing else.
 */
package com.brimemex.dls.marble.moudle.allPainting.landeZa.ui.paintingStory;

public final class PaintingStoryFlags {

    public static final int FLAG_FIRST = 0;
    public static final int FLAG_SECOND = 1;

}
