package com.brimemex.dls.marble.common.speech;

/**
 * Callbacks of {@link TtsAudioPlayer}: asked whether to stop once the queue drains, and told when
 * playback starts and stops.
 */
public interface PlaybackListener {

    /** Whether no more audio will come, so playback can end once the queue is empty. */
    boolean shouldFinish();

    void onPlay();

    void onStop();
}
