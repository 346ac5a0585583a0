/*
 * Final class holding one static click helper that takes a MusicItemListener and an item position.
 */
package com.brimemex.dls.marble.moudle.music.ui.adapter;

public final class MusicItemClickUtils {
    public static void dispatchClick(MusicItemListener listener, int position) {
    }
}
