package com.brimemex.dls.marble.common.speech;

/** States of {@link TtsAudioPlayer}'s playback loop. */
public enum PlayState {
    idle,
    playing,
    pause,
    release
}
