/*
 * Callback contract for playback events: one call when the current item changes, carrying the new
 * AudioBookResult.Items, and one each for play and stop.
 */
package com.brimemex.dls.marble.moudle.audiobook.play;

import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult;

import org.jetbrains.annotations.NotNull;

public interface PlayEventListener {
    void onItemChanged(@NotNull AudioBookResult.Items items);
    void onPlay();
    void onStop();
}
