package audio.compat;

import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;

import d.o0_2;
import d.q0_2;
import d.u_2;
import d.x0_2;

import java.util.concurrent.Executor;

/**
 * Wrappers for AudioRecord calls that require API 29.
 */
@x0_2(29)
public final class AudioRecordApi29 {

    @u_2
    public static boolean isClientSilenced(@o0_2 AudioRecordingConfiguration config) {
        return config.isClientSilenced();
    }

    /**
     * Returns null when the AudioRecord is not currently recording.
     */
    @u_2
    @q0_2
    public static AudioRecordingConfiguration getActiveRecordingConfiguration(
            @o0_2 AudioRecord audioRecord) {
        return audioRecord.getActiveRecordingConfiguration();
    }

    @u_2
    public static void unregisterAudioRecordingCallback(@o0_2 AudioRecord audioRecord,
            @o0_2 AudioManager.AudioRecordingCallback callback) {
        audioRecord.unregisterAudioRecordingCallback(callback);
    }

    /**
     * Callbacks run on the given executor; pair each registration with
     * unregisterAudioRecordingCallback.
     */
    @u_2
    public static void registerAudioRecordingCallback(@o0_2 AudioRecord audioRecord,
            @o0_2 Executor executor, @o0_2 AudioManager.AudioRecordingCallback callback) {
        audioRecord.registerAudioRecordingCallback(executor, callback);
    }
}
