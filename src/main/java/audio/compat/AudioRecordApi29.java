/*
 * Static pass-throughs for API 29 recording-configuration queries and callback registration on an
 * AudioRecord; callers must check the device's API level before calling any of them.
 */
package audio.compat;

import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

import java.util.concurrent.Executor;

/**
 * Wrappers for AudioRecord calls that require API 29.
 */
@RequiresApi(29)
public final class AudioRecordApi29 {

    @DoNotInline
    public static boolean isClientSilenced(@NonNull AudioRecordingConfiguration config) {
        return config.isClientSilenced();
    }

    /**
     * May return null, as the annotation marks.
     */
    @DoNotInline
    @Nullable
    public static AudioRecordingConfiguration getActiveRecordingConfiguration(
            @NonNull AudioRecord audioRecord) {
        return audioRecord.getActiveRecordingConfiguration();
    }

    /**
     * Takes the same callback object that was passed to registerAudioRecordingCallback.
     */
    @DoNotInline
    public static void unregisterAudioRecordingCallback(@NonNull AudioRecord audioRecord,
            @NonNull AudioManager.AudioRecordingCallback callback) {
        audioRecord.unregisterAudioRecordingCallback(callback);
    }

    /**
     * Callbacks are delivered through the given executor.
     */
    @DoNotInline
    public static void registerAudioRecordingCallback(@NonNull AudioRecord audioRecord,
            @NonNull Executor executor, @NonNull AudioManager.AudioRecordingCallback callback) {
        audioRecord.registerAudioRecordingCallback(executor, callback);
    }
}
