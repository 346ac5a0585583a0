/*
 * Builds a new MediaRecorder bound to the given Context on each call, sharing no state.
 */
package com.brimemex.dls.marble.common.audiorecorder;

import android.content.Context;
import android.media.MediaRecorder;

public final class MediaRecorderFactory {
    public static MediaRecorder createRecorder(Context context) {
        return new MediaRecorder(context);
    }
}
