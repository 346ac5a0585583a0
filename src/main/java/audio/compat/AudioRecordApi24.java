/*
 * Static pass-throughs to the API 24 AudioRecord timestamp and recording-configuration calls;
 * callers must check the device's API level first.
 */
package audio.compat;

import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;
import android.media.AudioTimestamp;

import androidx.annotation.NonNull;
import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

/**
 * Wrappers for AudioRecord calls that require API 24.
 */
@RequiresApi(24)
public final class AudioRecordApi24 {

    /**
     * Returns the platform status code and fills the given AudioTimestamp in place.
     */
    @DoNotInline
    public static int getTimestamp(@NonNull AudioRecord audioRecord,
            @NonNull AudioTimestamp audioTimestamp, int timebase) {
        return audioRecord.getTimestamp(audioTimestamp, timebase);
    }

    @DoNotInline
    public static int getClientAudioSessionId(@NonNull AudioRecordingConfiguration config) {
        return config.getClientAudioSessionId();
    }
}
