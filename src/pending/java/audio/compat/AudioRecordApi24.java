package audio.compat;

import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;
import android.media.AudioTimestamp;

import d.o0_2;
import d.u_2;
import d.x0_2;

/**
 * Wrappers for AudioRecord calls that require API 24.
 */
@x0_2(24)
public final class AudioRecordApi24 {

    @u_2
    public static int getTimestamp(@o0_2 AudioRecord audioRecord,
            @o0_2 AudioTimestamp audioTimestamp, int timebase) {
        // The return value is a status code; the timestamp itself is written into audioTimestamp.
        return audioRecord.getTimestamp(audioTimestamp, timebase);
    }

    @u_2
    public static int getClientAudioSessionId(@o0_2 AudioRecordingConfiguration config) {
        return config.getClientAudioSessionId();
    }
}
