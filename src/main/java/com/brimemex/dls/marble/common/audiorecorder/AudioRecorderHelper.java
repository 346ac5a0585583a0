/*
 * Exposes a static reset hook for audio recording; its body is empty.
 */
package com.brimemex.dls.marble.common.audiorecorder;

public final class AudioRecorderHelper {

    public static void reset() {
    }

}
