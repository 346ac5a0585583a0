/*
 * Creates and configures an AudioRecord.Builder through API 23 calls: create a builder, set
 * format, source and buffer size, and call build last. Callers must check the API level first.
 */
package audio.compat;

import android.media.AudioFormat;
import android.media.AudioRecord;

import androidx.annotation.RequiresPermission;
import androidx.annotation.NonNull;
import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

/**
 * Wrappers for AudioRecord.Builder calls that require API 23.
 */
@RequiresApi(23)
public final class AudioRecordBuilderApi23 {

    @DoNotInline
    @NonNull
    public static AudioRecord.Builder createBuilder() {
        return new AudioRecord.Builder();
    }

    @DoNotInline
    public static void setAudioFormat(
            @NonNull AudioRecord.Builder builder,
            @NonNull AudioFormat format) {
        builder.setAudioFormat(format);
    }

    @DoNotInline
    public static void setAudioSource(@NonNull AudioRecord.Builder builder, int source) {
        builder.setAudioSource(source);
    }

    @DoNotInline
    public static void setBufferSizeInBytes(@NonNull AudioRecord.Builder builder, int bufferSize) {
        builder.setBufferSizeInBytes(bufferSize);
    }

    /**
     * Needs the RECORD_AUDIO permission, which callers must hold before this call; returns the
     * AudioRecord the builder creates.
     */
    @RequiresPermission("android.permission.RECORD_AUDIO")
    @DoNotInline
    @NonNull
    public static AudioRecord build(@NonNull AudioRecord.Builder builder) {
        return builder.build();
    }
}
